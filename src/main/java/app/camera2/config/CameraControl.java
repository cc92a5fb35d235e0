/*
 * Empty non-final class with no state, open to subclassing.
 */
package app.camera2.config;

public class CameraControl {
}
