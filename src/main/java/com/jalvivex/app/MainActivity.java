/*
 * Builds the main screen: a WebView with JavaScript and DOM storage that loads APP_URL and exposes
 * eight native bridge objects to the page. The bridges and the chrome client call back into this
 * activity through setters and showCustomView/hideCustomView, and the flags they set steer
 * pausing, picture-in-picture and Back handling. Activity and permission results arrive through
 * the callbacks registered in onCreate and are forwarded to PluginManager's waiting request.
 * onDestroy tells CastMediaBridge and NsdBridge before the activity itself is torn down.
 */
package com.jalvivex.app;

import android.annotation.SuppressLint;
import android.app.PictureInPictureParams;
import android.os.Build;
import android.os.Bundle;
import android.util.Rational;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;

import app.tauri.plugin.PluginManager;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/** The launcher: hosts the app's page in a WebView and joins the native bridges to it. */
public final class MainActivity extends TauriActivity {
    /** The web layer that calls the bridges is served from here; it is not part of this project. */
    static final String APP_URL = "https://tauri.localhost/";

    private WebView webView;
    private CastMediaBridge castMediaBridge;
    private NsdBridge nsdBridge;
    private ReceiverWakeBridge receiverWakeBridge;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Volatile, so a value set from another thread through the setters is seen by the lifecycle
     * callbacks that read it.
     */
    private volatile boolean autoEnterPipEnabled;
    private volatile boolean receiverSessionActive;
    private volatile boolean receiverModeActive;
    private volatile boolean receiverPageForeground;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window is created with this theme.
        setTheme(R.style.Theme_app);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registered before anything can launch a request. Type 0 carries activity results and
        // type 1 carries permission results, ending in deliverActivityResult and
        // deliverPermissionResult.
        registerResultCallbacks(new TypeAdapter(0), new TypeAdapter(1));
        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Once this activity is destroyed there is no page, so receiver events are queued for the next one.
        Function0 hostedWebViewRef = () -> isDestroyed() ? null : webView;
        // CastMediaBridge and AndroidVideoBridge get the same supplier, so both stop seeing the
        // page at the same moment.
        castMediaBridge = new CastMediaBridge(this, hostedWebViewRef);
        nsdBridge = new NsdBridge(this);
        receiverWakeBridge = new ReceiverWakeBridge(this);
        // The second argument is the global name the page's scripts use for each object.
        webView.addJavascriptInterface(new AndroidVideoBridge(this, hostedWebViewRef), "AndroidVideoBridge");
        webView.addJavascriptInterface(castMediaBridge, "CastMediaBridge");
        webView.addJavascriptInterface(new DeviceInfoBridge(this), "DeviceInfoBridge");
        webView.addJavascriptInterface(nsdBridge, "NsdBridge");
        webView.addJavascriptInterface(new PipBridge(this), "PipBridge");
        webView.addJavascriptInterface(new ReceiverKeepAliveBridge(this), "ReceiverKeepAliveBridge");
        webView.addJavascriptInterface(receiverWakeBridge, "ReceiverWakeBridge");
        webView.addJavascriptInterface(new ScreensaverBridge(this), "ScreensaverBridge");
        webView.setWebChromeClient(new RustWebChromeClient(this));
        // Loaded last, after every bridge is added, because injected objects only appear in pages
        // loaded after addJavascriptInterface.
        webView.loadUrl(APP_URL);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WebView is resumed in step with the activity, which undoes the pause in onPause.
        webView.onResume();
        // Each return to the front lets ReceiverWakeBridge clear its wake notification.
        receiverWakeBridge.clearWakeNotification();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While receiver mode or a receiver session is on, the page keeps running in the background.
        if (!receiverModeActive && !receiverSessionActive) {
            // Otherwise the WebView pauses with the activity until onResume resumes it.
            webView.onPause();
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // From API 31 PipBridge's params enter PiP by themselves; a receiver page stays full size.
        if (autoEnterPipEnabled && !receiverPageForeground && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            enterPictureInPictureMode(new PictureInPictureParams.Builder().setAspectRatio(new Rational(16, 9)).build());
        }
    }

    @Override
    protected void onDestroy() {
        // The bridges are told before super.onDestroy, while the activity is still usable for
        // their cleanup.
        castMediaBridge.activityDestroyed();
        nsdBridge.activityDestroyed();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes fullscreen video. Only when none is shown does it reach default
        // handling, which finishes the activity.
        if (customView != null) {
            hideCustomView();
            return;
        }
        super.onBackPressed();
    }

    /** Fullscreen video from the page covers the page until it is hidden. */
    void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A second fullscreen request first hides the current one, so its callback is told and
        // only one view is ever attached.
        if (customView != null) {
            hideCustomView();
        }
        // The view is added to the WebView's parent at full size, on top of the page.
        customView = view;
        customViewCallback = callback;
        ((ViewGroup) webView.getParent()).addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void hideCustomView() {
        if (customView == null) {
            return;
        }
        ((ViewGroup) customView.getParent()).removeView(customView);
        // Both fields are cleared before onCustomViewHidden runs. A hide request made from inside
        // that callback then finds nothing and returns.
        customView = null;
        WebChromeClient.CustomViewCallback callback = customViewCallback;
        customViewCallback = null;
        callback.onCustomViewHidden();
    }

    public void setAutoEnterPipEnabled(boolean enabled) {
        autoEnterPipEnabled = enabled;
    }

    public void setReceiverSessionActive(boolean active) {
        receiverSessionActive = active;
    }

    public void setReceiverModeActive(boolean active) {
        receiverModeActive = active;
    }

    public void setReceiverPageForeground(boolean foreground) {
        receiverPageForeground = foreground;
    }

    /** Activity result, registered as TypeAdapter type 0: goes to the request that waits for it. */
    public static void deliverActivityResult(ActivityResult result) {
        // Static so the registered adapter can call it without holding this activity.
        PluginManager.INSTANCE.onActivityResult(result);
    }

    /** Permission result, registered as TypeAdapter type 1. */
    public static void deliverPermissionResult(Map result) {
        // The raw Map holds permission name to Boolean granted, as built in
        // TauriActivity.onRequestPermissionsResult.
        PluginManager.INSTANCE.onPermissionResult(result);
    }
}
