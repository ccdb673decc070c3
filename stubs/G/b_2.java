// Stand-in for AndroidX TypedArrayUtils.obtainAttributes: styled through the theme when there is one.
package G;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class b_2 {
    private b_2() {
    }

    public static TypedArray f(Resources res, Resources.Theme theme, AttributeSet attrs, int[] styleable) {
        return theme == null ? res.obtainAttributes(attrs, styleable)
                : theme.obtainStyledAttributes(attrs, styleable, 0, 0);
    }
}
