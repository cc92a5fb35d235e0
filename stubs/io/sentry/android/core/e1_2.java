// Stand-in for the Sentry app start-time holder.
package io.sentry.android.core;

import java.util.concurrent.atomic.AtomicLong;

public class e1_2 {
    public final AtomicLong a = new AtomicLong();
}
