/*
 * Implements a Future that is already complete when constructed: it never blocks, can never be
 * cancelled, and both forms of get return the stored value at once.
 */
package async;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class ImmediateFuture implements Future<Object> {
    /**
     * Shared instance whose value is null.
     */
    public static final ImmediateFuture EMPTY = new ImmediateFuture(null);

    private final Object value;

    public ImmediateFuture(Object value) {
        this.value = value;
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        // The timeout is ignored because the value is already available.
        return value;
    }
}
