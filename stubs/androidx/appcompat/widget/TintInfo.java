// Stand-in for AppCompat's TintInfo: a tint list (mTintList) and tint mode (mTintMode); null means not set.
package androidx.appcompat.widget;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Lacks the library's mHasTintList and mHasTintMode flags.
 */
public final class TintInfo {
    public ColorStateList mTintList;
    public PorterDuff.Mode mTintMode;
}
