// Stand-in for Media3's load canceled event, run against a J0.M listener.
package J0;

import app.core.MultiTypeHolder;

public final class I_2 implements androidx.media3.common.util.Consumer {
    private final MultiTypeHolder d;
    private final x_2 i;
    private final I0.g_2 m;
    private final int c;

    public I_2(MultiTypeHolder dispatcher, x_2 info, I0.g_2 data, int cancellationType) {
        d = dispatcher; i = info; m = data; c = cancellationType;
    }

    @Override
    public void accept(Object listener) {
        ((M) listener).onLoadCanceled(d.index, (F_2) d.value, i, m, c);
    }
}
