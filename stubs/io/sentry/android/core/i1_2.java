// Stand-in for a native-event candidate found in the outbox: its file and event time in ms.
package io.sentry.android.core;

import java.io.File;

public final class i1_2 {
    public final File a;
    public final long b;

    public i1_2(File a, long b) {
        this.a = a;
        this.b = b;
    }
}
