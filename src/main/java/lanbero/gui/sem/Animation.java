/*
 * Holds what a subclass needs to move a message window on and off screen: the window, a pause per
 * step in milliseconds, and the screen size, window size and screen insets, each read once in the
 * constructor.
 */
package lanbero.gui.sem;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;

/**
 * Brings a message window on screen and takes it off again.
 */
public abstract class Animation {
	protected JWindowMessage window;
	protected int delay;
	protected Dimension screen;
	protected Dimension size;
	protected Insets insets;

	public Animation(JWindowMessage window, int delay) {
		this.window = window;
		this.delay = delay;
		screen = Toolkit.getDefaultToolkit().getScreenSize();
		size = window.getSize();
		insets = Toolkit.getDefaultToolkit().getScreenInsets(window.getGraphicsConfiguration());
	}

	public abstract void appear();

	public abstract void disappear();

	/**
	 * An interrupt only ends this pause early, and the caller's loop carries on.
	 */
	protected void sleep(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}
}
