/*
 * Shared singleton whose immediate dispatcher runs a task inline when the caller is already on the
 * main looper, and otherwise posts it to the main looper.
 */
package main;

import android.os.Handler;
import android.os.Looper;

import dispatch.WorkDispatcher;

public final class MainDispatcherLoader {
    public static final MainDispatcherLoader dispatcher = new MainDispatcherLoader();

    public final WorkDispatcher immediate = new WorkDispatcher(task -> {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            // Posted tasks run later on the main thread, in the order they were posted.
            new Handler(Looper.getMainLooper()).post(task);
        }
    });
}
