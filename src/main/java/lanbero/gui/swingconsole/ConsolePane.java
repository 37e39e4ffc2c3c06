/*
 * Text area that works as an interactive console: everything before the editableDot offset is
 * fixed output and prompt, and everything after it is the line being typed. Pressing Enter hands
 * the typed text to a CommandListener, appends the text read from the returned Reader and a new
 * prompt, and records the line in a history that Ctrl+Up and Ctrl+Down recall. Every append goes
 * through appendText, which moves the boundary and the caret. caretUpdate and keyPressed keep
 * edits from reaching the fixed part.
 */
package lanbero.gui.swingconsole;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import lanbero.gui.WAction;

public class ConsolePane extends JTextArea implements KeyListener,
		CaretListener {
	private static final long serialVersionUID = 7706290524027781943L;

	/**
	 * Boundary between the fixed text and the editable input. It only grows, by the length of each
	 * appended string.
	 */
	private int editableDot = 0;
	private String prompt1 = ">>> ";
	private String prompt2 = "... ";

	private List<String> history = new LinkedList<String>();
	/**
	 * Index into history of the entry being shown; a value equal to history.size() means an empty
	 * input line.
	 */
	private int historyCounter;
	private CommandListener cmdListener = new CommandListener() {
		@Override
		public Reader commandEntered(String cmd) {
			return new StringReader("Command not found. Implement your own CommandListener");
		}
	};

	public ConsolePane(CommandListener cl) {
		this("", cl);
	}

	public ConsolePane(String string, CommandListener cmd) {
		this.cmdListener = cmd;
		addCaretListener(this);
		addKeyListener(this);
		appendText(string + prompt1);
		setWrapStyleWord(false);

		/* Create an own Action, called "enter" */
		WAction action_enter = new WAction() {
			private static final long serialVersionUID = 9004152629066811638L;

			@Override
			public void actionPerformed(ActionEvent e) {
				ConsolePane.this.enter();
			}
		};
		action_enter.setAccelerator(KeyStroke.getKeyStroke('\n'));
		action_enter.setName("Execute");
		action_enter.setShortDescription("Execute the command");

		/* "Enter" is rebinded and the "enter"-Action is set */
		this.getActionMap().put("enter", action_enter);
		// The typed newline keystroke is mapped to the enter action, so Enter runs the command.
		this.getInputMap().put(KeyStroke.getKeyStroke('\n'), "enter");
	}

	/**
	 * Rebuilding the text as the fixed part plus appendText(command) moves the boundary past the
	 * command, so the command becomes fixed output. The Reader is drained in 128-character chunks
	 * until read returns no characters. An IOException is written into the console, and the prompt
	 * still follows it. The history counter is then reset to one past the newest entry.
	 */
	public void enter() {
		String text = getText();
		String fix = text.substring(0, editableDot);
		String command = text.substring(editableDot);
		super.setText(fix);
		appendText(command);

		Reader result = cmdListener.commandEntered(command);

		char[] tmp = new char[128];
		int i = 0;
		try {
			while ((i = result.read(tmp)) > 0) {
				appendText(new String(tmp, 0, i));
			}
		} catch (IOException e) {
			appendText("Exception occured: " + e.getMessage());
		}
		appendText(prompt1);
		history.add(command.trim());
		historyCounter = history.size();
	}

	@Override
	public void keyPressed(KeyEvent e) {
		// Backspace is swallowed when the caret is at or before the boundary, so it cannot delete
		// the prompt.
		if (e.getKeyChar() == KeyEvent.VK_BACK_SPACE) {
			if (getCaret().getDot() <= editableDot)
				e.consume();
		}
		// With history [a, b] and the counter at 2, Ctrl+Up shows b, then a, then stays at a.
		// Ctrl+Down from a goes to b and then to an empty line.
		if (e.getKeyCode() == KeyEvent.VK_UP
				&& (e.getModifiers() & KeyEvent.CTRL_MASK) > 0) {
			if (historyCounter > 0)
				historyCounter--;
			showHistory();
		}
		if (e.getKeyCode() == KeyEvent.VK_DOWN
				&& (e.getModifiers() & KeyEvent.CTRL_MASK) > 0) {
			if (historyCounter < history.size())
				historyCounter++;

			showHistory();
		}
		// A caret left inside the fixed part is moved back to the start of the input.
		if (getCaret().getDot() <= editableDot)
			setCaretPosition(editableDot);
	}

	@Override
	public void keyReleased(KeyEvent e) {
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	/**
	 * The area is editable only while the caret is in the input part, which blocks typing into
	 * earlier output.
	 */
	@Override
	public void caretUpdate(CaretEvent e) {
		if (e.getDot() >= editableDot)
			setEditable(true);
		else
			setEditable(false);
	}

	/**
	 * Replaces only the input part. editableDot is left as is, because the recalled text stays
	 * editable.
	 */
	private void showHistory() {
		String text = getText();
		String fix = text.substring(0, editableDot);
		if (historyCounter >= history.size()) {
			super.setText(fix);
		} else {
			super.setText(fix + history.get(historyCounter));
		}
	}

	/**
	 * Rebuilds the whole text rather than inserting, then advances the boundary and the caret to
	 * the new end.
	 */
	public void appendText(String txt) {
		String old = getText();
		old += txt;
		super.setText(old);
		editableDot += txt.length();
		setCaretPosition(editableDot);
	}

	/**
	 * Appends instead of replacing, so the boundary stays consistent with the text.
	 */
	public void setText(String t) {
		System.err.println("use appendText is better");
		appendText(t);
	}

	public String getPrompt1() {
		return prompt1;
	}

	public void setPrompt1(String prompt1) {
		this.prompt1 = prompt1;
	}

	public String getPrompt2() {
		return prompt2;
	}

	public void setPrompt2(String prompt2) {
		this.prompt2 = prompt2;
	}

	public List<String> getHistory() {
		return history;
	}

	public void setHistory(List<String> history) {
		this.history = history;
	}

	public int getHistoryCounter() {
		return historyCounter;
	}

	public void setHistoryCounter(int historyCounter) {
		this.historyCounter = historyCounter;
	}

	public CommandListener getCmdListener() {
		return cmdListener;
	}

	public void setCmdListener(CommandListener cmdListener) {
		this.cmdListener = cmdListener;
	}
}
