/*
 * Wraps one payload object; the kind argument is accepted but not stored.
 */
package app.wrapper;

public class MultiTypeHolder {
    public final Object payload;

    public MultiTypeHolder(Object payload, int kind) {
        this.payload = payload;
    }
}
