/*
 * Same shape as FrameInfo, except that getState returns a StateCodes value instead of an int.
 */
package app.camera2.config;

import app.camera.core.StateCodes;
import app.capture.CaptureCallback;

public interface CaptureResultInfo {
    void setCallback(CaptureCallback callback);

    ConfigBundle getConfig();

    StateCodes getState();

    long getTimestamp();
}
