// Stand-in for Media3's load error event, run against a MediaSourceEventListener.
package androidx.media3.exoplayer.source;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import app.core.MultiTypeHolder;
import java.io.IOException;

public final class LoadErrorEvent implements Consumer {
    private final MultiTypeHolder dispatcher;
    private final LoadEventInfo loadEventInfo;
    private final MediaLoadData mediaLoadData;
    private final IOException error;
    private final boolean wasCanceled;

    public LoadErrorEvent(MultiTypeHolder dispatcher, LoadEventInfo info, MediaLoadData data, IOException error,
            boolean wasCanceled) {
        this.dispatcher = dispatcher; loadEventInfo = info; mediaLoadData = data; this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public void accept(Object listener) {
        ((MediaSourceEventListener) listener).onLoadError(dispatcher.index, (MediaPeriodId) dispatcher.value,
                loadEventInfo, mediaLoadData, error, wasCanceled);
    }
}
