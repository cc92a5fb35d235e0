/*
 * Implements CameraMetadata on top of Camera2 characteristics, keeping the camera id and
 * delegating each key lookup.
 */
package camerainfo;

import android.hardware.camera2.CameraCharacteristics;

public class CameraMetadataImpl implements camera.CameraMetadata {
    public final String cameraId;
    public final CameraCharacteristics characteristics;

    public CameraMetadataImpl(String cameraId, CameraCharacteristics characteristics) {
        this.cameraId = cameraId;
        this.characteristics = characteristics;
    }

    public Object get(CameraCharacteristics.Key key) {
        // Returns null when the camera does not report the key.
        return characteristics.get(key);
    }
}
