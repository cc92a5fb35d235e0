package checks;

/**
 * Throws an IllegalStateException with no message when the condition is false.
 */
public final class Checks {
    public static void checkState(boolean condition) {
        if (!condition) throw new IllegalStateException();
    }
}
