// Stand-in for Media3's BinarySearchSeeker.TimestampSearchResult: a type (0 found, -1 over, -2 under, -3 none),
// a time and a byte position; d is the no-timestamp result.
package R0;

public final class i_2 {
    public static final i_2 d = new i_2(-3, -9223372036854775807L, -1);
    public final int a;
    public final long b, c;

    public i_2(int type, long timeUs, long position) {
        a = type; b = timeUs; c = position;
    }
}
