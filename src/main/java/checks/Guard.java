/*
 * Argument guards that return their input unchanged when it is valid, so a call can wrap an
 * expression.
 */
package checks;

public final class Guard {
    public static Object notNull(Object value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }

    public static String notEmpty(String value) {
        // Both null and the empty string are rejected, but a blank string such as a single space
        // passes.
        if (value == null || value.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }
}
