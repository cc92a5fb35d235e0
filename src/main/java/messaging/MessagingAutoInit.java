/*
 * Holds a messaging object and a mutable auto-init flag that isEnabled reads back.
 */
package messaging;

public final class MessagingAutoInit {
    public final Object messaging;
    public boolean enabled;

    public MessagingAutoInit(Object messaging, boolean enabled) {
        this.messaging = messaging;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
