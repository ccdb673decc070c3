// Stand-in for Coil's SuccessResult: g says the placeholder was a cached image.
package c2;

import android.graphics.drawable.Drawable;

public final class r_2 extends l {
    public final boolean g;

    public r_2(Drawable drawable, Request request, boolean placeholderCached) {
        super(drawable, request);
        this.g = placeholderCached;
    }
}
