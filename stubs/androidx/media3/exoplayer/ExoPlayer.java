// Stand-in for Media3's ExoPlayer: opens the media item's source and keeps the playback clock; it decodes and draws nothing.
package androidx.media3.exoplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.media3.common.MediaItem;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ExoPlayer {
    /** Told on the main looper once a prepared source opened, or why it could not. */
    public interface Listener {
        void onReady();

        void onError(Exception error);
    }

    private final Context context;
    private final String userAgent;
    private final String referer;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new ArrayList<>();
    private MediaItem item;
    // Bumped by each new item, prepare and release, so a late open result for an older one is dropped.
    private int generation;
    private boolean ready;
    private boolean playWhenReady;
    private long basePositionMs;
    private long baseClockMs;
    private float volume = 1f;
    private float speed = 1f;

    public ExoPlayer(Context context, String userAgent, String referer) {
        this.context = context;
        this.userAgent = userAgent;
        this.referer = referer;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void setMediaItem(MediaItem item, long startPositionMs) {
        generation++;
        ready = false;
        this.item = item;
        basePositionMs = Math.max(0, startPositionMs);
    }

    /** Opens the item's source off the main thread, then reports ready or the error to the listeners. */
    public void prepare() {
        // Only opens and closes the source to report ready, whereas Media3 loads, decodes and
        // renders the media.
        final int gen = ++generation;
        final Uri uri = item.uri;
        new Thread(() -> {
            Exception error = null;
            try {
                open(uri);
            } catch (Exception e) {
                error = e;
            }
            final Exception result = error;
            main.post(() -> opened(gen, result));
        }).start();
    }

    private void open(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            try {
                if (!userAgent.isEmpty()) connection.setRequestProperty("User-Agent", userAgent);
                if (!referer.isEmpty()) connection.setRequestProperty("Referer", referer);
                int code = connection.getResponseCode();
                if (code >= 400) throw new IOException("HTTP " + code + " for " + uri);
            } finally {
                connection.disconnect();
            }
            return;
        }
        InputStream in = scheme == null || "file".equals(scheme)
                ? new FileInputStream(uri.getPath())
                : context.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("no stream for " + uri);
        in.close();
    }

    private void opened(int gen, Exception error) {
        if (gen != generation) return;
        if (error == null) {
            ready = true;
            baseClockMs = SystemClock.elapsedRealtime();
        }
        for (Listener listener : new ArrayList<>(listeners)) {
            if (error == null) listener.onReady(); else listener.onError(error);
        }
    }

    public boolean isPlaying() {
        return ready && playWhenReady;
    }

    public long getCurrentPosition() {
        if (!isPlaying()) return basePositionMs;
        // Position comes only from the wall clock and never stops at the media's end, unlike
        // Media3, which tracks real playback.
        return basePositionMs + (long) ((SystemClock.elapsedRealtime() - baseClockMs) * speed);
    }

    // Folds the time played so far into the base position before the clock's rate or origin changes.
    private void settle() {
        basePositionMs = getCurrentPosition();
        baseClockMs = SystemClock.elapsedRealtime();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        settle();
        this.playWhenReady = playWhenReady;
    }

    public void seekTo(long positionMs) {
        settle();
        basePositionMs = Math.max(0, positionMs);
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        // Stored as given, whereas Media3 clamps volume to 0..1.
        this.volume = volume;
    }

    public float getPlaybackSpeed() {
        return speed;
    }

    public void setPlaybackSpeed(float speed) {
        settle();
        // Any value is accepted, whereas Media3 rejects a speed that is not above zero.
        this.speed = speed;
    }

    public void release() {
        generation++;
        ready = false;
        listeners.clear();
    }
}
