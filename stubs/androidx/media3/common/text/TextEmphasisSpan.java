// Stand-in for Media3's TextEmphasisSpan: mark shape, mark fill and position; bundle keys.
package androidx.media3.common.text;

public final class TextEmphasisSpan {
    public static final String FIELD_MARK_SHAPE = "0", FIELD_MARK_FILL = "1", FIELD_POSITION = "2";
    public final int markShape, markFill, position;

    public TextEmphasisSpan(int markShape, int markFill, int position) {
        this.markShape = markShape; this.markFill = markFill; this.position = position;
    }
}
