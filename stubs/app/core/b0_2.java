// Stand-in for AppCompat's TintInfo: a tint list (a) and tint mode (b); null means not set.
package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public final class b0_2 {
    public ColorStateList a;
    public PorterDuff.Mode b;
}
