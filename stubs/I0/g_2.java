// Stand-in for Media3's MediaLoadData: data and track type, format, selection reason and data, times in ms.
package I0;

import androidx.media3.common.Format;

public final class g_2 {
    public final int a, b, d;
    public final Format c;
    public final Object e;
    public final long f, g;

    public g_2(int dataType, int trackType, Format format, int selectionReason, Object selectionData,
            long startMs, long endMs) {
        a = dataType; b = trackType; c = format; d = selectionReason; e = selectionData; f = startMs; g = endMs;
    }
}
