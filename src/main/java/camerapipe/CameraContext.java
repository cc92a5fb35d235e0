/*
 * Holds the CameraMetadata for one camera, fixed at construction.
 */
package camerapipe;

public class CameraContext {
    public final camera.CameraMetadata metadata;

    public CameraContext(camera.CameraMetadata metadata) {
        this.metadata = metadata;
    }
}
