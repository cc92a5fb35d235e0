// Stand-in for the SDK's numbered thread factory.
package io.sentry;

import java.util.concurrent.ThreadFactory;

public final class a0_2 implements ThreadFactory {
    public final int a;
    public int b;

    public a0_2(int a) {
        this.a = a;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "worker-" + a + "-" + b++);
    }
}
