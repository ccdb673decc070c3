/*
 * Hands player events back to the owning activity: when the player is ready it restarts the
 * activity's progress tick on the activity handler, and on an error it logs the failure, stops
 * that tick and shows a long toast. The static initializePlayer only forwards to the activity's
 * own method.
 */
package com.jalvivex.app;

import android.util.Log;
import android.widget.Toast;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * The listener VideoActivity.initializePlayer gives its player. initializePlayer(activity) is that
 * initialization, posted by onStart as VideoActionRunnable's default action.
 */
final class VideoPlayerListener implements ExoPlayer.Listener {
    final VideoActivity activity;

    VideoPlayerListener(VideoActivity activity) {
        this.activity = activity;
    }

    static void initializePlayer(VideoActivity activity) {
        activity.initializePlayer();
    }

    // Progress is reported now and then every few seconds (VideoActivity.onProgressTick).
    @Override
    public void onReady() {
        // Removing before posting leaves at most one queued tick, so repeated ready events never
        // start a second tick chain.
        activity.handler.removeCallbacks(activity.progressTick);
        activity.handler.post(activity.progressTick);
    }

    @Override
    public void onError(Exception error) {
        Log.w("VideoActivity", "cannot open stream", error);
        // Stops the tick so progress is not reported for a stream that failed to open.
        activity.handler.removeCallbacks(activity.progressTick);
        Toast.makeText(activity, R.string.native_player_unsupported_stream, Toast.LENGTH_LONG).show();
    }
}
