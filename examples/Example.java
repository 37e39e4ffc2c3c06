/*
 * Builds a demo window on the Swing event thread. It holds an editor with a comment highlight and
 * keywords, and a console that answers each line with its word count and reversed words. A
 * filterable fruit table and a log list join these two in a two by two grid, above two buttons
 * that open a message window and an image file dialog.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import lanbero.gui.LogListRenderer;
import lanbero.gui.WAction;
import lanbero.gui.dialogs.ImageFileDialog;
import lanbero.gui.editor.EditorComponent;
import lanbero.gui.sem.JWindowMessageDefault;
import lanbero.gui.swingconsole.ConsolePane;
import lanbero.gui.table.FilterTableDecorator;

/**
 * Shows the library parts together: a console, a log list, a filtered table,
 * an editor with highlights and two buttons for a notification and an image.
 */
public class Example {
	public static void main(String[] args) {
		// Defers the whole build to the event dispatch thread, where Swing components are meant to
		// be created.
		SwingUtilities.invokeLater(Example::show);
	}

	private static void show() {
		DefaultListModel<LogListRenderer.LogMessage> log = new DefaultListModel<>();
		JList<LogListRenderer.LogMessage> logList = new JList<>(log);
		logList.setCellRenderer(new LogListRenderer());
		LogListRenderer.install(log);

		ConsolePane console = new ConsolePane("Type some words and press Enter.\n", command -> {
			// Trimming first stops leading spaces from giving an empty first word: for " a b c "
			// words is [a, b, c] and the reply is "3 words, reversed: c b a " with a trailing
			// space. An empty line still splits to one empty word, so it reports 1 words.
			String[] words = command.trim().split("\\s+");
			StringBuilder reversed = new StringBuilder();
			for (int i = words.length - 1; i >= 0; i--)
				reversed.append(words[i]).append(' ');
			System.out.println("command: " + command.trim());
			return new StringReader(words.length + " words, reversed: " + reversed + "\n");
		});

		JTable table = new JTable(new Object[][] { { "apple", "red" }, { "banana", "yellow" },
				{ "avocado", "green" }, { "cherry", "red" } }, new Object[] { "fruit", "colour" });

		EditorComponent editor = new EditorComponent();
		editor.setText("public class Hello {\n\t// say hello\n\tpublic static void main(String[] args) {}\n}\n");
		editor.addHighlight("//.*", new Color(200, 255, 200));
		editor.setKeywords(new String[] { "public", "class", "static", "void" });

		// Two by two with 5 pixel gaps, filled row by row: editor and console on top, table and
		// log below.
		JPanel parts = new JPanel(new GridLayout(2, 2, 5, 5));
		parts.add(editor);
		parts.add(new JScrollPane(console));
		parts.add(new FilterTableDecorator(table));
		parts.add(new JScrollPane(logList));

		JPanel buttons = new JPanel();
		buttons.add(new JButton(new WAction() {
			private static final long serialVersionUID = 1L;
			{
				setName("Notify");
			}

			public void actionPerformed(ActionEvent e) {
				// the window slides in step by step: not on the event thread, so it paints meanwhile
				new Thread(() -> new JWindowMessageDefault("Example", "A message\non two lines")
						.setVisible(true)).start();
			}
		}));
		buttons.add(new JButton(new WAction() {
			private static final long serialVersionUID = 1L;
			{
				setName("Open image...");
			}

			public void actionPerformed(ActionEvent e) {
				try {
					// A null result is reported as no image picked; the dialog starts in the
					// current working directory.
					BufferedImage img = ImageFileDialog.showOpenImageDialog(buttons, new File("."));
					System.out.println(img == null ? "no image picked"
							: "image of " + img.getWidth() + " x " + img.getHeight());
				} catch (IOException ex) {
					System.err.println(ex);
				}
			}
		}));

		JFrame frame = new JFrame("lanbero-gui example");
		frame.add(parts);
		// The frame's content pane uses a BorderLayout, so the parts panel added without a
		// constraint takes the centre and the buttons sit along the bottom.
		frame.add(buttons, BorderLayout.SOUTH);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(900, 600);
		frame.setVisible(true);
		System.out.println("example started");
	}
}
