/*
 * Holds a list of quirk objects and finds one by its class.
 */
package cameracompat;

import java.util.List;

public class QuirkCollection {
    private final List<Object> quirks;

    public QuirkCollection(List<Object> quirks) {
        this.quirks = quirks;
    }

    /**
     * Matches only the exact runtime class, so instances of subclasses of type are not found;
     * returns the first match, or null when none matches.
     */
    public Object get(Class type) {
        for (Object quirk : quirks) {
            if (quirk.getClass() == type) return quirk;
        }
        return null;
    }
}
