/*
 * Checked exception that carries only a message.
 */
package cameracontrol;

public class CameraErrorCode extends Exception {
    public CameraErrorCode(String message) {
        super(message);
    }
}
