package lanbero.gui;

import static org.junit.Assert.assertEquals;

import java.io.PrintStream;

import javax.swing.DefaultListModel;
import javax.swing.JList;

import lanbero.gui.LogListRenderer.Level;
import lanbero.gui.LogListRenderer.LogMessage;

import org.junit.Test;

public class LogListRendererTest {

	@Test
	public void printedLinesArriveAsColouredMessages() {
		PrintStream out = System.out, err = System.err;
		DefaultListModel<LogMessage> model = new DefaultListModel<LogMessage>();
		try {
			LogListRenderer.install(model);
			System.out.println("to out");
			System.err.println("to err");
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		assertEquals("INFO:to out", model.get(0).toString());
		assertEquals(Level.ERROR, model.get(1).logLevel);
		assertEquals("to err", model.get(1).message);

		JList<LogMessage> list = new JList<LogMessage>(model);
		LogListRenderer renderer = new LogListRenderer();
		assertEquals(Level.INFO.COLOR, renderer.getListCellRendererComponent(list,
				model.get(0), 0, false, false).getBackground());
	}
}
