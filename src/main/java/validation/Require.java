/*
 * Precondition helpers: a null reference throws NullPointerException with either a caller message
 * or a fixed one, and a false check or a null or empty string throws IllegalArgumentException.
 */
package validation;

public class Require {
    public static void notNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void present(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }

    public static void argument(String message, boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void notEmpty(String value) {
        // The null test runs first, so isEmpty is never reached on null.
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }
}
