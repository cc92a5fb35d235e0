/*
 * Holds a mutable bit depth, which is zero until assigned.
 */
package camera;

public class CameraId {
    public int bitDepth;
}
