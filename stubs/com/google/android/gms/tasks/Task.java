// Stand-in for the Play-services Task API.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public abstract class Task<TResult> {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    boolean complete(TResult value, Exception e) {
        List<Runnable> run;
        synchronized (pending) {
            if (complete) return false;
            complete = true;
            result = value;
            exception = e;
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) r.run();
        return true;
    }

    public boolean isComplete() {
        synchronized (pending) {
            return complete;
        }
    }

    public boolean isSuccessful() {
        synchronized (pending) {
            return complete && exception == null;
        }
    }

    public Exception getException() {
        synchronized (pending) {
            return exception;
        }
    }

    public TResult getResult() {
        synchronized (pending) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (exception != null) throw new RuntimeExecutionException(exception);
            return result;
        }
    }

    /**
     * Listeners and continuations run inline, on whichever thread completes the task or registers
     * them; the library posts them to the main thread by default.
     */
    private Task<TResult> whenDone(Runnable action) {
        synchronized (pending) {
            if (!complete) {
                pending.add(action);
                return this;
            }
        }
        action.run();
        return this;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return whenDone(() -> listener.onComplete(this));
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return whenDone(() -> {
            if (isSuccessful()) listener.onSuccess(result);
        });
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return whenDone(() -> {
            if (exception != null) listener.onFailure(exception);
        });
    }

    public <R> Task<R> continueWith(Continuation<TResult, R> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        whenDone(() -> {
            try {
                next.setResult(continuation.then(this));
            } catch (Exception e) {
                next.setException(unwrap(e));
            }
        });
        return next.getTask();
    }

    public <R> Task<R> continueWithTask(Continuation<TResult, Task<R>> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        whenDone(() -> {
            try {
                Task<R> task = continuation.then(this);
                if (task == null) {
                    next.setException(new NullPointerException("Continuation returned null"));
                    return;
                }
                task.addOnCompleteListener(t -> {
                    if (t.exception != null) next.setException(t.exception);
                    else next.setResult(t.result);
                });
            } catch (Exception e) {
                next.setException(unwrap(e));
            }
        });
        return next.getTask();
    }

    private static Exception unwrap(Exception e) {
        return e instanceof RuntimeExecutionException && e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
    }
}
