// Stand-in for Media3's Mp4Extractor: built with a subtitle parser factory and flags.
package androidx.media3.extractor.mp4;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.text.SubtitleParser;

public final class Mp4Extractor implements Extractor {
    public final SubtitleParser.Factory subtitleParserFactory;
    public final int flags;

    public Mp4Extractor(SubtitleParser.Factory subtitleParserFactory, int flags) {
        this.subtitleParserFactory = subtitleParserFactory;
        this.flags = flags;
    }
}
