/*
 * Delivers the outcome of one location request. Whichever of onLocation or onError runs first does
 * the same steps in order: it removes the listener from the manager's clients, stops the listener,
 * drops the pending entry under key, and then passes either the mapped location or an error code
 * and message to callback.
 */
package app.callbacks;

import android.location.Location;

import app.bridge2.ErrorUtils;

import io.flutter.plugin.common.a_2;

import location.LocationListenerHandle;

import mapping.LocationMapper;

import java.util.HashMap;

public final class LocationResponder {
    public final LocationManagerHolder manager;
    /**
     * The one-element array lets several holders share one flag by reference, so only one of them
     * ever completes.
     */
    public final boolean[] completed;
    public final LocationListenerHandle listener;
    public final String key;
    public final a_2 callback;

    public LocationResponder(
            LocationManagerHolder manager,
            boolean[] completed,
            LocationListenerHandle listener,
            String key,
            a_2 callback
    ) {
        this.manager = manager;
        this.completed = completed;
        this.listener = listener;
        this.key = key;
        this.callback = callback;
    }

    public void onLocation(Location location) {
        // Only the first result or error is delivered.
        if (completed[0]) return;
        completed[0] = true;

        // Teardown runs before the callback, so a reply never leaves the listener registered or
        // the request still pending.
        manager.locationManager.clients.remove(listener);
        listener.stop();
        manager.pendingRequests.remove(key);

        HashMap<String, Object> locationMap = LocationMapper.toMap(location);
        callback.a(locationMap);
    }

    public void onError(int errorCode) {
        if (completed[0]) return;
        completed[0] = true;

        manager.locationManager.clients.remove(listener);
        listener.stop();
        manager.pendingRequests.remove(key);

        String code = ErrorUtils.toCode(errorCode);
        String msg = ErrorUtils.toMessage(errorCode);
        callback.c(code, msg, null);
    }
}
