// Stand-in for the Sentry scope observer that persists scope state to disk.
package io.sentry.cache;

import io.sentry.SentryOptions;

public class PersistingScopeObserver {
    public final SentryOptions a;

    public PersistingScopeObserver(SentryOptions options) {
        a = options;
    }
}
