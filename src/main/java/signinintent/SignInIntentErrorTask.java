/*
 * A Runnable that passes its stored exception to the controller's callback when run, on whichever
 * thread executes it.
 */
package signinintent;

public final class SignInIntentErrorTask implements Runnable {
    public final SignInIntentController controller;
    public final Exception error;
    public final int kind;

    public SignInIntentErrorTask(SignInIntentController controller, Exception error, int kind) {
        this.controller = controller;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        controller.callback.accept(error);
    }
}
