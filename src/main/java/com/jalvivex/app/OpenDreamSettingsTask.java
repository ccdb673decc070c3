/*
 * Defers opening the dream settings screen to the UI thread; run hands the stored bridge and
 * intent to ScreensaverBridge.launchDreamSettings.
 */
package com.jalvivex.app;

import android.content.Intent;

// Posted to the UI thread by ScreensaverBridge.openDreamSettings (task 4, the only one): starts
// the dream settings intent.
public final class OpenDreamSettingsTask implements Runnable {
    public final int taskId;
    public final ScreensaverBridge bridge;
    /**
     * Built by the caller, so run does nothing but the launch.
     */
    public final Intent intent;

    public OpenDreamSettingsTask(int taskId, ScreensaverBridge bridge, Intent intent) {
        this.taskId = taskId;
        this.bridge = bridge;
        this.intent = intent;
    }

    @Override
    public void run() {
        ScreensaverBridge.launchDreamSettings(bridge, intent);
    }
}
