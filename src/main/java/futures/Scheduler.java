/*
 * Pairs a CompletableFuture with cancel-time callbacks.
 */
package futures;

import java.util.concurrent.CompletableFuture;

public class Scheduler {
    public final CompletableFuture<Object> future = new CompletableFuture<>();
    public Callbacks callbacks = new Callbacks();

    /**
     * complete and fail drop the callbacks without running them, so those callbacks fire only on
     * cancel. Each method returns whether this call settled the future.
     */
    public boolean complete(Object value) {
        callbacks = null;
        return future.complete(value);
    }

    public boolean fail(Throwable error) {
        callbacks = null;
        return future.completeExceptionally(error);
    }

    public boolean cancel() {
        Callbacks pending = callbacks;
        // The field is cleared before the callbacks run, so a second cancel, or a cancel after
        // completion, finds nothing to run.
        callbacks = null;
        if (pending != null) {
            pending.run();
        }
        return future.cancel(false);
    }
}
