// Stand-in for Media3's RtspHeaders: the header multimap (namesAndValues); get gives a header's last value or null.
package androidx.media3.exoplayer.rtsp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.common.collect.Iterables;
import guava.collect.ImmutableList;
import guava.collect.ImmutableListMultimap;

public final class RtspHeaders {
    /**
     * Stand-in for Media3's RtspHeaders.Builder: starts with CSeq, User-Agent and Session (when given); add adds
     * one.
     */
    public static final class Builder {
        public final Map<String, List<String>> namesAndValues = new LinkedHashMap<>();

        public Builder(int cSeq, String userAgent, String sessionId) {
            add("CSeq", String.valueOf(cSeq));
            if (userAgent != null) {
                add("User-Agent", userAgent);
            }
            if (sessionId != null) {
                add("Session", sessionId);
            }
        }

        public Builder add(String name, String value) {
            // Names are kept as written, so lookup is case-sensitive, whereas Media3 maps names to
            // their standard spelling.
            namesAndValues.computeIfAbsent(name, n -> new ArrayList<>()).add(value);
            return this;
        }
    }

    public final ImmutableListMultimap namesAndValues;

    public RtspHeaders(Builder builder) {
        this.namesAndValues = new ImmutableListMultimap(builder.namesAndValues);
    }

    public String get(String name) {
        ImmutableList values = namesAndValues.get(name);
        return values.isEmpty() ? null : (String) Iterables.getLast(values);
    }
}
