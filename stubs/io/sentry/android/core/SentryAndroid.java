// Stand-in for the Sentry Android entry point.
package io.sentry.android.core;

import io.sentry.IScope;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SentryAndroid {
    public static void b(AtomicBoolean sessionStarted, IScope scope) {
        sessionStarted.set(scope.getSession() != null);
    }
}
