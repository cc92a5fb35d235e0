// Stand-in for the Sentry rate limiter.
package io.sentry.transport;

import java.util.concurrent.CopyOnWriteArrayList;

public class RateLimiter {
    public final CopyOnWriteArrayList<IRateLimitObserver> d = new CopyOnWriteArrayList<>();
}
