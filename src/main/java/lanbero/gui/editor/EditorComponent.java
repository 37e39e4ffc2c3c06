/*
 * Text editor panel built from a JEditorPane inside an EditorScrollPane, plus a toolbar with open,
 * save, save-as and close, a cut/copy/paste context menu and a status line. The field lastSave is
 * the shared state: Open and Save As set it, Save writes to it, getCurrentDir starts the file
 * choosers in its folder, and the status label shows it. Caret and document listeners call
 * updateStat on every edit or caret move, so the line and character counts stay current. The
 * remaining public methods pass through to the editor pane or to the scroll pane's highlights and
 * keywords.
 */
package lanbero.gui.editor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.URL;
import java.nio.file.Files;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import lanbero.gui.WAction;

public class EditorComponent extends JPanel {
	/**
	 * Icon sizes; the constant name without its leading underscore is the image folder name, e.g.
	 * _16x16 reads from images/16x16.
	 */
	public static enum Size {
		_16x16,
		_32x32
	}
	
	private static final long serialVersionUID = 1L;

	/**
	 * Action fields are initialised before the constructor body runs, so the toolbar and popup
	 * built there find them ready; each action calls loadIcon while it is being constructed.
	 */
	private final WAction actionOpen = new ActionOpen();
	/**
	 * Typed as ActionSave rather than WAction so that Save As can call its writeTo method.
	 */
	private final ActionSave actionSave = new ActionSave();
	private final WAction actionSaveAs = new ActionSaveAs();
	private final WAction actionClose = new ActionClose();
	private final WAction actionCut = new ActionCut();
	private final WAction actionPaste = new ActionPaste();
	private final WAction actionCopy = new ActionCopy();

	private JLabel lblStats = new JLabel();
	/**
	 * File the text was last opened from or saved to; null until one is chosen.
	 */
	private File lastSave;

	private JEditorPane textComponent = new JEditorPane();
	private EditorScrollPane scrollPane = new EditorScrollPane(textComponent);

	public EditorComponent() {
		setLayout(new BorderLayout());
		final JPopupMenu p = createPopupMenu();
		textComponent.add(p);
		textComponent.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				if (e.isPopupTrigger())
					p.show(scrollPane, e.getX(), e.getY());
			}
		});
		{
			textComponent.addCaretListener(new CaretListener() {
				public void caretUpdate(CaretEvent e) {
					updateStat();
				}
			});

			// Registered on the document in place at construction; insertions, removals and
			// attribute changes all refresh the counts.
			textComponent.getDocument().addDocumentListener(new DocumentListener() {
				public void removeUpdate(DocumentEvent e) {
					updateStat();
				}

				public void insertUpdate(DocumentEvent e) {
					updateStat();
				}

				public void changedUpdate(DocumentEvent e) {
					updateStat();
				}
			});
		}


		add(createToolBar(), BorderLayout.NORTH);
		add(scrollPane);
		add(lblStats, BorderLayout.SOUTH);

		// Fills the status line once before any event arrives.
		updateStat();
	}

	private JPopupMenu createPopupMenu() {
		JPopupMenu popupMenu = new JPopupMenu("context menu");
		popupMenu.add(actionCut);
		popupMenu.add(actionCopy);
		popupMenu.add(actionPaste);
		return popupMenu;
	}

	private Component createToolBar() {
		JToolBar toolBar = new JToolBar();
		toolBar.add(actionOpen);
		toolBar.add(actionSave);
		toolBar.add(actionSaveAs);
		toolBar.add(actionClose);
		// JToolBar.add(Action) creates a JButton for each action, so every child here is a
		// JButton; each button's tooltip text is copied to its visible label.
		for (int j = 0; j < toolBar.getComponentCount(); j++) {
			JButton c = (JButton) toolBar.getComponent(j);
			c.setText(c.getToolTipText());
		}
		return toolBar;
	}

	/**
	 * Resolves images/<size>/<name>.png relative to this class's package, because the path has no
	 * leading slash; e.g. document-open at _32x32 gives images/32x32/document-open.png.
	 */
	public Icon loadIcon(String name, Size sz) {
		String size = sz.toString().substring(1);
		String path = new StringBuilder("images/").append(size).append("/").append(name).
				append(".png").toString();
		URL resource = getClass().getResource(path);
		return new ImageIcon(resource);
	}

	/**
	 * Counts lines as elements of the document's root, so an empty document still shows 1 line and
	 * "a\nb" gives 2 lines and 3 chars; StringBuilder writes the word null while lastSave is
	 * unset.
	 */
	private void updateStat() {
		int lines = textComponent.getDocument().getDefaultRootElement()
				.getElementCount();
		StringBuilder sb = new StringBuilder();
		{
			sb.append(lastSave);
			sb.append(" -- ").append(lines).append(" lines, ").
					append(textComponent.getText().length())
					.append(" chars");
			lblStats.setText(sb.toString());
		}
	}

	public File getLastSave() {
		return lastSave;
	}

	/**
	 * Starting folder for the file choosers: the user's home directory until a file is known, then
	 * that file's parent folder.
	 */
	public File getCurrentDir() {
		if (getLastSave() == null)
			return new File(System.getProperty("user.home"));
		return getLastSave().getParentFile();
	}

	/**
	 * Also refreshes the status line so that it shows the new file.
	 */
	public void setLastSave(File selectedFile) {
		lastSave = selectedFile;
		updateStat();
	}

	public String getText() {
		return textComponent.getText();
	}

	public void setPage(String url) throws IOException {
		textComponent.setPage(url);
	}

	public void setPage(URL page) throws IOException {
		textComponent.setPage(page);
	}

	public void setSelectedTextColor(Color c) {
		textComponent.setSelectedTextColor(c);
	}

	public void setSelectionColor(Color c) {
		textComponent.setSelectionColor(c);
	}

	public void setSelectionEnd(int selectionEnd) {
		textComponent.setSelectionEnd(selectionEnd);
	}

	public void setSelectionStart(int selectionStart) {
		textComponent.setSelectionStart(selectionStart);
	}

	public void setText(String t) {
		textComponent.setText(t);
	}

	public void removeHighlight(EditorScrollPane.Highlight h) {
		scrollPane.removeHighlight(h);
	}

	public void addHighlight(EditorScrollPane.Highlight h) {
		scrollPane.addHighlight(h);
	}

	public void addHighlight(String regex, Color c) {
		scrollPane.addHighlight(regex, c);
	}

	public String[] getKeywords() {
		return scrollPane.getKeywords();
	}

	public void setKeywords(String[] keywords) {
		scrollPane.setKeywords(keywords);
	}

	class ActionOpen extends WAction {
		private static final long serialVersionUID = 1L;

		public ActionOpen() {
			{
				setName("Open file...");
				setLargeIcon(loadIcon("document-open", Size._32x32));
				setAccelerator(KeyStroke.getKeyStroke("ctrl o"));
				setMnemonic('O');
				setSmallIcon(loadIcon("document-open", Size._16x16));
			}

		}

		/**
		 * Sets lastSave before reading, so a later Save writes back to the opened file.
		 */
		public void actionPerformed(ActionEvent e) {
			JFileChooser ch = new JFileChooser(getCurrentDir());
			if (ch.showOpenDialog(EditorComponent.this) == JFileChooser.APPROVE_OPTION) {
				File f = ch.getSelectedFile();
				setLastSave(f);
				readFrom(f);
				updateStat();
			}
		}

		private void readFrom(File f) {
			try {
				// Reads the whole file at once and decodes the bytes with the platform's default
				// charset; on IOException the text stays as it was and a dialog reports the error.
				textComponent.setText(new String(Files.readAllBytes(f.toPath())));
			} catch (IOException e) {
				JOptionPane.showMessageDialog(EditorComponent.this,
						new StringBuilder("Can not write to file: ").append(f)
								.append("\n").
								append(e.getMessage()).toString(), "I/O-Error",
						JOptionPane.ERROR_MESSAGE);
			}
		}

	}

	class ActionSave extends WAction {
		private static final long serialVersionUID = 1L;

		public ActionSave() {
			{
				setName("Save file...");
				setLargeIcon(loadIcon("document-save", Size._32x32));
				setAccelerator(KeyStroke.getKeyStroke("ctrl s"));
				setMnemonic('S');
				setSmallIcon(loadIcon("document-save", Size._16x16));
			}

		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// While no file is known, Save behaves like Save As and asks for one.
			if (getLastSave() == null) {
				actionSaveAs.actionPerformed(e);
				return;
			}
			writeTo();
			updateStat();
		}

		/**
		 * Overwrites lastSave with the full text, using FileWriter's default charset; an
		 * IOException is shown in a dialog and not passed on.
		 */
		public void writeTo() {
			try (Writer w = new BufferedWriter(new FileWriter(lastSave))) {
				w.write(textComponent.getText());
			} catch (IOException e) {
				JOptionPane.showMessageDialog(EditorComponent.this,
						new StringBuilder("Can not write to file: ").append(lastSave)
								.append("\n").
								append(e.getMessage()).toString(), "I/O-Error",
						JOptionPane.ERROR_MESSAGE);
			}
		}

	}

	class ActionSaveAs extends WAction {
		private static final long serialVersionUID = 1L;

		public ActionSaveAs() {
			{
				setName("Save file as ...");
				setLargeIcon(loadIcon("document-save-as", Size._32x32));
				setAccelerator(KeyStroke.getKeyStroke("ctrl S"));
				setSmallIcon(loadIcon("document-save-as", Size._16x16));
			}

		}

		@Override
		public void actionPerformed(ActionEvent e) {
			JFileChooser jf = new JFileChooser(getCurrentDir());
			int i = jf.showSaveDialog(EditorComponent.this);
			if (i == JFileChooser.APPROVE_OPTION) {
				// lastSave is set before writeTo is called, because writeTo always writes to
				// lastSave.
				setLastSave(jf.getSelectedFile());
				actionSave.writeTo();
			}
			// Runs on cancel too, so the status line is refreshed either way.
			updateStat();
		}
	}

	class ActionClose extends WAction {
		private static final long serialVersionUID = 1L;

		public ActionClose() {
			{
				setName("Close Document");
				setLargeIcon(loadIcon("window-close", Size._32x32));
				setAccelerator(KeyStroke.getKeyStroke("ctrl W"));
				setSmallIcon(loadIcon("window-close", Size._16x16));
				setShortDescription("Close editor");
			}
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// Hides the top-level window that holds this panel; the window is not disposed, so it
			// can be shown again.
			SwingUtilities.getRoot(EditorComponent.this).setVisible(false);
		}
	}

	class ActionCopy extends WAction {
		private static final long serialVersionUID = -7770045601205546348L;

		@Override
		public void init() {
			setName("Copy");
			setLargeIcon(loadIcon("edit-copy", Size._32x32));
			setAccelerator(KeyStroke.getKeyStroke("ctrl c"));
			setShortDescription("Copy");
			setSmallIcon(loadIcon("edit-copy", Size._16x16));
		}

		public void actionPerformed(ActionEvent e) {
			// Copies the pane's current selection to the system clipboard; with no selection,
			// nothing is copied.
			textComponent.copy();
		}
	}

	class ActionPaste extends WAction {
		private static final long serialVersionUID = 8126413291648946993L;

		@Override
		public void init() {
			setName("Paste");
			setShortDescription("Paste");
			setLargeIcon(loadIcon("edit-paste", Size._32x32));
			setAccelerator(KeyStroke.getKeyStroke("ctrl v"));
			setSmallIcon(loadIcon("edit-paste", Size._16x16));
		}

		public void actionPerformed(ActionEvent e) {
			textComponent.paste();
		}
	}

	class ActionCut extends WAction {
		private static final long serialVersionUID = 7002349053056919550L;

		@Override
		public void init() {
			setName("Cut");
			setShortDescription("Cut");
			setLargeIcon(loadIcon("edit-cut", Size._32x32));
			setAccelerator(KeyStroke.getKeyStroke("ctrl x"));
			setSmallIcon(loadIcon("edit-cut", Size._16x16));
		}

		public void actionPerformed(ActionEvent e) {
			textComponent.cut();
		}
	}

}
