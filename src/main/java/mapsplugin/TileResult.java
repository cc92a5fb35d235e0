/*
 * Mutable tile answer with width and height as longs plus raw bytes.
 */
package mapsplugin;

public class TileResult {
    public long width;
    public long height;
    public byte[] data;
}
