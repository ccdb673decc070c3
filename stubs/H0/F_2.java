// Stand-in for Media3's RtspRequest: uri, method, headers and body.
package H0;

import android.net.Uri;

public final class F_2 {
    public final Uri a;
    public final int b;
    public final p_2 c;
    public final String d;

    public F_2(Uri uri, int method, p_2 headers, String body) {
        a = uri; b = method; c = headers; d = body;
    }
}
