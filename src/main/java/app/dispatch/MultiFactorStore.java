/*
 * Three static, unsynchronized, string-keyed maps for resolvers, assertions and sessions, shared
 * process-wide.
 */
package app.dispatch;

import java.util.HashMap;
import java.util.Map;

public final class MultiFactorStore {
    public static final Map<String, Object> resolvers = new HashMap<>();
    public static final Map<String, Object> assertions = new HashMap<>();
    public static final Map<String, Object> sessions = new HashMap<>();
}
