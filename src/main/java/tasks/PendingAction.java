/*
 * Wraps one Runnable in a final field.
 */
package tasks;

public final class PendingAction {
    public final Runnable action;

    public PendingAction(Runnable action) {
        this.action = action;
    }
}
