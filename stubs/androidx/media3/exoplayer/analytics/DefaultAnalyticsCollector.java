// Stand-in for Media3's DefaultAnalyticsCollector: built with its clock (TypeAdapter's default branch).
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.Clock;

public final class DefaultAnalyticsCollector {
    public final Clock clock;

    public DefaultAnalyticsCollector(Clock clock) {
        this.clock = clock;
    }
}
