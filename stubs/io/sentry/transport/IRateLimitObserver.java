// Stand-in for the Sentry rate-limit observer.
package io.sentry.transport;

public interface IRateLimitObserver {
    void onRateLimitChanged(RateLimiter limiter);
}
