/*
 * Wraps one MarkerDelegate, fixed at construction.
 */
package mapmodel;

import mapdelegates.MarkerDelegate;

public class MapMarker {
    public final MarkerDelegate delegate;

    public MapMarker(MarkerDelegate delegate) {
        this.delegate = delegate;
    }
}
