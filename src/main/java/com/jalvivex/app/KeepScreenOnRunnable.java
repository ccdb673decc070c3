/*
 * Wraps a keep-screen-on change as a Runnable so it can be posted to the UI thread; run forwards
 * the stored flag and bridge to AndroidVideoBridge.runApplyKeepScreenOn.
 */
package com.jalvivex.app;

/** Applies AndroidVideoBridge.setKeepScreenOn on the UI thread. */
public final class KeepScreenOnRunnable implements Runnable {
    public final boolean on;
    public final AndroidVideoBridge bridge;

    public KeepScreenOnRunnable(boolean on, AndroidVideoBridge bridge) {
        this.on = on;
        this.bridge = bridge;
    }

    @Override
    public void run() {
        AndroidVideoBridge.runApplyKeepScreenOn(on, bridge);
    }
}
