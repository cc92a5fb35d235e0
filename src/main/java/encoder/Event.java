/*
 * Checked exception that carries both a message and its cause.
 */
package encoder;

public class Event extends Exception {
    public Event(String message, Throwable cause) {
        super(message, cause);
    }
}
