/*
 * Tests the editor frame and the editor component. The first test opens a temp file with non-ASCII
 * text and checks the loaded text and the status line, then checks Save and Open through the
 * toolbar. The second checks that regex and keyword highlights follow edits to the document and
 * can be removed and added.
 */
package lanbero.gui.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.text.Highlighter;

import lanbero.gui.Find;

import org.junit.Test;

public class EditorTest {

	@Test
	public void showsFileSavesAndCounts() throws Exception {
		File file = File.createTempFile("editor", ".txt");
		Files.writeString(file.toPath(), "first liné\nsecond line");
		EditorFrame.show(file);
		EditorFrame frame = null;
		// Keeps the last showing EditorFrame, since Frame.getFrames also returns frames left from
		// other tests.
		for (Frame f : Frame.getFrames())
			if (f instanceof EditorFrame && f.isShowing())
				frame = (EditorFrame) f;
		assertTrue(frame.getWidth() > 100 && frame.getHeight() > 100);
		EditorComponent ec = frame.getEditorComponent();
		assertEquals("first liné\nsecond line", ec.getText());

		ec.setText("changed\ntext\nhere");
		JLabel stats = (JLabel) ((BorderLayout) ec.getLayout()).getLayoutComponent(BorderLayout.SOUTH);
		// "changed\ntext\nhere" is 3 lines and 7 + 1 + 4 + 1 + 4 = 17 characters.
		assertEquals(file + " -- 3 lines, 17 chars", stats.getText());

		// Button 1 is taken as Save and button 0 as Open, as the checks after each click show.
		List<JButton> buttons = Find.all(Find.first(ec, JToolBar.class), JButton.class);
		buttons.get(1).doClick();
		assertEquals("changed\ntext\nhere", Files.readString(file.toPath()));

		File other = File.createTempFile("other", ".txt");
		Files.writeString(other.toPath(), "grüße");
		Find.answer(ch -> {
			ch.setSelectedFile(other);
			ch.approveSelection();
		});
		// Clicked on the event thread, so the text is read only after that call returns.
		SwingUtilities.invokeAndWait(() -> buttons.get(0).doClick());
		assertEquals("grüße", ec.getText());
		frame.dispose();
	}

	@Test
	public void highlightsFollowTheText() throws Exception {
		EditorComponent ec = new EditorComponent();
		Highlighter highlighter = Find.first(ec, JEditorPane.class).getHighlighter();
		ec.setText("foo if iffy foo");
		EditorScrollPane.Highlight foo = new EditorScrollPane.Highlight("fo+", Color.RED);
		ec.addHighlight(foo);
		ec.setKeywords(new String[] { "if" });
		// Start and end pairs: "fo+" matches 0-3 and 12-15, and the keyword "if" matches only 4-6
		// and not the start of "iffy", so keywords match whole words.
		assertArrayEquals(new int[] { 0, 3, 12, 15, 4, 6 }, ranges(highlighter));

		Find.first(ec, JEditorPane.class).getDocument().insertString(0, "xx ", null);
		// Inserting three characters at offset 0 shifts every range by 3.
		assertArrayEquals(new int[] { 3, 6, 15, 18, 7, 9 }, ranges(highlighter));

		ec.removeHighlight(foo);
		// Only the keyword range remains once the pattern highlight is removed.
		assertArrayEquals(new int[] { 7, 9 }, ranges(highlighter));
		ec.addHighlight("x", Color.BLUE);
		// "x" matches at 0-1 and 1-2 in "xx foo…", and those ranges come before the keyword range.
		assertArrayEquals(new int[] { 0, 1, 1, 2, 7, 9 }, ranges(highlighter));
	}

	/**
	 * Flattens the highlights into start and end pairs, in the order the highlighter returns them.
	 */
	private static int[] ranges(Highlighter highlighter) {
		List<Integer> r = new ArrayList<Integer>();
		for (Highlighter.Highlight h : highlighter.getHighlights()) {
			r.add(h.getStartOffset());
			r.add(h.getEndOffset());
		}
		return r.stream().mapToInt(Integer::intValue).toArray();
	}
}
