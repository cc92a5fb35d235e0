// Stand-in for the crash SDK's event attachment.
package io.sentry;

public final class Attachment {
    public final byte[] bytes;
    public final String filename;
    public final String contentType;
    public final String attachmentType;

    public Attachment(String filename, String contentType, byte[] bytes) {
        this(bytes, filename, contentType, "event.attachment");
    }

    public Attachment(byte[] bytes, String filename, String contentType, String attachmentType) {
        this.bytes = bytes;
        this.filename = filename;
        this.contentType = contentType;
        this.attachmentType = attachmentType;
    }
}
