// Stand-in for Media3's RubySpan: ruby text and its position; bundle keys.
package androidx.media3.common.text;

public final class RubySpan {
    public static final String FIELD_TEXT = "0", FIELD_POSITION = "1";
    public final String rubyText;
    public final int position;

    public RubySpan(String rubyText, int position) {
        this.rubyText = rubyText;
        this.position = position;
    }
}
