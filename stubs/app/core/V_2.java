// Stand-in for Media3's upstream discarded event (for a period id), run against a J0.M listener.
package app.core;

public final class V_2 implements androidx.media3.common.util.Consumer {
    private final MultiTypeHolder d;
    private final J0.F_2 p;
    private final I0.g_2 m;

    /** kind tags the dispatcher lambda this event stands for (3: upstream discarded). */
    public V_2(MultiTypeHolder dispatcher, J0.F_2 periodId, I0.g_2 data, int kind) {
        d = dispatcher; p = periodId; m = data;
    }

    @Override
    public void accept(Object listener) {
        ((J0.M) listener).onUpstreamDiscarded(d.index, p, m);
    }
}
