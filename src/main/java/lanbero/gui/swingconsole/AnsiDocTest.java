/*
 * Demo that shows a text pane backed by the escape-filtering Content store, with green-on-red
 * 16-point paragraph attributes, and prints the document object.
 */
package lanbero.gui.swingconsole;

import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.JTextPane;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

public class AnsiDocTest {

	/**
	 * Begins with an escape sequence ending in 'm', which Content drops when the text is read
	 * back.
	 */
	private static String s = ""
			+ "\033[31;42mHallo Welt!";
	
	
	public static void main(String[] args) {
		
		

		JFrame frame = new JFrame();
		JTextPane pane = new JTextPane();
		DefaultStyledDocument dsd= new DefaultStyledDocument(
				new Content(), new StyleContext());
		SimpleAttributeSet sas = new SimpleAttributeSet();
		sas.addAttribute(StyleConstants.Foreground, Color.green);
		sas.addAttribute(StyleConstants.Background, Color.red);
		sas.addAttribute(StyleConstants.FontSize, 16);
		dsd.setParagraphAttributes(0, s.length(), sas, false);
		pane.setDocument(dsd);
		pane.setText(s);
		
		System.out.println(pane.getDocument());
		
		frame.add(pane);
		
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}
}
