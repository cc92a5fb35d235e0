/*
 * Offers a helper that always throws IllegalArgumentException with the given message.
 */
package appcore;

public final class AppErrors {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
