// Stand-in for Coil's SuccessResult: isPlaceholderCached says the placeholder was a cached image.
package coil.request;

import android.graphics.drawable.Drawable;

public final class SuccessResult extends ImageResult {
    public final boolean isPlaceholderCached;

    public SuccessResult(Drawable drawable, ImageRequest request, boolean placeholderCached) {
        super(drawable, request);
        this.isPlaceholderCached = placeholderCached;
    }
}
