// Stand-in for the CameraX Recorder.
package w0;

import android.net.Uri;

/**
 * Only stores the spec and four executors; records nothing.
 */
public final class e0_2 {
    public static final x_2 s0 = new x_2();
    public static final x_2 u0 = new x_2();
    public static final x_2 v0 = new x_2();
    public static final p_2 r0 = new p_2(new y0_2(new v_2(), 1, 10_000_000, -1), new a_2(), -1);

    public final p_2 a;
    public final x_2[] b;
    public Uri K;

    public e0_2(p_2 spec, x_2 executor, x_2 encoderExecutor, x_2 ioExecutor, x_2 uiExecutor) {
        a = spec;
        b = new x_2[] {executor, encoderExecutor, ioExecutor, uiExecutor};
    }
}
