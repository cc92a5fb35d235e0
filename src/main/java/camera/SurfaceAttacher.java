/*
 * Declares a single callback that receives a SurfaceRequest to supply a surface for.
 */
package camera;

public interface SurfaceAttacher {
    void attachSurface(SurfaceRequest request);
}
