/*
 * Looks up a resolution filter by camera id while holding the map's lock; an unknown id gives
 * null.
 */
package resolution;

import java.util.HashMap;
import java.util.Map;

public final class ResolutionRegistry {
    public static final Map<String, ResolutionFilter> filters = new HashMap<>();

    public static ResolutionFilter forCamera(String cameraId) {
        synchronized (filters) {
            return filters.get(cameraId);
        }
    }
}
