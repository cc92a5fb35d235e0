/*
 * Holds one CharacteristicsReader, fixed at construction.
 */
package app.bridge2;

import device.CharacteristicsReader;

public final class CameraContext {
    public final CharacteristicsReader characteristics;

    public CameraContext(CharacteristicsReader characteristics) {
        this.characteristics = characteristics;
    }
}
