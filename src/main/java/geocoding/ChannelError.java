/*
 * Unchecked error with a code, a message and details. The message is also passed to super, so
 * getMessage returns the same text.
 */
package geocoding;

public final class ChannelError extends RuntimeException {
    public final String code;
    public final String message;
    public final Object details;

    public ChannelError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
