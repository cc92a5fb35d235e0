/*
 * Runnable that passes its stored code to notifier.listener on whichever thread runs it.
 */
package encoder;

public class NotifyTask implements Runnable {
    final FrameNotifier notifier;
    final int code;

    public NotifyTask(FrameNotifier notifier, int code) {
        this.notifier = notifier;
        this.code = code;
    }

    @Override
    public void run() {
        notifier.listener.accept(code);
    }
}
