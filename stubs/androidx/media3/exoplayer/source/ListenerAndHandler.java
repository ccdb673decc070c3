// Stand-in for Media3's EventDispatcher.ListenerAndHandler: a listener and the handler it is called on.
package androidx.media3.exoplayer.source;

import android.os.Handler;

public final class ListenerAndHandler {
    public final Handler handler;
    public final Object listener;

    public ListenerAndHandler(Handler handler, Object listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
