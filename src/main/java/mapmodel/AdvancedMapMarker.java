/*
 * MapMarker subclass that adds nothing beyond passing the delegate up.
 */
package mapmodel;

import mapdelegates.MarkerDelegate;

public class AdvancedMapMarker extends MapMarker {
    public AdvancedMapMarker(MarkerDelegate delegate) {
        super(delegate);
    }
}
