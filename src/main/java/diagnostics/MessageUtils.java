/*
 * report never returns normally: it always throws IllegalArgumentException with prefix, value and
 * suffix concatenated.
 */
package diagnostics;

public final class MessageUtils {
    public static void report(String prefix, Object value, String suffix) {
        throw new IllegalArgumentException(prefix + value + suffix);
    }
}
