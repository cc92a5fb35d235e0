package listutil;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class IterableConverter {
    public static List<?> toList(Iterable<?> values) {
        return CollectionsKt.toList(values);
    }
}
