/*
 * Label that shows text containing newlines as several lines by wrapping it in HTML and turning
 * each newline into a line break. Text passed to the constructors also reaches the overriding
 * setText through JLabel.
 */
package lanbero.gui.sem;

import javax.swing.Icon;
import javax.swing.JLabel;

public class JLabelMultiLine extends JLabel {

	private static final long serialVersionUID = -282646821907308090L;

	public JLabelMultiLine() {
	}

	public JLabelMultiLine(Icon image, int horizontalAlignment) {
	super(image, horizontalAlignment);
	}

	public JLabelMultiLine(Icon image) {
	super(image);
	}

	public JLabelMultiLine(String text, Icon icon, int horizontalAlignment) {
	super(text, icon, horizontalAlignment);
	}

	public JLabelMultiLine(String text, int horizontalAlignment) {
		super(text, horizontalAlignment);
	}

	public JLabelMultiLine(String text) {
		setText(text);
	}

	/**
	 * Null or empty text is passed on as is; otherwise "a\nb", for example, becomes
	 * "<html>a<br>b</html>". Text made only of newlines splits into no lines and is also kept
	 * unchanged.
	 */
	public void setText(String text) {
		if (text == null || text.length() == 0) {
			super.setText(text);
			return;
		}
		String html = "<html>";
		String[] lines = text.split("\n");
		if (lines.length == 0) {
			super.setText(text);
			return;
		}

		for (int i = 0; i < lines.length; i++) {
			if (i == lines.length - 1)
				html += lines[i];
			else
				html += lines[i] + "<br>";
		}

		html += "</html>";

		super.setText(html);

	}

}
