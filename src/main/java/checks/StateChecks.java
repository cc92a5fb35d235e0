/*
 * Helpers that always throw: fail throws IllegalStateException and reject throws
 * IllegalArgumentException.
 */
package checks;

public final class StateChecks {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void reject(String message) {
        throw new IllegalArgumentException(message);
    }
}
