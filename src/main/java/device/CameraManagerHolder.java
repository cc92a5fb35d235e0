/*
 * Immutable holder that gives its callers access to one CameraManager instance.
 */
package device;

import android.hardware.camera2.CameraManager;

public final class CameraManagerHolder {
    public final CameraManager cameraManager;

    public CameraManagerHolder(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }
}
