/*
 * Turns a stored preference back into a value by its string prefix: list-prefixed strings go
 * through the serializer, double-prefixed strings are parsed, anything else passes through
 * unchanged. isAllowed admits every key when the allow list is null.
 */
package prefs;

import java.io.IOException;
import java.util.Set;

public class PrefCodec {
    static final String LIST_PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu";
    static final String DOUBLE_PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu";

    public static Object decode(Object stored, io.sentry.util.g_2 serializer) {
        if (stored instanceof String) {
            String string = (String) stored;
            // The list prefix followed by '!' skips list decoding here.
            if (string.startsWith(LIST_PREFIX) && !string.startsWith(LIST_PREFIX + "!")) {
                try {
                    return serializer.a(string.substring(LIST_PREFIX.length()));
                } catch (IOException e) {
                    // A serializer IOException yields null, not the stored string.
                    return null;
                }
            }
            if (string.startsWith(DOUBLE_PREFIX)) {
                // Double.valueOf throws NumberFormatException when the rest is not a number.
                return Double.valueOf(string.substring(DOUBLE_PREFIX.length()));
            }
        }
        return stored;
    }

    public static boolean isAllowed(String key, Object value, Set allowList) {
        return allowList == null || allowList.contains(key);
    }
}
