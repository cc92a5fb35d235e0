/*
 * Immutable pair of integer x and y coordinates.
 */
package mapsplugin;

public class TilePoint {
    public final int x;
    public final int y;

    public TilePoint(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
