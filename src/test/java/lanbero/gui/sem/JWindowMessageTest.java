/*
 * Shows message windows on the real screen and checks where they end up. The first test expects
 * the default message to settle in the top left corner inside the insets, to render newlines as
 * HTML line breaks and to hide through its Hide button. The second runs each of five animations in
 * every corner with zero delay and checks the size, the final position and hiding.
 */
package lanbero.gui.sem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import lanbero.gui.Find;

import org.junit.Test;

public class JWindowMessageTest {
	private final Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();

	/** Lets the window system's late notices of the earlier steps arrive. */
	private static void settle() throws Exception {
		// sync flushes pending drawing, the sleep gives the window system time to answer, and the
		// empty invokeAndWait waits for the events queued so far.
		Toolkit.getDefaultToolkit().sync();
		Thread.sleep(100);
		SwingUtilities.invokeAndWait(() -> {});
	}

	/**
	 * The time limit guards against an animation that never reaches its place.
	 */
	@Test(timeout = 30000)
	public void defaultMessageComesIntoTheTopLeftCornerAndHides() throws Exception {
		JWindowMessageDefault msg = new JWindowMessageDefault("Title", "line one\nline two");
		msg.setVisible(true);
		settle();
		Insets i = Toolkit.getDefaultToolkit().getScreenInsets(msg.getGraphicsConfiguration());
		assertTrue(msg.isShowing());
		assertEquals(i.left, msg.getX());
		assertEquals(i.top, msg.getY());
		assertEquals("<html>line one<br>line two</html>",
				Find.first(msg.getContentPane(), JLabel.class).getText());

		for (JButton b : Find.all(msg.getContentPane(), JButton.class))
			if ("Hide".equals(b.getText()))
				b.doClick();
		assertFalse(msg.isShowing());
	}

	@Test(timeout = 60000)
	public void everyAnimationEndsInItsPlace() throws Exception {
		// 5 animations × 2 vertical × 2 horizontal positions make 20 windows.
		int[] animations = { JWindowMessage.NOANIMATION, JWindowMessage.SCROLLING_BOTTOM,
				JWindowMessage.SCROLLING_TOP, JWindowMessage.ZOOMED, JWindowMessage.CORNER };
		for (int animation : animations)
			for (int vertical : new int[] { JWindowMessage.TOP, JWindowMessage.BOTTOM })
				for (int horizontal : new int[] { JWindowMessage.LEFT, JWindowMessage.RIGHT }) {
					// A delay of 0 removes the pause between one-pixel steps, so each slide ends
					// quickly.
					JWindowMessage msg = new JWindowMessage(animation, 0);
					JLabel label = new JLabel("message");
					label.setPreferredSize(new Dimension(120, 60));
					msg.add(label);
					msg.setVerticalPosition(vertical);
					msg.setHorizontalPosition(horizontal);
					msg.setVisible(true);
					settle();

					String what = animation + " " + vertical + " " + horizontal;
					Insets i = Toolkit.getDefaultToolkit().getScreenInsets(msg.getGraphicsConfiguration());
					Rectangle r = msg.getBounds();
					assertEquals(what, new Dimension(120, 60), r.getSize());
					// SCROLLING_TOP ends at the top and SCROLLING_BOTTOM at the bottom whatever
					// the vertical position; the other animations follow the vertical position.
					boolean top = animation == JWindowMessage.SCROLLING_TOP
							|| (vertical == JWindowMessage.TOP && animation != JWindowMessage.SCROLLING_BOTTOM);
					// Example: a screen 1080 high with a bottom inset of 40 expects y = 1080 − 40
					// − 60 = 980.
					assertEquals(what, top ? i.top : screen.height - i.bottom - 60, r.y);
					assertEquals(what, horizontal == JWindowMessage.LEFT ? i.left
							: screen.width - i.right - 120, r.x);
					assertTrue(what, msg.isShowing());

					msg.setVisible(false);
					assertFalse(what, msg.isShowing());
					msg.dispose();
				}
	}
}
