/*
 * Builds a VIEW intent carrying the Custom Tabs session and share-state extras, and wraps it in a
 * za.
 */
package bridge;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.gms.internal.firebase_auth_api.za;

public class IntentBuilder {
    public final Object intent = new Intent("android.intent.action.VIEW");
    final int shareState;

    public IntentBuilder(int shareState) {
        this.shareState = shareState;
    }

    public za build() {
        // Every build call reuses the same Intent and rewrites its extras rather than creating a
        // new Intent.
        Intent view = (Intent) intent;
        Bundle session = new Bundle();
        // A session extra, even one with a null binder, is what marks the intent as a Custom Tabs
        // launch.
        session.putBinder("android.support.customtabs.extra.SESSION", null);
        view.putExtras(session);
        view.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", shareState);
        return new za(null, view, null);
    }
}
