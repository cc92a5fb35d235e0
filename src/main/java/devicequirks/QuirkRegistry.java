/*
 * Lazily creates one shared QuirkCollection backed by an empty list on the first all() call. The
 * public static field can also be replaced directly.
 */
package devicequirks;

import cameracompat.QuirkCollection;
import java.util.ArrayList;

public final class QuirkRegistry {
    public static QuirkCollection quirks;

    public static QuirkCollection all() {
        if (quirks == null) quirks = new QuirkCollection(new ArrayList<>());
        return quirks;
    }
}
