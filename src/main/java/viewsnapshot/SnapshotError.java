/*
 * Checked exception that carries an error code and arbitrary details alongside its message.
 */
package viewsnapshot;

public final class SnapshotError extends Exception {
    public final String code;
    public final Object details;

    public SnapshotError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
