// Stand-in for Media3's SubtitleParser.Factory (in SubtitleParser); UNSUPPORTED the factory that supports no format.
package androidx.media3.extractor.text;

public interface SubtitleParser {
    interface Factory {
        Factory UNSUPPORTED = new Factory() {
        };
    }
}
