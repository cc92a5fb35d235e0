/*
 * Pairs an integer track id with the MediaFormat that describes the track.
 */
package muxer;

import android.media.MediaFormat;

public final class Track {
    public final int id;
    public final MediaFormat format;

    public Track(int id, MediaFormat format) {
        this.id = id;
        this.format = format;
    }
}
