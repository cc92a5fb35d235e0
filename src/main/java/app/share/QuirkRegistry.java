/*
 * Provides one shared map from keys to QuirkEntry objects, created lazily on first access and kept
 * in insertion order, along with a fixed name.
 */
package app.share;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class QuirkRegistry {
    public static final String name = "QuirkRegistry";
    public static final Lazy<Map<Object, QuirkEntry>> byKey = LazyKt.lazy(LinkedHashMap::new);
}
