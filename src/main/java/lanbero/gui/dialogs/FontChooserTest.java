/*
 * Opens a FontChooser straight from main to try the dialog by hand.
 */
package lanbero.gui.dialogs;

public class FontChooserTest {
	public static void main(String[] args) {
		new FontChooser().setVisible(true);
	}
}
