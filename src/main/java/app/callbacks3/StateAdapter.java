/*
 * Adapts a CaptureResultInfo to the FrameInfo interface. The callback, config and timestamp pass
 * straight through to the delegate, and only the state value is remapped.
 */
package app.callbacks3;

import app.camera.core.FrameInfo;

import app.camera.core.StateCodes;

import app.camera2.config.CaptureResultInfo;

import app.camera2.config.ConfigBundle;

import app.capture.CaptureCallback;

public final class StateAdapter implements FrameInfo {
    public final CaptureResultInfo delegate;

    public StateAdapter(CaptureResultInfo delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void setCallback(CaptureCallback callback) {
        this.delegate.setCallback(callback);
    }

    @Override
    public final ConfigBundle getConfig() {
        return this.delegate.getConfig();
    }

    // Translates the delegate's state index into this interface's state codes.
    @Override
    public final int getState() {
        int index = StateCodes.toIndex(this.delegate.getState());
        // Index 1 becomes 2, index 2 becomes 3 and index 3 becomes 1; any other index, including
        // 0, falls through to 0.
        if (index == 1) {
            return 2;
        }
        if (index != 2) {
            return index != 3 ? 0 : 1;
        }
        return 3;
    }

    @Override
    public final long getTimestamp() {
        return this.delegate.getTimestamp();
    }
}
