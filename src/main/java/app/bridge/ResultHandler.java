/*
 * Receives an outcome as a value and an error; RequestHandler passes null for whichever is absent.
 */
package app.bridge;

public interface ResultHandler {
    void onResult(Object value, Throwable error);
}
