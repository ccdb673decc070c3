// Stand-in for Media3's BinarySearchSeeker: its TimestampSeeker and TimestampSearchResult.
package androidx.media3.extractor;

public abstract class BinarySearchSeeker {
    /**
     * Stand-in for Media3's TimestampSeeker: searchForTimestamp searches input for a time, onSeekFinished drops
     * its state.
     */
    public interface TimestampSeeker {
        TimestampSearchResult searchForTimestamp(ExtractorInput input, long timeUs);

        void onSeekFinished();
    }

    /**
     * Stand-in for Media3's TimestampSearchResult: a type (0 found, -1 over, -2 under, -3 none), a time and a byte
     * position; NO_TIMESTAMP_IN_RANGE_RESULT is the no-timestamp result.
     */
    public static final class TimestampSearchResult {
        public static final TimestampSearchResult NO_TIMESTAMP_IN_RANGE_RESULT =
                new TimestampSearchResult(-3, -9223372036854775807L, -1);
        public final int type;
        public final long timestampToUpdate, bytePositionToUpdate;

        /**
         * Public here, while Media3 keeps this constructor private and builds results through
         * static factories such as targetFoundResult.
         */
        public TimestampSearchResult(int type, long timeUs, long position) {
            this.type = type; timestampToUpdate = timeUs; bytePositionToUpdate = position;
        }
    }
}
