// Stand-in for Media3's load started (kind 1) / completed (kind 0) event, run against a MediaSourceEventListener.
package androidx.media3.exoplayer.source;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import app.core.MultiTypeHolder;

public final class LoadStartedOrCompletedEvent implements Consumer {
    private final MultiTypeHolder dispatcher;
    private final LoadEventInfo loadEventInfo;
    private final MediaLoadData mediaLoadData;
    private final int kind;

    public LoadStartedOrCompletedEvent(MultiTypeHolder dispatcher, LoadEventInfo info, MediaLoadData data, int kind) {
        this.dispatcher = dispatcher; loadEventInfo = info; mediaLoadData = data; this.kind = kind;
    }

    @Override
    public void accept(Object listener) {
        if (kind == 1) {
            ((MediaSourceEventListener) listener).onLoadStarted(dispatcher.index, (MediaPeriodId) dispatcher.value,
                    loadEventInfo, mediaLoadData);
        } else {
            ((MediaSourceEventListener) listener).onLoadCompleted(dispatcher.index, (MediaPeriodId) dispatcher.value,
                    loadEventInfo, mediaLoadData);
        }
    }
}
