/*
 * Checks that LogListRenderer.install sends lines printed to System.out and System.err into a list
 * model, adding them on the event thread. Lines from err get the ERROR level. It also checks that
 * the renderer gives an INFO cell the INFO colour as its background.
 */
package lanbero.gui;

import static org.junit.Assert.assertEquals;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import lanbero.gui.LogListRenderer.Level;
import lanbero.gui.LogListRenderer.LogMessage;

import org.junit.Test;

public class LogListRendererTest {

	@Test
	public void printedLinesArriveAsColouredMessages() throws Exception {
		PrintStream out = System.out, err = System.err;
		List<Boolean> onEventThread = new ArrayList<Boolean>();
		// Records, for each added message, whether it was added on the event dispatch thread.
		DefaultListModel<LogMessage> model = new DefaultListModel<LogMessage>() {
			private static final long serialVersionUID = 1L;

			@Override
			public void addElement(LogMessage message) {
				onEventThread.add(SwingUtilities.isEventDispatchThread());
				super.addElement(message);
			}
		};
		try {
			LogListRenderer.install(model);
			System.out.println("to out");
			System.err.println("to err");
		} finally {
			// Restores the real streams even when a print fails, so later tests print normally.
			System.setOut(out);
			System.setErr(err);
		}
		// An empty task run through invokeAndWait runs after every event posted before it, so both
		// additions have happened by the time the checks start.
		SwingUtilities.invokeAndWait(() -> {});
		assertEquals(Arrays.asList(true, true), onEventThread);
		// toString joins the level and the message with a colon.
		assertEquals("INFO:to out", model.get(0).toString());
		assertEquals(Level.ERROR, model.get(1).logLevel);
		assertEquals("to err", model.get(1).message);

		JList<LogMessage> list = new JList<LogMessage>(model);
		LogListRenderer renderer = new LogListRenderer();
		assertEquals(Level.INFO.COLOR, renderer.getListCellRendererComponent(list,
				model.get(0), 0, false, false).getBackground());
	}
}
