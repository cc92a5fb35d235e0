// Stand-in for the crash-reporting SDK's trace baggage.
package io.sentry;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Baggage {
    public final Map<String, String> a = new LinkedHashMap<>();
    public String c;
    public boolean f = true;

    public void d(String key, String value) {
        a.put(key, value);
    }
}
