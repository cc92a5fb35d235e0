/*
 * Kotlin Function0 that asks the session for its share cache directory each time it is invoked and
 * returns the answer.
 */
package init;

import app.share.ShareSession;
import kotlin.jvm.functions.Function0;

public final class SessionInitializer implements Function0 {
    public final ShareSession session;

    public SessionInitializer(ShareSession session, int kind) {
        this.session = session;
    }

    @Override
    public Object invoke() {
        return session.getShareCacheDir();
    }
}
