// Stand-in for Media3's RubySpan: ruby text (a) and its position (b); bundle keys c, d.
package q0;

public final class g_2 {
    public static final String c = "0", d = "1";
    public final String a;
    public final int b;

    public g_2(String rubyText, int position) {
        this.a = rubyText;
        this.b = position;
    }
}
