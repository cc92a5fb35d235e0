// Stand-in for the crash-reporting SDK's thread checker.
package io.sentry.util.thread;

import android.os.Looper;

public interface IThreadChecker {
    IThreadChecker MAIN = () -> Looper.getMainLooper().getThread() == Thread.currentThread();

    boolean c();
}
