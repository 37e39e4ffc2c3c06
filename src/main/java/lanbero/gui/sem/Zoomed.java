/*
 * Shows a window as NoAnimation does, then hides it by shrinking its bounds toward their centre
 * step by step.
 */
package lanbero.gui.sem;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.SystemColor;

public class Zoomed extends Animation
{
    public Zoomed(JWindowMessage window, int delay){
	super(window,delay);
    }
    
    @Override
    public void appear() {
	new NoAnimation(window, delay).appear();
    }

    @Override
    public void disappear() {
	window.setBackground(SystemColor.desktop);
	Point loc=window.getLocation();
	Dimension size = window.getSize();
	
	// Each step trims one pixel from every side; a 150x150 window takes 75 steps, the last one
	// 2x2.
	for (int x=0,y=0; (2*y<size.height && 2*x<size.width); x++,y++) {
	    window.setBounds(loc.x+x, loc.y+y, size.width-2*x, size.height-2*y);
	    sleep(delay);
	}
	window.setState(false);
    }
}
