// Stand-in for a Media3 track-selection setting: p its subtitle parser factory, o a mode value.
package K0;

public final class d_2 {
    public androidx.media3.extractor.text.DefaultSubtitleParserFactory p;
    public int o;
}
