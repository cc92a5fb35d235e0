/*
 * Gives an iterable's size when it is a Collection and the given default otherwise; for example, a
 * three-item list gives 3.
 */
package collections;

import java.util.Collection;

public final class CollectionUtils {
    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }
}
