/*
 * Keeps a HostApiContext as registrar and offers a static lookup that reads one key from a
 * Camera2Info's characteristics.
 */
package app.bridge;

import android.hardware.camera2.CameraCharacteristics;

import camera2.Camera2Info;

public final class LocationManagerHolder {
    public final HostApiContext registrar;

    public LocationManagerHolder(HostApiContext registrar) {
        this.registrar = registrar;
    }

    public static Object cameraCharacteristic(Camera2Info info, CameraCharacteristics.Key<?> key) {
        return info.characteristics.get(key);
    }
}
