/*
 * Holds one nested configuration map, from outer keys to named sets of values, as a single
 * immutable reference.
 */
package app.share;

import java.util.Map;
import java.util.Set;

public final class QuirkEntry {
    public final Map<Object, Map<String, Set<Object>>> configs;

    public QuirkEntry(Map<Object, Map<String, Set<Object>>> configs) {
        this.configs = configs;
    }
}
