// Stand-in for Media3's downstream format changed event, run against a MediaSourceEventListener.
package androidx.media3.exoplayer.source;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import app.core.MultiTypeHolder;

public final class DownstreamFormatChangedEvent implements Consumer {
    private final MultiTypeHolder dispatcher;
    private final MediaLoadData mediaLoadData;

    /** kind tags the dispatcher lambda this event stands for (9: downstream format changed). */
    public DownstreamFormatChangedEvent(int kind, MultiTypeHolder dispatcher, MediaLoadData data) {
        this.dispatcher = dispatcher; mediaLoadData = data;
    }

    @Override
    public void accept(Object listener) {
        ((MediaSourceEventListener) listener).onDownstreamFormatChanged(dispatcher.index,
                (MediaPeriodId) dispatcher.value, mediaLoadData);
    }
}
