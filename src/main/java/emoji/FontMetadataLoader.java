/*
 * Holds a context, a j_2 config, a Callable that fetches font info and a completion Callback.
 * fetchFonts runs the fetcher on the calling thread and propagates any exception it throws.
 * cleanUp clears the callback while holding lock; only code that also reads callback under lock is
 * ordered against that clearing.
 */
package emoji;

import android.content.Context;

import fonts.FontInfo;
import io.sentry.android.core.j1_2;
import io.sentry.hints.j_2;

import java.util.concurrent.Callable;

public final class FontMetadataLoader {
    public final Object lock = new Object();
    public Callback callback;
    public final j_2 config;
    public final Context context;
    public final Callable<FontInfo> fetcher;

    /**
     * Two-outcome listener: onLoaded receives a j1_2 on success, and onFailed receives the error.
     */
    public interface Callback {
        void onLoaded(j1_2 repo);

        void onFailed(Throwable error);
    }

    public FontMetadataLoader(Context context, j_2 config, Callable<FontInfo> fetcher, Callback callback) {
        this.context = context;
        this.config = config;
        this.fetcher = fetcher;
        this.callback = callback;
    }

    public FontInfo fetchFonts() throws Exception {
        return fetcher.call();
    }

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
