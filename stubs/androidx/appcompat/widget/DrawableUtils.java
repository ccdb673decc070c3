// Stand-in for AppCompat's DrawableUtils: drawable fix-up (fixDrawable) and tint mode parsing (parseTintMode).
package androidx.appcompat.widget;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class DrawableUtils {
    private DrawableUtils() {
    }

    /** The fix-ups AppCompat makes concern API 21 and 29-30 vector/gradient drawables; others need none. */
    public static void fixDrawable(Drawable drawable) {
    }

    /** Maps the android:tintMode values to their modes; any other value gives the fallback. */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode fallback) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return fallback;
        }
    }
}
