/*
 * Immutable audio encoder parameters. The capture sample rate and the encode sample rate are kept
 * separate, so the two can differ.
 */
package encoder;

import app.camera2.config.InputTimebase;

public final class AudioEncoderSettings {
    public final String mimeType;
    public final int profile;
    public final InputTimebase inputTimebase;
    public final int bitrate;
    public final int captureSampleRate;
    public final int encodeSampleRate;
    public final int channelCount;

    /**
     * Stores every value exactly as given, with no range or consistency checks, so callers must
     * pass coherent values.
     */
    public AudioEncoderSettings(String mimeType, int profile, InputTimebase inputTimebase, int bitrate, int captureSampleRate, int encodeSampleRate, int channelCount) {
        this.mimeType = mimeType;
        this.profile = profile;
        this.inputTimebase = inputTimebase;
        this.bitrate = bitrate;
        this.captureSampleRate = captureSampleRate;
        this.encodeSampleRate = encodeSampleRate;
        this.channelCount = channelCount;
    }
}
