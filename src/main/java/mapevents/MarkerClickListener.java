/*
 * Callback that takes a MapMarker and returns a boolean.
 */
package mapevents;

import markers.MapMarker;

public interface MarkerClickListener {
    boolean onMarkerClick(MapMarker marker);
}
