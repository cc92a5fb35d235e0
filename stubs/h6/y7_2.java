// Stand-in for the CameraX main-thread runner.
package h6;

import android.os.Handler;
import android.os.Looper;

public final class y7_2 {
    public static void c(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
