/*
 * Chains onto a task and turns its outcome into a new task. On success, the new task holds an
 * AuthOutcome pairing the resolver's user with the task's result; on failure, it holds the
 * original exception.
 */
package authimpl;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResolveContinuation implements Continuation<Object, Task<Object>> {
    public final Resolver resolver;
    public final int kind;

    public ResolveContinuation(Resolver resolver, int kind) {
        this.resolver = resolver;
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        // A fresh completion source lets the continuation return its own task, completed from the
        // outcome of the task it follows.
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        if (task.isSuccessful()) source.setResult(new AuthOutcome(resolver.user, task.getResult()));
        else source.setException(task.getException());
        return source.getTask();
    }
}
