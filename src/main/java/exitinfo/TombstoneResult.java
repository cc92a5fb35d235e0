/*
 * Immutable result that bundles a SentryEvent, its Hint and a k2 value.
 */
package exitinfo;

import io.sentry.Hint;
import io.sentry.SentryEvent;
import io.sentry.android.core.k2;

public class TombstoneResult {
    public final SentryEvent event;
    public final Hint hint;
    public final k2 tombstoneHint;

    public TombstoneResult(SentryEvent event, Hint hint, k2 tombstoneHint) {
        this.event = event;
        this.hint = hint;
        this.tombstoneHint = tombstoneHint;
    }
}
