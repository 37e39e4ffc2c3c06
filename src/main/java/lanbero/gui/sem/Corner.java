package lanbero.gui.sem;

import java.awt.Dimension;
import java.awt.Toolkit;

public class Corner extends Animation {

    public Corner(JWindowMessage window, int delay) {
        super(window, delay);
    }

    @Override
    public void appear() {
        System.out.println("Corner.appear()");
	window.pack();
	window.setState(true);
	
	int y = screen.height;
	int x = screen.width;

	if (window.getVerticalPosition()==JWindowMessage.BOTTOM
		&& window.getHorizontalPosition()==JWindowMessage.RIGHT) {
	    while (y >= screen.height - size.height -i.bottom
		    && x >= screen.width - size.width -i.right) {
		window.setLocation(x, y);
		if (y >= screen. height - size.height -i.bottom)
		    y--;
		if (x >= screen.width - size.width- i.right)
		    x--;
		
		sleep(delay);
	    }
	}
	else if (window.getVerticalPosition()==JWindowMessage.BOTTOM
		&& window.getHorizontalPosition()==JWindowMessage.LEFT) {
	    while (y >= screen.height - size.height -i.bottom
		    && x >= screen.width - size.width -i.right) {
		window.setLocation(x, y);
		if (y >= screen.height - size.height-i.bottom)
		    y--;
		if (x <= size.width+i.left)
		    x++;
		sleep(delay);
	    }
	}
	else if (window.getVerticalPosition()==JWindowMessage.TOP
		&& window.getHorizontalPosition()==JWindowMessage.LEFT) {
	    while (y >= screen.height - size.height -i.bottom
		    && x >= screen.width - size.width -i.right) {
		window.setLocation(x, y);
		if (y >= size.height-i.top)
		    y++;
		if (x <= size.width+i.left)
		    x++;
		sleep(delay);
	    }
	}
	else if (window.getVerticalPosition()==JWindowMessage.TOP
		&& window.getHorizontalPosition()==JWindowMessage.RIGHT) {
	    while (y >= screen.height - size.height -i.bottom
		    && x >= screen.width - size.width -i.right) {
		window.setLocation(x, y);
		if (y >= size.height-i.top)
		    y++;
		if (x >= screen.width - size.width-i.right)
		    x--;
		sleep(delay);
	    }
	}
    }

    @Override
    public void disappear() {
	Dimension screen=Toolkit.getDefaultToolkit().getScreenSize();
	
	int y=screen.height;
	int x=screen.width;

	if (window.getVerticalPosition()==JWindowMessage.BOTTOM
		&& window.getHorizontalPosition()==JWindowMessage.RIGHT) {
	    while (y <= screen.height+size.height+ i.bottom
		    || x <= (screen.width+ size.width+i.right)) {
		window.setLocation(x,y);
		y++;x++;
		sleep(delay);
	    }
	}
	else if (window.getVerticalPosition()==JWindowMessage.BOTTOM
		&& window.getHorizontalPosition()==JWindowMessage.LEFT) {
	    while (y >= screen.height+size.height+ i.bottom ||
		    x >= -1) {
		window.setLocation(x,y);
		y++;x--;
		sleep(delay);
	    }
	}
	else if (window.getVerticalPosition()==JWindowMessage.TOP
		&& window.getHorizontalPosition()==JWindowMessage.LEFT) {
	    while (y >= -1
		    || x >= -1) {
		window.setLocation(x,y);
		y--;x--;
		sleep(delay);
	    }
	}
	else if (window.getVerticalPosition()==JWindowMessage.TOP
		&& window.getHorizontalPosition()==JWindowMessage.RIGHT) {
	    while (y >= -1
		    || x <= screen.width+size.width+ i.right) {
		window.setLocation(x,y);
		y--;x++;
		sleep(delay);
	    }
	}
	
	window.setState(false);
    }
}
