/*
 * Mutable launch option carrying one showTitle flag, false by default.
 */
package urllauncher;

public class Options {
    public boolean showTitle;
}
