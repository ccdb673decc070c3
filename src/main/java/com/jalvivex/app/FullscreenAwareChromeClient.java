/*
 * Forwards the WebView's custom view show and hide callbacks to two functions supplied by the
 * creator. onShow receives the view and its CustomViewCallback, and onHide takes no arguments.
 */
package com.jalvivex.app;

import android.view.View;
import android.webkit.WebChromeClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

class FullscreenAwareChromeClient extends WebChromeClient {
    private final Function2 onShow;
    private final Function0 onHide;

    public FullscreenAwareChromeClient(Function2 onShow, Function0 onHide) {
        this.onShow = onShow;
        this.onHide = onHide;
    }

    @Override // android.webkit.WebChromeClient
    public void onHideCustomView() {
        this.onHide.invoke();
    }

    @Override // android.webkit.WebChromeClient
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        this.onShow.invoke(view, customViewCallback);
    }
}
