/*
 * Checks that a camera position prints bearing, target, tilt and zoom in that order with decimal
 * points, and equals a copy built from equal values with the same hash.
 */
package platform.camera;

import static org.junit.Assert.*;

import org.junit.Test;

public class PlatformCameraPositionTest {
    @Test
    public void comparesHashesAndPrintsPosition() {
        LatLng t = new LatLng(1, 2);
        PlatformCameraPosition p = new PlatformCameraPosition(10, t, 30, 15);
        PlatformCameraPosition same = new PlatformCameraPosition(10, new LatLng(1, 2), 30, 15);
        assertEquals("PlatformCameraPosition(bearing=10.0, target=" + t + ", tilt=30.0, zoom=15.0)", p.toString());
        assertTrue(p.equals(same) && p.hashCode() == same.hashCode());
        // Changing only the zoom, from 15 to 16, is enough to break equality.
        assertFalse(p.equals(null) || p.equals(t) || p.equals(new PlatformCameraPosition(10, t, 30, 16)));
    }
}
