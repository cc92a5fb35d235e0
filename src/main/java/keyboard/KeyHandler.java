/*
 * Interface for handling a KeyEvent and reporting the outcome to a result handler.
 */
package keyboard;

import android.view.KeyEvent;

public interface KeyHandler {
    void handle(KeyEvent event, bridge.KeyEventResultHandler result);
}
