/*
 * Static helpers for sizing and building maps. toMap inserts pairs in order into a LinkedHashMap,
 * so iteration follows the input and a repeated key keeps its last value.
 */
package collections;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;

public final class MapUtils {
    public static int capacityFor(int expectedSize) {
        // For 12 expected entries this gives 12 / 0.75 + 1 = 17; below 3 it just adds one, so 2
        // gives 3.
        return expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f);
    }

    public static <K, V> Map<K, V> toMap(Iterable<Pair<K, V>> pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (Pair<K, V> pair : pairs) map.put(pair.getFirst(), pair.getSecond());
        return map;
    }
}
