/*
 * MediaFormat helpers. getFloat reads any numeric entry as a float and falls back to the default
 * when the key is absent or its value is null, and toFormat rejects formats that have no mime type
 * before returning a copy.
 */
package mediautil;

import android.media.MediaFormat;
import muxer.MuxerException;

public final class MediaFormatUtils {
    public static float getFloat(MediaFormat format, String key, float defaultValue) {
        // Checking containsKey first means an absent key yields the default.
        Number value = format.containsKey(key) ? format.getNumber(key) : null;
        return value == null ? defaultValue : value.floatValue();
    }

    public static MediaFormat toFormat(MediaFormat format) throws MuxerException {
        if (format.getString(MediaFormat.KEY_MIME) == null) throw new MuxerException("Track format has no mime type");
        return new MediaFormat(format);
    }
}
