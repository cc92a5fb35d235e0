/*
 * Throws IllegalStateException with the given message when the condition is false.
 */
package checks;

public final class Conditions {
    public static void checkState(String message, boolean ok) {
        if (!ok) throw new IllegalStateException(message);
    }
}
