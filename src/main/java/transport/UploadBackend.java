/*
 * Pairs a JSON encoder with a read timeout in milliseconds, both fixed once constructed.
 */
package transport;

import jsonwriter.JsonEncoder;

public final class UploadBackend {
    public final JsonEncoder encoder;
    public final int readTimeoutMs;

    public UploadBackend(JsonEncoder encoder, int readTimeoutMs) {
        this.encoder = encoder;
        this.readTimeoutMs = readTimeoutMs;
    }
}
