// Stand-in for Media3's upstream discarded event (for a period id), run against a MediaSourceEventListener.
package androidx.media3.exoplayer.source;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import app.core.MultiTypeHolder;

public final class UpstreamDiscardedEvent implements Consumer {
    private final MultiTypeHolder dispatcher;
    private final MediaPeriodId mediaPeriodId;
    private final MediaLoadData mediaLoadData;

    /** kind tags the dispatcher lambda this event stands for (3: upstream discarded). */
    public UpstreamDiscardedEvent(MultiTypeHolder dispatcher, MediaPeriodId periodId, MediaLoadData data, int kind) {
        this.dispatcher = dispatcher; mediaPeriodId = periodId; mediaLoadData = data;
    }

    @Override
    public void accept(Object listener) {
        ((MediaSourceEventListener) listener).onUpstreamDiscarded(dispatcher.index, mediaPeriodId, mediaLoadData);
    }
}
