// Stand-in for Media3's Extractor: a media container parser (marker here).
package androidx.media3.extractor;

public interface Extractor {
}
