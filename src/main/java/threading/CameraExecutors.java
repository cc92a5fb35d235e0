/*
 * Exposes one shared single-thread background executor and a callback executor that runs work
 * inline on the calling thread.
 */
package threading;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CameraExecutors {
    private static final ExecutorService TASKS = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "CameraX-task");
        // A daemon thread does not keep the process alive.
        thread.setDaemon(true);
        return thread;
    });

    public static Executor taskExecutor() {
        return TASKS;
    }

    public static Executor callbackExecutor() {
        return Runnable::run;
    }
}
