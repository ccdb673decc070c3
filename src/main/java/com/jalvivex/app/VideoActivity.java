/*
 * Plays one stream, or a list of channels, full screen. onCreate reads the launch extras, places a
 * surface inside overscan padding and wires the TV controller. For "live" it also loads channels
 * from NativePlayerPayload and picks the initial one, then registers with NativePlayerControl. The
 * player exists only between onStart, which posts the work that creates it, and onStop, which
 * reports progress, keeps the VOD position and releases it. Volume lives in ReceiverVolumeState,
 * shared with NativePlayerControl, and progress, volume and channel changes go to the page through
 * EventQueue. Everything runs on the main thread except logo downloads.
 */
package com.jalvivex.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Full-screen native player for the page's VOD ("vod") and live ("live") launches. Clicks, dialog
 * choices and posted work come back through the shared listener classes to the static handlers
 * below; events for the page go to EventQueue.
 */
public final class VideoActivity extends Activity {
    /**
     * The chosen dialog index is used directly, so this order is the dialog order.
     */
    static final float[] SPEEDS = {0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};
    static final long PROGRESS_INTERVAL_MS = 5000L;
    /**
     * All posted UI work (ticks, the deferred start, logo results) goes through this handler, so
     * onStop can cancel it with one call.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One reusable Runnable, so postDelayed and removal refer to the same tick.
     */
    final Runnable progressTick = new VideoActionRunnable(this, 1);
    // Loaded channel logos by URL; a null value means loading or failed.
    private final Map<String, Bitmap> logos = new HashMap<>();
    /**
     * Null before the deferred start and after onStop, so every use checks it first.
     */
    ExoPlayer player;
    String contentKey;
    String ua;
    String referer;
    String url;
    String title;
    long startMs;
    /**
     * Empty for VOD. A non-empty list switches the activity into channel mode in initializePlayer,
     * onStop and key handling.
     */
    JSONArray channels = new JSONArray();
    /**
     * Kept in [0, count) by playChannel; stays 0 when the initial id is not found.
     */
    int channelIndex;
    // 0 fit, 1 stretch, 2 zoom
    int displayMode;
    View picture;
    View overlay;
    TextView titleView;
    ImageButton muteButton;
    SeekBar volumeBar;
    ListView channelList;
    BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        Intent intent = getIntent();
        // extra turns a missing string into "", so these fields are never null.
        contentKey = extra("contentKey");
        ua = extra("ua");
        referer = extra("referer");
        url = extra("url");
        title = extra("title");
        // onStop overwrites this for VOD, so the next onStart resumes where playback stopped.
        startMs = intent.getLongExtra("startMs", 0L);

        FrameLayout playerView = findViewById(R.id.player_view);
        int percent = intent.getIntExtra("tvOverscanPercent", 0);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Example: 5 percent on a 1920×1080 display pads 96 px left and right and 54 px top and
        // bottom.
        int x = metrics.widthPixels * percent / 100;
        int y = metrics.heightPixels * percent / 100;
        playerView.setPadding(x, y, x, y);
        picture = new SurfaceView(this);
        playerView.addView(picture, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The padded area's size is only known after layout, so scaling reruns on every layout
        // change.
        playerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> applyDisplayMode());
        playerView.addView(getLayoutInflater().inflate(R.layout.player_controller_tv, playerView, false));

        titleView = findViewById(R.id.tv_controller_title);
        muteButton = findViewById(R.id.tv_mute_button);
        volumeBar = findViewById(R.id.tv_volume_seekbar);
        overlay = findViewById(R.id.channel_list_overlay);
        channelList = findViewById(R.id.channel_list);
        // Tags 0 to 3 pick onChannelUp, onChannelDown, onMuteToggle and showSettings.
        findViewById(R.id.tv_channel_up).setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.tv_channel_down).setOnClickListener(new ViewClickListener(this, 1));
        muteButton.setOnClickListener(new ViewClickListener(this, 2));
        titleView.setOnClickListener(new ViewClickListener(this, 3));
        volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // setProgress in applyVolume also fires this listener; only user drags count, or
                // every applied volume would be reported back to the page.
                if (!fromUser) return;
                // Example: progress 40 sets volume 0.4.
                ReceiverVolumeState.INSTANCE.setVolume(progress / 100f);
                applyVolume();
                reportVolume();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });

        if ("live".equals(intent.getStringExtra("mode"))) {
            try {
                String json = NativePlayerPayload.INSTANCE.getChannels();
                // A missing payload means an empty list. A malformed one is logged and leaves the
                // field's empty array, so playback takes the single-URL path.
                channels = new JSONArray(json == null ? "[]" : json);
            } catch (Exception e) {
                Log.w("VideoActivity", "bad channel list", e);
            }
            String initial = extra("initialChannelId");
            for (int i = 0; i < channels.length(); i++) {
                // The last matching id wins; no match keeps index 0.
                if (initial.equals(channel(i).optString("id"))) channelIndex = i;
            }
        } else {
            findViewById(R.id.tv_transport_row).setVisibility(View.GONE);
        }
        adapter = new ChannelAdapter();
        channelList.setAdapter(adapter);
        channelList.setOnItemClickListener((parent, view, position, id) -> {
            overlay.setVisibility(View.GONE);
            playChannel(position, true);
        });
        applyVolume();
        // Registered after the views exist, because NativePlayerControl may call applyVolume as
        // soon as it sees this activity.
        NativePlayerControl.active = this;
    }

    private String extra(String name) {
        String value = getIntent().getStringExtra(name);
        return value == null ? "" : value;
    }

    JSONObject channel(int index) {
        // optJSONObject gives null for an out-of-range or non-object entry. The empty object then
        // makes every optString return "".
        JSONObject channel = channels.optJSONObject(index);
        return channel == null ? new JSONObject() : channel;
    }

    // The player is made after the first layout and released when hidden (onStop).
    @Override
    protected void onStart() {
        super.onStart();
        handler.post(new VideoActionRunnable(this, 2));
    }

    @Override
    protected void onStop() {
        // Cancels every task on the handler, including a deferred start that has not run, so
        // nothing touches the released player.
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            // The final position is sent while the player can still be read.
            reportProgress();
            // Only VOD keeps its position; a channel restarts from 0.
            if (channels.length() == 0) startMs = player.getCurrentPosition();
            player.release();
            player = null;
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Clears only its own registration, since a newer VideoActivity may already have replaced
        // it.
        if (NativePlayerControl.active == this) NativePlayerControl.active = null;
        super.onDestroy();
    }

    void initializePlayer() {
        // Guards against a second post and against starting while the activity finishes.
        if (player != null || isFinishing()) return;
        player = new ExoPlayer(this, ua, referer);
        player.addListener(new VideoPlayerListener(this));
        applyVolume();
        // Channel mode replays the current index without telling the page.
        if (channels.length() > 0) playChannel(channelIndex, false); else open(url, startMs, title);
    }

    void open(String uri, long positionMs, String name) {
        titleView.setText(name);
        // Replaces the current item at positionMs and sets play-when-ready before prepare, so
        // playback starts as soon as the stream is ready.
        player.setMediaItem(MediaItem.fromUri(uri), positionMs);
        player.setPlayWhenReady(true);
        player.prepare();
    }

    // Plays the channel at index, wrapping around the list; report tells the page of the change.
    void playChannel(int index, boolean report) {
        int count = channels.length();
        // Does nothing until the player exists, so list clicks before the start are ignored.
        if (count == 0 || player == null) return;
        // Java's % keeps the sign, hence the added count. With 5 channels, 5 becomes 0 and -1
        // becomes (-1 % 5 + 5) % 5 = 4.
        channelIndex = (index % count + count) % count;
        JSONObject channel = channel(channelIndex);
        open(channel.optString("url"), 0L, channel.optString("name"));
        // Redraws the rows so the highlight follows the new channel.
        adapter.notifyDataSetChanged();
        if (report) event("xt:android-native-channel-changed", "channelId", channel.optString("id"));
    }

    void applyVolume() {
        ReceiverVolumeState state = ReceiverVolumeState.INSTANCE;
        boolean muted = state.getMuted();
        // Mute sets the player to 0 but keeps the stored level, so unmuting restores it.
        if (player != null) player.setVolume(muted ? 0f : state.getVolume());
        muteButton.setImageResource(muted ? R.drawable.ic_video_volume_mute : R.drawable.ic_video_volume);
        muteButton.setContentDescription(getString(muted ? R.string.xt_video_unmute_description : R.string.xt_video_mute_description));
        // Example: volume 0.35 shows as 35.
        volumeBar.setProgress(Math.round(state.getVolume() * 100));
    }

    void reportVolume() {
        ReceiverVolumeState state = ReceiverVolumeState.INSTANCE;
        event("xt:android-native-volume", "contentKey", contentKey, "volume", state.getVolume(), "muted", state.getMuted());
    }

    void reportProgress() {
        // Without a player no progress event is sent.
        if (player != null) event("xt:android-native-progress", "contentKey", contentKey, "position", player.getCurrentPosition());
    }

    private void event(String type, Object... pairs) {
        try {
            JSONObject payload = new JSONObject();
            // Arguments alternate key then value. An odd count throws, and the catch below logs it
            // and sends nothing.
            for (int i = 0; i < pairs.length; i += 2) payload.put((String) pairs[i], pairs[i + 1]);
            EventQueue.INSTANCE.append(this, type, payload);
        } catch (Exception e) {
            Log.w("VideoActivity", "event " + type + " failed", e);
        }
    }

    // The stand-in player reports no video size, so the picture is taken as 16:9: fit shows all of
    // it, stretch fills the area, zoom covers the area and crops.
    void applyDisplayMode() {
        View area = (View) picture.getParent();
        int w = area.getWidth() - area.getPaddingLeft() - area.getPaddingRight();
        int h = area.getHeight() - area.getPaddingTop() - area.getPaddingBottom();
        // Before the first layout the area is 0×0 and there is nothing to scale; the layout
        // listener calls again later.
        if (w <= 0 || h <= 0) return;
        int pw = w;
        int ph = h;
        if (displayMode != 1) {
            // The test is "wider than 16:9" equals "fit". Example: an area of 2000×1000 is wider
            // (18000 > 16000). Fit gives pw = 1777, a scale of 0.889 across with bars at the
            // sides. Zoom gives ph = 1125, a scale of 1.125 down that crops top and bottom.
            if ((w * 9 > h * 16) == (displayMode == 0)) pw = h * 16 / 9; else ph = w * 9 / 16;
        }
        // The default pivot is the view's centre, so the scaled picture stays centred.
        picture.setScaleX(pw / (float) w);
        picture.setScaleY(ph / (float) h);
    }

    // OK goes to onKeyDown first, so it opens the channel list before the focused title takes it as a click.
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int code = event.getKeyCode();
        boolean ok = code == KeyEvent.KEYCODE_DPAD_CENTER || code == KeyEvent.KEYCODE_ENTER;
        // Only the down event is taken early; if onKeyDown declines, normal dispatch runs.
        if (ok && event.getAction() == KeyEvent.ACTION_DOWN && onKeyDown(code, event)) return true;
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_CHANNEL_UP:
                onChannelUp(this, null);
                return true;
            case KeyEvent.KEYCODE_CHANNEL_DOWN:
                onChannelDown(this, null);
                return true;
            case KeyEvent.KEYCODE_MENU:
                showSettings(this, null);
                return true;
            case KeyEvent.KEYCODE_GUIDE:
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // break falls through to super, so with the list already open, OK reaches the
                // selected row.
                if (channels.length() == 0 || overlay.getVisibility() == View.VISIBLE) break;
                overlay.setVisibility(View.VISIBLE);
                // The list opens on the playing channel and takes focus for the D-pad.
                channelList.setSelection(channelIndex);
                channelList.requestFocus();
                return true;
            case KeyEvent.KEYCODE_BACK:
                // Back closes the list first; with the list hidden, default handling leaves the
                // player.
                if (overlay.getVisibility() != View.VISIBLE) break;
                overlay.setVisibility(View.GONE);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Channel up (ViewClickListener 0).
    static void onChannelUp(VideoActivity activity, View view) {
        // playChannel wraps, so up on the last channel goes to the first.
        activity.playChannel(activity.channelIndex + 1, true);
    }

    // Channel down (ViewClickListener 1).
    static void onChannelDown(VideoActivity activity, View view) {
        activity.playChannel(activity.channelIndex - 1, true);
    }

    // Mute toggle (ViewClickListener 2).
    static void onMuteToggle(VideoActivity activity, View view) {
        // Flips the shared mute flag, shows it and tells the page.
        ReceiverVolumeState.INSTANCE.setMuted(!ReceiverVolumeState.INSTANCE.getMuted());
        activity.applyVolume();
        activity.reportVolume();
    }

    // Settings dialog (ViewClickListener 3 on the title, or the menu key); its items go to onSettingsItem.
    static void showSettings(VideoActivity activity, View view) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.xt_video_settings_title)
                .setItems(new CharSequence[] {activity.getString(R.string.xt_video_display_mode),
                        activity.getString(R.string.xt_video_playback_speed)}, new DialogClickListener(activity, 1))
                .show();
    }

    // Settings item: 0 opens the display modes (choice to onDisplayModeChosen), 1 the speeds (choice to onSpeedChosen).
    static void onSettingsItem(VideoActivity activity, DialogInterface dialog, int which) {
        // The menu dialog closes before the chosen dialog opens.
        dialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (which == 0) {
            builder.setTitle(R.string.xt_video_display_mode).setSingleChoiceItems(new CharSequence[] {
                    activity.getString(R.string.xt_video_display_fit),
                    activity.getString(R.string.xt_video_display_stretch),
                    activity.getString(R.string.xt_video_display_zoom)}, activity.displayMode, new DialogClickListener(activity, 0));
        } else {
            ExoPlayer player = activity.player;
            // Speeds need a player; without one no dialog is shown.
            if (player == null) return;
            CharSequence[] labels = new CharSequence[SPEEDS.length];
            int checked = -1;
            for (int s = 0; s < SPEEDS.length; s++) {
                // 1 shows the normal-speed string; 2.0f prints "2.0x" and becomes "2x", while
                // 0.75f stays "0.75x".
                labels[s] = SPEEDS[s] == 1f ? activity.getString(R.string.xt_video_speed_normal) : (SPEEDS[s] + "x").replace(".0x", "x");
                // A speed not in the list leaves nothing checked (-1).
                if (SPEEDS[s] == player.getPlaybackSpeed()) checked = s;
            }
            builder.setTitle(R.string.xt_video_playback_speed).setSingleChoiceItems(labels, checked, new PromptClickListener(1, player));
        }
        builder.show();
    }

    // Display mode choice (DialogClickListener 0).
    static void onDisplayModeChosen(VideoActivity activity, DialogInterface dialog, int which) {
        // which is the index of fit, stretch or zoom, the same values displayMode uses.
        activity.displayMode = which;
        activity.applyDisplayMode();
        dialog.dismiss();
    }

    // Playback speed choice (PromptClickListener 1).
    static void onSpeedChosen(ExoPlayer player, DialogInterface dialog, int which) {
        // which indexes SPEEDS in the order the labels were built.
        player.setPlaybackSpeed(SPEEDS[which]);
        dialog.dismiss();
    }

    // Progress tick (VideoActionRunnable 1): reports the position and runs again while a player exists.
    static void onProgressTick(VideoActivity activity) {
        // A released player ends the chain, because no further tick is posted.
        if (activity.player == null) return;
        activity.reportProgress();
        activity.handler.postDelayed(activity.progressTick, PROGRESS_INTERVAL_MS);
    }

    /**
     * Rows read straight from channels and reuse recycled views; the row at channelIndex gets the
     * active background.
     */
    final class ChannelAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return channels.length();
        }

        @Override
        public Object getItem(int position) {
            return channel(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {
            if (row == null) row = getLayoutInflater().inflate(R.layout.row_channel, parent, false);
            JSONObject channel = channel(position);
            ((TextView) row.findViewById(R.id.channel_name)).setText(channel.optString("name"));
            ((TextView) row.findViewById(R.id.channel_now)).setText(channel.optString("now"));
            // Set on every bind, because a recycled row may carry an old highlight.
            row.findViewById(R.id.channel_row_root).setBackgroundResource(position == channelIndex ? R.color.xt_row_bg_active : R.color.xt_row_bg);
            showLogo(row.findViewById(R.id.channel_logo), channel.optString("logo"));
            return row;
        }
    }

    // Shows a channel logo, loading it once off the UI thread; the list is redrawn when it arrives.
    void showLogo(ImageView view, String logo) {
        Bitmap bitmap = logos.get(logo);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
            return;
        }
        // The placeholder stays for an empty URL and for a failed load, which is never retried
        // because its key stays mapped to null.
        view.setImageResource(R.drawable.ic_brand_mark);
        if (logo.isEmpty() || logos.containsKey(logo)) return;
        // Marked as loading before the thread starts, so rebinds during the download don't start a
        // second one.
        logos.put(logo, null);
        new Thread(() -> {
            try (InputStream in = new URL(logo).openStream()) {
                Bitmap loaded = BitmapFactory.decodeStream(in);
                // A stream that doesn't decode to an image leaves the null entry, as an exception
                // does.
                if (loaded != null) {
                    // The map and adapter are only touched on the main thread; the download thread
                    // just posts.
                    handler.post(() -> {
                        logos.put(logo, loaded);
                        adapter.notifyDataSetChanged();
                    });
                }
            } catch (Exception e) {
                Log.w("VideoActivity", "logo " + logo + " failed", e);
            }
        }).start();
    }
}
