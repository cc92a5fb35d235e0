/*
 * Forwards a finished Task's outcome to a ResultHandler or a Job. deliverResult passes the result
 * with a null error on success, and otherwise null with the exception. deliverCompletion always
 * passes a null value with the exception, which is null for a successful task. A Job keeps only
 * the first delivery.
 */
package app.dispatch;

import app.bridge.ResultHandler;
import com.google.android.gms.tasks.Task;

public final class RequestHandler {
    public static final RequestHandler registry = new RequestHandler();

    public static void deliverResult(Task<Object> task, ResultHandler handler) {
        if (task.isSuccessful()) handler.onResult(task.getResult(), null);
        else handler.onResult(null, task.getException());
    }

    public static void deliverCompletion(Task<Object> task, ResultHandler handler) {
        handler.onResult(null, task.getException());
    }

    public static void deliverResult(Task<Object> task, Job job) {
        job.complete(task.isSuccessful() ? task.getResult() : null, task.getException());
    }

    public static void deliverCompletion(Task<Object> task, Job job) {
        job.complete(null, task.getException());
    }
}
