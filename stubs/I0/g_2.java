// Stand-in for Media3's MediaLoadData: data and track type, format, selection reason and data, times in ms.
package I0;

public final class g_2 {
    public final int a, b, d;
    public final o0.v_2 c;
    public final Object e;
    public final long f, g;

    public g_2(int dataType, int trackType, o0.v_2 format, int selectionReason, Object selectionData,
            long startMs, long endMs) {
        a = dataType; b = trackType; c = format; d = selectionReason; e = selectionData; f = startMs; g = endMs;
    }
}
