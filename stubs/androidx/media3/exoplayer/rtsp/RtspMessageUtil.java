// Stand-in for Media3's RtspMessageUtil: serializeRequest serialises a request into its message lines;
// RtspAuthUserInfo the user name and password.
package androidx.media3.exoplayer.rtsp;

import java.util.Map;

import guava.collect.ImmutableList;
import guava.collect.RegularImmutableList;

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

    public static RegularImmutableList serializeRequest(RtspRequest request) {
        ImmutableList.Builder lines = ImmutableList.builder();
        // Method 0 gives an empty method name here, whereas Media3 throws for an unset method.
        lines.add(METHODS[request.method] + " " + request.uri + " RTSP/1.0");
        for (Map.Entry<Object, ImmutableList> header : request.headers.namesAndValues.map.entrySet()) {
            for (Object value : header.getValue()) {
                lines.add(header.getKey() + ": " + value);
            }
        }
        lines.add("");
        lines.add(request.messageBody);
        return lines.build();
    }
}
