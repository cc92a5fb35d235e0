/*
 * Callback setter plus getters for a config bundle, an integer state and a timestamp.
 */
package app.camera.core;

import app.camera2.config.ConfigBundle;
import app.capture.CaptureCallback;

public interface FrameInfo {
    void setCallback(CaptureCallback callback);

    ConfigBundle getConfig();

    int getState();

    long getTimestamp();
}
