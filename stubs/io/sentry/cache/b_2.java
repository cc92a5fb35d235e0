// Stand-in for the Sentry cache-directory helper.
package io.sentry.cache;

import io.sentry.SentryOptions;

import java.io.File;

public final class b_2 {
    public static File b(String name, SentryOptions options) {
        String root = options.getCacheDirPath();
        if (root == null) {
            return null;
        }
        File dir = new File(root, name);
        dir.mkdirs();
        return dir;
    }
}
