/*
 * OutputSurfaceProcessor subclass that adds nothing and only passes the renderer to the base
 * constructor.
 */
package app.processing.texture;

import app.processing.OutputSurfaceProcessor;
import app.processing.SurfaceRenderer;

public final class SurfaceTextureHolder extends OutputSurfaceProcessor {
    public SurfaceTextureHolder(SurfaceRenderer renderer) {
        super(renderer);
    }
}
