/*
 * Returns a Collection's size, or defaultSize for any other Iterable, without iterating.
 */
package app.collections;

import java.util.Collection;

public final class CollectionUtils {
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
