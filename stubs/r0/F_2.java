// Stand-in for Media3's TimestampAdjuster: b turns a 90 kHz timestamp into microseconds plus the offset.
package r0;

public final class F_2 {
    private final long a;

    public F_2(long offsetUs) {
        this.a = offsetUs;
    }

    public long b(long pts90Khz) {
        return pts90Khz * 100 / 9 + a;
    }
}
