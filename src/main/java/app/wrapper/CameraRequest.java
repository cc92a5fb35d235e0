/*
 * Bundles a camera id with the CameraInfo that describes that camera into one immutable request.
 */
package app.wrapper;

public final class CameraRequest {
    public final String cameraId;
    public final CameraInfo cameraInfo;

    public CameraRequest(String cameraId, CameraInfo cameraInfo) {
        this.cameraId = cameraId;
        this.cameraInfo = cameraInfo;
    }
}
