/*
 * Holds a list of LocationListenerHandle clients inside Clients and a map of pending
 * LocationResponder entries by string key; neither collection is synchronized.
 */
package app.callbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import location.LocationListenerHandle;

public final class LocationManagerHolder {
    public final Clients locationManager = new Clients();
    public final Map<String, LocationResponder> pendingRequests = new HashMap<>();

    public static final class Clients {
        public final List<LocationListenerHandle> clients = new ArrayList<>();
    }
}
