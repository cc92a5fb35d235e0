// Stand-in for the Sentry session-replay capture strategy.
package io.sentry.android.replay.capture;

import io.sentry.SentryOptions;
import io.sentry.protocol.SentryId;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public class r_2 {
    public SentryId id;
    public final State m = new State();

    public SentryId f() {
        return id;
    }

    public static final class State {
        public final AtomicReference<String> b = new AtomicReference<>();
        public Object d;
        public final Owner c = new Owner();
    }

    public static final class Owner {
        public SentryOptions a;
        public ExecutorService e;
    }
}
