/*
 * Logs debug messages only when the tag is loggable at DEBUG; isLoggable passes its arguments to
 * Log in reverse order.
 */
package support;

import android.util.Log;

public class Logger {
    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(tag, level);
    }

    public static void debug(String tag, String message) {
        if (isLoggable(Log.DEBUG, tag)) {
            Log.d(tag, message);
        }
    }
}
