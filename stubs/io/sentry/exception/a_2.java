// Stand-in for the error-reporting SDK's throwable wrapper carrying mechanism, thread and snapshot flag.
package io.sentry.exception;

import io.sentry.protocol.k_2;

public class a_2 extends RuntimeException {
    public final k_2 a;
    public final Throwable b;
    public final Thread c;
    public final boolean d;

    public a_2(k_2 mechanism, Throwable throwable, Thread thread, boolean snapshot) {
        a = mechanism;
        b = throwable;
        c = thread;
        d = snapshot;
    }
}
