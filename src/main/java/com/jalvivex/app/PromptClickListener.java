/*
 * Handles a dialog button click for two unrelated dialogs. Action 0 answers a JavaScript prompt
 * through RustWebChromeClient, and any other action applies a playback speed choice through
 * VideoActivity.
 */
package com.jalvivex.app;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

import androidx.media3.exoplayer.ExoPlayer;

public final class PromptClickListener implements DialogInterface.OnClickListener {
    public final int action;
    /**
     * Holds a JsPromptResult for action 0 and an ExoPlayer otherwise; a mismatch throws
     * ClassCastException on click.
     */
    public final Object target;
    public PromptClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: RustWebChromeClient.promptButtonClicked((JsPromptResult) target, dialog, which); break;
            default: VideoActivity.onSpeedChosen((ExoPlayer) target, dialog, which); break;
        }
    }
}
