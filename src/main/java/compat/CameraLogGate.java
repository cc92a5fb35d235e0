/*
 * Thin wrappers over android.util.Log. isLoggable takes the level first and swaps the arguments
 * into Log's tag-first order.
 */
package compat;

import android.util.Log;

public final class CameraLogGate {
    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(tag, level);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
