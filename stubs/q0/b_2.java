// Stand-in for Media3's Cue: text or bitmap with its layout fields (r the z-index) and its bundle keys s..L.
package q0;

import android.graphics.Bitmap;
import android.text.Layout;

public final class b_2 {
    public static final String s = "0", t = "1", u = "2", v = "3", w = "4", x = "5", y = "6", z = "7",
            A = "8", B = "9", C = "a", D = "b", E = "c", F = "d", G = "e", H = "f", I = "g", J = "h", K = "i",
            L = "j";
    public final CharSequence a;
    public final Layout.Alignment b, c;
    public final Bitmap d;
    public final float e, h, j, k, o, q;
    public final int f, g, i, m, n, p, r;
    public final boolean l;

    public b_2(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
            float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType,
            float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor,
            int verticalType, float shearDegrees, int zIndex) {
        a = text; b = textAlignment; c = multiRowAlignment; d = bitmap; e = line; f = lineType; g = lineAnchor;
        h = position; i = positionAnchor; n = textSizeType; o = textSize; j = size; k = bitmapHeight;
        l = windowColorSet; m = windowColor; p = verticalType; q = shearDegrees; r = zIndex;
    }
}
