// Stand-in for the crash-reporting SDK's trace propagation context.
package io.sentry;

import io.sentry.protocol.SentryId;

public final class PropagationContext {
    public final SentryId a = new SentryId();
    public final Baggage e = new Baggage();
}
