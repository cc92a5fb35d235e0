/*
 * Checked exception that carries only a message.
 */
package errors;

public final class NoCredentialError extends Exception {
    public NoCredentialError(String message) {
        super(message);
    }
}
