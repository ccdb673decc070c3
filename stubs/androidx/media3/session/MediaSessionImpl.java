// Stand-in for Media3's MediaSessionImpl: its application handler and the controller of the running request.
package androidx.media3.session;

import android.os.Handler;

public final class MediaSessionImpl {
    public final Handler applicationHandler;
    public MediaSession.ControllerInfo controllerForCurrentRequest;

    public MediaSessionImpl(Handler applicationHandler) {
        this.applicationHandler = applicationHandler;
    }
}
