package platform.camera;

import static org.junit.Assert.*;

import org.junit.Test;

public class CameraPosition2Test {
    @Test
    public void comparesHashesAndPrintsPosition() {
        LatLng t = new LatLng(1, 2);
        CameraPosition2 p = new CameraPosition2(10, t, 30, 15);
        CameraPosition2 same = new CameraPosition2(10, new LatLng(1, 2), 30, 15);
        assertEquals("PlatformCameraPosition(bearing=10.0, target=" + t + ", tilt=30.0, zoom=15.0)", p.toString());
        assertTrue(p.equals(same) && p.hashCode() == same.hashCode());
        assertFalse(p.equals(null) || p.equals(t) || p.equals(new CameraPosition2(10, t, 30, 16)));
    }
}
