// Stand-in for the error-reporting SDK's batch-processor factory.
package io.sentry.metrics;

import io.sentry.SentryOptions;
import io.sentry.k2;

public interface IMetricsBatchProcessorFactory {
    a_2 a(SentryOptions options, k2 dataCategoryMapper);
}
