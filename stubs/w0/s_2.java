// Stand-in for the CameraX pending recording.
package w0;

import android.content.Context;

public final class s_2 {
    public final Context a;
    public final e0_2 b;
    public final o_2 c;

    public s_2(Context context, e0_2 recorder, o_2 options) {
        a = context;
        b = recorder;
        c = options;
    }
}
