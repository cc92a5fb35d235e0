/*
 * Tile lookup by overlay id, point and zoom that hands its TileResult to a Consumer instead of
 * returning it.
 */
package mapsplugin;

import java.util.function.Consumer;

public interface TileSource {
    void getTile(String tileOverlayId, TilePoint location, int zoom, Consumer<TileResult> result);
}
