// Stand-in for Media3's TimestampAdjuster: adjustTsTimestamp turns a 90 kHz timestamp into microseconds plus the offset.
package androidx.media3.common.util;

public final class TimestampAdjuster {
    private final long timestampOffsetUs;

    public TimestampAdjuster(long offsetUs) {
        this.timestampOffsetUs = offsetUs;
    }

    public long adjustTsTimestamp(long pts90Khz) {
        // No 33-bit wraparound handling here, unlike Media3.
        return pts90Khz * 100 / 9 + timestampOffsetUs;
    }
}
