/*
 * Callback given each entered console line; the Reader it returns supplies the output text.
 */
package lanbero.gui.swingconsole;

import java.io.Reader;

public interface CommandListener {
 public Reader commandEntered(String line);
}
