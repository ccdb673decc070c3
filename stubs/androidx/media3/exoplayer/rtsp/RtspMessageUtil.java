// Stand-in for Media3's RtspMessageUtil: serializeRequest serialises a request into its message lines;
// RtspAuthUserInfo the user name and password.
package androidx.media3.exoplayer.rtsp;

import java.util.Map;

public final class RtspMessageUtil {
    /** Stand-in for Media3's RtspMessageUtil.RtspAuthUserInfo: user name and password. */
    public static final class RtspAuthUserInfo {
        public final String username, password;

        public RtspAuthUserInfo(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }

    private static final String[] METHODS = {"", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE",
            "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};

    private RtspMessageUtil() {
    }

    public static k3.v0_2 serializeRequest(RtspRequest request) {
        k3.H_2 lines = k3.K.i();
        lines.c(METHODS[request.method] + " " + request.uri + " RTSP/1.0");
        for (Map.Entry<Object, k3.K> header : request.headers.namesAndValues.r.entrySet()) {
            for (Object value : header.getValue()) {
                lines.c(header.getKey() + ": " + value);
            }
        }
        lines.c("");
        lines.c(request.messageBody);
        return lines.f();
    }
}
