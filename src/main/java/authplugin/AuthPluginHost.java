/*
 * Holds a static, mutable registry from string keys to objects, shared across the whole process.
 */
package authplugin;

import java.util.HashMap;
import java.util.Map;

public final class AuthPluginHost {
    public static final Map<String, Object> registry = new HashMap<>();
}
