// Stand-in for Media3's RtspMessageUtil: f serialises a request into its message lines.
package H0;

import java.util.Map;

public final class E_2 {
    private static final String[] METHODS = {"", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE",
            "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};

    private E_2() {
    }

    public static k3.v0_2 f(F_2 request) {
        k3.H_2 lines = k3.K.i();
        lines.c(METHODS[request.b] + " " + request.a + " RTSP/1.0");
        for (Map.Entry<Object, k3.K> header : request.c.a_3.r.entrySet()) {
            for (Object value : header.getValue()) {
                lines.c(header.getKey() + ": " + value);
            }
        }
        lines.c("");
        lines.c(request.d);
        return lines.f();
    }
}
