/*
 * Wraps a given editor in a scroll pane and keeps the tags in its highlighter in step with two
 * lists of regular expressions: added highlights and one whole-word highlight per keyword. Every
 * change to either list and every text insertion or removal repaints from scratch. Each repaint
 * drops all earlier tags and scans the full text again.
 */
package lanbero.gui.editor;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Document;
import javax.swing.text.Highlighter;

/**
 * Shows an editor and paints every match of its highlights' regular expressions
 * in their colours, again on each change of the text.
 */
public class EditorScrollPane extends JScrollPane implements DocumentListener {
	private static final long serialVersionUID = 1L;
	private static final Color KEYWORD_COLOR = new Color(255, 200, 120);

	public static class Highlight {
		public final String regex;
		public final Color color;
		/**
		 * Compiled once here, so a bad expression throws when the Highlight is built, not on
		 * repaint.
		 */
		private final Pattern pattern;
		private final Highlighter.HighlightPainter painter;

		public Highlight(String regex, Color color) {
			this.regex = regex;
			this.color = color;
			pattern = Pattern.compile(regex);
			painter = new DefaultHighlighter.DefaultHighlightPainter(color);
		}
	}

	private final JEditorPane editor;
	private final List<Highlight> highlights = new ArrayList<Highlight>();
	private final List<Highlight> keywordHighlights = new ArrayList<Highlight>();
	/**
	 * Handles returned by the highlighter, kept so each repaint removes only the highlights it
	 * added itself.
	 */
	private final List<Object> tags = new ArrayList<Object>();
	private String[] keywords = new String[0];

	public EditorScrollPane(JEditorPane editor) {
		super(editor);
		this.editor = editor;
		editor.getDocument().addDocumentListener(this);
	}

	public void addHighlight(Highlight h) {
		highlights.add(h);
		paintHighlights();
	}

	public void addHighlight(String regex, Color c) {
		addHighlight(new Highlight(regex, c));
	}

	/**
	 * Highlight does not override equals, so only the very instance that was added is removed.
	 */
	public void removeHighlight(Highlight h) {
		highlights.remove(h);
		paintHighlights();
	}

	public String[] getKeywords() {
		return keywords;
	}

	public void setKeywords(String[] keywords) {
		this.keywords = keywords;
		keywordHighlights.clear();
		// Quoting makes the keyword's characters literal, and word boundaries stop part-word hits:
		// "class" matches in "public class Hello" but not in "subclass".
		for (String keyword : keywords)
			keywordHighlights.add(new Highlight("\\b" + Pattern.quote(keyword) + "\\b",
					KEYWORD_COLOR));
		paintHighlights();
	}

	private void paintHighlights() {
		Highlighter highlighter = editor.getHighlighter();
		for (Object tag : tags)
			highlighter.removeHighlight(tag);
		tags.clear();
		List<Highlight> all = new ArrayList<Highlight>(highlights);
		all.addAll(keywordHighlights);
		try {
			Document doc = editor.getDocument();
			String text = doc.getText(0, doc.getLength());
			for (Highlight h : all) {
				Matcher m = h.pattern.matcher(text);
				while (m.find())
					tags.add(highlighter.addHighlight(m.start(), m.end(), h.painter));
			}
		} catch (BadLocationException e) {
			e.printStackTrace();
		}
	}

	public void insertUpdate(DocumentEvent e) {
		paintHighlights();
	}

	public void removeUpdate(DocumentEvent e) {
		paintHighlights();
	}

	/**
	 * Attribute changes leave the text as it was, so the matches need no repaint.
	 */
	public void changedUpdate(DocumentEvent e) {
	}
}
