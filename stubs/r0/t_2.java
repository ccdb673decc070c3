// Stand-in for Media3's ParsableByteArray under its old name, left only for the shared t2.o_2.w (goes with it).
package r0;

public final class t_2 {
    public byte[] a_3 = androidx.media3.common.util.Util.EMPTY_BYTE_ARRAY;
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
        h2.h0.j("position out of range", position >= 0 && position <= c);
        b = position;
    }

    public int a() {
        return c - b;
    }
}
