/*
 * Offers a helper that always throws IllegalStateException with the given message.
 */
package appcore;

public final class Failures {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
