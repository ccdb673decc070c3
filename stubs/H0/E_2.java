// Stand-in for Media3's RtspMessageUtil: f serialises a request into its message lines.
package H0;

import java.util.Map;

public final class E_2 {
    private static final String[] METHODS = {"", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE",
            "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};

    private E_2() {
    }

    public static guava.collect.RegularImmutableList f(F_2 request) {
        guava.collect.ImmutableList.Builder lines = guava.collect.ImmutableList.builder();
        lines.add(METHODS[request.b] + " " + request.a + " RTSP/1.0");
        for (Map.Entry<Object, guava.collect.ImmutableList> header : request.c.a_3.map.entrySet()) {
            for (Object value : header.getValue()) {
                lines.add(header.getKey() + ": " + value);
            }
        }
        lines.add("");
        lines.add(request.d);
        return lines.build();
    }
}
