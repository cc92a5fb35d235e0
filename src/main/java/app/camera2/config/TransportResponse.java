/*
 * Immutable response summary: the status code, a redirect URL that is not checked for null, and
 * the wait in milliseconds before the next request.
 */
package app.camera2.config;

import java.net.URL;

public final class TransportResponse {
    public final int statusCode;
    public final URL redirectUrl;
    public final long nextRequestWaitMillis;

    public TransportResponse(int statusCode, URL redirectUrl, long nextRequestWaitMillis) {
        this.statusCode = statusCode;
        this.redirectUrl = redirectUrl;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}
