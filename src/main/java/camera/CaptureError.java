/*
 * Checked exception that pairs a numeric error code with a message and a cause.
 */
package camera;

public final class CaptureError extends Exception {
    public final int code;

    public CaptureError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
