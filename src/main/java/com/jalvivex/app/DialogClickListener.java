package com.jalvivex.app;

import android.content.DialogInterface;

/**
 * Several dialog buttons share this class: action 0 goes to VideoActivity.onDisplayModeChosen, and any other value
 * goes to VideoActivity.onSettingsItem.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final VideoActivity activity;

    public DialogClickListener(VideoActivity videoActivity, int action) {
        this.action = action;
        this.activity = videoActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                VideoActivity.onDisplayModeChosen(this.activity, dialogInterface, which);
                break;
            default:
                VideoActivity.onSettingsItem(this.activity, dialogInterface, which);
                break;
        }
    }
}
