/*
 * Turns Play services task completions and failures, plus directly reported locations and errors,
 * into callback calls. The kind fixed at construction chooses the format. Kind changes behaviour
 * in onComplete (8 and 9) and onFailure (6). sendError and sendLocation give the same result for
 * every kind.
 */
package app.callbacks;

import android.location.Location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import io.flutter.plugin.common.a_2;

import mapping.LocationMapper;

import messaging.MessagingPlugin;

import java.util.HashMap;

import app.bridge2.ErrorUtils;

public final class TaskResultHandler implements OnCompleteListener, OnFailureListener {
    // Selects which of the handled operations this instance reports for.
    public final int kind;
    public final a_2 callback;

    /**
     * Always sets kind to 8, which is the branch that forwards a task result or a
     * firebase_messaging error.
     */
    public TaskResultHandler(MessagingPlugin activity, a_2 callback) {
        this.kind = 8;
        this.callback = callback;
    }

    public TaskResultHandler(a_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            default:
                callback.a(null);
                break;
            // Here a failed task is not raised as an error; it reaches callback.a as false.
            case 9:
                boolean success = task.isSuccessful();
                if (success) {
                    callback.a(true);
                } else {
                    callback.a(false);
                }
                break;
            case 8:
                if (task.isSuccessful()) {
                    callback.a(task.getResult());
                } else {
                    Exception exception = task.getException();

                    // The exception message is used both as the second argument and as the message
                    // in details. With no exception, that argument is null, while details gets the
                    // fixed fallback text.
                    String errorMessage = exception != null ? exception.getMessage() : null;
                    HashMap<String, Object> details = new HashMap<>();
                    details.put("code", "unknown");
                    if (exception != null) {
                        details.put("message", exception.getMessage());
                    } else {
                        details.put("message", "An unknown error has occurred.");
                    }

                    callback.c("firebase_messaging", errorMessage, details);
                }
                break;
        }
    }

    @Override
    public void onFailure(Exception e) {
        // Kind 6 passes the message, plus the exception itself as the third argument. Every other
        // kind sends e.toString(), which includes the class name, with null details.
        switch (kind) {
            default:
                String error = e.toString();
                callback.c("TextRecognizerError", error, null);
                break;
            case 6:
                String msg = e.getMessage();
                callback.c("Subject segmentation failure!", msg, e);
                break;
        }
    }

    /**
     * Both branches map errorCode through ErrorUtils the same way, so kind does not change what is
     * sent.
     */
    public void sendError(int errorCode) {
        switch (kind) {
            default:
                String code = ErrorUtils.toCode(errorCode);
                String msg = ErrorUtils.toMessage(errorCode);
                callback.c(code, msg, null);
                break;
            case 1:
                String c = ErrorUtils.toCode(errorCode);
                String m = ErrorUtils.toMessage(errorCode);
                callback.c(c, m, null);
                break;
        }
    }

    /**
     * Ignores kind; every instance forwards the mapped location to callback.a.
     */
    public void sendLocation(Location location) {
        callback.a(LocationMapper.toMap(location));
    }
}
