/*
 * Holds one authorization failure: its FailureType, a message and an arbitrary details object.
 */
package signin;

public final class AuthorizationFailure {
    public final FailureType type;
    public final String message;
    public final Object details;

    public AuthorizationFailure(FailureType type, String message, Object details) {
        this.type = type;
        this.message = message;
        this.details = details;
    }
}
