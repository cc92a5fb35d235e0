/*
 * Second AvailabilityCallback subclass with no overrides; every camera event falls to the base
 * handlers.
 */
package device;

import android.hardware.camera2.CameraManager;

public class AvailabilityListener extends CameraManager.AvailabilityCallback {
}
