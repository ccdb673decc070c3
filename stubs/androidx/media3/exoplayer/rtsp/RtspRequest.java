// Stand-in for Media3's RtspRequest: uri, method, headers and message body.
package androidx.media3.exoplayer.rtsp;

import android.net.Uri;

public final class RtspRequest {
    public final Uri uri;
    public final int method;
    public final RtspHeaders headers;
    public final String messageBody;

    public RtspRequest(Uri uri, int method, RtspHeaders headers, String messageBody) {
        this.uri = uri; this.method = method; this.headers = headers; this.messageBody = messageBody;
    }
}
