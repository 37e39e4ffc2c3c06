package lanbero.gui.sem;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.util.Timer;

import javax.swing.JWindow;

public class JWindowMessage extends JWindow {

	private static final long serialVersionUID = 8422918521628767864L;

	public static int NOANIMATION = 0;
	public static int SCROLLING_BOTTOM = 1;
	public static int SCROLLING_TOP = 2;
	public static int ZOOMED = 3;
	public static int CORNER = 4;

	public static int LEFT = -1;
	public static int RIGHT = -2;
	public static int TOP = -3;
	public static int BOTTOM = -4;

	private int autoHide = 0;

	private static Timer timer = new Timer();

	public JWindowMessage() {

	}

	public void setAutoHide(final int i) {
		this.autoHide = i;
	}

	public void setHideTimer() {
		if (this.autoHide == 0)
			return;
		timer = new Timer(true);
		timer.schedule(new Hidder(this), this.autoHide * 1000);
	}

	public void setVisible(boolean b) {
		if (!b) {
			super.setVisible(false);
			return;
		}
		this.setSize(200,100);
		final Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		final Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(this.getGraphicsConfiguration());

		System.out.println(insets);

		this.setLocation(screen.width - this.getWidth()-insets.left, screen.height - this.getHeight()-insets.bottom);

		super.setVisible(true);

		timer.schedule(new Hidder(this), 30000);
	}
}
