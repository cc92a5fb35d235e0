// Stand-in for the crash-reporting SDK's small factory / error-report helper (kind-selected).
package io.sentry;

import android.util.Log;
import androidx.core.app.FrameMetricsAggregator;
import io.sentry.util.f_2;

public final class m3_2 implements f_2 {
    public final int kind;

    public m3_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object d() {
        return new FrameMetricsAggregator();
    }

    public static void j(Throwable throwable) {
        Log.e("m3_2", "Caught exception", throwable);
    }

    public static void g(String value, String prefix) {
        Log.e("m3_2", prefix + value);
    }
}
