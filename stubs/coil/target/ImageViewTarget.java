// Stand-in for Coil's ImageViewTarget: view is the view, updateDrawable(drawable) shows a drawable in it.
package coil.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageViewTarget {
    public final ImageView view;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    public void updateDrawable(Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
