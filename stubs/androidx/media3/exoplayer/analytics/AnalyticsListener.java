// Stand-in for Media3's AnalyticsListener: its events have no-op defaults, so TypeAdapter only null-checks it.
package androidx.media3.exoplayer.analytics;

public interface AnalyticsListener {
}
