/*
 * LinkedHashMap of objects, so iteration follows insertion order.
 */
package maps;

import java.util.LinkedHashMap;

public final class IndexedMap extends LinkedHashMap<Object, Object> {
}
