/*
 * Builds a message window that passes CORNER and 10 to its superclass and is placed at the
 * top-left. Its text sits in a multi-line label inside a scroll pane with a bevelled, titled
 * border, and a Hide button below it hides the window when clicked.
 */
package lanbero.gui.sem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

public class JWindowMessageDefault extends JWindowMessage implements
		ActionListener {
	
	private static final long serialVersionUID = 4118079311456066270L;
	
	private JLabel lblJMessage=null;
	private JButton btn;
	private TitledBorder titled;
	private JScrollPane scroll;
	
	public JWindowMessageDefault(String title, String jMessage) {
		super(JWindowMessage.CORNER,10);
		setVerticalPosition(TOP);
		setHorizontalPosition(LEFT);
		
		btn= new JButton("Hide");
		// The same listener instance goes on both the scroll pane and the window, so mouse events
		// over the message or the window frame reach one handler.
		m= new MouseListener();
		
		lblJMessage=new JLabelMultiLine(jMessage);
		lblJMessage.setVerticalTextPosition(JLabel.TOP);
		lblJMessage.setHorizontalTextPosition(JLabel.LEFT);
		lblJMessage.setFont(new Font("Arial", Font.PLAIN, 10));
		
		titled = BorderFactory.createTitledBorder(
			BorderFactory.createBevelBorder(BevelBorder.LOWERED),
			title, 
			TitledBorder.CENTER, TitledBorder.TOP, 
			new Font("Tahoma", Font.BOLD, 16));
		
		 scroll = new JScrollPane(lblJMessage);
		 
		 scroll.setBorder(titled);
		 scroll.addMouseListener(m);
		 addMouseListener(m);
		 
		 btn.addActionListener(this);
		 setLayout(new BorderLayout(5,5));
		 
		 setMaximumSize(new Dimension(300,250));
		 setMinimumSize(new Dimension(100,100));
		 // The animations call pack, which sizes the window from this preferred size, here 150x150
		 // within the 100x100 to 300x250 range.
		 setPreferredSize(new Dimension(150,150));
		
		 add(scroll,BorderLayout.CENTER);
		 add(btn,BorderLayout.SOUTH);
		 
		 setAlwaysOnTop(true);
		 
	}

	/**
	 * Fired only by the Hide button, since this listener is registered on nothing else here.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		setVisible(false);
	}

}
