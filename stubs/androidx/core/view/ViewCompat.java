// Stand-in for AndroidX ViewCompat.saveAttributeDataForStyleable: keeps attribute data for the layout inspector.
package androidx.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static void saveAttributeDataForStyleable(View view, Context context, int[] styleable, AttributeSet attrs,
            TypedArray a, int defStyleAttr) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Always passes 0 for defStyleRes, which the library takes as a parameter.
            view.saveAttributeDataForStyleable(context, styleable, attrs, a, defStyleAttr, 0);
        }
    }
}
