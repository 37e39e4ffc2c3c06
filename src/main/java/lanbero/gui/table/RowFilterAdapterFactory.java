/*
 * Builds RowFilterAdapters that test one column, by regular expression or by string prefix.
 */
package lanbero.gui.table;

import javax.swing.RowFilter;
import javax.swing.table.TableModel;

public class RowFilterAdapterFactory {

	public static RowFilterAdapter createRegex(final int col) {
		return new RowFilterAdapter() {
			public RowFilter<? extends TableModel, Object> setFilterText(
					String filter) {
				System.out.println(".setFilterText()");
				// Keeps rows where the pattern is found anywhere in the column's string value; an
				// invalid pattern throws.
				return RowFilter.regexFilter(filter, col);
			}
		};
	}

	public static RowFilterAdapter createPrefix(final int col) {
		return new RowFilterAdapter() {

			@Override
			public RowFilter<? extends TableModel, Object> setFilterText(
					final String filter) throws Exception {

				return new RowFilter<TableModel, Object>() {
					public boolean include(Entry<? extends TableModel, ? extends Object> entry) {
						System.out.println(filter + " : "+ col );
						System.out.println(entry.getStringValue(col));
						// Empty text keeps every row; otherwise "ab" keeps "abc" but not "cab".
						if (filter.isEmpty())
							return true;
						return entry.getStringValue(col).startsWith(filter);
					}
				};
			}
		};
	}
}
