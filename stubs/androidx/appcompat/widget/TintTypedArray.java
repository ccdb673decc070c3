// Stand-in for AppCompat's TintTypedArray: wraps the styled attributes (mWrapped) of a view.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class TintTypedArray {
    public final TypedArray mWrapped;

    private TintTypedArray(TypedArray wrapped) {
        this.mWrapped = wrapped;
    }

    public static TintTypedArray obtainStyledAttributes(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr) {
        return new TintTypedArray(context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0));
    }

    public ColorStateList getColorStateList(int index) {
        // Reads straight from the wrapped array; the library first tries AppCompatResources for
        // resource references.
        return mWrapped.getColorStateList(index);
    }

    public void recycle() {
        mWrapped.recycle();
    }
}
