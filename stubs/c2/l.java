// Stand-in for Coil's ImageResult: the loaded drawable (a()) and its request (b()).
package c2;

import android.graphics.drawable.Drawable;

public abstract class l {
    public abstract Drawable a();

    public abstract Request b();

    /** The request a result answers; x is its scale mode. */
    public static final class Request {
        public final int x;

        public Request(int scale) {
            this.x = scale;
        }
    }
}
