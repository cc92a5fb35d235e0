/*
 * Identifies a capture request by an immutable integer id.
 */
package capture;

public final class CaptureRequest {
    public final int id;

    public CaptureRequest(int id) {
        this.id = id;
    }
}
