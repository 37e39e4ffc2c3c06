/*
 * Tests the console's document storage and its pane. The first test checks that an ANSI escape is
 * hidden from the text and that line elements shift with inserts and removals before them. The
 * second types two commands and checks what the handler receives and the replies printed after
 * each ">>> " prompt. It also checks that only the caret at the end allows editing, and that
 * Ctrl+Up and Ctrl+Down walk the history.
 */
package lanbero.gui.swingconsole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.StyleContext;

import org.junit.Test;

public class SwingConsoleTest {

	@Test
	public void ansiDocumentHidesEscapesAndMovesElements() throws Exception {
		// Uses the package's Content as the document's storage.
		DefaultStyledDocument doc = new DefaultStyledDocument(new Content(), new StyleContext());
		doc.insertString(0, "\033[31;42mHallo Welt!", null);
		assertEquals("Hallo Welt!", doc.getText(0, doc.getLength()));

		doc.insertString(doc.getLength(), "\nzwei", null);
		// 20 = 8 escape characters + 11 of text + the newline, so element offsets still count the
		// hidden escape.
		assertEquals(20, doc.getDefaultRootElement().getElement(1).getStartOffset());
		doc.insertString(0, "xyz", null);
		// Inserting three characters before it moves the start by 3, and removing them moves it
		// back.
		assertEquals(23, doc.getDefaultRootElement().getElement(1).getStartOffset());
		doc.remove(0, 3);
		assertEquals(20, doc.getDefaultRootElement().getElement(1).getStartOffset());
	}

	@Test
	public void consoleRunsCommandsAndWalksTheHistory() throws Exception {
		List<String> commands = new ArrayList<String>();
		// The handler gets each command with its newline and returns a reader whose text is
		// printed; "first" gives "<5>".
		ConsolePane pane = new ConsolePane("hi\n", cmd -> {
			commands.add(cmd);
			return new StringReader("<" + cmd.trim().length() + ">\n");
		});
		JFrame frame = new JFrame();
		frame.add(pane);
		frame.pack();
		frame.setVisible(true);
		SwingUtilities.invokeAndWait(() -> {
			type(pane, "first");
			type(pane, "second");
		});
		assertEquals("[first\n, second\n]", commands.toString());
		// Each reply is followed by a fresh ">>> " prompt, and the commands stay in the text after
		// their prompts.
		assertEquals("hi\n>>> first\n<5>\n>>> second\n<6>\n>>> ", pane.getText());

		SwingUtilities.invokeAndWait(() -> {
			// A caret inside earlier output makes the pane read-only, and a caret at the end makes
			// it editable again.
			pane.setCaretPosition(1);
			assertFalse(pane.isEditable());
			pane.setCaretPosition(pane.getText().length());
			assertTrue(pane.isEditable());
		});

		String before = pane.getText();
		// Up steps back from the newest entry and Down steps forward; stepping past the newest
		// clears the input, and one more Up brings the newest back.
		ctrl(pane, KeyEvent.VK_UP);
		assertEquals(before + "second", pane.getText());
		ctrl(pane, KeyEvent.VK_UP);
		assertEquals(before + "first", pane.getText());
		ctrl(pane, KeyEvent.VK_DOWN);
		assertEquals(before + "second", pane.getText());
		ctrl(pane, KeyEvent.VK_DOWN);
		ctrl(pane, KeyEvent.VK_DOWN);
		assertEquals(before, pane.getText());
		ctrl(pane, KeyEvent.VK_UP);
		assertEquals(before + "second", pane.getText());
		frame.dispose();
	}

	private static void ctrl(ConsolePane pane, int keyCode) {
		// Calls keyPressed directly, so no focus or event queue is needed.
		pane.keyPressed(new KeyEvent(pane, KeyEvent.KEY_PRESSED, 0, InputEvent.CTRL_DOWN_MASK,
				keyCode, KeyEvent.CHAR_UNDEFINED));
	}

	/** Types the text and Enter, as the keyboard does. */
	private static void type(ConsolePane pane, String text) {
		// replaceSelection inserts at the caret like typing; Enter is then sent as both a press
		// and a typed event, as a real keyboard does.
		pane.replaceSelection(text);
		pane.dispatchEvent(new KeyEvent(pane, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
		pane.dispatchEvent(new KeyEvent(pane, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '\n'));
	}
}
