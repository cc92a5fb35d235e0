package app.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import u1.a_2;

public final class HostContext {
    public final Binding b;
    public final a_2 listener;

    public HostContext(Context context, a_2 listener) {
        this.b = new Binding(context);
        this.listener = listener;
    }

    public static final class Binding {
        public final Host a;

        public Binding(Context context) {
            a = new Host(context);
        }
    }

    public static final class Host {
        public final Context g;

        public Host(Context context) {
            g = context;
        }

        public void w(Runnable task) {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
