/*
 * Subclass of CameraManager.AvailabilityCallback that overrides nothing, so it inherits the base
 * no-op handlers.
 */
package device;

import android.hardware.camera2.CameraManager;

public class AvailabilityCallback extends CameraManager.AvailabilityCallback {
}
