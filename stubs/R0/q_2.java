// Stand-in for Media3's ExtractorInput: current position, total length and i, a peek of length bytes.
package R0;

public interface q_2 {
    long getPosition();

    long getLength();

    /** Peeks length bytes ahead of the position into target from offset, without moving the position. */
    void i(int offset, byte[] target, int length);
}
