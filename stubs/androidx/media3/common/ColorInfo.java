// Stand-in for Media3's ColorInfo: colour space, range, transfer, HDR info and bit depths; toBundle() its bundle.
package androidx.media3.common;

import android.os.Bundle;

public final class ColorInfo {
    public static final String FIELD_COLOR_SPACE = "0", FIELD_COLOR_RANGE = "1", FIELD_COLOR_TRANSFER = "2",
            FIELD_HDR_STATIC_INFO = "3", FIELD_LUMA_BITDEPTH = "4", FIELD_CHROMA_BITDEPTH = "5";
    public final int colorSpace, colorRange, colorTransfer, lumaBitdepth, chromaBitdepth;
    public final byte[] hdrStaticInfo;

    public ColorInfo(int space, int range, int transfer, byte[] hdrInfo, int lumaBits, int chromaBits) {
        colorSpace = space; colorRange = range; colorTransfer = transfer; hdrStaticInfo = hdrInfo;
        lumaBitdepth = lumaBits; chromaBitdepth = chromaBits;
    }

    public Bundle toBundle() {
        Bundle out = new Bundle();
        out.putInt(FIELD_COLOR_SPACE, colorSpace);
        out.putInt(FIELD_COLOR_RANGE, colorRange);
        out.putInt(FIELD_COLOR_TRANSFER, colorTransfer);
        out.putByteArray(FIELD_HDR_STATIC_INFO, hdrStaticInfo);
        out.putInt(FIELD_LUMA_BITDEPTH, lumaBitdepth);
        out.putInt(FIELD_CHROMA_BITDEPTH, chromaBitdepth);
        return out;
    }
}
