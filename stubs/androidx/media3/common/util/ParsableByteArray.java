// Stand-in for Media3's ParsableByteArray: data read from position up to limit.
package androidx.media3.common.util;

import com.google.common.base.Preconditions;

public final class ParsableByteArray {
    public byte[] data = Util.EMPTY_BYTE_ARRAY;
    public int position, limit;

    /** Resets to size bytes from position 0, growing the array when it is too small. */
    public void reset(int size) {
        if (data.length < size) {
            data = new byte[size];
        }
        position = 0;
        limit = size;
    }

    /** Resets to the given data, readable up to limit. */
    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    public void setPosition(int position) {
        Preconditions.checkArgument(position >= 0 && position <= limit, "position out of range");
        this.position = position;
    }

    public int bytesLeft() {
        return limit - position;
    }
}
