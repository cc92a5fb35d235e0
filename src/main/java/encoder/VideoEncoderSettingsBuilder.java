/*
 * Mutable builder with public fields that are assigned directly; unset ints stay 0 and references
 * stay null.
 */
package encoder;

import android.util.Size;

import app.camera2.config.InputTimebase;

public final class VideoEncoderSettingsBuilder {
    public String mimeType;
    public InputTimebase inputTimebase;
    public Size resolution;
    public int bitrate;
    public int captureFrameRate;
    public int encodeFrameRate;
    public int profile;
    public EncoderDataSpace dataSpace;

    public VideoEncoderSettings build() {
        // Each call returns a new snapshot, so one builder can produce several settings objects.
        return new VideoEncoderSettings(this);
    }
}
