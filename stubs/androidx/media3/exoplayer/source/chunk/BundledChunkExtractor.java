// Stand-in for Media3's BundledChunkExtractor.Factory (in BundledChunkExtractor): its subtitle parser factory and
// the codecs to parse within GOP sample dependencies.
package androidx.media3.exoplayer.source.chunk;

import androidx.media3.extractor.text.DefaultSubtitleParserFactory;

public final class BundledChunkExtractor {
    public static final class Factory {
        public DefaultSubtitleParserFactory subtitleParserFactory;
        public int codecsToParseWithinGopSampleDependencies;
    }
}
