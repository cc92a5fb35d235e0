/*
 * Non-final base that keeps a SurfaceRenderer and a raw, unsynchronized map of output surfaces.
 */
package app.processing;

import java.util.HashMap;
import java.util.Map;

public class OutputSurfaceProcessor {
    public final Map outputSurfaces = new HashMap();
    public final SurfaceRenderer renderer;

    public OutputSurfaceProcessor(SurfaceRenderer renderer) {
        this.renderer = renderer;
    }
}
