/*
 * Marker interface with no methods, accepted by the setCallback methods of FrameInfo and
 * CaptureResultInfo.
 */
package app.capture;

public interface CaptureCallback {
}
