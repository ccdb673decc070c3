// Stand-in for AndroidX ImageViewCompat: sets an ImageView's image tint list and mode.
package androidx.core.widget;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

public final class ImageViewCompat {
    private ImageViewCompat() {
    }

    public static void setImageTintList(ImageView view, ColorStateList tint) {
        // Omits the library's API 21 drawable refresh and its pre-21 fallback.
        view.setImageTintList(tint);
    }

    public static void setImageTintMode(ImageView view, PorterDuff.Mode mode) {
        view.setImageTintMode(mode);
    }
}
