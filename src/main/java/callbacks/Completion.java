/*
 * Completes its future with the first value given; later calls to complete leave that first value
 * in place.
 */
package callbacks;

import java.util.concurrent.CompletableFuture;

public final class Completion {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public void complete(Object value) {
        future.complete(value);
    }
}
