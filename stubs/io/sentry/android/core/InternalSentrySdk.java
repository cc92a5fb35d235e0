// Stand-in for the Sentry internal SDK helper.
package io.sentry.android.core;

import io.sentry.IScope;

import java.util.concurrent.atomic.AtomicReference;

public final class InternalSentrySdk {
    @SuppressWarnings("unchecked")
    public static void f(AtomicReference<?> ref, IScope scope) {
        ((AtomicReference<Object>) ref).set(scope);
    }
}
