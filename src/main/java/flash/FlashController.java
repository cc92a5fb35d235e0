/*
 * Runs a pending listener at most once while holding lock, then clears it.
 */
package flash;

public final class FlashController {
    public final Object lock = new Object();
    public Runnable pendingListener;

    public void completePendingListener() {
        synchronized (lock) {
            if (pendingListener != null) {
                pendingListener.run();
                // If run throws, this line is skipped and the listener stays pending.
                pendingListener = null;
            }
        }
    }
}
