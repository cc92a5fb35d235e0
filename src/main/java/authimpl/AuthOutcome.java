/*
 * Pairs a user object with the response object that came with it.
 */
package authimpl;

public final class AuthOutcome {
    public final Object user;
    public final Object response;

    public AuthOutcome(Object user, Object response) {
        this.user = user;
        this.response = response;
    }
}
