package com.jalvivex.app;

import android.content.Context;
import android.widget.TextClock;

/**
 * Only IllegalArgumentException from detaching is swallowed; any other exception still propagates.
 */
final class SafeTextClock extends TextClock {
    public SafeTextClock(Context context) {
        super(context);
    }

    @Override // android.widget.TextClock, android.view.View
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (IllegalArgumentException unused) {
            // Detaching may throw; ignore it so the view can still be removed.
        }
    }
}
