// Stand-in for the crash-reporting SDK's gesture tracker.
package io.sentry.android.core.internal.gestures;

import io.sentry.ITransaction;

public class g_2 {
    public ITransaction e;
}
