/*
 * Keeps a process-wide registry of named instances: each constructor call registers the new
 * instance, and getByName finds it again under the same lock.
 */
package appcore;

import java.util.HashMap;
import java.util.Map;

public final class AppInstance {
    private static final Map<String, AppInstance> instances = new HashMap<>();
    public final String name;

    public AppInstance(String name) {
        this.name = name;
        synchronized (instances) {
            // A later instance with the same name replaces the earlier one in the registry.
            instances.put(name, this);
        }
    }

    public static AppInstance getByName(String name) {
        synchronized (instances) {
            AppInstance app = instances.get(name);
            // A missing name throws IllegalStateException instead of returning null.
            if (app == null) throw new IllegalStateException("App " + name + " doesn't exist.");
            return app;
        }
    }
}
