// Stand-in for AndroidX core's R.styleable arrays: GradientColor for <gradient>, GradientColorItem for its <item> (framework attribute ids, ascending).
package androidx.core;

import android.R.attr;

public final class R {
    private R() {
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] GradientColor = {attr.startColor, attr.endColor, attr.type, attr.centerX,
                attr.centerY, attr.gradientRadius, attr.tileMode, attr.centerColor, attr.startX, attr.startY,
                attr.endX, attr.endY};
        public static final int[] GradientColorItem = {attr.color, attr.offset};
    }
}
