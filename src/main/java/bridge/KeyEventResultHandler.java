/*
 * Reports whether a key event was handled to its tracker exactly once; a second report throws
 * IllegalStateException.
 */
package bridge;

import com.google.android.gms.common.api.internal.o_2;

public class KeyEventResultHandler implements keyevents.KeyEventSink {
    public o_2 tracker;
    public boolean handled;

    @Override
    public void setHandled(boolean isHandled) {
        if (handled) {
            throw new IllegalStateException("The key event result was already reported.");
        }
        handled = true;
        // tracker must be assigned before this call.
        tracker.onAnswer(isHandled);
    }
}
