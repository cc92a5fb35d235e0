/*
 * Unchecked exception with a fixed message for when no activity can launch a URL.
 */
package urllauncher;

public class NoActivityException extends RuntimeException {
    public NoActivityException() {
        super("No activity is available to launch the URL");
    }
}
