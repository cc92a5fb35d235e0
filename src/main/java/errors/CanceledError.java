/*
 * Checked exception that carries only a message.
 */
package errors;

public final class CanceledError extends Exception {
    public CanceledError(String message) {
        super(message);
    }
}
