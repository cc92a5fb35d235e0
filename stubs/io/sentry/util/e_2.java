// Stand-in for the error-reporting SDK's serialization helpers.
package io.sentry.util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Converts an AtomicIntegerArray to a list and a Calendar to named fields; month stays zero-based,
 * as Calendar gives it.
 */
public final class e_2 {
    public static List a(AtomicIntegerArray array) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) list.add(array.get(i));
        return list;
    }

    public static Map b(Calendar calendar) {
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("year", calendar.get(Calendar.YEAR));
        map.put("month", calendar.get(Calendar.MONTH));
        map.put("dayOfMonth", calendar.get(Calendar.DAY_OF_MONTH));
        map.put("hourOfDay", calendar.get(Calendar.HOUR_OF_DAY));
        map.put("minute", calendar.get(Calendar.MINUTE));
        map.put("second", calendar.get(Calendar.SECOND));
        return map;
    }
}
