// Stand-in for Media3's MediaLoadData: data and track type, format, selection reason and data, times in ms.
package androidx.media3.exoplayer.source;

import androidx.media3.common.Format;

public final class MediaLoadData {
    public final int dataType, trackType, trackSelectionReason;
    public final Format trackFormat;
    public final Object trackSelectionData;
    public final long mediaStartTimeMs, mediaEndTimeMs;

    public MediaLoadData(int dataType, int trackType, Format format, int selectionReason, Object selectionData,
            long startMs, long endMs) {
        this.dataType = dataType; this.trackType = trackType; trackFormat = format;
        trackSelectionReason = selectionReason; trackSelectionData = selectionData; mediaStartTimeMs = startMs;
        mediaEndTimeMs = endMs;
    }
}
