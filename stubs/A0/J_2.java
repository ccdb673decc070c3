// Stand-in for Media3's RtspHeaders.Builder: starts with CSeq, User-Agent and Session (when given); p adds one.
package A0;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class J_2 {
    public final Map<String, List<String>> a = new LinkedHashMap<>();

    public J_2(int cSeq, String userAgent, String sessionId) {
        p("CSeq", String.valueOf(cSeq));
        if (userAgent != null) {
            p("User-Agent", userAgent);
        }
        if (sessionId != null) {
            p("Session", sessionId);
        }
    }

    public J_2 p(String name, String value) {
        a.computeIfAbsent(name, n -> new ArrayList<>()).add(value);
        return this;
    }
}
