// Stand-in for AndroidX ViewCompat.saveAttributeDataForStyleable: keeps attribute data for the layout inspector.
package Q;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public final class V_2 {
    private V_2() {
    }

    public static void k(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray a, int defStyleAttr) {
        if (Build.VERSION.SDK_INT >= 29) {
            view.saveAttributeDataForStyleable(context, styleable, attrs, a, defStyleAttr, 0);
        }
    }
}
