/*
 * Routes a view click to one of four VideoActivity handlers chosen by a fixed action code, so
 * several buttons share one listener class. The code and the activity are set at construction and
 * never change.
 */
package com.jalvivex.app;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Fixed per instance, and selects the handler in onClick.
     */
    public final int action;
    public final VideoActivity activity;

    public ViewClickListener(VideoActivity videoActivity, int action) {
        this.action = action;
        this.activity = videoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Values 0, 1 and 2 go to onChannelUp, onChannelDown and onMuteToggle. Any other value, including negatives, falls through
        // to showSettings.
        switch (this.action) {
            case 0:
                VideoActivity.onChannelUp(this.activity, view);
                break;
            case 1:
                VideoActivity.onChannelDown(this.activity, view);
                break;
            case 2:
                VideoActivity.onMuteToggle(this.activity, view);
                break;
            default:
                VideoActivity.showSettings(this.activity, view);
                break;
        }
    }
}
