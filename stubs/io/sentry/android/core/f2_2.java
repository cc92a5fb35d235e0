// Stand-in for the crash-reporting SDK's user-feedback form.
package io.sentry.android.core;

import android.content.Context;
import android.net.Uri;
import io.sentry.SentryFeedbackOptions;

public class f2_2 {
    public final Context context;
    public final SentryFeedbackOptions e;
    public Uri G;
    public boolean showing;

    public f2_2(Context context, SentryFeedbackOptions options) {
        this.context = context;
        this.e = options;
    }

    /**
     * Only sets the flag, while the Sentry SDK's form opens a dialog.
     */
    public void show() {
        showing = true;
    }
}
