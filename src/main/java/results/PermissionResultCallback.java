/*
 * Receives one permission result as an untyped object.
 */
package results;

public interface PermissionResultCallback {
    void onPermissionsResult(Object result);
}
