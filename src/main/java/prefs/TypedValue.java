/*
 * Pairs a string value with its ValueKind classification, both final.
 */
package prefs;

public class TypedValue {
    public final String value;
    public final ValueKind kind;

    public TypedValue(String value, ValueKind kind) {
        this.value = value;
        this.kind = kind;
    }
}
