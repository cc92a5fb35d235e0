// Stand-in for the camera plugin's Pigeon instance manager.
package a4;

import java.util.IdentityHashMap;
import java.util.Map;

public final class ObjectRegistry {
    public final Map<Object, Long> a = new IdentityHashMap<>();
    // Host-created ids start at 65536, above the ids that Dart adds.
    public long e = 65536;

    public boolean d(Object instance) {
        return a.containsKey(instance);
    }

    public long b(Object instance) {
        long id = e++;
        addInstance(id, instance);
        return id;
    }

    public void addInstance(long id, Object instance) {
        a.put(instance, id);
    }
}
