// Stand-in for Media3's MediaSource.MediaPeriodId (in MediaSource): the period's uid.
package androidx.media3.exoplayer.source;

public interface MediaSource {
    /**
     * Has no equals, so ids match by identity; Media3's MediaPeriodId compares uid and indices.
     */
    final class MediaPeriodId {
        public final Object periodUid;

        public MediaPeriodId(Object periodUid) {
            this.periodUid = periodUid;
        }
    }
}
