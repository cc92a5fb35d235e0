package shared;

import android.util.Log;

public final class Log2 {
    public static void error(Throwable e, String tag, String message) {
        String t = "TRuntime." + tag;
        if (Log.isLoggable(t, Log.ERROR)) Log.e(t, message, e);
    }

    public static void debug(String tag, String format, Object arg) {
        String t = "TRuntime." + tag;
        if (Log.isLoggable(t, Log.DEBUG)) Log.d(t, String.format(format, arg));
    }
}
