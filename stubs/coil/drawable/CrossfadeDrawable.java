// Stand-in for Coil's CrossfadeDrawable: fades from a start drawable (may be null) to an end drawable.
package coil.drawable;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public final class CrossfadeDrawable extends TransitionDrawable {
    /**
     * Starts the fade at once; without fadeStart the start drawable stays opaque under the end one.
     * Both layers fill the bounds whatever the request's scale mode.
     */
    public CrossfadeDrawable(Drawable start, Drawable end, int scale, int durationMillis, boolean fadeStart) {
        super(new Drawable[] {start != null ? start : new ColorDrawable(Color.TRANSPARENT), end});
        setCrossFadeEnabled(fadeStart);
        startTransition(durationMillis);
    }
}
