/*
 * Executor that forwards each task unchanged to the wrapped executor; subclasses choose that
 * executor.
 */
package dispatch;

import java.util.concurrent.Executor;

public class WorkDispatcher implements Executor {
    public final Executor executor;

    public WorkDispatcher(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
