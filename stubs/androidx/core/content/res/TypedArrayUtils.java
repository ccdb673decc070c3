// Stand-in for AndroidX TypedArrayUtils.obtainAttributes: styled through the theme when there is one.
package androidx.core.content.res;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class TypedArrayUtils {
    private TypedArrayUtils() {
    }

    public static TypedArray obtainAttributes(Resources res, Resources.Theme theme, AttributeSet attrs, int[] styleable) {
        return theme == null ? res.obtainAttributes(attrs, styleable)
                : theme.obtainStyledAttributes(attrs, styleable, 0, 0);
    }
}
