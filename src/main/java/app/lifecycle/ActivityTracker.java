/*
 * Builds a LayoutState from the bounds of the activity's current window metrics, a call that needs
 * API 30 or later.
 */
package app.lifecycle;

import android.app.Activity;

import io.sentry.android.core.j1_2;

import windowinfo.LayoutState;

public final class ActivityTracker {
    public j1_2 listener;

    public LayoutState computeInfo(Activity activity) {
        return new LayoutState(activity.getWindowManager().getCurrentWindowMetrics().getBounds());
    }
}
