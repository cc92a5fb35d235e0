/*
 * Pairs a camera id with the CameraCharacteristics for that camera, both held as immutable
 * references.
 */
package camera2;

import android.hardware.camera2.CameraCharacteristics;

public final class Camera2Info {
    public final String cameraId;
    public final CameraCharacteristics characteristics;

    public Camera2Info(String cameraId, CameraCharacteristics characteristics) {
        this.cameraId = cameraId;
        this.characteristics = characteristics;
    }
}
