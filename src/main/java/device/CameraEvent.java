/*
 * Empty final class with no state or methods.
 */
package device;

public final class CameraEvent {
}
