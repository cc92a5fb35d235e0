// Stand-in for the SDK's reentrant lock usable in try/finally.
package io.sentry.util;

import java.util.concurrent.locks.ReentrantLock;

public final class AutoClosableReentrantLock extends ReentrantLock implements AutoCloseable {
    public AutoClosableReentrantLock b() {
        lock();
        return this;
    }

    @Override
    public void close() {
        unlock();
    }
}
