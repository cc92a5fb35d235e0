/*
 * Groups muxer state: a Writer that collects metadata entries and tracks, plus a closed flag. The
 * Writer keeps one track list directly, another inside a TrackList, and an integer track-id
 * counter.
 */
package muxer;

import java.util.ArrayList;
import java.util.List;
import metadata.MetadataEntry;

public final class Muxer {
    public static final class TrackList {
        public final List<Track> tracks = new ArrayList<>();
    }

    public static final class Writer {
        public final List<MetadataEntry> metadata = new ArrayList<>();
        public final TrackList trackRegistry = new TrackList();
        public final List<Track> tracks = new ArrayList<>();
        public int nextTrackId;

        /**
         * Appends with no duplicate check, so repeated keys are all kept in insertion order.
         */
        public void addMetadata(MetadataEntry entry) {
            metadata.add(entry);
        }
    }

    public final Writer writer = new Writer();
    public boolean closed;
}
