// Stand-in for Media3's Clock: what DefaultAnalyticsCollector is built with (TypeAdapter's default branch).
package androidx.media3.common.util;

public class Clock {
}
