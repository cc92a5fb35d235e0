// Stand-in for the SDK's marker files in the cache directory (last report timestamps).
package io.sentry.android.core.cache;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class b_2 {
    public static void o(SentryOptions options, long timestamp, String key, String label) {
        String dir = options.getCacheDirPath();
        if (dir == null) {
            options.getLogger().s(SentryLevel.DEBUG, "Cache dir path is null, the last %s report is not stored.", label);
            return;
        }
        try {
            Files.write(new File(dir, key).toPath(), String.valueOf(timestamp).getBytes(StandardCharsets.UTF_8));
        } catch (Throwable e) {
            options.getLogger().K(SentryLevel.ERROR, e, "Error writing the last %s report marker.", label);
        }
    }

    public static Long m(SentryOptions options, String key, String label) {
        String dir = options.getCacheDirPath();
        File file = dir == null ? null : new File(dir, key);
        if (file == null || !file.exists()) {
            return null;
        }
        try {
            return Long.parseLong(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim());
        } catch (Throwable e) {
            options.getLogger().K(SentryLevel.ERROR, e, "Error reading the last %s report marker.", label);
            return null;
        }
    }
}
