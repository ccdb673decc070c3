/*
 * Lets JavaScript in the activity's web content check for and open the system screensaver (dream)
 * settings screen. Both calls resolve the settings intent first; opening then queues the launch on
 * the UI thread, where start failures are logged rather than returned.
 */
package com.jalvivex.app;

import compat.ResolveFlags;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.Log;
import android.webkit.JavascriptInterface;
import util.ErrorLog;

public final class ScreensaverBridge {
    private final TauriActivity activity;

    public ScreensaverBridge(TauriActivity tauriActivity) {
        this.activity = tauriActivity;
    }

    private final ResolveInfo resolveDreamSettingsActivity() {
        Intent intent = new Intent("android.settings.DREAM_SETTINGS");
        // Android 13 and later take a flags object in resolveActivity; older releases get plain
        // int flags of 0.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? this.activity.getPackageManager().resolveActivity(intent, ResolveFlags.resolveInfoFlags()) : this.activity.getPackageManager().resolveActivity(intent, 0);
    }

    @JavascriptInterface
    public final boolean isDreamSettingsAvailable() {
        try {
            return resolveDreamSettingsActivity() != null;
        } catch (Throwable unused) {
            return false;
        }
    }

    @JavascriptInterface
    public final boolean openDreamSettings() {
        if (resolveDreamSettingsActivity() == null) {
            return false;
        }
        Intent settingsIntent = new Intent("android.settings.DREAM_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.runOnUiThread(new OpenDreamSettingsTask(4, this, settingsIntent));
        // True only means the intent resolved and the launch was queued; a later start failure is
        // only logged.
        return true;
    }

    public static void launchDreamSettings(ScreensaverBridge screensaverBridge, Intent intent) {
        launchIntent(screensaverBridge, intent);
    }

    // Runs on the UI thread to start the dream settings activity.
    private static final void launchIntent(ScreensaverBridge screensaverBridge, Intent intent) {
        try {
            screensaverBridge.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("xtream-rs", "openDreamSettings startActivity threw: " + e);
        } catch (Throwable th) {
            ErrorLog.log("openDreamSettings launch threw: ", "xtream-rs", th);
        }
    }
}
