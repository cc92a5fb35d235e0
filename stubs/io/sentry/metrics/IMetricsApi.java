// Stand-in for the error-reporting SDK's metrics API marker.
package io.sentry.metrics;

public interface IMetricsApi {
}
