/*
 * Unchecked exception that wraps a cause.
 */
package exceptions;

public class WrappedException extends RuntimeException {
    public WrappedException(Throwable cause) {
        super(cause);
    }
}
