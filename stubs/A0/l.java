// Stand-in for AppCompat's TintTypedArray: wraps the styled attributes (p) of a view.
package A0;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class l {
    public final TypedArray p;

    private l(TypedArray p) {
        this.p = p;
    }

    public static l B(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr) {
        return new l(context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0));
    }

    public ColorStateList p(int index) {
        return p.getColorStateList(index);
    }

    public void E() {
        p.recycle();
    }
}
