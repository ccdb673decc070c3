// Stand-in for a Media3 session task of MediaSessionLegacyStub: hands the resolved items at the index to the
// controller.
package androidx.media3.session;

import app.core.MultiTypeHolder;
import java.util.List;

public final class MediaItemsResolvedTask implements Runnable {
    private final int index;
    private final List<?> items;
    private final MediaSession.ControllerInfo controller;

    public MediaItemsResolvedTask(MultiTypeHolder source, int index, List<?> items,
            MediaSession.ControllerInfo controller) {
        this.index = index; this.items = items; this.controller = controller;
    }

    @Override
    public void run() {
        controller.onMediaItemsResolved(index, items);
    }
}
