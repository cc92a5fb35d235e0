/*
 * Keeps instances by long id under the object's lock; adding an existing id replaces the old
 * instance, and remove returns the removed one or null. Only ensureOpen reads closed; the map
 * methods proceed whether or not it is set.
 */
package app.pigeon;

import java.util.HashMap;
import java.util.Map;

// Strong references to the instances Dart created, by Dart identifier.
public final class ObjectRegistry {
    public boolean closed;
    private final Map<Long, Object> instances = new HashMap<>();

    public void ensureOpen() {
        if (closed) {
            throw new IllegalStateException("The instance manager is closed.");
        }
    }

    public synchronized void addInstance(long identifier, Object instance) {
        instances.put(identifier, instance);
    }

    public synchronized Object remove(long identifier) {
        return instances.remove(identifier);
    }

    public synchronized void clear() {
        instances.clear();
    }
}
