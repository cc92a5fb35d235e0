/*
 * Wraps one exception in a Runnable that, when run, hands the exception to the controller's
 * callback on whatever thread runs it.
 */
package beginsignin;

public final class BeginSignInErrorTask implements Runnable {
    public final BeginSignInController controller;
    public final Exception error;
    public final int kind;

    public BeginSignInErrorTask(BeginSignInController controller, Exception error, int kind) {
        this.controller = controller;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        controller.callback.accept(error);
    }
}
