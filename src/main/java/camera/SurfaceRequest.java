package camera;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

import u1.a_2;

// A camera's request for an output surface; the camera hands its result to resultListener on resultExecutor when done with the surface.
public class SurfaceRequest {
    public final Size resolution;
    public Surface surface;
    public Executor resultExecutor;
    public a_2 resultListener;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public void provideSurface(Surface surface, Executor executor, a_2 listener) {
        this.surface = surface;
        this.resultExecutor = executor;
        this.resultListener = listener;
    }
}
