/*
 * Wraps a JTable in a panel that narrows its rows to those matching text typed into a filter
 * field. Keys typed on the table are diverted: the character is appended to the active field (the
 * static one in the north bar, or the floating one when showStatically is false) and focus moves
 * there. Every document change in either field reaches setFilter, which asks the RowFilterAdapter
 * for a RowFilter and installs it on the TableRowSorter set up in the constructor. Escape in
 * either field empties it and hides the floating panel, which LayeredPanel builds when the
 * component hierarchy changes.
 */
package lanbero.gui.table;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;
import javax.swing.text.BadLocationException;

import lanbero.gui.LayeredPanel;
import lanbero.gui.WAction;

public class FilterTableDecorator extends JPanel {

	private static final long serialVersionUID = 5812566643810546478L;
	/**
	 * The three icons of the clear button are loaded from the images folder next to this class and
	 * swapped by the mouse listener as the pointer enters, presses and leaves.
	 */
	private final Icon defaultIcon = new ImageIcon(getClass().getResource(
			"images/clear_default.png"));
	private final Icon rolloverIcon = new ImageIcon(getClass().getResource(
			"images/clear_rollover.png"));
	private final Icon pressedIcon = new ImageIcon(getClass().getResource(
			"images/clear_pressed.png"));
	private JTable decoratedTable;
	private JPanel pNorth = new JPanel();
	private JPanel pFly;
	private JLabel btnIcon = new JLabel(defaultIcon);
	private JTextField txtFilter_north = new JTextField(15);
	private JTextField txtFilter_fly = new JTextField(15);
	/**
	 * Selects which field is active: true uses txtFilter_north in the north bar, false uses
	 * txtFilter_fly in the floating panel.
	 */
	private boolean showStatically;
	/**
	 * Field initializers run before the constructor body, so this action already exists when both
	 * fields register it for Escape.
	 */
	private Action actTextField = createTextFieldAction();
	private TableRowSorter<? extends TableModel> rowSorter;
	private RowFilterAdapter rowfilterAdapter;

	{
		// By default each row is matched by a regular expression on column 0.
		rowfilterAdapter = RowFilterAdapterFactory.createRegex(0);
	}

	public FilterTableDecorator() {
		// Decorates a fresh empty JTable.
		this(new JTable());
	}

	public FilterTableDecorator(final JTable decoratedTable) {
		this.decoratedTable = decoratedTable;
		setLayout(new BorderLayout());

		// Both fields feed the same setFilter, so editing whichever one is active filters the
		// table.
		txtFilter_fly.getDocument().addDocumentListener(
				new ForwardChangesListener(this));
		txtFilter_fly.registerKeyboardAction(actTextField,
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), WHEN_FOCUSED);

		txtFilter_north.getDocument().addDocumentListener(
				new ForwardChangesListener(this));
		txtFilter_north.registerKeyboardAction(actTextField,
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), WHEN_FOCUSED);

		// Typed keys on the table are redirected to the filter field instead of reaching the
		// table.
		decoratedTable.addKeyListener(new KeyNotifier(this));

		btnIcon.addMouseListener(new MouseAdapter() {
			public void mouseExited(MouseEvent e) {
				btnIcon.setIcon(defaultIcon);
			}

			public void mouseEntered(MouseEvent e) {
				btnIcon.setIcon(rolloverIcon);
			}

			public void mousePressed(MouseEvent e) {
				btnIcon.setIcon(pressedIcon);
			}

			public void mouseReleased(MouseEvent e) {
				btnIcon.setIcon(rolloverIcon);
			}

			// Clearing the active field fires a document event, so the filter is reapplied with
			// empty text.
			public void mouseClicked(MouseEvent e) {
				clear();
			}
		});
		// the floating filter panel is created once the component hierarchy changes
		addHierarchyListener(new HierarchyListener() {

			@Override
			public void hierarchyChanged(HierarchyEvent e) {
				// Each such event builds a new layered panel and moves txtFilter_fly into it.
				if (e.getID() == HierarchyEvent.HIERARCHY_CHANGED) {
					pFly = LayeredPanel.createLayeredPanel(FilterTableDecorator.this);
					pFly.setLayout(new BorderLayout());
					pFly.add(txtFilter_fly);
				}
			}
		});

		pNorth.setLayout(new BorderLayout());
		pNorth.add(btnIcon, BorderLayout.WEST);
		pNorth.add(txtFilter_north, BorderLayout.CENTER);

		// Puts the north bar at NORTH; the table then goes to CENTER because BorderLayout treats
		// an add without a constraint as CENTER.
		setShowStatically(true);
		add(decoratedTable);

		// The sorter wraps the model the table has now; setFilter only swaps the sorter's row
		// filter.
		rowSorter = new TableRowSorter<>(decoratedTable.getModel());
		decoratedTable.setRowSorter(rowSorter);
	}

	private Action createTextFieldAction() {
		WAction action = new WAction() {
			private static final long serialVersionUID = 7040760610630714629L;

			@Override
			public void actionPerformed(ActionEvent e) {
				// The same action is registered on both fields, so the source is whichever field
				// got Escape; the floating panel is hidden in either case.
				JTextField txt = (JTextField) e.getSource();
				txt.setText("");
				pFly.setVisible(false);
			}
		};
		action.setMnemonic(KeyEvent.VK_ESCAPE);
		return action;
	}

	public void setFilter(String text) {
		System.out
				.println("FilterTableDecorator.setFilter(" + text + ")");
		try {
			rowSorter.setRowFilter(rowfilterAdapter.setFilterText(text));
		} catch (Exception pse) {
			rowSorter.setRowFilter(null);
		}
	}

	public void clear() {
		System.out.println("FilterTableDecorator.clear()");
		// Only the field that is currently shown is emptied.
		if (!showStatically) {
			txtFilter_fly.setText("");
		} else {
			this.txtFilter_north.setText("");
		}
	}

	/**
	 * For example, typing 'a' on the table in static mode appends 'a' to the north field and
	 * focuses it, and the resulting insert event filters the table.
	 */
	public void focusOnTextField(char c) {
		if (!showStatically) {

			focusOn(txtFilter_fly, c);
			pFly.setVisible(true);

		} else {
			focusOn(txtFilter_north, c);
		}
	}

	private void focusOn(JTextField txtFilter, char c) {
		// Appending keeps any text already in the field rather than replacing it.
		txtFilter.setText(txtFilter.getText() + c);
		txtFilter.requestFocusInWindow();
	}

	class KeyNotifier extends KeyAdapter {
		FilterTableDecorator ftd;

		public KeyNotifier(FilterTableDecorator ftd) {
			this.ftd = ftd;
		}

		public void keyTyped(KeyEvent e) {

			char c = e.getKeyChar();
			// Consumed so the table does not also handle the typed key.
			e.consume();
			ftd.focusOnTextField(c);
		}
	}

	class ForwardChangesListener implements DocumentListener {
		FilterTableDecorator ftd;

		public ForwardChangesListener(FilterTableDecorator ftd) {
			this.ftd = ftd;
		}

		@Override
		public void changedUpdate(DocumentEvent e) {
			forwardEvent(e);
		}

		/**
		 * Reads the whole document, so the filter always reflects the full field text after every
		 * insert, removal or attribute change.
		 */
		private void forwardEvent(DocumentEvent e) {
			try {
				ftd.setFilter(e.getDocument()
						.getText(0, e.getDocument().getLength()));
			} catch (BadLocationException ex) {
				ex.printStackTrace();
			}
		}

		@Override
		public void insertUpdate(DocumentEvent e) {
			forwardEvent(e);
		}

		@Override
		public void removeUpdate(DocumentEvent e) {
			forwardEvent(e);
		}
	}

	public boolean isShowStatically() {
		return showStatically;
	}

	public void setShowStatically(boolean showStatically) {
		this.showStatically = showStatically;
		if (!showStatically) {
			remove(pNorth);
		} else {
			add(pNorth, BorderLayout.NORTH);
		}
	}

	public JTable getDecoratedTable() {
		return decoratedTable;
	}

	public void setDecoratedTable(JTable decoratedTable) {
		this.decoratedTable = decoratedTable;
	}

}
