/*
 * Wraps AbstractAction's key-value properties in named setters for text, icons, keys and
 * descriptions. The constructor calls init, so a subclass can set these there, though it runs
 * before that subclass's own field initializers.
 */
package lanbero.gui;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.KeyStroke;

/**
 * Base action with setters for the standard action properties.
 */
public abstract class WAction extends AbstractAction {
	public WAction() {
		super();
		init();
	}

	private static final long serialVersionUID = 8637960038116053181L;

	protected void init(){}
	
	public void setShortDescription(String desc) {
		putValue(SHORT_DESCRIPTION, desc);
	}
	public void setToolTip(String desc) {
		// Alias that stores the tooltip text under the short-description key.
		setShortDescription(desc);
	}
	
	public void setLongDescription(String desc) {
		putValue(LONG_DESCRIPTION, desc);
	}
	
	public void setDisplayedMnemonicIndexKey(int index) {
		// The index is stored boxed as an Integer.
		putValue(DISPLAYED_MNEMONIC_INDEX_KEY, index);
	}
	
	public void setLargeIcon(Icon ico) {
		putValue(LARGE_ICON_KEY, ico);
	}
	
	public void setSmallIcon(Icon ico) {
		putValue(AbstractAction.SMALL_ICON, ico);
	}
	
	public void setText(String text) {
		putValue(AbstractAction.NAME, text);
	}
	
	public void setSelected(int selected) {
		// Any nonzero value, for example 2, is stored as Boolean true; only 0 gives false.
		putValue(SELECTED_KEY, selected != 0);
	}
	
	public void setMnemonic(int mnemonic) {
		putValue(MNEMONIC_KEY,mnemonic);
	}
	
	public void setAccelerator(KeyStroke stroke) {
		putValue(ACCELERATOR_KEY, stroke);
	}
	
	public void setName(String name) {
		// The name goes under both DEFAULT and NAME, so it also replaces any text set through
		// setText.
		putValue(DEFAULT, name);
		putValue(NAME, name);
	}
}
