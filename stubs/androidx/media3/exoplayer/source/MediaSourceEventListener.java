// Stand-in for Media3's MediaSourceEventListener: the callbacks the media source events call (no-ops by default).
package androidx.media3.exoplayer.source;

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import java.io.IOException;

public interface MediaSourceEventListener {
    default void onLoadStarted(int windowIndex, MediaPeriodId periodId, LoadEventInfo info, MediaLoadData data) {
    }

    default void onLoadCompleted(int windowIndex, MediaPeriodId periodId, LoadEventInfo info, MediaLoadData data) {
    }

    default void onLoadCanceled(int windowIndex, MediaPeriodId periodId, LoadEventInfo info, MediaLoadData data,
            int cancellationType) {
    }

    default void onLoadError(int windowIndex, MediaPeriodId periodId, LoadEventInfo info, MediaLoadData data,
            IOException error, boolean wasCanceled) {
    }

    default void onUpstreamDiscarded(int windowIndex, MediaPeriodId periodId, MediaLoadData data) {
    }

    default void onDownstreamFormatChanged(int windowIndex, MediaPeriodId periodId, MediaLoadData data) {
    }
}
