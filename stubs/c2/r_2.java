// Stand-in for Coil's SuccessResult: g says the placeholder was a cached image.
package c2;

import android.graphics.drawable.Drawable;

public final class r_2 extends l {
    private final Drawable drawable;
    private final Request request;
    public final boolean g;

    public r_2(Drawable drawable, Request request, boolean placeholderCached) {
        this.drawable = drawable;
        this.request = request;
        this.g = placeholderCached;
    }

    @Override
    public Drawable a() {
        return drawable;
    }

    @Override
    public Request b() {
        return request;
    }
}
