/*
 * Lets page script enter, leave and query picture-in-picture for the host activity. enter, expand
 * and setAutoEnter post their work to the UI thread with runOnUiThread, because
 * JavascriptInterface calls arrive on another thread, so each returns before the mode changes.
 * enter and expand post a PipActionRunnable with action code 0 or 1. toggle chooses between them
 * from the current mode, and auto-enter is stored on MainActivity when the host is one and, on API
 * 31 and up, passed to the system in PictureInPictureParams.
 */
package com.jalvivex.app;

import android.app.PictureInPictureParams;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.util.Rational;
import android.webkit.JavascriptInterface;

// Picture-in-Picture controls exposed to the WebView.
public final class PipBridge {
    private final TauriActivity activity;

    public PipBridge(TauriActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Requests PiP with a fixed 16:9 window, the same ratio the auto-enter params set.
     */
    private static final void enterPip(PipBridge bridge) {
        PictureInPictureParams params = new PictureInPictureParams.Builder().setAspectRatio(new Rational(16, 9)).build();
        bridge.activity.enterPictureInPictureMode(params);
    }

    /**
     * The flags bring the running MainActivity to the front
     * instead of creating a new one.
     */
    private static final void expandPip(PipBridge bridge) {
        Intent intent = (new Intent(bridge.activity, MainActivity.class)).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        bridge.activity.startActivity(intent);
    }

    /**
     * Public static entry points to the private helpers for callers outside this class.
     */
    public static void runExpandPip(PipBridge bridge) {
        expandPip(bridge);
    }

    public static void runEnterPip(PipBridge bridge) {
        enterPip(bridge);
    }

    @JavascriptInterface
    public final void enter() {
        this.activity.runOnUiThread(new PipActionRunnable(this, 0));
    }

    @JavascriptInterface
    public final void expand() {
        this.activity.runOnUiThread(new PipActionRunnable(this, 1));
    }

    @JavascriptInterface
    public final boolean isInPip() {
        return this.activity.isInPictureInPictureMode();
    }

    @JavascriptInterface
    public final boolean isSupported() {
        // Checks the system feature flag only; it does not say whether the activity allows PiP.
        return this.activity.getPackageManager().hasSystemFeature("android.software.picture_in_picture");
    }

    /**
     * Must run on the UI thread, as setAutoEnter arranges. The flag is saved on MainActivity even
     * on releases older than API 31, where no system params are set.
     */
    private static final void applyAutoEnter(PipBridge bridge, boolean enabled) {
        // Update the auto-enter flag kept by MainActivity.
        TauriActivity activity = bridge.activity;
        MainActivity mainActivity;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }

        if (mainActivity != null) {
            mainActivity.setAutoEnterPipEnabled(enabled);
        }

        // setAutoEnterEnabled requires API 31.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                PictureInPictureParams params = (new PictureInPictureParams.Builder())
                        .setAspectRatio(new Rational(16, 9))
                        .setAutoEnterEnabled(enabled).build();
                bridge.activity.setPictureInPictureParams(params);
                Log.d("xtream-pip", "setPictureInPictureParams(autoEnter=" + enabled + ") applied");
            } catch (Throwable e) {
                Log.w("xtream-pip", "setPictureInPictureParams failed", e);
            }
        }
    }

    @JavascriptInterface
    public final void setAutoEnter(boolean enabled) {
        Log.d("xtream-pip", "setAutoEnter(" + enabled + ") bridge call, sdk=" + Build.VERSION.SDK_INT);
        this.activity.runOnUiThread(() -> applyAutoEnter(this, enabled));
    }

    @JavascriptInterface
    public final void toggle() {
        // The mode is read on the calling thread, while enter or expand act later on the UI
        // thread.
        if (this.activity.isInPictureInPictureMode()) {
            this.expand();
        } else {
            this.enter();
        }
    }
}
