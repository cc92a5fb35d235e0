/*
 * Argument guards that return their input unchanged, so they can wrap an expression. Null fails
 * with NullPointerException; a null or empty string fails with IllegalArgumentException.
 */
package common;

import android.text.TextUtils;

public final class ReplyHandle {
    public static Object checkNotNull(Object value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }
}
