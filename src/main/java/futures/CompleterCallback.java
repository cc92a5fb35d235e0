/*
 * Two-outcome sink that receives either a value or an error.
 */
package futures;

public interface CompleterCallback {
    void complete(Object value);

    void fail(Throwable error);
}
