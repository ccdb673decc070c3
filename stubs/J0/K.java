// Stand-in for Media3's load error event, run against a J0.M listener.
package J0;

import app.core.MultiTypeHolder;
import java.io.IOException;

public final class K implements androidx.media3.common.util.Consumer {
    private final MultiTypeHolder d;
    private final x_2 i;
    private final I0.g_2 m;
    private final IOException e;
    private final boolean c;

    public K(MultiTypeHolder dispatcher, x_2 info, I0.g_2 data, IOException error, boolean wasCanceled) {
        d = dispatcher; i = info; m = data; e = error; c = wasCanceled;
    }

    @Override
    public void accept(Object listener) {
        ((M) listener).onLoadError(d.index, (F_2) d.value, i, m, e, c);
    }
}
