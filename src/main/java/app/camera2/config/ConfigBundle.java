/*
 * Marker interface with no methods, returned by FrameInfo and CaptureResultInfo.
 */
package app.camera2.config;

public interface ConfigBundle {
}
