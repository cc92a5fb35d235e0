/*
 * Delegates substring tests and searches to the Kotlin standard library's CharSequence functions.
 */
package text;

import kotlin.text.StringsKt;

public final class StringSearch {
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    // mask marks defaulted arguments: bit 2 = start (0), bit 4 = ignoreCase (false).
    public static int indexOf(CharSequence text, String other, int start, boolean ignoreCase, int mask) {
        // For example, mask 6 with start 5 and ignoreCase true searches from 0 case-sensitively,
        // while mask 0 searches from 5 ignoring case.
        return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : start, (mask & 4) == 0 && ignoreCase);
    }
}
