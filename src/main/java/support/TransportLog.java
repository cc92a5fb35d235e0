/*
 * Logs errors and formatted debug messages under the tag prefixed with "TRuntime.", only when that
 * full tag is loggable at the level. The debug format string is applied only when logging is
 * enabled.
 */
package support;

import android.util.Log;

public class TransportLog {
    public static void error(Throwable e, String tag, String message) {
        String fullTag = "TRuntime.".concat(tag);
        if (Log.isLoggable(fullTag, Log.ERROR)) {
            Log.e(fullTag, message, e);
        }
    }

    public static void debug(String tag, String format, Object arg) {
        String fullTag = "TRuntime.".concat(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, arg));
        }
    }
}
