/*
 * Unchecked exception that carries a code, a message and arbitrary details; the message also goes
 * to the superclass, so getMessage returns it.
 */
package app.bridge;

public final class CameraChannelError extends RuntimeException {
    public final String code;
    public final String errorMessage;
    public final Object details;

    public CameraChannelError(String code, String errorMessage, Object details) {
        super(errorMessage);
        this.code = code;
        this.errorMessage = errorMessage;
        this.details = details;
    }
}
