/*
 * Undecorated popup window that shows a message with an optional appear and disappear animation
 * and hides itself after a number of seconds. Showing packs the window, runs the animation chosen
 * by the mode code and starts the hide countdown. Hiding runs the disappear animation instead of
 * hiding directly, whether it comes from a click, the countdown or a caller.
 */
package lanbero.gui.sem;

import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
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

	/**
	 * Seconds until the window hides itself after being shown; 0 turns the countdown off.
	 */
	private int autoHide = 30;
	private Hidder hidder;
	private int animation = NOANIMATION;
	private int delay;
	private int verticalPosition = BOTTOM;
	private int horizontalPosition = RIGHT;
	protected MouseListener m;

	/**
	 * Static and shared by all windows; setHideTimer replaces it with a new daemon timer on each
	 * call.
	 */
	private static Timer timer = new Timer();

	public JWindowMessage() {

	}

	public JWindowMessage(int animation, int delay) {
		this.animation = animation;
		this.delay = delay;
	}

	/** Takes the message off when it is clicked. */
	public class MouseListener extends MouseAdapter {
		@Override
		public void mouseClicked(MouseEvent e) {
			setVisible(false);
		}
	}

	/**
	 * Builds a fresh animation for each show or hide. A mode code that matches none of the four
	 * listed ones falls back to no animation.
	 */
	private Animation createAnimation() {
		if (animation == SCROLLING_BOTTOM)
			return new Scrolling(this, delay, BOTTOM);
		if (animation == SCROLLING_TOP)
			return new Scrolling(this, delay, TOP);
		if (animation == ZOOMED)
			return new Zoomed(this, delay);
		if (animation == CORNER)
			return new Corner(this, delay);
		return new NoAnimation(this, delay);
	}

	/**
	 * Changes visibility directly, skipping the animation that setVisible runs.
	 */
	public void setState(boolean b) {
		super.setVisible(b);
	}

	public int getVerticalPosition() {
		return verticalPosition;
	}

	public void setVerticalPosition(int verticalPosition) {
		this.verticalPosition = verticalPosition;
	}

	public int getHorizontalPosition() {
		return horizontalPosition;
	}

	public void setHorizontalPosition(int horizontalPosition) {
		this.horizontalPosition = horizontalPosition;
	}

	public void setAutoHide(final int seconds) {
		this.autoHide = seconds;
	}

	/**
	 * Cancels any pending hide first, so showing again restarts the countdown. With the default of
	 * 30 seconds the task is scheduled 30000 ms ahead.
	 */
	public void setHideTimer() {
		if (hidder != null)
			hidder.cancel();
		if (this.autoHide == 0)
			return;
		timer = new Timer(true);
		hidder = new Hidder(this);
		timer.schedule(hidder, this.autoHide * 1000);
	}

	public void setVisible(boolean b) {
		if (!b) {
			createAnimation().disappear();
			return;
		}
		pack();
		final Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(this.getGraphicsConfiguration());

		System.out.println(insets);

		createAnimation().appear();

		setHideTimer();
	}
}
