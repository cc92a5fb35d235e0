/*
 * Runnable that hands value to a listener: with kind 2 the target must be a HostContext, with any
 * other kind a RecordingSession, or run throws ClassCastException.
 */
package app.bridge;

public final class StatusRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public StatusRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((HostContext) target).listener.accept(value);
        } else {
            ((RecordingSession) target).listener.accept(value);
        }
    }
}
