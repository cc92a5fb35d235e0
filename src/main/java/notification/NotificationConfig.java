/*
 * Declares an empty, non-final class with no members.
 */
package notification;

public class NotificationConfig {
}
