// Stand-in for the crash-reporting SDK's static entry point.
package io.sentry;

public final class Sentry {
    public static final class Scopes {
        private final SentryOptions options = new SentryOptions();

        public SentryOptions getOptions() {
            return options;
        }
    }

    private static final Scopes current = new Scopes();

    public static Scopes getCurrentScopes() {
        return current;
    }
}
