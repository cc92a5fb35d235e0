/*
 * Pairs an executor with an IntConsumer; NotifyTask calls the listener directly rather than
 * through the executor.
 */
package encoder;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

public class FrameNotifier {
    public final Executor executor;
    public final IntConsumer listener;

    public FrameNotifier(Executor executor, IntConsumer listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
