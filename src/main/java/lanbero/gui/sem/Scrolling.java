/*
 * Moves the window one pixel per step, pausing delay ms between steps, from just outside the top
 * or bottom screen edge to rest inside the screen insets, then back out again on disappear. The
 * edge field picks the direction, and x comes from the window's horizontal position.
 */
package lanbero.gui.sem;

/**
 * Slides the window in through the screen's top or bottom edge and out again.
 */
public class Scrolling extends Animation {
    private int edge;

    public Scrolling(JWindowMessage window, int delay, int edge) {
        super(window, delay);
        this.edge = edge;
    }

    @Override
    public void appear() {
	int x;
	if (window.getHorizontalPosition()==JWindowMessage.RIGHT)
	    x=screen.width-size.width-insets.right;
	else
	    x=0+insets.left;
	// Starts fully off screen, either a whole window height above the top or exactly at the bottom
	// edge.
	int y = edge==JWindowMessage.TOP ? -size.height : screen.height;

	window.setLocation(x, y);
	window.setState(true);
	if (edge==JWindowMessage.TOP) {
	    while (y < insets.top) {
		y++;
		window.setLocation(x, y);
		sleep(delay);
	    }
	}
	else {
	    // Example: a screen 1080 high, a window 60 high and a bottom inset of 40 make the window
	    // stop at y = 980.
	    while (y > screen.height-size.height-insets.bottom) {
		y--;
		window.setLocation(x, y);
		sleep(delay);
	    }
	}
    }

    @Override
    public void disappear() {
	int x=window.getX();
	int y=window.getY();
	if (edge==JWindowMessage.TOP) {
	    while (y > -size.height) {
		y--;
		window.setLocation(x, y);
		sleep(delay);
	    }
	}
	else {
	    while (y < screen.height) {
		y++;
		window.setLocation(x, y);
		sleep(delay);
	    }
	}
	// The state is cleared only once the window is fully past the edge.
	window.setState(false);
    }
}
