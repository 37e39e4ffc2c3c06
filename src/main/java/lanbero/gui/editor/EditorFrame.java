/*
 * Frame that hosts one EditorComponent. Static helpers open it on a string or on a file's
 * contents, and main edits the file named on the command line.
 */
package lanbero.gui.editor;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JFrame;

public class EditorFrame extends JFrame {
	private static final long serialVersionUID = 1L;

	private EditorComponent editorComponent = new EditorComponent();

	public EditorFrame() {
		setLayout(new BorderLayout());
		add(editorComponent);
	}

	public EditorFrame(String s) {
		this();
		// The text is set after the no-arg constructor has added the editor, so the component
		// shown is the one that is filled.
		editorComponent.setText(s);
	}

	public EditorComponent getEditorComponent() {
		return editorComponent;
	}

	public void setEditorComponent(EditorComponent editorComponent) {
		this.editorComponent = editorComponent;
	}

	public static void show(File file) throws IOException {
		// Reads the file with the default charset, shows the frame, then records the file as
		// lastSave so that Save writes back to it and the status line names it.
		EditorFrame.show(new String(Files.readAllBytes(file.toPath()))).getEditorComponent().setLastSave(file);
	}

	public static EditorFrame show(String text) {
		EditorFrame ef = new EditorFrame(text);
		// pack() sizes the frame to its content before it becomes visible.
		ef.pack();
		ef.setVisible(true);
		return ef;
	}

	public static void main(String[] args) {

		// Only args[0] is used; without it the program prints a hint and returns.
		if (args.length == 0) {
			System.err.println("Please give a file as an argument!");
			return;
		}

		File f = new File(args[0]);
		try {
			show(f);
		} catch (IOException e) {
			// A read error is only printed, and no window opens.
			System.err.println(e);
		}
	}

}
