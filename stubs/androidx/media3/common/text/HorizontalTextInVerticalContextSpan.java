// Stand-in for Media3's HorizontalTextInVerticalContextSpan: a marker span without data.
package androidx.media3.common.text;

public final class HorizontalTextInVerticalContextSpan {
}
