// Stand-in for the AndroidX frame-metrics aggregator: a total-duration histogram (ms -> frames) for the added activities.
package androidx.core.app;

import android.app.Activity;
import android.util.SparseIntArray;

public class FrameMetricsAggregator {
    public final Metrics a = new Metrics();

    public void add(Activity activity) {
        if (a.c[0] == null) {
            a.c[0] = new SparseIntArray();
        }
    }

    public static class Metrics {
        public final SparseIntArray[] c = new SparseIntArray[9];
    }
}
