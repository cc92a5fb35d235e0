// Stand-in for the SDK's frame-tracker task: adds an activity to the session's frame aggregator.
package io.sentry.android.core;

import android.app.Activity;

import androidx.core.app.FrameMetricsAggregator;

import app.share.ShareSession;
import io.sentry.util.LazyEvaluator;

public final class b_2 implements Runnable {
    public final ShareSession session;
    public final Activity activity;

    public b_2(ShareSession session, Activity activity, int kind) {
        this.session = session;
        this.activity = activity;
    }

    @Override
    public void run() {
        ((FrameMetricsAggregator) ((LazyEvaluator) session.applicationContext).a()).add(activity);
    }
}
