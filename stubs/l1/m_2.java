// Stand-in for a Media3 extractor built with a subtitle parser factory (a) and flags (b).
package l1;

public final class m_2 implements R0.p_2 {
    public final o1.k a;
    public final int b;

    public m_2(o1.k subtitleParserFactory, int flags) {
        this.a = subtitleParserFactory;
        this.b = flags;
    }
}
