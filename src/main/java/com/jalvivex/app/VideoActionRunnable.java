/*
 * Wraps one of three VideoActivity steps in a Runnable so it runs later against the held activity.
 * The action code fixed at construction decides which step runs, and unknown codes fall to player
 * initialization.
 */
package com.jalvivex.app;

/**
 * Action 0 runs NativePlayerControl.finishActivity, 1 runs VideoActivity.onProgressTick, any other value starts player
 * initialization.
 */
public final class VideoActionRunnable implements Runnable {
    public final int action;
    public final VideoActivity activity;
    public VideoActionRunnable(VideoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public void run() {
        switch (action) {
            case 0: NativePlayerControl.finishActivity(activity); break;
            case 1: VideoActivity.onProgressTick(activity); break;
            default: VideoPlayerListener.initializePlayer(activity); break;
        }
    }
}
