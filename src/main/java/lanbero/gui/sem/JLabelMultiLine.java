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

	public void setText(String text) {
		if (text == null || text.length() == 0) {
			super.setText(text);
			return;
		}
		String[] tmp = null;
		String html = "<html>";
		tmp = text.split("\n");
		if (tmp.length == 0) {
			super.setText(text);
			return;
		}

		for (int i = 0; i < tmp.length; i++) {
			if (i == tmp.length - 1)
				html += tmp[i];
			else
				html += tmp[i] + "<br>";
		}

		html += "</html>";

		super.setText(html);

	}

}
