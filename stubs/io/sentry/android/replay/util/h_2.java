// Stand-in for the Sentry replay named, failure-safe runnable.
package io.sentry.android.replay.util;

import android.util.Log;

public final class h_2 implements Runnable {
    public final Runnable a;
    public final String b;

    public h_2(Runnable task, String name) {
        a = task;
        b = name;
    }

    @Override
    public void run() {
        try {
            a.run();
        } catch (Throwable e) {
            Log.e("Sentry", "Failed to execute task " + b, e);
        }
    }
}
