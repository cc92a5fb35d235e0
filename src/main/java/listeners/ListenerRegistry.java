/*
 * Map of listeners keyed by j_2. release removes a key and returns true only when a non-null value
 * was stored under it.
 */
package listeners;

import com.google.android.gms.common.api.internal.j_2;
import java.util.HashMap;

public class ListenerRegistry {
    public final HashMap<j_2, Object> listeners = new HashMap<>();

    public Object release(j_2 key, int methodKey) {
        return listeners.remove(key) != null;
    }
}
