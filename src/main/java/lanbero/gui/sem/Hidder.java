/*
 * Hides the given message window when the timer fires, handing the call to the Swing event thread.
 */
package lanbero.gui.sem;

import java.util.TimerTask;

import javax.swing.SwingUtilities;

class Hidder extends TimerTask {
	JWindowMessage m;
	public Hidder(JWindowMessage m){
		this.m = m;
	}
	@Override
	public void run() {
		SwingUtilities.invokeLater(() -> m.setVisible(false));
	}

}
