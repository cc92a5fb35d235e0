// Stand-in for the CameraX debug logger.
package i6;

import android.util.Log;

public final class dd {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
