// Stand-in for Media3's RtspClient: user agent, auth info and credentials, pending requests by CSeq, message channel,
// session id; dispatchRtspError reports an error (kept in rtspError), maybeLogMessage logs a message.
package androidx.media3.exoplayer.rtsp;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import androidx.media3.exoplayer.rtsp.RtspMessageUtil.RtspAuthUserInfo;
import java.io.IOException;
import java.util.List;

public final class RtspClient {
    public final String userAgent;
    public final RtspMessageChannel messageChannel;
    public final SparseArray<Object> pendingRequests = new SparseArray<>();
    public RtspAuthenticationInfo rtspAuthenticationInfo;
    public RtspAuthUserInfo rtspAuthUserInfo;
    public String sessionId;
    public IOException rtspError;

    public RtspClient(String userAgent, RtspMessageChannel channel) {
        this.userAgent = userAgent;
        this.messageChannel = channel;
    }

    public static void dispatchRtspError(RtspClient client, IOException error) {
        client.rtspError = error;
    }

    public static void maybeLogMessage(RtspClient client, List<?> message) {
        // Logs every message, whereas Media3 logs only with debug logging enabled.
        Log.d("RtspClient", TextUtils.join("\n", message));
    }
}
