/*
 * Owns one TaskCompletionSource, created together with the holder.
 */
package app.callbacks2;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultTaskHolder {
    public final TaskCompletionSource completionSource = new TaskCompletionSource();
}
