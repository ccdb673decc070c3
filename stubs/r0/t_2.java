// Stand-in for Media3's ParsableByteArray: data a_3 read from position b up to limit c.
package r0;

public final class t_2 {
    public byte[] a_3 = H_2.b;
    public int b, c;

    /** Resets to size bytes from position 0, growing the array when it is too small. */
    public void K(int size) {
        if (a_3.length < size) {
            a_3 = new byte[size];
        }
        b = 0;
        c = size;
    }

    /** Resets to the given data, readable up to limit. */
    public void L(byte[] data, int limit) {
        a_3 = data;
        c = limit;
        b = 0;
    }

    public void N(int position) {
        com.google.common.base.Preconditions.checkArgument(position >= 0 && position <= c, "position out of range");
        b = position;
    }

    public int a() {
        return c - b;
    }
}
