// Stand-in for the crash SDK's envelope item header.
package io.sentry;

public final class SentryEnvelopeItemHeader {
    public final SentryItemType e;
    public final String a;
    public final String c;
    public final String F;

    public SentryEnvelopeItemHeader(SentryItemType type, String contentType, String fileName, String attachmentType) {
        e = type;
        a = contentType;
        c = fileName;
        F = attachmentType;
    }
}
