/*
 * Holds an action code's operation as an int together with its email change info.
 */
package authresults;

public final class ActionCodeResponse {
    public final int operation;
    public final EmailChangeInfo info;

    public ActionCodeResponse(int operation, EmailChangeInfo info) {
        this.operation = operation;
        this.info = info;
    }
}
