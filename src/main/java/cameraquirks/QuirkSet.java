/*
 * Declares a class built from a DeviceConfig that keeps no state.
 */
package cameraquirks;

public class QuirkSet {
    public QuirkSet(cameracore.DeviceConfig deviceConfig) {
    }
}
