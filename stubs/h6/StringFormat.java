// Stand-in for a Kotlin string-concatenation helper.
package h6;

public final class StringFormat {
    public static String l(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
