// Stand-in for Media3's RtspClient: user agent (p), auth info (B) and credentials (x), pending requests by CSeq (t),
// message channel (w), session id (y); a reports an error (kept in z), c logs a message.
package H0;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import java.io.IOException;
import java.util.List;

public final class o_2 {
    public final String p;
    public final d_2 w;
    public final SparseArray<Object> t = new SparseArray<>();
    public b_2 B;
    public c_2 x;
    public String y;
    public IOException z;

    public o_2(String userAgent, d_2 channel) {
        this.p = userAgent;
        this.w = channel;
    }

    public static void a(o_2 client, IOException error) {
        client.z = error;
    }

    public static void c(o_2 client, List<?> message) {
        Log.d("RtspClient", TextUtils.join("\n", message));
    }
}
