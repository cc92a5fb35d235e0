// Stand-in for the crash SDK's envelope item: a header and its payload bytes.
package io.sentry;

public final class SentryEnvelopeItem {
    public final SentryEnvelopeItemHeader a;
    final byte[] data;

    public SentryEnvelopeItem(SentryEnvelopeItemHeader header, byte[] data) {
        a = header;
        this.data = data;
    }

    public byte[] g() {
        return data;
    }
}
