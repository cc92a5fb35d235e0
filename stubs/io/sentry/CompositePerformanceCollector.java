// Stand-in for the Sentry composite performance collector.
package io.sentry;

public interface CompositePerformanceCollector {
    void d(t3_2 span);
}
