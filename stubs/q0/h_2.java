// Stand-in for Media3's TextEmphasisSpan: mark shape, mark fill and position; bundle keys d, e, f.
package q0;

public final class h_2 {
    public static final String d = "0", e = "1", f = "2";
    public final int a, b, c;

    public h_2(int markShape, int markFill, int position) {
        a = markShape; b = markFill; c = position;
    }
}
