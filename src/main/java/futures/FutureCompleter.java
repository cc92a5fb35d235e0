/*
 * Wraps a CompletableFuture with set and setException. Each listener is submitted to its executor
 * once the future completes, whether with a value or an error.
 */
package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class FutureCompleter {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public void set(Object value) {
        future.complete(value);
    }

    public void setException(Throwable error) {
        future.completeExceptionally(error);
    }

    public void addListener(Runnable listener, Executor executor) {
        // When the future is already complete, whenComplete runs on the adding thread at once, and
        // that thread submits the listener.
        future.whenComplete((value, error) -> executor.execute(listener));
    }
}
