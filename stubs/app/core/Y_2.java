// Stand-in for Media3's downstream format changed event, run against a J0.M listener.
package app.core;

public final class Y_2 implements androidx.media3.common.util.Consumer {
    private final MultiTypeHolder d;
    private final I0.g_2 m;

    /** kind tags the dispatcher lambda this event stands for (9: downstream format changed). */
    public Y_2(int kind, MultiTypeHolder dispatcher, I0.g_2 data) {
        d = dispatcher; m = data;
    }

    @Override
    public void accept(Object listener) {
        ((J0.M) listener).onDownstreamFormatChanged(d.index, (J0.F_2) d.value, m);
    }
}
