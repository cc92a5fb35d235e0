/*
 * Holds an executor and an exception callback; BeginSignInErrorTask delivers its errors to that
 * callback.
 */
package beginsignin;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class BeginSignInController {
    public final Executor executor;
    public final Consumer<Exception> callback;

    public BeginSignInController(Executor executor, Consumer<Exception> callback) {
        this.executor = executor;
        this.callback = callback;
    }

    public Executor getExecutor() {
        return executor;
    }
}
