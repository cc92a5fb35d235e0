// Stand-in for the crash-reporting SDK's logger.
package io.sentry;

public interface ILogger {
    void O(SentryLevel level, String message, Throwable throwable);

    default void s(SentryLevel level, String message, Object... args) {
        O(level, args.length == 0 ? message : String.format(message, args), null);
    }

    default void K(SentryLevel level, Throwable throwable, String message, Object... args) {
        O(level, args.length == 0 ? message : String.format(message, args), throwable);
    }
}
