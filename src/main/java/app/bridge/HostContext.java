/*
 * Holds a binding built from the context, plus a listener; the nested Host posts tasks to the main
 * looper. runOnMainThread creates a new Handler on each call and only queues the task, so the task
 * runs later even when called from the main thread.
 */
package app.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import u1.a_2;

public final class HostContext {
    public final Binding binding;
    public final a_2 listener;

    public HostContext(Context context, a_2 listener) {
        this.binding = new Binding(context);
        this.listener = listener;
    }

    public static final class Binding {
        public final Host host;

        public Binding(Context context) {
            host = new Host(context);
        }
    }

    public static final class Host {
        public final Context context;

        public Host(Context context) {
            this.context = context;
        }

        public void runOnMainThread(Runnable task) {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
