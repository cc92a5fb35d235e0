/*
 * Pairs a capture request's id with the CaptureError that the request produced.
 */
package capture;

import camera.CaptureError;

public final class RequestError {
    public final int requestId;
    public final CaptureError error;

    public RequestError(int requestId, CaptureError error) {
        this.requestId = requestId;
        this.error = error;
    }
}
