/*
 * Wraps a session identifier string in an immutable object.
 */
package authimpl;

public final class Session {
    public final String id;

    public Session(String id) {
        this.id = id;
    }
}
