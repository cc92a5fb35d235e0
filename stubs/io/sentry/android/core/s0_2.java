// Stand-in for the SDK's main-thread handler holder.
package io.sentry.android.core;

import android.os.Handler;
import android.os.Looper;

public final class s0_2 {
    public final Handler a = new Handler(Looper.getMainLooper());
}
