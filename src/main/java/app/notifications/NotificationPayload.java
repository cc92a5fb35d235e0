/*
 * Non-final holder for one Intent, fixed at construction.
 */
package app.notifications;

import android.content.Intent;

public class NotificationPayload {
    public final Intent intent;

    public NotificationPayload(Intent intent) {
        this.intent = intent;
    }
}
