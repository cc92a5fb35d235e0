/*
 * Four states; toIndex maps null to 0, the same index as UNKNOWN.
 */
package app.camera.core;

public enum StateCodes {
    UNKNOWN, INACTIVE, SCANNING, LOCKED;

    public static int toIndex(StateCodes state) {
        return state == null ? 0 : state.ordinal();
    }
}
