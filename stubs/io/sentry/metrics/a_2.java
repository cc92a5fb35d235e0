// Stand-in for the error-reporting SDK's batch processor.
package io.sentry.metrics;

public interface a_2 {
    void close(boolean isRestarting);

    void flush(long timeoutMillis);
}
