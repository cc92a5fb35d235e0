/*
 * Releases the wake lock whose id an intent carries: lookup and removal happen together under the
 * array's lock, and the lock is released only if it is still held.
 */
package app.callbacks2;

import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

public final class IntentHandler {
    public static final String EXTRA_WAKE_LOCK_ID = "app.callbacks2.wakelockid";
    public static final SparseArray<PowerManager.WakeLock> wakeLocks = new SparseArray<>();

    public static void handle(Intent intent) {
        // A missing extra yields 0, so the lookup finds a lock only if one was stored under id 0.
        int id = intent.getIntExtra(EXTRA_WAKE_LOCK_ID, 0);
        PowerManager.WakeLock lock;
        synchronized (wakeLocks) {
            lock = wakeLocks.get(id);
            wakeLocks.remove(id);
        }
        if (lock != null && lock.isHeld()) {
            lock.release();
        }
    }
}
