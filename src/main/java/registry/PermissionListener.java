/*
 * Declares an empty listener interface with no methods.
 */
package registry;

public interface PermissionListener {
}
