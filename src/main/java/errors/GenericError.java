/*
 * Checked exception with only a message, for errors that fit no more specific type.
 */
package errors;

public final class GenericError extends Exception {
    public GenericError(String message) {
        super(message);
    }
}
