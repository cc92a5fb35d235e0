/*
 * Holds a single static int tag and nothing else.
 */
package mapdelegates;

public class TileOverlayStub {
    public static int tag;
}
