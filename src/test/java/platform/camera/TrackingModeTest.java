/*
 * Checks that the AUTO and NONE tracking modes carry codes 0 and 1.
 */
package platform.camera;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TrackingModeTest {
    @Test
    public void carriesCodes() {
        assertEquals("0 1", TrackingMode.AUTO.code + " " + TrackingMode.NONE.code);
    }
}
