// Stand-in for the Sentry performance content provider.
package io.sentry.android.core;

public final class SentryPerformanceProvider {
    public static Object f;
}
