// Stand-in for the crash-reporting SDK's envelope.
package io.sentry;

import java.util.List;

public final class SentryEnvelope {
    public final List<SentryEnvelopeItem> b;

    public SentryEnvelope(List<SentryEnvelopeItem> items) {
        b = items;
    }
}
