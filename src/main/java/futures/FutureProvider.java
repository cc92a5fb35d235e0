/*
 * Contract that turns a CompleterCallback into a future-like object.
 */
package futures;

public interface FutureProvider {
    Object asFuture(CompleterCallback completer);
}
