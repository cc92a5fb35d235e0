/*
 * Declares typed preference reads and writes, each scoped by a PrefTarget. Setters cover booleans,
 * strings, longs, doubles and string lists; only the list setter declares IOException. Getters
 * return reference types, so they can return null, and getEncodedValueInfo reports a string's
 * ValueKind. The key, value and remove calls each take an allow list.
 */
package prefs;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface PreferenceStore {
    void setBoolean(String key, boolean value, PrefTarget target);

    void setStringValue(String key, String value, PrefTarget target);

    void saveString(String key, String value, PrefTarget target);

    void setLong(String key, long value, PrefTarget target);

    void setDouble(String key, double value, PrefTarget target);

    void setStringList(String key, List value, PrefTarget target) throws IOException;

    String getString(String key, PrefTarget target);

    Boolean getBoolean(String key, PrefTarget target);

    Long getLong(String key, PrefTarget target);

    Double getDouble(String key, PrefTarget target);

    List getStringList(String key, PrefTarget target);

    TypedValue getEncodedValueInfo(String key, PrefTarget target);

    List getAllKeys(List allowList, PrefTarget target);

    Map getAllValues(List allowList, PrefTarget target);

    void removeKeys(List allowList, PrefTarget target);
}
