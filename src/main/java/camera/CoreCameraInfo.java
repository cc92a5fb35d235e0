/*
 * Wraps a single implementation object, fixed at construction.
 */
package camera;

public final class CoreCameraInfo {
    public final Object impl;

    public CoreCameraInfo(Object impl) {
        this.impl = impl;
    }
}
