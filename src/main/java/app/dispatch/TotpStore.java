/*
 * A single static, unsynchronized map of secrets keyed by string, shared process-wide.
 */
package app.dispatch;

import java.util.HashMap;
import java.util.Map;

public final class TotpStore {
    public static final Map<String, Object> secrets = new HashMap<>();
}
