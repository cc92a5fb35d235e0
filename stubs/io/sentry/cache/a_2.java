// Stand-in for a Sentry cache helper holding the options.
package io.sentry.cache;

import io.sentry.SentryOptions;

public class a_2 {
    public final SentryOptions a;

    public a_2(SentryOptions options) {
        a = options;
    }
}
