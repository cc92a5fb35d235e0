/*
 * A single-method interface that turns one Object into another Object.
 */
package function;

public interface ResultCallback {
    Object apply(Object value);
}
