/*
 * Helpers that always throw: failArgument throws IllegalArgumentException, and failState throws
 * IllegalStateException.
 */
package errors;

public final class Failures {
    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }
}
