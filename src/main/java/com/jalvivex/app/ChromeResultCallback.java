/*
 * Adapts an activity-result callback into calls on RustWebChromeClient. The action fixed at
 * construction picks the permission handler or the file-chooser handler, and the stored owner is
 * cast back and passed on as the client.
 */
package com.jalvivex.app;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

/**
 * Owner must be a RustWebChromeClient; action 0 expects a Map result, any other action an ActivityResult.
 */
public final class ChromeResultCallback implements ActivityResultCallback {
    public final int action;
    public final Object owner;
    public ChromeResultCallback(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }
    @Override
    public void onActivityResult(Object result) {
        switch (action) {
            case 0: RustWebChromeClient.onPermissionResult((RustWebChromeClient) owner, (Map) result); break;
            default: RustWebChromeClient.onFileChooserResult((RustWebChromeClient) owner, (ActivityResult) result); break;
        }
    }
}
