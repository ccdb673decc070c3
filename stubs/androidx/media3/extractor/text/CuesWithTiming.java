// Stand-in for Media3's CuesWithTiming: its start time in microseconds.
package androidx.media3.extractor.text;

public final class CuesWithTiming {
    public final long startTimeUs;

    public CuesWithTiming(long timeUs) {
        this.startTimeUs = timeUs;
    }
}
