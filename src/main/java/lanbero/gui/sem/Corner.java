/*
 * Slides a message window diagonally into one of four corners and back out, moving each coordinate
 * by one pixel per step and pausing with sleep(delay) between steps. appear packs and activates
 * the window, starts it beyond the edges nearest its corner and walks it in until it sits inside
 * the insets; disappear starts from the window's current location and walks it outward, then
 * deactivates it.
 */
package lanbero.gui.sem;

public class Corner extends Animation {

    public Corner(JWindowMessage window, int delay) {
        super(window, delay);
    }

    @Override
    public void appear() {
        System.out.println("Corner.appear()");
	window.pack();
	window.setState(true);
	
	// The start point lies fully past the chosen edges: TOP starts the window a full height above
	// the screen, otherwise at screen.height; LEFT and otherwise do the same for width.
	int y = window.getVerticalPosition()==JWindowMessage.TOP ? -size.height : screen.height;
	int x = window.getHorizontalPosition()==JWindowMessage.LEFT ? -size.width : screen.width;

	if (window.getVerticalPosition()==JWindowMessage.BOTTOM
		&& window.getHorizontalPosition()==JWindowMessage.RIGHT) {
	    // Each axis stops on its own at its target, so the loop runs until the slower axis
	    // arrives. Example with screen 800x600, size 150x100 and zero insets: y goes from 600 to
	    // 500 and x from 800 to 650, so y halts after 100 steps while x moves 50 more.
	    while (y > screen.height - size.height -insets.bottom
		    || x > screen.width - size.width -insets.right) {
		window.setLocation(x, y);
		if (y > screen. height - size.height -insets.bottom)
		    y--;
		if (x > screen.width - size.width- insets.right)
		    x--;
		
		sleep(delay);
	    }
	}
	else if (window.getVerticalPosition()==JWindowMessage.BOTTOM
		&& window.getHorizontalPosition()==JWindowMessage.LEFT) {
	    while (y > screen.height - size.height -insets.bottom
		    || x < insets.left) {
		window.setLocation(x, y);
		if (y > screen.height - size.height-insets.bottom)
		    y--;
		if (x < insets.left)
		    x++;
		sleep(delay);
	    }
	}
	else if (window.getVerticalPosition()==JWindowMessage.TOP
		&& window.getHorizontalPosition()==JWindowMessage.LEFT) {
	    while (y < insets.top
		    || x < insets.left) {
		window.setLocation(x, y);
		if (y < insets.top)
		    y++;
		if (x < insets.left)
		    x++;
		sleep(delay);
	    }
	}
	else if (window.getVerticalPosition()==JWindowMessage.TOP
		&& window.getHorizontalPosition()==JWindowMessage.RIGHT) {
	    while (y < insets.top
		    || x > screen.width - size.width -insets.right) {
		window.setLocation(x, y);
		if (y < insets.top)
		    y++;
		if (x > screen.width - size.width-insets.right)
		    x--;
		sleep(delay);
	    }
	}
	// Each loop sets the location before stepping, so this call is what puts the window at its
	// final coordinates; if no branch matched, the window stays at its start point.
	window.setLocation(x, y);
    }

    @Override
    public void disappear() {
	int y=window.getY();
	int x=window.getX();

	if (window.getVerticalPosition()==JWindowMessage.BOTTOM
		&& window.getHorizontalPosition()==JWindowMessage.RIGHT) {
	    // The limits are joined with OR, so both coordinates keep changing until each one has
	    // passed its limit.
	    while (y <= screen.height+size.height+ insets.bottom
		    || x <= (screen.width+ size.width+insets.right)) {
		window.setLocation(x,y);
		y++;x++;
		sleep(delay);
	    }
	}
	else if (window.getVerticalPosition()==JWindowMessage.BOTTOM
		&& window.getHorizontalPosition()==JWindowMessage.LEFT) {
	    while (y < screen.height ||
		    x > -size.width) {
		window.setLocation(x,y);
		y++;x--;
		sleep(delay);
	    }
	}
	else if (window.getVerticalPosition()==JWindowMessage.TOP
		&& window.getHorizontalPosition()==JWindowMessage.LEFT) {
	    while (y > -size.height
		    || x > -size.width) {
		window.setLocation(x,y);
		y--;x--;
		sleep(delay);
	    }
	}
	else if (window.getVerticalPosition()==JWindowMessage.TOP
		&& window.getHorizontalPosition()==JWindowMessage.RIGHT) {
	    while (y > -size.height
		    || x < screen.width) {
		window.setLocation(x,y);
		y--;x++;
		sleep(delay);
	    }
	}
	
	window.setState(false);
    }
}
