// Stand-in for the AndroidX frame-metrics aggregator: a total-duration histogram (ms -> frames) for the added activities.
package androidx.core.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.FrameMetrics;
import android.view.Window;

public class FrameMetricsAggregator {
    public final Metrics a = new Metrics();

    public void add(Activity activity) {
        if (a.c[0] == null) {
            a.c[0] = new SparseIntArray();
        }
        SparseIntArray totals = a.c[0];
        Window.OnFrameMetricsAvailableListener listener = (window, frameMetrics, dropCount) -> {
            int ms = (int) ((frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION) + 500_000L) / 1_000_000L);
            totals.put(ms, totals.get(ms) + 1);
        };
        // Callbacks run on the main looper here; the library uses its own background thread.
        activity.getWindow().addOnFrameMetricsAvailableListener(listener, new Handler(Looper.getMainLooper()));
    }

    public static class Metrics {
        public final SparseIntArray[] c = new SparseIntArray[9];
    }
}
