package shared;

import android.util.Log;

public final class CameraLogGate {
    public static int minLevel = Log.INFO;

    public static boolean isLoggable(int level, String tag) {
        return level >= minLevel || Log.isLoggable(tag, level);
    }

    public static void warn(String tag, String message) {
        if (isLoggable(Log.WARN, tag)) Log.w(tag, message);
    }
}
