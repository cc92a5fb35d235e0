// Stand-in for the error-reporting SDK's client-report recorder.
package io.sentry.clientreport;

import io.sentry.DataCategory;
import io.sentry.SentryEnvelope;
import io.sentry.t2_2;

public interface IClientReportRecorder {
    SentryEnvelope d(SentryEnvelope envelope);

    void a(DiscardReason reason, DataCategory category);

    void c(DiscardReason reason, DataCategory category, long count);

    void g(DiscardReason reason, SentryEnvelope envelope);

    void f(DiscardReason reason, t2_2 item);
}
