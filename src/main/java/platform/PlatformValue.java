/*
 * Wraps one integer kind code in a final field.
 */
package platform;

public final class PlatformValue {
    public final int kind;

    public PlatformValue(int kind) {
        this.kind = kind;
    }
}
