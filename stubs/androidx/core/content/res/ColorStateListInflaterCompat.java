// Stand-in for AndroidX ColorStateListInflaterCompat.createFromXmlInner: a <selector> read into a ColorStateList.
package androidx.core.content.res;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ColorStateListInflaterCompat {
    private static final int[] ITEM = {android.R.attr.color, android.R.attr.alpha};

    private ColorStateListInflaterCompat() {
    }

    /**
     * The parser stands on the <selector> start tag. Each direct <item> gives a colour (android:color
     * scaled by android:alpha) for the states written on it (state_x="false" adds -state_x).
     */
    public static ColorStateList createFromXmlInner(Resources res, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        String name = parser.getName();
        if (!"selector".equals(name)) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        int innerDepth = parser.getDepth() + 1;
        ArrayList<int[]> specs = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        int type;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && (parser.getDepth() >= innerDepth || type != XmlPullParser.END_TAG)) {
            if (type != XmlPullParser.START_TAG || parser.getDepth() > innerDepth || !"item".equals(parser.getName())) {
                continue;
            }
            // Reads only android:color and android:alpha; the library also takes app:alpha and
            // lStar, which here would be counted as states in the spec.
            TypedArray a = TypedArrayUtils.obtainAttributes(res, theme, attrs, ITEM);
            int color = a.getColor(0, Color.MAGENTA);
            float alpha = a.getFloat(1, 1f);
            a.recycle();
            int count = attrs.getAttributeCount();
            int[] spec = new int[count];
            int n = 0;
            for (int i = 0; i < count; i++) {
                int id = attrs.getAttributeNameResource(i);
                if (id != 0 && id != ITEM[0] && id != ITEM[1]) {
                    spec[n++] = attrs.getAttributeBooleanValue(i, false) ? id : -id;
                }
            }
            specs.add(Arrays.copyOf(spec, n));
            int alphaValue = Math.round(Color.alpha(color) * alpha);
            colors.add((color & 0xFFFFFF) | (Math.max(0, Math.min(255, alphaValue)) << 24));
        }
        int[] colorArray = new int[colors.size()];
        for (int i = 0; i < colorArray.length; i++) {
            colorArray[i] = colors.get(i);
        }
        return new ColorStateList(specs.toArray(new int[0][]), colorArray);
    }
}
