/*
 * Test helpers that walk a container's component tree depth first and collect every descendant of
 * a type in visiting order. They also answer a file chooser that opens later by polling the open
 * windows from another thread.
 */
package lanbero.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

/** Finds the components of a type below a container, depth first. */
public class Find {
	public static <T> List<T> all(Container c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			// A matching container is both collected and searched, so its nested matches follow it
			// in the list.
			if (child instanceof Container)
				found.addAll(all((Container) child, type));
		}
		return found;
	}

	public static <T> T first(Container c, Class<T> type) {
		// Throws IndexOutOfBoundsException when nothing matches.
		return all(c, type).get(0);
	}

	/** Answers the next file chooser that opens. */
	public static void answer(Consumer<JFileChooser> answer) {
		// Polls on its own thread every 50 ms, because the chooser opens only after this returns;
		// it stops at the first showing window holding a chooser, or on interrupt.
		new Thread(() -> {
			while (true) {
				for (Window w : Window.getWindows())
					if (w.isShowing() && !Find.all(w, JFileChooser.class).isEmpty()) {
						JFileChooser ch = Find.first(w, JFileChooser.class);
						// The answer runs on the event thread, where Swing components are meant to
						// be used.
						SwingUtilities.invokeLater(() -> answer.accept(ch));
						return;
					}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		}).start();
	}
}
