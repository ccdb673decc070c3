// Stand-in for Media3's SubtitleConfiguration.Builder: the fields o0.L_2 copies.
package o0;

import android.net.Uri;

public final class K {
    public Uri a;
    public String b, c, f, g;
    public int d, e;
}
