// Stand-in for Media3's Tracks.Group: the track group, adaptive flag, per-track support and selection; bundle keys.
package androidx.media3.common;

public final class Tracks {
    public static final class Group {
        public static final String FIELD_TRACK_GROUP = "0", FIELD_TRACK_SUPPORT = "1", FIELD_TRACK_SELECTED = "2",
                FIELD_ADAPTIVE_SUPPORTED = "3";
        public final TrackGroup mediaTrackGroup;
        public final boolean adaptiveSupported;
        public final int[] trackSupport;
        public final boolean[] trackSelected;

        public Group(TrackGroup group, boolean adaptive, int[] support, boolean[] selected) {
            // Unchecked here, whereas Media3 checks the array lengths and needs more than one
            // track for adaptive support.
            mediaTrackGroup = group; adaptiveSupported = adaptive; trackSupport = support; trackSelected = selected;
        }
    }
}
