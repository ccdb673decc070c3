// Stand-in for Media3's CustomSpanBundler keys: span start, end, flags, type and data (params).
package androidx.media3.common.text;

public final class CustomSpanBundler {
    public static final String FIELD_START_INDEX = "0", FIELD_END_INDEX = "1", FIELD_FLAGS = "2", FIELD_TYPE = "3",
            FIELD_PARAMS = "4";

    private CustomSpanBundler() {
    }
}
