// Stand-in for Media3's load started (kind 1) / completed (kind 0) event, run against a J0.M listener.
package J0;

import app.core.MultiTypeHolder;

public final class J_2 implements androidx.media3.common.util.Consumer {
    private final MultiTypeHolder d;
    private final x_2 i;
    private final I0.g_2 m;
    private final int k;

    public J_2(MultiTypeHolder dispatcher, x_2 info, I0.g_2 data, int kind) {
        d = dispatcher; i = info; m = data; k = kind;
    }

    @Override
    public void accept(Object listener) {
        if (k == 1) {
            ((M) listener).onLoadStarted(d.index, (F_2) d.value, i, m);
        } else {
            ((M) listener).onLoadCompleted(d.index, (F_2) d.value, i, m);
        }
    }
}
