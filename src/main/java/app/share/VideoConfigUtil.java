/*
 * Derives video encoding parameters. A static table maps each HDR profile of HEVC and AV1 to its
 * data space, and toDataSpace looks profiles up in that table. scaleBitrate scales a reference
 * bitrate by the ratios of bit depth, frame rate, width and height. resolveFrameRates picks the
 * capture and encode rates from a range. The only shared state is the table, which the static
 * initializer fills once.
 */
package app.share;

import android.media.MediaCodecInfo.CodecProfileLevel;
import android.util.Range;

import encoder.EncoderDataSpace;
import recording.RecordingSettings;

import java.util.LinkedHashMap;
import java.util.Map;

public final class VideoConfigUtil {
    // MIME type -> (codec profile -> data space of that profile).
    public static final LinkedHashMap<String, Map<Integer, EncoderDataSpace>> profileMap = new LinkedHashMap<>();

    static {
        profileMap.put("video/hevc", Map.of(CodecProfileLevel.HEVCProfileMain10, EncoderDataSpace.BT2020_HLG,
                CodecProfileLevel.HEVCProfileMain10HDR10, EncoderDataSpace.BT2020_PQ,
                CodecProfileLevel.HEVCProfileMain10HDR10Plus, EncoderDataSpace.BT2020_PQ));
        profileMap.put("video/av01", Map.of(CodecProfileLevel.AV1ProfileMain10, EncoderDataSpace.BT2020_HLG,
                CodecProfileLevel.AV1ProfileMain10HDR10, EncoderDataSpace.BT2020_PQ,
                CodecProfileLevel.AV1ProfileMain10HDR10Plus, EncoderDataSpace.BT2020_PQ));
    }

    // Captures at the top of the expected range and encodes at the same rate.
    public static FrameRates resolveFrameRates(RecordingSettings settings, Range range) {
        // The upper bound must be an Integer; any other boxed type throws ClassCastException here.
        int rate = (Integer) range.getUpper();
        return new FrameRates(rate, rate);
    }

    public static int scaleBitrate(int profileBitrate, int bitDepth, int profileBitDepth, int encodeFps, int profileFps, int width, int profileWidth, int height, int profileHeight) {
        // Example: a reference of 10,000,000 at 8 bits, 30 fps and 1920x1080, asked for 10 bits at
        // 60 fps at the same size, gives a scale of 1.25 * 2 * 1 * 1 = 2.5, so 25,000,000. A zero
        // reference value makes the scale infinite or NaN. The int cast turns positive infinity,
        // and any result above the int range, into Integer.MAX_VALUE, and turns NaN into 0.
        double scale = (double) bitDepth / profileBitDepth * ((double) encodeFps / profileFps) * ((double) width / profileWidth) * ((double) height / profileHeight);
        return (int) (profileBitrate * scale);
    }

    public static EncoderDataSpace toDataSpace(int profile, String mimeType) {
        Map<Integer, EncoderDataSpace> spaces = profileMap.get(mimeType);
        EncoderDataSpace space = spaces == null ? null : spaces.get(profile);
        // An unknown MIME type and an unknown profile both fall back to UNSPECIFIED, so this never
        // returns null; for example, video/av01 with AV1ProfileMain10HDR10 gives BT2020_PQ.
        return space == null ? EncoderDataSpace.UNSPECIFIED : space;
    }
}
