/*
 * Turns the cancellation of a JavaScript dialog into a call on RustWebChromeClient. The action
 * picks the handler: 0 for alerts, 1 for confirms and anything else for prompts. The JsResult and
 * the cancelled dialog are passed on unchanged.
 */
package com.jalvivex.app;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;

public final class JsResultCancelListener implements DialogInterface.OnCancelListener {
    public final int action;
    public final JsResult result;
    public JsResultCancelListener(JsResult result, int action) {
        this.action = action;
        this.result = result;
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        switch (action) {
            case 0: RustWebChromeClient.alertDismissed(result, dialog); break;
            case 1: RustWebChromeClient.confirmDismissed(result, dialog); break;
            // A prompt-path listener must hold a JsPromptResult, or cancelling throws
            // ClassCastException at this cast.
            default: RustWebChromeClient.promptDismissed((JsPromptResult) result, dialog); break;
        }
    }
}
