// Stand-in for Coil's ErrorResult: the error drawable of a failed load.
package coil.request;

import android.graphics.drawable.Drawable;

public final class ErrorResult extends ImageResult {
    /**
     * Takes no throwable, unlike Coil's ErrorResult, which also carries the error.
     */
    public ErrorResult(Drawable drawable, ImageRequest request) {
        super(drawable, request);
    }
}
