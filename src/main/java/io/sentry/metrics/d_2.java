/*
 * A metrics object whose close and flush do nothing. Used as a factory, it builds an
 * io.sentry.logger.c_2 from the given options and mapper with the constant 1. NO_OP and
 * NO_OP_FACTORY are separate but identical instances.
 */
package io.sentry.metrics;

import io.sentry.SentryOptions;
import io.sentry.k2;

public final class d_2
    implements IMetricsApi, a_2, IMetricsBatchProcessorFactory {

  public static final d_2 NO_OP = new d_2();
  public static final d_2 NO_OP_FACTORY = new d_2();

  @Override
  public void close(boolean isRestarting) {}

  @Override
  public void flush(long timeoutMillis) {}

  @Override
  public a_2 a(SentryOptions options, k2 dataCategoryMapper) {
    return new io.sentry.logger.c_2(options, dataCategoryMapper, 1);
  }
}
