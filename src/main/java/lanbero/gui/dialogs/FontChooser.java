/*
 * Dialog that lists the installed font families, drawing each entry in its own typeface, and shows
 * a preview field in the chosen font with bold, italic and size applied. The list fills
 * asynchronously: a SwingWorker builds one plain 14-point Font per family off the event thread and
 * hands the list to the model in done(). The dialog itself renders the list cells and listens to
 * the list selection, the spinner and both check boxes. Each of these events leads to update(),
 * which rebuilds the preview font from the current selection and controls.
 */
package lanbero.gui.dialogs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.SwingWorker;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Displays a form for selecting an installed font from a list.Provides also the ability
 * to change the <b>size</b>, to set the <b>Italic</b> or <b>Bold</b> mode.
 * 
 */
public class FontChooser extends JDialog implements ListCellRenderer,
		ListSelectionListener, ChangeListener {
	private static final long serialVersionUID = 4668073360498962132L;
	/**
	 * Starts empty, and gets dlm as its model after the constructor has started loading the fonts.
	 */
	private JList fontList = new JList();
	private JCheckBox chkBold = new JCheckBox("Bold");
	private JCheckBox chkItalic = new JCheckBox("Italic");
	private JSpinner spnSize = new JSpinner();
	private JTextField lblPreview = new JTextField("Preview");
	/**
	 * One renderer instance is reused for every cell and shared by all FontChooser instances; each
	 * call restyles the label it returns.
	 */
	private static DefaultListCellRenderer listcell = new DefaultListCellRenderer();
	/**
	 * Backing model for fontList; update() reads the selected Font from its list by the list's
	 * selection index.
	 */
	private ListModel<Font> dlm = new ListModel<Font>();

	/**
	 * Produces a new FontChooser
	 * 
	 */
	public FontChooser() {
		setLayout(new BorderLayout(10, 10));

		lblPreview.setAlignmentX(0.0f);

		// Default preview size; the spinner holds an Integer, which update() turns into a float
		// point size.
		spnSize.setValue(12);

		// Layout: the font list sits on the left; the centre holds a panel with the style row on
		// top and the bordered preview below.
		add(new JScrollPane(fontList), BorderLayout.WEST);
		
		JPanel pPreview = new JPanel(new BorderLayout(4, 4));
		TitledBorder tb = BorderFactory.createTitledBorder(
				BorderFactory.createLineBorder(Color.black,1), "Preview:");
		tb.setTitleJustification(TitledBorder.RIGHT);
		tb.setTitlePosition(TitledBorder.TOP);
		pPreview.setBorder(tb);
		
		pPreview.add(lblPreview);

		Box b = new Box(BoxLayout.X_AXIS);
		b.add(chkBold);
		b.add(new Box.Filler(new Dimension(10, 10), new Dimension(10, 10), new Dimension()));
		b.add(chkItalic);
		b.add(new Box.Filler(new Dimension(10, 10), new Dimension(10, 10), new Dimension()));
		b.add(new JLabel("Size:"));
		b.add(spnSize);

		JPanel p = new JPanel(new BorderLayout());
		p.add(b, BorderLayout.NORTH);
		p.add(pPreview);
		add(p);

		// Starts the background load before the model is set; the list stays empty until the
		// worker's done() fills dlm.
		loadList();
		fontList.setModel(dlm);
		fontList.setCellRenderer(this);
		fontList.addListSelectionListener(this);
		// Listeners are attached to the models, not the components; update() recomputes everything
		// from the current state, so repeated change events only redraw the same preview.
		spnSize.getModel().addChangeListener(this);
		chkBold.getModel().addChangeListener(this);
		chkItalic.getModel().addChangeListener(this);
		pack();
	}

	/**
	 * Enumerates the font families on a worker thread, so the dialog can appear before the font
	 * lookup has finished.
	 */
	private void loadList() {
		SwingWorker<List<Font>,Integer> sw = new SwingWorker<List<Font>, Integer>() {
			@Override
			protected void done() {
				try {
					dlm.setList(get());
					fontList.invalidate();
				} catch (InterruptedException e) {
					e.printStackTrace();
				} catch (ExecutionException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			protected List<Font> doInBackground() throws Exception {
				String[] fontFamilies = GraphicsEnvironment
						.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();

				List<Font> list_font = new ArrayList<Font>(fontFamilies.length);
				
				for (String family : fontFamilies) {
					// 14 points is only the size used in the list; the preview size comes from the
					// spinner.
					list_font.add(new Font(family, Font.PLAIN, 14));
				}
				return list_font;
			}
		};
		
		sw.execute();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.ListCellRenderer#getListCellRendererComponent(javax.swing.JList,
	 * java.lang.Object, int, boolean, boolean)
	 */
	public Component getListCellRendererComponent(JList list, Object value, int index,
			boolean isSelected, boolean cellHasFocus) {
		// Lets the default renderer apply selection colours and borders, then overrides the font
		// and text so that each entry is shown in the font it names.
		JLabel c = (JLabel) listcell.getListCellRendererComponent(list, value, index,
				isSelected, cellHasFocus);

		c.setFont((Font) value);
		c.setText(((Font) value).getName());
		return c;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event
	 * .ListSelectionEvent)
	 */
	public void valueChanged(ListSelectionEvent event) {
		update();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
	 */
	public void stateChanged(ChangeEvent event) {
		update();
	}

	/**
	 * Does nothing while no font is selected, so toggling style or size before picking a font
	 * leaves the preview unchanged.
	 */
	private void update() {
		int index = fontList.getSelectedIndex();
		// no font selected yet
		if (index < 0)
			return;
		Font f = dlm.getList().get(index);

		// Style flags are OR-ed bits: PLAIN is 0, BOLD 1 and ITALIC 2, so with both boxes checked
		// the style is 3, bold italic.
		int style = Font.PLAIN;
		if (chkBold.isSelected())
			style |= Font.BOLD;
		if (chkItalic.isSelected())
			style |= Font.ITALIC;

		// The spinner value goes through toString and parseFloat, so an Integer 12 becomes 12.0f;
		// deriveFont keeps the family and replaces the style and size.
		Font derive = f.deriveFont(style, Float.parseFloat(spnSize.getValue().toString()));
		lblPreview.setFont(derive);
	}

}
