/*
 * Turns filter text into a RowFilter, and may throw on unusable text.
 */
package lanbero.gui.table;

import javax.swing.RowFilter;

public interface RowFilterAdapter<M, I> {
	public RowFilter<M,I> setFilterText(String filter) throws Exception;
}
