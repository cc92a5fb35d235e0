package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SetUtils {
    public static <T> Set<T> toSet(Iterable<T> items) {
        Set<T> set = new LinkedHashSet<>();
        for (T item : items) set.add(item);
        return set;
    }

    public static <T> List<T> toList(Collection<T> items) {
        return new ArrayList<>(items);
    }

    public static <T> Set<T> combine(Iterable<T> available, Collection<?> excluded) {
        Set<T> set = toSet(available);
        set.removeAll(excluded);
        return set;
    }

    public static <T, C extends Collection<? super T>> C copyInto(Iterable<T> source, C destination) {
        for (T item : source) destination.add(item);
        return destination;
    }
}
