// Stand-in for AndroidX core's styleable arrays: d for <gradient>, e for its <item> (framework attribute ids, ascending).
package D;

import android.R.attr;

public final class a_2 {
    private a_2() {
    }

    public static final int[] d = {attr.startColor, attr.endColor, attr.type, attr.centerX, attr.centerY,
            attr.gradientRadius, attr.tileMode, attr.centerColor, attr.startX, attr.startY, attr.endX, attr.endY};
    public static final int[] e = {attr.color, attr.offset};
}
