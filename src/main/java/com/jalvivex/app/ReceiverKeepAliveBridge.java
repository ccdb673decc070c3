/*
 * Exposes receiver keep-alive controls to JavaScript in a WebView through methods annotated with
 * @JavascriptInterface, each forwarding to the owning MainActivity. start asks for notification
 * permission where needed, launches ReceiverForegroundService with a START action carrying the
 * device name, and then marks receiver mode active. stop clears receiver mode first and then sends
 * a STOP action to the same service. Any exception inside either call is logged and reported to
 * the page as false rather than thrown.
 */
package com.jalvivex.app;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class ReceiverKeepAliveBridge {
    /**
     * Arbitrary code passed with the permission request so that the activity's permission result
     * callback can tell this request apart from others.
     */
    private static final int NOTIFICATION_PERMISSION_REQUEST_CODE = 4303;
    private final MainActivity activity;

    public ReceiverKeepAliveBridge(MainActivity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    private final void requestNotificationPermissionIfNeeded() {
        // Below API 33 the POST_NOTIFICATIONS runtime permission does not exist, so there is
        // nothing to ask for.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this.activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            try {
                // requestPermissions only shows the system dialog and returns at once, so start
                // goes on to launch the service before the user has answered.
                ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, NOTIFICATION_PERMISSION_REQUEST_CODE);
            } catch (Throwable e) {
                Log.w("ReceiverKeepAlive", "requestPermissions failed", e);
            }
        }
    }

    @JavascriptInterface
    public final void setReceiverPageForeground(boolean foreground) {
        this.activity.setReceiverPageForeground(foreground);
    }

    @JavascriptInterface
    public final boolean start(String deviceName) {
        // This null check sits outside the try block, so a null name passed from JavaScript throws
        // instead of returning false.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        try {
            requestNotificationPermissionIfNeeded();
            Intent intent = new Intent(this.activity, ReceiverForegroundService.class).setAction("com.jalvivex.app.receiver.START").putExtra("deviceName", deviceName);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
            this.activity.startForegroundService(intent);
            // Receiver mode is flagged only after startForegroundService returns without throwing,
            // so a failed start leaves the flag unchanged.
            this.activity.setReceiverModeActive(true);
            return true;
        } catch (Throwable e) {
            Log.w("ReceiverKeepAlive", "start failed", e);
            return false;
        }
    }

    @JavascriptInterface
    public final boolean stop() {
        // Receiver mode is cleared before the try block, so it is off even when sending the STOP
        // intent throws and false is returned.
        this.activity.setReceiverModeActive(false);
        try {
            this.activity.startService(new Intent(this.activity, ReceiverForegroundService.class).setAction("com.jalvivex.app.receiver.STOP"));
            return true;
        } catch (Throwable e) {
            Log.w("ReceiverKeepAlive", "stop failed", e);
            return false;
        }
    }
}
