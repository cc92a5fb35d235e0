/*
 * Runnable whose kind picks the action. With 5 it completes the argument completer with the
 * target's value. With 22 it passes the argument, cast to Activity, to the
 * FeedbackShakeIntegration target's a method. Any other kind calls show on the target. Target and
 * argument must match the casts for the kind, or run throws ClassCastException.
 */
package app.camera2.config;

import android.app.Activity;
import androidx.lifecycle.a1_2;
import futures.CompleterCallback;
import io.sentry.android.core.FeedbackShakeIntegration;
import io.sentry.android.core.f2_2;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                ((CompleterCallback) argument).complete(((a1_2) target).value);
                return;
            case 22:
                ((FeedbackShakeIntegration) target).a((Activity) argument);
                return;
            default:
                ((f2_2) target).show();
        }
    }
}
