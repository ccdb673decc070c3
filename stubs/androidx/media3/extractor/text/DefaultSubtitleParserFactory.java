// Stand-in for Media3's DefaultSubtitleParserFactory: the subtitle parser factory a BundledChunkExtractor.Factory starts with.
package androidx.media3.extractor.text;

/**
 * Implements no SubtitleParser.Factory here, unlike Media3's class.
 */
public final class DefaultSubtitleParserFactory {
}
