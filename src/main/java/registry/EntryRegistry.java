/*
 * Keeps entries in a concurrent map keyed by RegistryKey; evict removes one mapping whose value
 * equals the entry, then marks that entry evicted.
 */
package registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EntryRegistry {
    public final Object lock = new Object();
    public final Map<RegistryKey, RegistryEntry> entries = new ConcurrentHashMap<>();

    public void evict(RegistryEntry entry) {
        entries.values().remove(entry);
        entry.evicted = true;
    }
}
