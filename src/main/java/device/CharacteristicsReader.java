/*
 * Wraps CameraCharacteristics and forwards typed key lookups. get returns null for a key the
 * device does not report.
 */
package device;

import android.hardware.camera2.CameraCharacteristics;

public final class CharacteristicsReader {
    public final CameraCharacteristics characteristics;

    public CharacteristicsReader(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
