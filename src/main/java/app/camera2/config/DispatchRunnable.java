package app.camera2.config;

import android.app.Activity;
import androidx.lifecycle.a1_2;
import futures.CompleterCallback;
import io.sentry.android.core.FeedbackShakeIntegration;
import io.sentry.android.core.f2_2;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public DispatchRunnable(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                ((CompleterCallback) b).complete(((a1_2) a).value);
                return;
            case 22:
                ((FeedbackShakeIntegration) a).a((Activity) b);
                return;
            default:
                ((f2_2) a).show();
        }
    }
}
