// Stand-in for the crash-reporting SDK's batch processor.
package io.sentry.logger;

import io.sentry.SentryExecutorService;
import io.sentry.SentryOptions;
import io.sentry.k2;

public final class c_2 implements io.sentry.metrics.a_2 {
    public final SentryOptions b;
    public final k2 d;
    public final SentryExecutorService e = new SentryExecutorService();

    public c_2(SentryOptions options, k2 mapper, int kind) {
        b = options;
        d = mapper;
    }

    @Override
    public void close(boolean isRestarting) {
        e.a(b.getShutdownTimeoutMillis());
    }

    /**
     * Empty here; the SDK's flush sends queued items.
     */
    @Override
    public void flush(long timeoutMillis) {
    }
}
