// Stand-in for AppCompat's R.styleable.AppCompatImageView: f holds src (0), the drawable to load (1), tint (2), tintMode (3).
package i;

import android.R.attr;

public final class a_2 {
    private a_2() {
    }

    /** Framework ids, ascending; AppCompat's srcCompat slot (1) reads android:src as well. */
    public static final int[] f = {attr.src, attr.src, attr.tint, attr.tintMode};
}
