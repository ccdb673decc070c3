// Stand-in for Coil's ImageResult: the loaded drawable (getDrawable()) and its request (getRequest()).
package coil.request;

import android.graphics.drawable.Drawable;

public abstract class ImageResult {
    private final Drawable drawable;
    private final ImageRequest request;

    protected ImageResult(Drawable drawable, ImageRequest request) {
        this.drawable = drawable;
        this.request = request;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public ImageRequest getRequest() {
        return request;
    }
}
