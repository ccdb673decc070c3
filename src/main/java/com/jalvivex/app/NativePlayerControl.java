/*
 * Lets receiver commands steer the native player from any thread. The playing VideoActivity sits
 * in a static volatile field. Each command reads it once into a local, so the null check and the
 * post use the same reference even if onDestroy clears the field meanwhile. Commands with no
 * active activity are dropped, except volume, which is kept in ReceiverVolumeState.
 */
package com.jalvivex.app;

/**
 * Lets the page's receiver commands reach the VideoActivity that is playing. Commands may come
 * from any thread; the work runs on that activity's UI thread.
 */
public final class NativePlayerControl {
    public static final NativePlayerControl INSTANCE = new NativePlayerControl();
    // Set by VideoActivity.onCreate, cleared by its onDestroy.
    static volatile VideoActivity active;

    private NativePlayerControl() {
    }

    public final boolean isActive() {
        return active != null;
    }

    public final void setPlayWhenReady(boolean playWhenReady) {
        VideoActivity activity = active;
        if (activity != null) {
            activity.runOnUiThread(() -> {
                // The player is checked again on the UI thread, because it is null between onStop
                // and the next start.
                if (activity.player != null) activity.player.setPlayWhenReady(playWhenReady);
            });
        }
    }

    public final void seekToMs(long positionMs) {
        VideoActivity activity = active;
        if (activity != null) activity.runOnUiThread(new PlayerTaskRunnable(activity, positionMs, 0));
    }

    public final void finishPlayback() {
        VideoActivity activity = active;
        if (activity != null) activity.runOnUiThread(new VideoActionRunnable(activity, 0));
    }

    // The state is kept even with no player, so the next one starts with it.
    public final void setVolume(float volume, boolean muted) {
        ReceiverVolumeState.INSTANCE.setVolume(volume);
        ReceiverVolumeState.INSTANCE.setMuted(muted);
        VideoActivity activity = active;
        // applyVolume reads the two values stored just above, so the activity shows and applies
        // both.
        if (activity != null) activity.runOnUiThread(activity::applyVolume);
    }

    /**
     * Called on the UI thread; a released player is null and the seek is skipped.
     */
    public static void seekPlayer(VideoActivity activity, long positionMs) {
        if (activity.player != null) activity.player.seekTo(positionMs);
    }

    public static void finishActivity(VideoActivity activity) {
        activity.finish();
    }
}
