/*
 * Immutable video encoder parameters, created only through VideoEncoderSettingsBuilder.
 */
package encoder;

import android.util.Size;

import app.camera2.config.InputTimebase;

public final class VideoEncoderSettings {
    public final String mimeType;
    public final InputTimebase inputTimebase;
    public final Size resolution;
    public final int bitrate;
    public final int captureFrameRate;
    public final int encodeFrameRate;
    public final int profile;
    public final EncoderDataSpace dataSpace;

    /**
     * Package-private, so outside code must go through builder().build(). Values are copied at
     * build time, and later changes to builder fields do not affect this instance.
     */
    VideoEncoderSettings(VideoEncoderSettingsBuilder b) {
        mimeType = b.mimeType;
        inputTimebase = b.inputTimebase;
        resolution = b.resolution;
        bitrate = b.bitrate;
        captureFrameRate = b.captureFrameRate;
        encodeFrameRate = b.encodeFrameRate;
        profile = b.profile;
        dataSpace = b.dataSpace;
    }

    /**
     * Returns a new builder whose ints are 0 and whose references are null until they are set.
     */
    public static VideoEncoderSettingsBuilder builder() {
        return new VideoEncoderSettingsBuilder();
    }
}
