/*
 * Shared dispatcher backed by an unbounded cached thread pool.
 */
package dispatch;

import java.util.concurrent.Executors;

public final class IoDispatcher extends WorkDispatcher {
    public static final IoDispatcher shared = new IoDispatcher();

    private IoDispatcher() {
        super(Executors.newCachedThreadPool());
    }

    public Object limitedTo(int parallelism) {
        // Each call creates a new fixed pool with that many threads. Executors throws
        // IllegalArgumentException when parallelism is zero or negative.
        return new WorkDispatcher(Executors.newFixedThreadPool(parallelism));
    }
}
