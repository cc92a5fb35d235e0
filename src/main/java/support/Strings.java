/*
 * Concatenates three strings in order; a null part appears as the text "null".
 */
package support;

public final class Strings {
    public static String join(String a, String b, String c) {
        return a + b + c;
    }
}
