// Stand-in for AppCompat's ResourceManagerInternal.tintDrawable: applies tint info to a drawable.
package o;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import app.core.b0_2;

public final class s_2 {
    private s_2() {
    }

    /**
     * A drawable whose mutate() hands back another object cannot be tinted in place and is left
     * alone. With neither list nor mode the filter is cleared; the mode defaults to SRC_IN.
     */
    public static void e(Drawable drawable, b0_2 tint, int[] state) {
        if (drawable.mutate() != drawable) {
            return;
        }
        if (tint.a == null && tint.b == null) {
            drawable.clearColorFilter();
            return;
        }
        PorterDuff.Mode mode = tint.b != null ? tint.b : PorterDuff.Mode.SRC_IN;
        drawable.setColorFilter(tint.a == null ? null
                : new PorterDuffColorFilter(tint.a.getColorForState(state, Color.TRANSPARENT), mode));
    }
}
