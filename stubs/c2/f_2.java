// Stand-in for Coil's ErrorResult: the error drawable of a failed load.
package c2;

import android.graphics.drawable.Drawable;

public final class f_2 extends l {
    private final Drawable drawable;
    private final Request request;

    public f_2(Drawable drawable, Request request) {
        this.drawable = drawable;
        this.request = request;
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
