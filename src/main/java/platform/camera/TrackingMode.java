/*
 * Lists the camera tracking modes, each carrying a fixed integer code.
 */
package platform.camera;

public enum TrackingMode {
    AUTO(0),
    NONE(1);

    public static final io.sentry.hints.j_2 Companion = new io.sentry.hints.j_2(12);
    public final int code;

    TrackingMode(int code) {
        this.code = code;
    }
}
