/*
 * Wraps one MapTileOverlay, fixed at construction.
 */
package mapsplugin;

import mapmodel.MapTileOverlay;

public class CameraTileOverlay {
    public final MapTileOverlay overlay;

    public CameraTileOverlay(MapTileOverlay overlay) {
        this.overlay = overlay;
    }
}
