/*
 * Exposes device facts to JavaScript in a WebView through @JavascriptInterface methods, each read
 * from the activity given to the constructor. The device name and install source methods catch any
 * Throwable and return a fallback string, so script callers get a value instead of an exception.
 * isTv combines two independent TV checks.
 */
package com.jalvivex.app;

import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.webkit.JavascriptInterface;

import kotlin.text.StringsKt;

public final class DeviceInfoBridge {
    private final TauriActivity activity;

    public DeviceInfoBridge(TauriActivity tauriActivity) {
        this.activity = tauriActivity;
    }

    @JavascriptInterface
    public final String getDeviceName() {
        try {
            // Prefer the user-visible device name, fall back to the model
            String string = Settings.Global.getString(this.activity.getContentResolver(), "device_name");
            // A null or blank setting falls back to Build.MODEL, and a null model becomes "", so
            // the result is never null.
            return (string == null || StringsKt.isBlank(string)) ? (Build.MODEL == null) ? "" : Build.MODEL : string;
        } catch (Throwable unused) {
            // On any failure the model is returned without consulting the setting again.
            return Build.MODEL != null ? Build.MODEL : "";
        }
    }

    @JavascriptInterface
    public final String getInstallSource() {
        try {
            String installSource = "";
            // From API 30 (R) getInstallSourceInfo is used; older versions use
            // getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                String installingPackageName = this.activity.getPackageManager().getInstallSourceInfo(this.activity.getPackageName()).getInstallingPackageName();
                if (installingPackageName != null) {
                    installSource = installingPackageName;
                }
            } else {
                String installerPackageName = this.activity.getPackageManager().getInstallerPackageName(this.activity.getPackageName());
                if (installerPackageName != null) {
                    installSource = installerPackageName;
                }
            }
            // Stays "" when the package manager reports no installer.
            return installSource;
        } catch (Throwable unused) {
            return "";
        }
    }

    @JavascriptInterface
    public final String getPackageName() {
        return this.activity.getPackageName();
    }

    @JavascriptInterface
    public final boolean isLeanback() {
        return this.activity.getPackageManager().hasSystemFeature("android.software.leanback");
    }

    @JavascriptInterface
    public final boolean isTelevisionUiMode() {
        // Masking keeps only the UI mode type bits, so bits such as night mode do not affect the
        // comparison.
        return (this.activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    @JavascriptInterface
    public final boolean isTv() {
        // True when either the leanback feature is present or the configuration reports a
        // television UI mode.
        return isLeanback() || isTelevisionUiMode();
    }
}
