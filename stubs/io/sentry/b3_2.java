// Stand-in for the error-reporting SDK's registry of integration packages and their versions.
package io.sentry;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class b3_2 {
    private static final b3_2 INSTANCE = new b3_2();
    private final Map<String, String> packages = new ConcurrentHashMap<>();

    public static b3_2 d() {
        return INSTANCE;
    }

    public void a(String name, String version) {
        packages.put(name, version);
    }

    public boolean c(ILogger logger) {
        Set<String> versions = new HashSet<>();
        for (Map.Entry<String, String> e : packages.entrySet()) {
            if (e.getKey().startsWith("maven:io.sentry:")) versions.add(e.getValue());
        }
        if (versions.size() < 2) return false;
        logger.s(SentryLevel.ERROR, "Mixed SDK package versions detected: %s", packages);
        return true;
    }
}
