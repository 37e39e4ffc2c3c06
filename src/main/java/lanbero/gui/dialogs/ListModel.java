/*
 * Exposes a replaceable java.util.List to Swing lists, firing removal and addition events when the
 * whole list is swapped.
 */
package lanbero.gui.dialogs;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * A list model over a java.util.List.
 */
public class ListModel<T> extends AbstractListModel<T> {
	private static final long serialVersionUID = 1L;
	private List<T> list = new ArrayList<T>();

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		// The old size is read before the swap: going from 3 items to 2 fires removed 0..2, then
		// added 0..1.
		int old = this.list.size();
		this.list = list;
		if (old > 0)
			fireIntervalRemoved(this, 0, old - 1);
		if (!list.isEmpty())
			fireIntervalAdded(this, 0, list.size() - 1);
	}

	@Override
	public int getSize() {
		return list.size();
	}

	@Override
	public T getElementAt(int index) {
		return list.get(index);
	}
}
