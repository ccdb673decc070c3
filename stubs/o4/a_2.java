// Stand-in for AppCompatResources.getDrawable: loads a drawable resource.
package o4;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {
    private a_2() {
    }

    public static Drawable o(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
