// Stand-in for the SDK's main-thread checker.
package io.sentry.android.core.internal.util;

import android.os.Looper;

public final class e_2 {
    public static final e_2 a = new e_2();

    public boolean c() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
