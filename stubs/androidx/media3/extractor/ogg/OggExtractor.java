// Stand-in for Media3's OggExtractor: an extractor with default settings.
package androidx.media3.extractor.ogg;

import androidx.media3.extractor.Extractor;

public final class OggExtractor implements Extractor {
}
