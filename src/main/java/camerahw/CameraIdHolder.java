/*
 * Declares a class whose constructor accepts a camera id string without storing it.
 */
package camerahw;

public class CameraIdHolder {
    public CameraIdHolder(String id) {
    }
}
