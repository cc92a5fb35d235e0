/*
 * Checked exception with a message and a separate details string.
 */
package signin;

public final class SignInError extends Exception {
    public final String details;

    public SignInError(String message, String details) {
        super(message);
        this.details = details;
    }
}
