/*
 * Immutable holder that wraps a single value of any type.
 */
package app.bridge;

public final class Payload {
    public final Object value;

    public Payload(Object value) {
        this.value = value;
    }
}
