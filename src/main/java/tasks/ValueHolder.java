/*
 * Boxes one mutable object reference that callers may read or replace.
 */
package tasks;

public final class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
