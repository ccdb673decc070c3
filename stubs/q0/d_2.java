// Stand-in for Media3's CustomSpanBundler keys: span start, end, flags, type and data.
package q0;

public final class d_2 {
    public static final String a = "0", b = "1", c = "2", d = "3", e = "4";

    private d_2() {
    }
}
