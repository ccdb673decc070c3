// Stand-in for Media3's load canceled event, run against a MediaSourceEventListener.
package androidx.media3.exoplayer.source;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import app.core.MultiTypeHolder;

public final class LoadCanceledEvent implements Consumer {
    private final MultiTypeHolder dispatcher;
    private final LoadEventInfo loadEventInfo;
    private final MediaLoadData mediaLoadData;
    private final int cancellationType;

    public LoadCanceledEvent(MultiTypeHolder dispatcher, LoadEventInfo info, MediaLoadData data, int cancellationType) {
        this.dispatcher = dispatcher; loadEventInfo = info; mediaLoadData = data;
        this.cancellationType = cancellationType;
    }

    @Override
    public void accept(Object listener) {
        ((MediaSourceEventListener) listener).onLoadCanceled(dispatcher.index, (MediaPeriodId) dispatcher.value,
                loadEventInfo, mediaLoadData, cancellationType);
    }
}
