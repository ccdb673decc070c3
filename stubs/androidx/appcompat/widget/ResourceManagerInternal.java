// Stand-in for AppCompat's ResourceManagerInternal.tintDrawable: applies tint info to a drawable.
package androidx.appcompat.widget;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public final class ResourceManagerInternal {
    private ResourceManagerInternal() {
    }

    /**
     * A drawable whose mutate() hands back another object cannot be tinted in place and is left
     * alone. With neither list nor mode the filter is cleared; the mode defaults to SRC_IN.
     */
    public static void tintDrawable(Drawable drawable, TintInfo tint, int[] state) {
        // Mutates with no canSafelyMutateDrawable check first, unlike the library.
        if (drawable.mutate() != drawable) {
            return;
        }
        if (tint.mTintList == null && tint.mTintMode == null) {
            drawable.clearColorFilter();
            return;
        }
        PorterDuff.Mode mode = tint.mTintMode != null ? tint.mTintMode : PorterDuff.Mode.SRC_IN;
        drawable.setColorFilter(tint.mTintList == null ? null
                : new PorterDuffColorFilter(tint.mTintList.getColorForState(state, Color.TRANSPARENT), mode));
    }
}
