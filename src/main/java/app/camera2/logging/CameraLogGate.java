package app.camera2.logging;

import android.util.Log;

public final class CameraLogGate {
    public static void debug(String tag, String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message);
        }
    }
}
