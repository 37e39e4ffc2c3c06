/*
 * Redirects System.out and System.err into a Swing list model and renders each entry with a
 * background colour chosen by its level. install swaps both standard streams for auto-flushing
 * PrintStreams over ListWriter. ListWriter echoes every byte to the stream it replaced and buffers
 * characters until a newline, then queues a LogMessage onto the event dispatch thread. The
 * renderer reads each message's level and paints that level's colour behind the label text.
 */
package lanbero.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingUtilities;

public class LogListRenderer extends DefaultListCellRenderer {


	private static final long serialVersionUID = 9193031706908760535L;

	/**
	 * Each level carries its background colour; FINE falls back to white through the no-argument
	 * constructor.
	 */
	public static enum Level {
		FINE,
		SUCCESS(new Color(0,250,0,125)),
		INFO(new Color(0,40,240,80)),
		WARNING(new Color(255,230,30)),
		ERROR(Color.RED.brighter());
		
		public final Color COLOR;
		Level(){
			this(Color.white);
		}
		Level(Color color)
		{
			this.COLOR = color;
		}		
	}

	@Override
	public Component getListCellRendererComponent(
			@SuppressWarnings("rawtypes") JList list,
			Object value, int index, boolean isSelected, boolean cellHasFocus) 
	{
		
		// The cast fails for any element that is not a LogMessage; the label text itself comes
		// from LogMessage.toString through the superclass.
		LogMessage lgm = (LogMessage) value;
		JLabel lbl = (JLabel) super.getListCellRendererComponent(list, value, 
				index, isSelected, cellHasFocus);
		lbl.setFont(new Font("SansSerif",Font.PLAIN,10));
		lbl.setBackground(findBackground(lgm.logLevel));
		
		return lbl;
	}

	private Color findBackground(Level logLevel) {
		return logLevel.COLOR;
	}
	
	public static class LogMessage {
		public final String message;
		public final Level logLevel;
		
		public LogMessage(String message, Level logLevel) {
			this.message = message;
			this.logLevel = logLevel;
		}
		
		@Override
		public String toString() {
			// For example, an INFO message "hi" is shown as "INFO:hi".
			return logLevel.toString().toUpperCase() + ":" + message;
		}
	}

	public static LogMessage createMessage(String line, Level level) {
		return new LogMessage(line,level);
	}

	@SuppressWarnings({ "unchecked" })
	public static void install(DefaultListModel model) {
		// System.err is read as an argument before setErr replaces it, so the writer echoes to the
		// original console stream; stderr lines are tagged ERROR and stdout lines INFO.
		System.setErr(new PrintStream(new ListWriter(model, Level.ERROR, System.err),true));
		System.setOut(new PrintStream(new ListWriter(model, Level.INFO, System.out),true));
	}
	
	
	/*
	 *    Input Stream and Output Stream operate over byte[] with 8 bit Characters,
	 * The Unicode Characters are not supported, so a user must not use
	 * ListWriter when using non-ascii charcters!
	 * The characters will be represented wrong, after console redirection
	 */
	public static class ListWriter extends OutputStream {
		private @SuppressWarnings("rawtypes") DefaultListModel listModel;
		private Level defaultLevel;
		private PrintStream writeTo;
		private StringBuilder builder = new StringBuilder();

		@SuppressWarnings("rawtypes")
		public ListWriter(DefaultListModel listModel, Level defaultLevel, PrintStream writeTo) {
			this.listModel = listModel;
			this.defaultLevel = defaultLevel;
			this.writeTo = writeTo;
		}

		@Override
		public void close() throws IOException {

		}

		@Override
		public void flush() throws IOException {

		}

		@SuppressWarnings("unchecked")
		@Override
		public void write(int b) throws IOException {
			// Every byte is echoed before buffering, so console output is unchanged; the newline
			// itself is never stored in the message.
			writeTo.write(b);
			if ( b=='\n' )  {
				// The line is copied into s before the builder is cleared, so the task queued for
				// the event thread still holds the finished text.
				String s = builder.toString();
				SwingUtilities.invokeLater(() -> listModel.addElement(createMessage(s, defaultLevel)));
				builder.delete(0, builder.length());
			}
			else try {
				// A carriage return written before the newline is appended like any other byte and
				// stays at the end of the message.
				builder.appendCodePoint(b);
			} catch (java.lang.IllegalArgumentException  e) {
				
			}
		}

	}

}
