/*
 * Renderer state: an initialized flag, the owning thread and the list of output surfaces.
 * releaseSurface removes the surface from the list only when unregister is true, and otherwise
 * does nothing.
 */
package app.processing;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SurfaceRenderer {
    public final AtomicBoolean initialized = new AtomicBoolean();
    public Thread thread;
    public final List<Surface> outputs = new ArrayList<>();

    public void releaseSurface(Surface surface, boolean unregister) {
        if (unregister) {
            outputs.remove(surface);
        }
    }
}
