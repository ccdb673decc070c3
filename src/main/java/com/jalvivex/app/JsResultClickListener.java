/*
 * Forwards a button click on a JavaScript alert or confirm dialog to RustWebChromeClient, passing
 * along the held JsResult, the dialog and the clicked button's which value.
 */
package com.jalvivex.app;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Actions 0 and 1 route to RustWebChromeClient.alertOkClicked and confirmOkClicked; any other value goes to confirmCancelClicked.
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
            case 0: RustWebChromeClient.alertOkClicked(result, dialog, which); break;
            case 1: RustWebChromeClient.confirmOkClicked(result, dialog, which); break;
            // Because every value other than 0 or 1 lands here, the cancel button needs no action
            // code of its own.
            default: RustWebChromeClient.confirmCancelClicked(result, dialog, which); break;
        }
    }
}
