/*
 * Checked exception that carries only a message.
 */
package errors;

public final class InterruptedError extends Exception {
    public InterruptedError(String message) {
        super(message);
    }
}
