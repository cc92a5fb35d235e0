/*
 * Wraps one NotificationParams object in a final field.
 */
package notification;

public final class NotificationCallback {
    public final NotificationParams params;

    public NotificationCallback(NotificationParams params) {
        this.params = params;
    }
}
