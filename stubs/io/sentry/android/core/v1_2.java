// Stand-in for the SDK's posted task: runs a frame-tracker task on the main thread and logs its failure.
package io.sentry.android.core;

import app.share.ShareSession;
import io.sentry.SentryLevel;

public final class v1_2 implements Runnable {
    public final ShareSession session;
    public final Runnable task;
    public final String label;

    public v1_2(ShareSession session, Runnable task, String label, int kind) {
        this.session = session;
        this.task = task;
        this.label = label;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable e) {
            if (label != null) {
                ((SentryAndroidOptions) session.activity).getLogger().s(SentryLevel.WARNING, "Failed to execute " + label);
            }
        }
    }
}
