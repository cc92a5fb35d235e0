/*
 * Static wrappers over Kotlin collection functions, letting Java code take a set, a list, a set
 * difference or a copy into a caller-supplied collection.
 */
package collections;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class SetUtils {
    public static <T> Set<T> toSet(Iterable<T> items) {
        return CollectionsKt.toSet(items);
    }

    public static <T> List<T> toList(Collection<T> items) {
        return CollectionsKt.toList(items);
    }

    @SuppressWarnings("unchecked")
    public static <T> Set<T> combine(Iterable<T> available, Collection<?> excluded) {
        // Returns the elements of available that are absent from excluded. The unchecked cast lets
        // excluded hold any element type.
        return CollectionsKt.subtract(available, (Iterable<T>) excluded);
    }

    public static <T, C extends Collection<? super T>> C copyInto(Iterable<T> source, C destination) {
        // Adds every source element to destination and returns that same destination object.
        return CollectionsKt.toCollection(source, destination);
    }
}
