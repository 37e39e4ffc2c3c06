/*
 * Tests FilterTableDecorator on a four-row table of fruit names and numbers. The static north
 * field filters rows by regular expression, keeps every row for an invalid pattern, and is emptied
 * by the clear label. With the static field off, typing into the table opens a floating field in
 * the layered pane; the field filters, keeps its text on Enter, and is cleared and hidden by
 * Escape. A third test checks the prefix row filter.
 */
package lanbero.gui.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import lanbero.gui.Find;

import org.junit.Test;

public class FilterTableDecoratorTest {
	/**
	 * A field, so JUnit builds a fresh table for each test.
	 */
	private final JTable table = new JTable(new Object[][] { { "apple", 1 },
			{ "banana", 2 }, { "avocado", 3 }, { "cherry", 4 } },
			new Object[] { "name", "n" });

	@Test
	public void northFieldFiltersByRegex() {
		FilterTableDecorator ftd = new FilterTableDecorator(table);
		JTextField field = Find.first(ftd, JTextField.class);
		// "^a.*o" matches only avocado: apple has no o and the others do not start with a.
		field.setText("^a.*o");
		assertEquals(1, table.getRowCount());
		assertEquals("avocado", table.getValueAt(0, 0));
		// "[a" is not a valid pattern, so no rows are filtered out.
		field.setText("[a");
		assertEquals(4, table.getRowCount());

		field.setText("an");
		// The first label is taken to be the clear control.
		JLabel clear = Find.first(ftd, JLabel.class);
		clear.dispatchEvent(new MouseEvent(clear, MouseEvent.MOUSE_CLICKED,
				0, 0, 1, 1, 1, false));
		assertEquals("", field.getText());
		assertEquals(4, table.getRowCount());
	}

	@Test
	public void typingInTheTableOpensTheFloatingField() throws Exception {
		FilterTableDecorator ftd = new FilterTableDecorator(table);
		ftd.setShowStatically(false);
		JFrame frame = new JFrame();
		frame.add(ftd);
		frame.pack();
		frame.setVisible(true);
		SwingUtilities.invokeAndWait(() -> table.dispatchEvent(new KeyEvent(table,
				KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'b')));
		// Searched in the frame's layered pane, because the floating field sits there and not in
		// the decorator.
		JTextField fly = Find.first(frame.getLayeredPane(), JTextField.class);
		assertTrue(fly.isShowing());
		assertEquals("b", fly.getText());
		// Only banana contains b.
		assertEquals(1, table.getRowCount());

		// Enter keeps the filter text.
		SwingUtilities.invokeAndWait(fly::postActionEvent); // what Enter does in the focused field
		assertEquals("b", fly.getText());
		SwingUtilities.invokeAndWait(() -> fly.dispatchEvent(new KeyEvent(fly,
				KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
		assertEquals("", fly.getText());
		assertFalse(fly.isShowing());
		assertEquals(4, table.getRowCount());
		frame.dispose();
	}

	@Test
	public void prefixFilter() throws Exception {
		TableRowSorter<TableModel> sorter = new TableRowSorter<TableModel>(table.getModel());
		table.setRowSorter(sorter);
		// Only apple and avocado start with "a"; empty text keeps all four rows.
		sorter.setRowFilter(RowFilterAdapterFactory.createPrefix(0).setFilterText("a"));
		assertEquals(2, table.getRowCount());
		sorter.setRowFilter(RowFilterAdapterFactory.createPrefix(0).setFilterText(""));
		assertEquals(4, table.getRowCount());
	}
}
