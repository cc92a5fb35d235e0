/*
 * Unchecked exception that carries an error code, a message and an arbitrary details object.
 */
package shared;

public class FlutterError extends RuntimeException {
    public final String code;
    public final Object details;

    public FlutterError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
