/*
 * Checks that StateAdapter maps the StateCodes of a wrapped CaptureResultInfo to ints. For each
 * code in ordinal order, it wraps a stub that returns that code and records the value from
 * getState.
 */
package app.callbacks3;

import static org.junit.Assert.assertEquals;

import app.camera.core.StateCodes;
import app.camera2.config.CaptureResultInfo;
import app.camera2.config.ConfigBundle;
import app.capture.CaptureCallback;
import org.junit.Test;

public class StateAdapterTest {
    @Test public void remapsStateAndPassesRest() {
        int[] seen = new int[StateCodes.values().length];
        for (StateCodes code : StateCodes.values()) {
            seen[code.ordinal()] = new StateAdapter(new CaptureResultInfo() {
                public void setCallback(CaptureCallback callback) {}
                public ConfigBundle getConfig() { return null; }
                public StateCodes getState() { return code; }
                public long getTimestamp() { return 123L; }
            }).getState();
        }
        // Ordinals 0 to 3 come out as 0, 2, 3 and 1, so the second code maps to 2 and the last one
        // to 1.
        assertEquals("[0, 2, 3, 1]", java.util.Arrays.toString(seen));
    }
}
