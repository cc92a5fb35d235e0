// Stand-in for the auth backend client: records each request and hands back a Task the backend (or a test) completes.
package io.sentry.internal.debugmeta;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    public final List<Object> requests = new ArrayList<>();
    public final List<TaskCompletionSource<Object>> replies = new ArrayList<>();

    public synchronized Task<Object> k(Object request) {
        TaskCompletionSource<Object> reply = new TaskCompletionSource<>();
        requests.add(request);
        replies.add(reply);
        return reply.getTask();
    }
}
