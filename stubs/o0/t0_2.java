// Stand-in for Media3's Tracks.Group: the track group, adaptive flag, per-track support and selection; keys f..i.
package o0;

public final class t0_2 {
    public static final String f = "0", g = "1", h = "2", i = "3";
    public final n0 b;
    public final boolean c;
    public final int[] d;
    public final boolean[] e;

    public t0_2(n0 group, boolean adaptive, int[] support, boolean[] selected) {
        b = group; c = adaptive; d = support; e = selected;
    }
}
