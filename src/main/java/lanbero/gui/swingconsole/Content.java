/*
 * Text store for a Swing document that keeps the raw text, escape sequences included, in one
 * String and hides those sequences when text is read. getString and getChars drop each run from an
 * ESC character through the next 'm'. Offsets, length and positions all count raw characters. Each
 * insert or remove shifts the live Mark positions and returns an undoable edit. That edit
 * snapshots the whole text and every mark offset beforehand, so undo restores both.
 */
package lanbero.gui.swingconsole;

import java.util.ArrayList;
import java.util.List;

import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.Position;
import javax.swing.text.Segment;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoableEdit;

class Content implements AbstractDocument.Content {

	/**
	 * Starts as a single newline rather than empty.
	 */
	private String txt = "\n";
	private final List<Mark> marks = new ArrayList<Mark>();

	/** A position that moves with the inserts and removes before it. */
	private static class Mark implements Position {
		/**
		 * Raw character offset, changed in place by insertString, remove and restore.
		 */
		int offset;

		public int getOffset() {
			return offset;
		}
	}

	public Content() {
	}

	/** The offsets of the marks, to put them back when an edit is undone. */
	private int[] offsets() {
		int[] offsets = new int[marks.size()];
		for (int m = 0; m < offsets.length; m++)
			offsets[m] = marks.get(m).offset;
		return offsets;
	}

	/**
	 * Marks are matched by list index, so marks created after the snapshot keep their current
	 * offsets.
	 */
	private void restore(int[] offsets) {
		for (int m = 0; m < offsets.length; m++)
			marks.get(m).offset = offsets[m];
	}

	@Override
	public Position createPosition(final int offset) throws BadLocationException {
		// An offset equal to the length, just past the last character, is accepted.
		if (offset <= txt.length()) {
			Mark mark = new Mark();
			mark.offset = offset;
			marks.add(mark);
			return mark;
		} else {
			throw new BadLocationException("dskfsajf", offset);
		}
	}

	@Override
	public void getChars(int where, int len, Segment segment)
			throws BadLocationException {
		// The filtered string is copied into a new array, so the segment starts at 0 and its count
		// can be smaller than len.
		segment.array = getString(where, len).toCharArray();
		segment.offset = 0;
		segment.count = segment.array.length;
	}

	@Override
	public String getString(int where, int len) throws BadLocationException {
		char[] c = txt.toCharArray();
		// A range running past the end is clamped to the end of the text.
		int m = Math.min(where + len, c.length);
		boolean skip = false;
		StringBuilder sb = new StringBuilder();
		for (int i = where; i < m; i++) {
			char cur = c[i];
			// For example "x\033[1my" gives "xy": ESC starts skipping, and the next 'm' ends it
			// without being kept. An 'm' outside a sequence is kept, and a range that starts
			// inside a sequence keeps its characters.
			if (cur == 'm' && skip)
				skip = false;
			else if (cur == '\033')
				skip = true;
			else if (!skip)
				sb.append(cur);
		}
		return sb.toString();
	}

	@Override
	public UndoableEdit insertString(final int where, final String str)
			throws BadLocationException {
		System.out.println("Content.insertString()");
		final String txtOld = txt;
		final int[] offsets = offsets();
		txt = new StringBuilder(txt).insert(where, str).toString();
		// Marks at or after the insert point move right by the inserted length, except a mark at
		// offset 0, which Math.max keeps in place. Inserting "ab" at 3 moves a mark at 3 to 5.
		for (Mark mark : marks)
			if (mark.offset >= Math.max(where, 1))
				mark.offset += str.length();
		// Undo puts back the saved text and offsets. Redo inserts again and discards the new edit
		// that this returns.
		return new UndoableEdit() {
			public void undo() throws CannotUndoException {
				txt = txtOld;
				restore(offsets);
			}

			public boolean replaceEdit(UndoableEdit anEdit) {
				return false;
			}

			public void redo() throws CannotRedoException {
				try {
					insertString(where, str);
				} catch (BadLocationException e) {
					e.printStackTrace();
				}
			}

			public boolean isSignificant() {
				return false;
			}

			public String getUndoPresentationName() {
				return "undo insert";
			}

			public String getRedoPresentationName() {
				return "redo insert";
			}

			public String getPresentationName() {
				return "insert";
			}

			public void die() {
			}

			public boolean canUndo() {
				return true;
			}

			public boolean canRedo() {
				return true;
			}

			public boolean addEdit(UndoableEdit anEdit) {
				return false;
			}
		};
	}

	@Override
	public int length() {
		return txt.length();
	}

	@Override
	public UndoableEdit remove(final int where, final int nitems)
			throws BadLocationException {
		final String oldText = txt;
		final int[] offsets = offsets();
		StringBuilder sb = new StringBuilder(txt);
		sb.delete(where, where + nitems);
		txt = sb.toString();
		// Marks after the removed range move back by nitems, and marks inside it collapse to
		// where. For remove(2, 3), a mark at 6 moves to 3, one at 4 moves to 2, and one at 2
		// stays.
		for (Mark mark : marks)
			if (mark.offset >= where + nitems)
				mark.offset -= nitems;
			else if (mark.offset > where)
				mark.offset = where;
		// As with the insert edit, undo restores the snapshot, redo repeats the removal, and the
		// edit never merges with others.
		return new UndoableEdit() {
			public void undo() throws CannotUndoException {
				txt = oldText;
				restore(offsets);
			}

			public boolean replaceEdit(UndoableEdit anEdit) {
				return false;
			}

			public void redo() throws CannotRedoException {
				try {
					remove(where, nitems);
				} catch (BadLocationException e) {
					e.printStackTrace();
				}
			}

			public boolean isSignificant() {
				return false;
			}

			public String getUndoPresentationName() {
				return "undo inserted text";
			}

			public String getRedoPresentationName() {
				return "insert inserted text again";
			}

			public String getPresentationName() {
				return "remove inserted text";
			}

			public void die() {
			}

			public boolean canUndo() {
				return true;
			}

			public boolean canRedo() {
				return true;
			}

			public boolean addEdit(UndoableEdit anEdit) {
				return false;
			}
		};
	}
}
