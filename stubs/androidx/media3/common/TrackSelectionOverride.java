// Stand-in for Media3's TrackSelectionOverride: a track group and the chosen track indices; bundle keys.
package androidx.media3.common;

import java.util.List;

public final class TrackSelectionOverride {
    public static final String FIELD_TRACK_GROUP = "0", FIELD_TRACKS = "1";
    public final TrackGroup mediaTrackGroup;
    public final List<Integer> trackIndices;

    public TrackSelectionOverride(TrackGroup group, List<Integer> trackIndices) {
        // Media3 checks each index against the group's length, but here any list is kept.
        this.mediaTrackGroup = group;
        this.trackIndices = trackIndices;
    }
}
