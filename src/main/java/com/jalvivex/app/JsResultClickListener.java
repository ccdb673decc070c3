package com.jalvivex.app;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Actions 0 and 1 route to RustWebChromeClient.f and g; any other value goes to c.
 */
public final class JsResultClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final JsResult result;
    public JsResultClickListener(JsResult result, int action) {
        this.action = action;
        this.result = result;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: RustWebChromeClient.f(result, dialog, which); break;
            case 1: RustWebChromeClient.g(result, dialog, which); break;
            default: RustWebChromeClient.c(result, dialog, which); break;
        }
    }
}
