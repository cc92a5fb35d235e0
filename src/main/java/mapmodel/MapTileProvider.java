/*
 * Interface returning tile data for x, y and zoom; NO_TILE has null data and -1 sizes.
 */
package mapmodel;

public interface MapTileProvider {
    TileData NO_TILE = new TileData(null, -1, -1);

    TileData getTile(int x, int y, int zoom);
}
