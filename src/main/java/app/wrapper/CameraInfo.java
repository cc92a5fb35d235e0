/*
 * Describes a camera by its set of available keys and, for each image format, the list of output
 * sizes it supports.
 */
package app.wrapper;

import android.util.Size;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CameraInfo {
    private final Set<Object> availableKeys;
    private final Map<Integer, List<Size>> outputSizes;

    public CameraInfo(Set<Object> availableKeys, Map<Integer, List<Size>> outputSizes) {
        this.availableKeys = availableKeys;
        this.outputSizes = outputSizes;
    }

    public Set<Object> getAvailableKeys() {
        return availableKeys;
    }

    public List<Size> getOutputSizes(int format) {
        // A format that is missing from the map gives an empty immutable list rather than null, so
        // callers can iterate without a check.
        return outputSizes.getOrDefault(format, Collections.emptyList());
    }
}
