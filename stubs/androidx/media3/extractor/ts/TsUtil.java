// Stand-in for Media3's TsUtil: readPcrFromPacket reads a transport packet's PCR.
package androidx.media3.extractor.ts;

import androidx.media3.common.util.ParsableByteArray;

public final class TsUtil {
    private TsUtil() {
    }

    /**
     * The PCR (90 kHz) of the transport packet at start when it is error-free, has pid pcrPid and an
     * adaptation field carrying a PCR; otherwise -9223372036854775807L.
     */
    public static long readPcrFromPacket(ParsableByteArray buffer, int start, int pcrPid) {
        // Reads the bytes in place and never moves the buffer's position, while Media3 sets the
        // position to start and reads through the packet.
        byte[] d = buffer.data;
        if (buffer.limit - start < 5) {
            return -9223372036854775807L;
        }
        int header = (d[start] & 0xFF) << 24 | (d[start + 1] & 0xFF) << 16 | (d[start + 2] & 0xFF) << 8
                | (d[start + 3] & 0xFF);
        if ((header & 0x800000) != 0 || (header >> 8 & 0x1FFF) != pcrPid || (header & 0x20) == 0
                || (d[start + 4] & 0xFF) < 7 || buffer.limit - start < 12 || (d[start + 5] & 0x10) == 0) {
            return -9223372036854775807L;
        }
        return (d[start + 6] & 0xFFL) << 25 | (d[start + 7] & 0xFFL) << 17 | (d[start + 8] & 0xFFL) << 9
                | (d[start + 9] & 0xFFL) << 1 | (d[start + 10] & 0xFFL) >> 7;
    }
}
