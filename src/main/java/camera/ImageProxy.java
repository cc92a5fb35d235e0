/*
 * Declares an empty interface with no methods.
 */
package camera;

public interface ImageProxy {
}
