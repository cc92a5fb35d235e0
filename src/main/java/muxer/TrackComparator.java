package muxer;

import android.media.MediaFormat;
import java.util.Comparator;
import mediautil.FormatTables;

// Orders tracks by the rank of their media kind (video, audio, text, other), then by id.
public final class TrackComparator implements Comparator<Track> {
    public final int kind;

    public TrackComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Track a, Track b) {
        int byKind = Integer.compare(rank(a), rank(b));
        return byKind != 0 ? byKind : Integer.compare(a.id, b.id);
    }

    private static int rank(Track track) {
        String mime = track.format.getString(MediaFormat.KEY_MIME);
        return FormatTables.table.getOrDefault(mime.substring(0, Math.max(0, mime.indexOf('/'))), FormatTables.table.size());
    }
}
