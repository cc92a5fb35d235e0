/*
 * Throws IllegalArgumentException with the given message when the condition is false.
 */
package checks;

public final class Check {
    public static void argument(String message, boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }
}
