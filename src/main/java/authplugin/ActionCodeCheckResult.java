/*
 * Pairs an action code's operation with the details found for it, both fixed at construction.
 */
package authplugin;

public final class ActionCodeCheckResult {
    public final ActionCodeOperation operation;
    public final ActionCodeDetails data;

    public ActionCodeCheckResult(ActionCodeOperation operation, ActionCodeDetails data) {
        this.operation = operation;
        this.data = data;
    }
}
