/*
 * Immutable value that holds two sizes (resolution and originalConfiguredResolution), a CameraId
 * stored as dynamicRange, an int session type, a raw Range for the expected frame rate, a
 * CaptureConfig and the zslDisabled flag. The constructor sets each field once and checks none of
 * them, so null sizes or ranges pass through.
 */
package app.camera2.config;

import android.util.Range;
import android.util.Size;

import camera.CameraId;

public final class CameraErrorCode {
    public final Size resolution;
    public final Size originalConfiguredResolution;
    public final CameraId dynamicRange;
    public final int sessionType;
    public final Range expectedFrameRateRange;
    public final CaptureConfig captureConfig;
    public final boolean zslDisabled;

    public CameraErrorCode(Size resolution, Size originalConfiguredResolution, CameraId dynamicRange, int sessionType, Range expectedFrameRateRange, CaptureConfig captureConfig, boolean zslDisabled) {
        this.resolution = resolution;
        this.originalConfiguredResolution = originalConfiguredResolution;
        this.dynamicRange = dynamicRange;
        this.sessionType = sessionType;
        this.expectedFrameRateRange = expectedFrameRateRange;
        this.captureConfig = captureConfig;
        this.zslDisabled = zslDisabled;
    }
}
