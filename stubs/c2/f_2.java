// Stand-in for Coil's ErrorResult: the error drawable of a failed load.
package c2;

import android.graphics.drawable.Drawable;

public final class f_2 extends l {
    public f_2(Drawable drawable, Request request) {
        super(drawable, request);
    }
}
