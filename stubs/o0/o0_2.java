// Stand-in for Media3's TrackSelectionOverride: a track group and the chosen track indices; bundle keys c, d.
package o0;

import java.util.List;

public final class o0_2 {
    public static final String c = "0", d = "1";
    public final n0 a;
    public final List<Integer> b;

    public o0_2(n0 group, List<Integer> trackIndices) {
        this.a = group;
        this.b = trackIndices;
    }
}
