// Stand-in for the Sentry feedback shake integration: c holds the options, d the shake-enabled flag.
package io.sentry.android.core;

import android.app.Activity;

import io.sentry.SentryOptions;

import java.lang.ref.WeakReference;

public class FeedbackShakeIntegration {
    public WeakReference<Activity> e;
    public Object c;
    public boolean d;
    public f2_2 form;

    public void a(Activity activity) {
        form = new f2_2(activity, ((SentryOptions) c).getFeedbackOptions());
        form.show();
    }

    public boolean b(Activity activity) {
        return form != null && form.showing;
    }
}
