// Stand-in for Media3's MediaSession.ControllerInfo (onMediaItemsResolved receives the items resolved for the
// controller at an index) and MediaSession.ControllerCb (a controller's callback, compared by equals/hashCode).
package androidx.media3.session;

import java.util.List;

public final class MediaSession {
    /**
     * An interface here, while Media3's ControllerInfo is a final class with no
     * onMediaItemsResolved.
     */
    public interface ControllerInfo {
        void onMediaItemsResolved(int index, List<?> items);
    }

    public interface ControllerCb {
    }
}
