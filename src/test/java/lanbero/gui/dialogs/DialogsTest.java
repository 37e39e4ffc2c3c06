/*
 * Drives the font chooser and the image file dialog as a user would, using Find to reach their
 * inner components. The font test waits for the font list to fill, picks a font, bold and size 20,
 * and then reads the preview field. The image test writes a 7x5 PNG to a temp folder and answers
 * each chooser from a polling thread before opening the dialog.
 */
package lanbero.gui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

import lanbero.gui.Find;

import org.junit.Test;

public class DialogsTest {

	@Test
	public void fontChooserPreviewsThePickedFont() throws Exception {
		FontChooser fc = new FontChooser();
		JList<?> list = Find.first(fc, JList.class);
		// Tries up to 100 times, 50 ms apart (about five seconds), because the list fills later;
		// each invokeAndWait lets pending event-thread work finish.
		for (int n = 0; n < 100 && list.getModel().getSize() == 0; n++) {
			Thread.sleep(50);
			SwingUtilities.invokeAndWait(() -> {});
		}
		int fonts = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getAvailableFontFamilyNames().length;
		assertEquals(fonts, list.getModel().getSize());

		SwingUtilities.invokeAndWait(() -> {
			list.setSelectedIndex(1);
			// The first check box is taken to be bold, as the style asserted below shows.
			Find.all(fc, JCheckBox.class).get(0).setSelected(true);
			Find.first(fc, JSpinner.class).setValue(20);
		});
		List<JTextField> fields = Find.all(fc, JTextField.class);
		// The preview is the last text field in component order.
		Font f = fields.get(fields.size() - 1).getFont();
		assertEquals(((Font) list.getModel().getElementAt(1)).getName(), f.getName());
		assertEquals(Font.BOLD, f.getStyle());
		assertEquals(20, f.getSize());
		fc.dispose();
	}

	@Test
	public void imageDialogReturnsTheApprovedImage() throws Exception {
		File dir = Files.createTempDirectory("images").toFile();
		File png = new File(dir, "picture.png");
		ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", png);

		AtomicReference<FileFilter> filter = new AtomicReference<FileFilter>();
		// Must be set up before open, which returns only once the chooser has closed.
		Find.answer(ch -> {
			filter.set(ch.getFileFilter());
			ch.setSelectedFile(png);
			ch.approveSelection();
		});
		BufferedImage img = open(dir);
		assertEquals(7, img.getWidth());
		// The filter the chooser held accepts the PNG and rejects a text file.
		assertTrue(filter.get().accept(png));
		assertFalse(filter.get().accept(new File(dir, "notes.txt")));

		Find.answer(JFileChooser::cancelSelection);
		// Cancelling yields null, not an exception.
		assertNull(open(dir));
	}

	/** Opens the dialog on the event thread, as a button does. */
	private static BufferedImage open(File dir) throws Exception {
		AtomicReference<BufferedImage> img = new AtomicReference<BufferedImage>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				img.set(ImageFileDialog.showOpenImageDialog(null, dir));
			} catch (IOException e) {
				// A Runnable cannot throw checked exceptions, so the error is wrapped;
				// invokeAndWait then throws it inside an InvocationTargetException.
				throw new UncheckedIOException(e);
			}
		});
		return img.get();
	}
}
