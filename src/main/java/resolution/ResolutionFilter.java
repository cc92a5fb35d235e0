/*
 * Tests whether a width-by-height resolution is supported.
 */
package resolution;

public interface ResolutionFilter {
    boolean isSupported(int width, int height);
}
