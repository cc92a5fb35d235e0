/*
 * Mutable overlay settings keyed by a string id, with no behavior of their own.
 */
package mapsplugin;

public class TileOverlayConfig {
    public String id;
    public boolean fadeIn;
    public double transparency;
    public float zIndex;
    public boolean visible;
}
