/*
 * Two LocationResponders share one LocationManagerHolder, and each is registered under its own
 * key. Each responder reports only its first outcome to `res`. Either outcome also stops that
 * responder's client and removes its registration.
 */
package app.callbacks;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.location.Location;
import io.flutter.plugin.common.a_2;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import location.LocationListenerHandle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationResponderTest {
    final List<Object> out = new ArrayList<>();
    final a_2 res = new a_2() {
        public void a(Object r) { out.add(r); }
        public void c(String c, String m, Object d) { out.add(asList(c, m, d)); }
    };

    @Test public void firstOutcomeOnly() {
        LocationManagerHolder manager = new LocationManagerHolder();
        List<LocationListenerHandle> stopped = new ArrayList<>();
        LocationListenerHandle[] clients = new LocationListenerHandle[2];
        // Each responder gets its own one-element array, so the two share no flag.
        boolean[][] flags = {{false}, {false}};
        LocationResponder[] responders = new LocationResponder[2];
        for (int i = 0; i < 2; i++) {
            clients[i] = new LocationListenerHandle() { public void stop() { stopped.add(this); } };
            responders[i] = new LocationResponder(manager, flags[i], clients[i], "k" + i, res);
            // Registering each client and responder here lets the final assertion confirm both
            // kinds of entry were removed.
            manager.locationManager.clients.add(clients[i]);
            manager.pendingRequests.put("k" + i, responders[i]);
        }
        Location location = new Location("gps");
        location.setLongitude(2.5);
        // Responder 0 gets a location and then an error, and responder 1 gets the reverse, so each
        // one sees both outcomes in a different order.
        responders[0].onLocation(location);
        responders[0].onError(3);
        responders[1].onError(3);
        responders[1].onLocation(location);
        assertEquals(2.5, ((Map) out.get(0)).get("longitude"));
        assertEquals(asList("LOCATION_SERVICES_DISABLED", app.bridge2.ErrorUtils.toMessage(3), null), out.get(1));
        // Only two deliveries happen: responder 0's location and responder 1's error.
        assertEquals(2, out.size());
        // Each client is stopped exactly once, in the order the responders first reported.
        assertEquals(asList(clients[0], clients[1]), stopped);
        assertTrue(manager.locationManager.clients.isEmpty() && manager.pendingRequests.isEmpty());
    }
}
