/*
 * Immutable lookup from the names video, audio and text to 0, 1 and 2.
 */
package mediautil;

import java.util.Map;

public final class FormatTables {
    public static final Map<String, Integer> table = Map.of("video", 0, "audio", 1, "text", 2);
}
