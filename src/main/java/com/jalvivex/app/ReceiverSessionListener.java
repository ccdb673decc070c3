/*
 * Forwards events pushed by EventQueue to the hosted page while a receiver session is active. Each
 * call fetches the current WebView, builds a CustomEvent script through the bridge and posts
 * evaluateJavascript to the UI thread.
 */
package com.jalvivex.app;

import kotlin.jvm.internal.Lambda;

import android.webkit.WebView;

import org.json.JSONObject;

final class ReceiverSessionListener extends Lambda implements kotlin.jvm.functions.Function2 {
    final AndroidVideoBridge bridge;

    @Override
    public Object invoke(Object type, Object payload) {
        return invoke((String) type, (JSONObject) payload);
    }

    /**
     * Returns false without building a script when no WebView is available. True means the script
     * was posted, not that the page handled it.
     */
    public final Boolean invoke(String type, JSONObject payload) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");
        final WebView webView = (WebView) this.bridge.hostedWebViewRef.invoke();
        if (webView == null) {
            return false;
        }
        final String script = this.bridge.dispatchScript(type, payload);
        this.bridge.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                ReceiverSessionListener.runEvaluateScript(webView, script);
            }
        });
        return true;
    }

    public ReceiverSessionListener(AndroidVideoBridge androidVideoBridge) {
        super(2);
        this.bridge = androidVideoBridge;
    }

    public static void runEvaluateScript(WebView webView, String script) {
        evaluateScript(webView, script);
    }

    private static final void evaluateScript(WebView webView, String script) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(script, "$script");
        // The result callback is null, so the script's return value is ignored.
        webView.evaluateJavascript(script, null);
    }
}
