/*
 * Wraps one TileOverlayDelegate, fixed at construction, and adds no behavior.
 */
package mapmodel;

import mapdelegates.TileOverlayDelegate;

public class MapTileOverlay {
    public final TileOverlayDelegate delegate;

    public MapTileOverlay(TileOverlayDelegate delegate) {
        this.delegate = delegate;
    }
}
