/*
 * Pairs a set of camera ids with the chosen size for each quality Profile.
 */
package app.wrapper;

import android.util.Size;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class CameraPairing {
    public final Set<?> ids;
    public final Map<Profile, Size> pairs;

    public CameraPairing() {
        // The no-argument form uses empty immutable collections, so adding to ids or pairs throws
        // UnsupportedOperationException.
        this(Collections.emptySet(), Collections.emptyMap());
    }

    public CameraPairing(Set<?> ids, Map<Profile, Size> pairs) {
        this.ids = ids;
        this.pairs = pairs;
    }
}
