// Stand-in for Coil's ImageViewTarget: o is the view, d(drawable) shows a drawable in it.
package e2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class a_2 {
    public final ImageView o;

    public a_2(ImageView view) {
        this.o = view;
    }

    public void d(Drawable drawable) {
        o.setImageDrawable(drawable);
    }
}
