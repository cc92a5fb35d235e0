/*
 * Supplies a camera device configuration on request.
 */
package sessions;

public interface SessionProvider {
    cameracore.DeviceConfig deviceConfig();
}
