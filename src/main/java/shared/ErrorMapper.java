/*
 * Wraps an exception as an "unknown" FlutterError; a null exception gets a generic message.
 */
package shared;

public final class ErrorMapper {
    public static Throwable toFlutterError(Exception e) {
        if (e == null) return new FlutterError("unknown", "An unknown error occurred", null);
        return new FlutterError("unknown", e.getMessage(), null);
    }
}
