// Stand-in for AppCompat's R.styleable.AppCompatImageView: src (0), the drawable to load (1), tint (2), tintMode (3).
package androidx.appcompat;

import android.R.attr;

public final class R {
    private R() {
    }

    public static final class styleable {
        private styleable() {
        }

        /** Framework ids, ascending; AppCompat's srcCompat slot (1) reads android:src as well. */
        public static final int[] AppCompatImageView = {attr.src, attr.src, attr.tint, attr.tintMode};
    }
}
