// Stand-in for AndroidX ImageViewCompat: sets an ImageView's image tint list and mode.
package V;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

public final class f_2 {
    private f_2() {
    }

    public static void c(ImageView view, ColorStateList tint) {
        view.setImageTintList(tint);
    }

    public static void d(ImageView view, PorterDuff.Mode mode) {
        view.setImageTintMode(mode);
    }
}
