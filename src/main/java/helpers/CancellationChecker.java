/*
 * Treats a null CancellationSignal as not cancelled, and otherwise asks the signal itself.
 */
package helpers;

import android.os.CancellationSignal;

public final class CancellationChecker {
    public static boolean isCancelled(CancellationSignal signal) {
        return signal != null && signal.isCanceled();
    }
}
