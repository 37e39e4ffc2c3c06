/*
 * Static helper that lets the user pick an image file, offering only the suffixes ImageIO can
 * read, and decodes the chosen file into a BufferedImage.
 */
package lanbero.gui.dialogs;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import lanbero.std.WArrays;

public class ImageFileDialog {
	private static FileNameExtensionFilter createFilter() {
		// The filter's description is the readable suffixes joined with ";", and the same suffixes
		// are the accepted extensions, so the offer follows whatever ImageIO readers are
		// installed.
		String sfx=WArrays.join(ImageIO.getReaderFileSuffixes(), ";" );
		return new FileNameExtensionFilter(sfx, ImageIO.getReaderFileSuffixes());
	}

	/**
	 * Returns null when the dialog is not approved; ImageIO.read also returns null if no reader
	 * accepts the chosen file, and read failures propagate as IOException.
	 */
	public static BufferedImage showOpenImageDialog( Component parent, File dir) throws IOException {
		JFileChooser jfc = new JFileChooser(dir);
		jfc.setFileFilter(createFilter());
		jfc.setFileHidingEnabled(true);
		// dialog cancelled: nothing to read
		if (jfc.showOpenDialog(parent) != JFileChooser.APPROVE_OPTION)
			return null;
		return ImageIO.read(jfc.getSelectedFile());
	}
}
