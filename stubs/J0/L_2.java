// Stand-in for Media3's EventDispatcher.ListenerAndHandler: a listener (b) and the handler (a) it is called on.
package J0;

import android.os.Handler;

public final class L_2 {
    public final Handler a;
    public final Object b;

    public L_2(Handler handler, Object listener) {
        this.a = handler;
        this.b = listener;
    }
}
