package runners;

import app.bridge2.CoroutineTask;

import java.util.concurrent.ExecutorService;

// A scope is the executor its coroutines run on.
public final class CaptureSequenceRunner {
    public static void cancel(Object scope) {
        ((ExecutorService) scope).shutdownNow();
    }

    public static void launch(CoroutineTask task) {
        task.worker.scope.execute(task);
    }
}
