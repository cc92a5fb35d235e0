/*
 * Tests whether text contains part through Kotlin's contains, optionally ignoring case.
 */
package textutil;

import kotlin.text.StringsKt;

public final class TextMatcher {
    public static boolean matches(String text, String part, boolean ignoreCase) {
        return StringsKt.contains(text, part, ignoreCase);
    }
}
