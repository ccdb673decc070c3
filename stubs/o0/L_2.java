// Stand-in for Media3's SubtitleConfiguration: uri, mime type, language, flags, roles, label, id; bundle keys h..n.
package o0;

import android.net.Uri;

public final class L_2 {
    public static final String h = "0", i = "1", j = "2", k = "3", l = "4", m = "5", n = "6";
    public final Uri a;
    public final String b, c, f, g;
    public final int d, e;

    public L_2(K builder) {
        a = builder.a; b = builder.b; c = builder.c; d = builder.d; e = builder.e; f = builder.f; g = builder.g;
    }
}
