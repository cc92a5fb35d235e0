// Stand-in for the plugin's error reporter: logs the failure.
package f7;

import android.util.Log;

public final class CoroutineErrorReporter {
    public static void k(String message) {
        Log.e("CameraX", message);
    }

    public static void h(String code, Throwable error) {
        Log.e("CameraX", code, error);
    }

    public static void f(String message) {
        Log.e("CameraX", message);
    }
}
