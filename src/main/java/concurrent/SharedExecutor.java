/*
 * Singleton Executor that runs each task synchronously on the calling thread.
 */
package concurrent;

import java.util.concurrent.Executor;

public enum SharedExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
