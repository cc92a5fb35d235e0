/*
 * Pairs a user object with a credential object, both fixed at construction.
 */
package authresults;

public final class AuthResultSource {
    public final Object user;
    public final Object credential;

    public AuthResultSource(Object user, Object credential) {
        this.user = user;
        this.credential = credential;
    }
}
