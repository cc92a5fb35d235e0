// Stand-in for the Play-services Task API.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<TResult>() {};

    public Task<TResult> getTask() {
        return task;
    }

    /**
     * Throws a plain IllegalStateException; the library throws its
     * DuplicateTaskCompletionException subclass.
     */
    public void setResult(TResult result) {
        if (!trySetResult(result)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetResult(TResult result) {
        return task.complete(result, null);
    }

    public void setException(Exception e) {
        if (!task.complete(null, e)) throw new IllegalStateException("Task is already complete");
    }
}
