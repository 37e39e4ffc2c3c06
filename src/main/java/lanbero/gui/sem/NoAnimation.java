/*
 * Places a message window straight into its corner with no movement, and hides it by switching its
 * state off.
 */
package lanbero.gui.sem;

import java.awt.Dimension;

public class NoAnimation extends Animation {

    public NoAnimation(JWindowMessage window, int delay) {
        super(window, delay);
    }

    @Override
    public void appear() {
	window.pack();
	// Read after pack, so the position uses the packed size, e.g. screen width 800, width 150,
	// right inset 0 gives x = 650.
	Dimension size = window.getSize();
	int y;
	if (window.getVerticalPosition()==JWindowMessage.TOP)
	    y=0+insets.top;
	else
	    y=screen.height- size.height-insets.bottom;
	int x;
	if (window.getHorizontalPosition()==JWindowMessage.RIGHT)
	    x=screen.width-size.width-insets.right;
	else
	    x=0+insets.left;

	System.out.println(x+" :: "+y);
	window.setLocation(x, y);
	window.setState(true);
    }

    @Override
    public void disappear() {
	window.setState(false);
    }
}
