// Stand-in for Media3's ColorInfo: colour space, range, transfer, HDR info and bit depths; c() its bundle.
package o0;

import android.os.Bundle;

public final class m_2 {
    public static final String i = "0", j = "1", k = "2", l = "3", m = "4", n = "5";
    public final int a, b, c, e, f;
    public final byte[] d;

    public m_2(int space, int range, int transfer, byte[] hdrInfo, int lumaBits, int chromaBits) {
        a = space; b = range; c = transfer; d = hdrInfo; e = lumaBits; f = chromaBits;
    }

    public Bundle c() {
        Bundle out = new Bundle();
        out.putInt(i, a);
        out.putInt(j, b);
        out.putInt(k, c);
        out.putByteArray(l, d);
        out.putInt(m, e);
        out.putInt(n, f);
        return out;
    }
}
