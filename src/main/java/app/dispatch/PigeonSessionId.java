/*
 * Immutable wrapper around one session id string.
 */
package app.dispatch;

public final class PigeonSessionId {
    public final String id;

    public PigeonSessionId(String id) {
        this.id = id;
    }
}
