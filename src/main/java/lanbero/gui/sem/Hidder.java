package lanbero.gui.sem;

import java.util.TimerTask;

class Hidder extends TimerTask {
	JWindowMessage m;
	public Hidder(JWindowMessage m){
		this.m = m;
	}
	@Override
	public void run() {
		m.setVisible(false);
	}

}
