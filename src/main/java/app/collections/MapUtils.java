package app.collections;

import java.util.LinkedHashMap;
import java.util.Map;

import app.lang.SizePair;

public final class MapUtils {
    public static Map mapOf(SizePair... pairs) {
        Map map = new LinkedHashMap();
        for (SizePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
