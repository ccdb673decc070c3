// Stand-in for Coil's ImageResult: the loaded drawable (a()) and its request (b()).
package c2;

import android.graphics.drawable.Drawable;

public abstract class l {
    private final Drawable drawable;
    private final Request request;

    protected l(Drawable drawable, Request request) {
        this.drawable = drawable;
        this.request = request;
    }

    public Drawable a() {
        return drawable;
    }

    public Request b() {
        return request;
    }

    /** The request a result answers; x is its scale mode. */
    public static final class Request {
        public final int x;

        public Request(int scale) {
            this.x = scale;
        }
    }
}
