// Stand-in for the crash SDK's per-reason exit-info report policy.
package io.sentry.android.core;

import android.app.ApplicationExitInfo;

public interface o0_2 {
    Object I(ApplicationExitInfo info, boolean enrich);

    int b();

    void g(long timestamp);

    Long r();

    String t();

    boolean z();
}
