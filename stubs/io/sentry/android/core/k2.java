// Stand-in for the crash SDK's tombstone hint (flush timeout, logger, exit time, enrich flag).
package io.sentry.android.core;

import io.sentry.ILogger;

public final class k2 {
    public final long flushTimeoutMillis;
    public final ILogger logger;
    public final long timestamp;
    public final boolean enrich;

    public k2(long flushTimeoutMillis, ILogger logger, long timestamp, boolean enrich) {
        this.flushTimeoutMillis = flushTimeoutMillis;
        this.logger = logger;
        this.timestamp = timestamp;
        this.enrich = enrich;
    }
}
