/*
 * Holds a WebView and seeks the first video element in its page by running a small script.
 */
package com.jalvivex.app;

import android.webkit.WebView;

/**
 * Controls the video the page in its WebView plays.
 */
public final class SnifferBridge {
    final WebView webView;

    public SnifferBridge(WebView webView) {
        this.webView = webView;
    }

    // Seeks the page's video to positionMs; runs on the UI thread (PlayerTaskRunnable action 1).
    public static void seekPageVideo(SnifferBridge bridge, long positionMs) {
        // Milliseconds become seconds for currentTime, e.g. 90500 becomes 90.5. With no video
        // element the script does nothing, and no result is read back.
        bridge.webView.evaluateJavascript("(function(){var v=document.querySelector('video');if(v)v.currentTime="
                + positionMs / 1000.0 + ";})();", null);
    }
}
