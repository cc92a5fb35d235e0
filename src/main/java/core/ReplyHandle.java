/*
 * Returns an enum's ordinal from an untyped value; non-enum input throws ClassCastException.
 */
package core;

public final class ReplyHandle {
    public static int ordinal(Object value) {
        return ((Enum<?>) value).ordinal();
    }
}
