// Stand-in for Media3's ExtractorInput: current position, total length and peekFully, a peek of length bytes.
package androidx.media3.extractor;

/**
 * peekFully takes offset before target, unlike Media3's peekFully(target, offset, length), which
 * also throws IOException.
 */
public interface ExtractorInput {
    long getPosition();

    long getLength();

    /** Peeks length bytes ahead of the position into target from offset, without moving the position. */
    void peekFully(int offset, byte[] target, int length);
}
