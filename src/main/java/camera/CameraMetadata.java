/*
 * Declares an empty interface that CameraMetadataImpl implements.
 */
package camera;

public interface CameraMetadata {
}
