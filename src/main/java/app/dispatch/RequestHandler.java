package app.dispatch;

import app.bridge.ResultHandler;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

public final class RequestHandler {
    public static final Executor registry = Runnable::run;

    public static void deliverResult(Task<Object> task, ResultHandler handler) {
        registry.execute(() -> {
            if (task.isSuccessful()) handler.onResult(task.getResult(), null);
            else handler.onResult(null, task.getException());
        });
    }

    public static void deliverCompletion(Task<Object> task, ResultHandler handler) {
        registry.execute(() -> handler.onResult(null, task.getException()));
    }

    public static void deliverResult(Task<Object> task, Job job) {
        registry.execute(() -> job.complete(task.isSuccessful() ? task.getResult() : null, task.getException()));
    }

    public static void deliverCompletion(Task<Object> task, Job job) {
        registry.execute(() -> job.complete(null, task.getException()));
    }
}
