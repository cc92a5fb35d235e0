// Stand-in for the CameraX video encoder session.
package w0;

import futures.FutureCompleter;

public class VideoEncoderSession {
    public Object e;
    public Object d;
    public SurfaceListener k;
    public boolean closed;
    public final FutureCompleter releasedCompleter = new FutureCompleter();

    public interface SurfaceListener {
        void a(Object surface);
    }

    /**
     * Only sets closed; nothing is released.
     */
    public void a() {
        closed = true;
    }
}
