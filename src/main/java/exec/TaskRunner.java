/*
 * Posts runnables to a fixed executor; threading and ordering follow that executor.
 */
package exec;

import java.util.concurrent.Executor;

public final class TaskRunner {
    public final Executor executor;

    public TaskRunner(Executor executor) {
        this.executor = executor;
    }

    public void post(Runnable task) {
        executor.execute(task);
    }
}
