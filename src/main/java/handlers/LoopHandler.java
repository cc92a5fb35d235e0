/*
 * A final Handler that runs messages on the given looper and hands them to the given callback.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;

public final class LoopHandler extends Handler {
    public LoopHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
