/*
 * Mirrors playback state reported by page script into an Android media session and a media-style
 * notification, and sends button presses from either back to the page as an 'xt:cast-media-action'
 * DOM event. update() reads the artwork cache on its calling thread, posts the session,
 * playback-state and notification work to the UI thread, then either reuses cached artwork or
 * starts a background fetch. The fetch decodes a downsampled bitmap and posts applyArtwork, which
 * sets metadata and the notification again with the image. artworkGeneration is shared by all of
 * these paths so that clear(), a blank URL or a newer fetch makes older results get dropped.
 * clear() and activityDestroyed() cancel the notification and release the session.
 */
package com.jalvivex.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.IMediaControllerCallback;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.collection.ArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.media.app.NotificationCompat.MediaStyle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import util.ErrorLog;

public final class CastMediaBridge {
    /**
     * Broadcast action used both by the notification buttons' intents in buildAction and by the
     * receiver's filter, so the two must stay equal.
     */
    private static final String ACTION_CAST_MEDIA = "com.jalvivex.app.CAST_MEDIA_ACTION";
    /**
     * Downsampling target in pixels; computeInSampleSize keeps both decoded sides at or above it
     * when the source is large enough.
     */
    private static final int ARTWORK_TARGET_PX = 512;
    private static final String CHANNEL_ID = "cast_media";
    private static final String EXTRA_ACTION = "action";
    /**
     * Cap of 5 MiB (5 × 1024 × 1024) checked against the declared content length and again while
     * reading the body.
     */
    private static final int MAX_ARTWORK_BYTES = 5242880;
    /**
     * Shared by notify in postNotification and by cancel in clearOnUiThread and activityDestroyed,
     * so all three address the same notification.
     */
    private static final int NOTIFICATION_ID = 4301;
    private static final int NOTIFICATION_PERMISSION_REQUEST_CODE = 4302;
    private static final String TAG = "AndroidCastMedia";
    private final TauriActivity activity;
    /**
     * Called on each dispatch to get the current WebView; a null result drops the action.
     */
    private final kotlin.jvm.functions.Function0 hostedWebViewRef;
    private final BroadcastReceiver actionReceiver;
    /**
     * Token for artwork fetches. Each fetch start, clear or blank URL increments it, and a fetch
     * result is applied only if the value it was started with is still current.
     */
    private final AtomicInteger artworkGeneration;
    /**
     * Volatile because it is read on the JavaScript-calling thread in update() and written there,
     * on the UI thread and through applyArtwork.
     */
    private volatile Bitmap lastArtworkBitmap;
    private volatile String lastArtworkUrl;
    /**
     * Set when a fetch starts and cleared only when a still-current fetch yields no bitmap;
     * update() uses it to tell a failed URL from one still loading.
     */
    private volatile boolean artworkLoading;
    /**
     * Created lazily by ensureMediaSession and set back to null by clear and activityDestroyed, so
     * the next update builds a new one.
     */
    private MediaSessionCompat mediaSession;
    /**
     * Lets registration happen once and tells activityDestroyed whether there is a receiver to
     * unregister.
     */
    private boolean receiverRegistered;

    public CastMediaBridge(TauriActivity activity, kotlin.jvm.functions.Function0 hostedWebViewRef) {
        this.activity = activity;
        this.hostedWebViewRef = hostedWebViewRef;
        this.artworkGeneration = new AtomicInteger(0);
        // Receives the notification button broadcasts; intents without the "action" extra are
        // ignored, and the others are forwarded unchanged to the page.
        this.actionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getStringExtra("action");
                if (action == null) {
                    return;
                }
                CastMediaBridge.this.dispatchAction(action);
            }
        };
    }

    /**
     * Builds a notification button that broadcasts ACTION_CAST_MEDIA to this package only,
     * carrying the action name the receiver forwards.
     */
    private final NotificationCompat.Action buildAction(String action, int icon, String label) {
        Intent intent = new Intent(ACTION_CAST_MEDIA);
        intent.setPackage(this.activity.getPackageName());
        intent.putExtra("action", action);
        // Extras do not count when PendingIntents are matched, so each action needs its own
        // request code; with one shared code, FLAG_UPDATE_CURRENT would overwrite the extra and
        // every button would send the last action built.
        PendingIntent broadcast = PendingIntent.getBroadcast(this.activity, action.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Action.Builder(icon, label, broadcast).build();
    }

    /**
     * Title goes into the TITLE key and the device name into ARTIST. Album art is stored straight
     * into the builder's bundle only when a bitmap exists, so metadata built before a fetch
     * finishes has no image.
     */
    private final MediaMetadataCompat buildMetadata(String title, String deviceName, Bitmap bitmap) {
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        builder.putString("android.media.metadata.TITLE", title);
        builder.putString("android.media.metadata.ARTIST", deviceName);
        if (bitmap != null) {
            ArrayMap<String, Integer> keyTypes = MediaMetadataCompat.METADATA_KEYS_TYPE;
            // Same guard the library's putBitmap applies: fails if the library's key-type table
            // registers ALBUM_ART as a non-bitmap key.
            if (keyTypes.containsKey("android.media.metadata.ALBUM_ART") && keyTypes.get("android.media.metadata.ALBUM_ART").intValue() != 2) {
                throw new IllegalArgumentException("The " + "android.media.metadata.ALBUM_ART" + " key cannot be used to put a Bitmap");
            }
            builder.mBundle.putParcelable("android.media.metadata.ALBUM_ART", bitmap);
        }
        return new MediaMetadataCompat(builder.mBundle);
    }

    /**
     * Position is reported as unknown, and speed is 1 while playing and 0 while paused, so
     * controllers show no moving progress. For example, canNext=false and canPrev=true gives
     * play/pause, stop and skip-to-previous.
     */
    private final PlaybackStateCompat buildPlaybackState(boolean playing, boolean canNext, boolean canPrev) {
        // Stop and play/pause are always offered; skip-to-next and skip-to-previous only when allowed.
        long actions = canNext ? PlaybackState.ACTION_PLAY_PAUSE | PlaybackState.ACTION_SKIP_TO_NEXT | PlaybackState.ACTION_STOP : PlaybackState.ACTION_PLAY_PAUSE | PlaybackState.ACTION_STOP;
        if (canPrev) {
            actions |= PlaybackState.ACTION_SKIP_TO_PREVIOUS;
        }
        int state = playing ? PlaybackState.STATE_PLAYING : PlaybackState.STATE_PAUSED;
        // The update time is elapsedRealtime, the clock media sessions use. The custom-action list
        // is empty and no queue item is active.
        return new PlaybackStateCompat(state, PlaybackState.PLAYBACK_POSITION_UNKNOWN, 0L, playing ? 1.0f : 0.0f, actions, 0, null, SystemClock.elapsedRealtime(), new ArrayList<>(), MediaSession.QueueItem.UNKNOWN_ID, null);
    }

    /**
     * Runs on the UI thread. Incrementing the generation first makes any fetch still running
     * discard its bitmap, and applyArtwork would also stop once mediaSession is null.
     */
    private static final void clearOnUiThread(CastMediaBridge bridge) {
        bridge.artworkGeneration.incrementAndGet();
        bridge.lastArtworkUrl = null;
        bridge.lastArtworkBitmap = null;
        new NotificationManagerCompat(bridge.activity).mNotificationManager.cancel(null, NOTIFICATION_ID);
        MediaSessionCompat session = bridge.mediaSession;
        if (session != null) {
            session.mImpl.mSessionFwk.setActive(false);
            Iterator iterator = session.mActiveListeners.iterator();
            if (iterator.hasNext()) {
                iterator.next().getClass();
                throw new ClassCastException();
            }
        }
        // The session is deactivated before release, and the field is nulled so ensureMediaSession
        // creates a new session on the next update.
        MediaSessionCompat currentSession = bridge.mediaSession;
        if (currentSession != null) {
            currentSession.release();
        }
        bridge.mediaSession = null;
    }

    /**
     * Returns a power of two, doubling while both halved sides stay at least target. Example:
     * 2048×1536 with target 512 halves to 1024×768 (size 2), then width 512 passes but height 384
     * fails, so 2 is returned and the decode is 1024×768. A 600×600 image or failed bounds
     * (non-positive sizes) give 1.
     */
    private final int computeInSampleSize(int width, int height, int target) {
        int sampleSize = 1;
        while (true) {
            width /= 2;
            if (width < target) {
                break;
            }
            height /= 2;
            if (height < target) {
                break;
            }
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * Runs on the thread started by loadArtwork. Any Throwable from download or decode is logged
     * and treated like a missing bitmap.
     */
    private static final void fetchArtwork(CastMediaBridge bridge, String url, int generation, String title, String deviceName, boolean showLabel, boolean isPlaying, boolean canNext, boolean canPrev) {
        Bitmap artwork;
        try {
            artwork = bridge.decodeScaledArtwork(url);
        } catch (Throwable th) {
            ErrorLog.log("artwork fetch failed: ", "AndroidCastMedia", th);
            artwork = null;
        }
        // Only the current fetch may clear the loading flag; a stale failure must not mark a newer
        // fetch as finished.
        if (artwork == null && generation == bridge.artworkGeneration.get()) {
            bridge.artworkLoading = false;
        }
        // A stale bitmap is dropped here, and applyArtwork checks the generation again on the UI
        // thread because clear or a new update may run in between.
        if (artwork == null || generation != bridge.artworkGeneration.get()) {
            return;
        }
        Bitmap decoded = artwork;
        bridge.activity.runOnUiThread(() -> applyArtwork(bridge, generation, decoded, title, deviceName, showLabel, isPlaying, canNext, canPrev));
    }

    /**
     * Returns null when the body is over the cap or is not a decodable image, and throws on
     * network errors; fetchArtwork handles both cases the same way.
     */
    private final Bitmap decodeScaledArtwork(String url) throws IOException {
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(4000);
        connection.setReadTimeout(4000);
        // An unknown length (-1) passes here; readBoundedBytes then enforces the cap while
        // reading.
        if (connection.getContentLengthLong() > MAX_ARTWORK_BYTES) {
            return null;
        }
        byte[] bytes;
        try (InputStream inputStream = connection.getInputStream()) {
            bytes = readBoundedBytes(inputStream, MAX_ARTWORK_BYTES);
        }
        if (bytes == null) {
            return null;
        }
        // First pass reads only the dimensions, second pass decodes downsampled.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        BitmapFactory.Options options2 = new BitmapFactory.Options();
        // With inJustDecodeBounds the first decode fills only outWidth and outHeight, which pick
        // the sample size used for the real decode.
        options2.inSampleSize = computeInSampleSize(options.outWidth, options.outHeight, ARTWORK_TARGET_PX);
        // Returns null if the bytes are not a supported image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options2);
    }

    /**
     * Called from the broadcast receiver and the media session callbacks; the action name is sent
     * to the page as detail.action.
     */
    private final void dispatchAction(String action) {
        WebView webView = (WebView) this.hostedWebViewRef.invoke();
        if (webView == null) {
            return;
        }
        // JSONObject.quote turns the action into a quoted, escaped JavaScript string literal, so
        // its text cannot break out of the script.
        String script = kotlin.text.StringsKt.trimIndent("\n      (function(){\n        try {\n          document.dispatchEvent(new CustomEvent('xt:cast-media-action', { detail: { action: " + JSONObject.quote(action) + " } }));\n        } catch (_) {}\n      })();\n    ");
        // evaluateJavascript is posted to the UI thread, where WebView calls belong.
        this.activity.runOnUiThread(() -> runEvaluateScript(webView, script));
    }

    /**
     * Below Android 13 notifications need no runtime permission. Otherwise a missing grant starts
     * an asynchronous request and returns false, so this update posts nothing and a later update
     * after the grant does.
     */
    private final boolean ensureNotificationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(this.activity, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        try {
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, NOTIFICATION_PERMISSION_REQUEST_CODE);
        } catch (Throwable th) {
            Log.w(TAG, "requestPermissions failed", th);
        }
        return false;
    }

    /**
     * Creates the low-importance channel only if it does not exist yet, so repeated calls keep any
     * user changes.
     */
    private final void ensureNotificationChannel() {
        NotificationManager notificationManager = this.activity.getSystemService(NotificationManager.class);
        if (notificationManager == null || notificationManager.getNotificationChannel(CHANNEL_ID) != null) {
            return;
        }
        notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, this.activity.getString(R.string.cast_media_notification_channel), NotificationManager.IMPORTANCE_LOW));
    }

    /**
     * Called when a media session is created. If registration throws, the flag stays false and
     * registration is tried again the next time a session is created.
     */
    private final void ensureReceiverRegistered() {
        if (this.receiverRegistered) {
            return;
        }
        try {
            IntentFilter intentFilter = new IntentFilter(ACTION_CAST_MEDIA);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Not exported, so only broadcasts from this app, like the explicit ones in
                // buildAction, reach the receiver.
                ContextCompat.Api33Impl.registerReceiver(this.activity, this.actionReceiver, intentFilter, null, null, Context.RECEIVER_NOT_EXPORTED);
            } else {
                ContextCompat.Api26Impl.registerReceiver(this.activity, this.actionReceiver, intentFilter, null, null, Context.RECEIVER_NOT_EXPORTED);
            }
            this.receiverRegistered = true;
        } catch (Throwable th) {
            Log.w(TAG, "registerReceiver failed", th);
        }
    }

    /**
     * Runs on the UI thread after a fetch succeeds. It stores the bitmap as the cache for the URL
     * recorded in update, then refreshes metadata and notification with the state captured when
     * that fetch started.
     */
    private static final void applyArtwork(CastMediaBridge bridge, int generation, Bitmap bitmap, String title, String deviceName, boolean showLabel, boolean isPlaying, boolean canNext, boolean canPrev) {
        MediaSessionCompat session = bridge.mediaSession;
        // A newer fetch, a clear or a released session makes this result obsolete.
        if (generation != bridge.artworkGeneration.get() || session == null) {
            return;
        }
        bridge.lastArtworkBitmap = bitmap;
        session.setMetadata(bridge.buildMetadata(title, deviceName, bitmap));
        bridge.postNotification(title, deviceName, showLabel, isPlaying, canNext, canPrev, session, bitmap);
    }

    /**
     * Returns the existing session or builds one that opens MainActivity when tapped and maps
     * transport controls to page actions.
     */
    private final MediaSessionCompat ensureMediaSession() {
        MediaSessionCompat existing = this.mediaSession;
        if (existing != null) {
            return existing;
        }
        ensureReceiverRegistered();
        PendingIntent sessionActivity = PendingIntent.getActivity(this.activity, 0, new Intent(this.activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP), PendingIntent.FLAG_IMMUTABLE);
        MediaSessionCompat session = new MediaSessionCompat(this.activity);
        MediaSessionCompat.MediaSessionImplApi21 impl = session.mImpl;
        impl.mSessionFwk.setSessionActivity(sessionActivity);
        // Play maps to "resume" and stop to "stop", the same names the notification buttons send.
        impl.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPause() {
                CastMediaBridge.this.dispatchAction("pause");
            }

            @Override
            public void onPlay() {
                CastMediaBridge.this.dispatchAction("resume");
            }

            @Override
            public void onSkipToNext() {
                CastMediaBridge.this.dispatchAction("next");
            }

            @Override
            public void onSkipToPrevious() {
                CastMediaBridge.this.dispatchAction("prev");
            }

            @Override
            public void onStop() {
                CastMediaBridge.this.dispatchAction("stop");
            }
        }, new Handler());
        this.mediaSession = session;
        return session;
    }

    /**
     * Incrementing the generation makes any older fetch stale before the new thread starts.
     */
    private final void loadArtwork(String url, String title, String deviceName, boolean showLabel, boolean isPlaying, boolean canNext, boolean canPrev) {
        int myGeneration = this.artworkGeneration.incrementAndGet();
        this.artworkLoading = true;
        new Thread(() -> fetchArtwork(this, url, myGeneration, title, deviceName, showLabel, isPlaying, canNext, canPrev)).start();
    }

    /**
     * Posts or replaces the notification under NOTIFICATION_ID; it returns early without a
     * notification while notification permission is missing.
     */
    private final void postNotification(String title, String deviceName, boolean showLabel, boolean isPlaying, boolean canNext, boolean canPrev, MediaSessionCompat session, Bitmap artwork) {
        if (!ensureNotificationPermission()) {
            return;
        }
        ensureNotificationChannel();
        Intent intent = new Intent(this.activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(this.activity, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.activity, CHANNEL_ID);
        builder.mNotification.icon = R.drawable.ic_brand_mark;
        builder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(title);
        // With showLabel the text is the device name, a middle dot and the localized live suffix;
        // otherwise the device name alone.
        builder.mContentText = NotificationCompat.Builder.limitCharSequenceLength(showLabel ? deviceName + " \u00b7 " + this.activity.getString(R.string.cast_media_live_suffix) : deviceName);
        builder.mContentIntent = contentIntent;
        // Ongoing only while playing, so a paused notification can be swiped away;
        // FLAG_ONLY_ALERT_ONCE stops the frequent updates from alerting again.
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, isPlaying);
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
        builder.mPriority = Notification.PRIORITY_LOW;
        builder.mVisibility = Notification.VISIBILITY_PUBLIC;
        if (artwork != null) {
            builder.setLargeIcon(artwork);
        }
        // Indices of the actions shown in the compact media view.
        ArrayList<Integer> compactActions = new ArrayList<>();
        // Position the play/pause button will have in the action list. Example: canPrev and
        // canNext true gives actions prev, toggle, next and compact indices 0, 1, 2; canPrev false
        // and canNext true gives toggle, next and indices 0, 1.
        int index;
        if (canPrev) {
            String prevLabel = this.activity.getString(R.string.cast_media_previous);
            NotificationCompat.Action prevAction = buildAction("prev", R.drawable.ic_notif_skip_previous, prevLabel);
            if (prevAction != null) {
                builder.mActions.add(prevAction);
            }
            compactActions.add(Integer.valueOf(0));
            index = 1;
        } else {
            index = 0;
        }
        String toggleName = isPlaying ? "pause" : "resume";
        int toggleIcon = isPlaying ? R.drawable.ic_notif_pause : R.drawable.ic_notif_play;
        String toggleLabel = this.activity.getString(isPlaying ? R.string.cast_media_pause : R.string.cast_media_resume);
        NotificationCompat.Action toggleAction = buildAction(toggleName, toggleIcon, toggleLabel);
        if (toggleAction != null) {
            builder.mActions.add(toggleAction);
        }
        compactActions.add(Integer.valueOf(index));
        int nextIndex = index + 1;
        if (canNext) {
            String nextLabel = this.activity.getString(R.string.cast_media_next);
            NotificationCompat.Action nextAction = buildAction("next", R.drawable.ic_notif_skip_next, nextLabel);
            if (nextAction != null) {
                builder.mActions.add(nextAction);
            }
            compactActions.add(Integer.valueOf(nextIndex));
        }
        MediaStyle style = new MediaStyle();
        style.mActionsToShowInCompact = null;
        // The session token links the notification to the media session so the system media
        // controls use it.
        style.mToken = session.mImpl.mToken;
        int size = compactActions.size();
        int[] indices = new int[size];
        for (int position = 0; position < size; position++) {
            indices[position] = compactActions.get(position).intValue();
        }
        // Every added button is listed, so the compact view shows up to three actions.
        style.mActionsToShowInCompact = Arrays.copyOf(indices, size);
        builder.setStyle(style);
        try {
            new NotificationManagerCompat(this.activity).notify(NOTIFICATION_ID, builder.build());
        } catch (SecurityException e) {
            Log.w(TAG, "notify blocked by SecurityException: " + e);
        }
    }

    /**
     * Reads the whole stream into memory. It returns null as soon as the running total exceeds
     * maxBytes, so a body of exactly maxBytes is accepted and an empty one gives an empty array.
     */
    private final byte[] readBoundedBytes(InputStream stream, int maxBytes) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int total = 0;
        while (true) {
            int read = stream.read(buffer);
            if (read == -1) {
                return byteArrayOutputStream.toByteArray();
            }
            total += read;
            if (total > maxBytes) {
                return null;
            }
            byteArrayOutputStream.write(buffer, 0, read);
        }
    }

    /**
     * Unregisters the receiver if registered, cancels the notification and releases the session.
     * It does not touch the generation; a later applyArtwork stops because mediaSession is null.
     */
    public final void activityDestroyed() {
        if (this.receiverRegistered) {
            try {
                this.activity.unregisterReceiver(this.actionReceiver);
            } catch (Throwable th) {
                Log.w(TAG, "unregisterReceiver failed", th);
            }
            this.receiverRegistered = false;
        }
        new NotificationManagerCompat(this.activity).mNotificationManager.cancel(null, NOTIFICATION_ID);
        MediaSessionCompat session = this.mediaSession;
        if (session != null) {
            session.release();
        }
        this.mediaSession = null;
    }

    /**
     * Called from page script; all teardown is posted to the UI thread, so it runs after any
     * update work posted earlier.
     */
    @JavascriptInterface
    public final void clear() {
        this.activity.runOnUiThread(() -> clearOnUiThread(this));
    }

    /**
     * Called from page script off the UI thread. It first shows the new state with whatever
     * artwork is cached, then fetches new artwork if needed.
     */
    @JavascriptInterface
    public final void update(final String title, final String deviceName, final boolean isPlaying, final boolean showLabel, final boolean canNext, final boolean canPrev, String artworkUrl) {
        // Surrounding whitespace is ignored, so a whitespace-only URL counts as blank.
        final String trimmedUrl = kotlin.text.StringsKt.trim((CharSequence) artworkUrl).toString();
        // The cache check runs on the calling thread, before the UI work is posted. A repeat of a
        // URL whose fetch is still running shows no artwork and fetches again, so the artwork comes
        // with this call's title and state. A repeat after a failed fetch shows no artwork and
        // starts no fetch.
        final boolean cached = trimmedUrl.length() > 0 && trimmedUrl.equals(this.lastArtworkUrl);
        final Bitmap bitmap = cached ? this.lastArtworkBitmap : null;
        // Captures title, flags and the cached bitmap by value, so the UI work uses this call's
        // data even if more updates arrive before it runs.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MediaSessionCompat session = CastMediaBridge.this.ensureMediaSession();
                session.mImpl.mSessionFwk.setActive(true);
                Iterator iterator = session.mActiveListeners.iterator();
                if (iterator.hasNext()) {
                    iterator.next().getClass();
                    throw new ClassCastException();
                }
                // Metadata is set before the playback state and notification, so controllers read
                // the new title together with the new state.
                session.setMetadata(CastMediaBridge.this.buildMetadata(title, deviceName, bitmap));
                PlaybackStateCompat playbackState = CastMediaBridge.this.buildPlaybackState(isPlaying, canNext, canPrev);
                MediaSessionCompat.MediaSessionImplApi21 impl = session.mImpl;
                // The playback state is applied directly on the session internals: it is stored,
                // sent to every registered extra controller callback, converted to the framework
                // type and set on the platform session.
                impl.mPlaybackState = playbackState;
                synchronized (impl.mLock) {
                    // A RemoteException from one controller callback is ignored so the rest still
                    // get the new state.
                    for (int i = impl.mExtraControllerCallbacks.beginBroadcast() - 1; i >= 0; i--) {
                        IMediaControllerCallback callback = impl.mExtraControllerCallbacks.getBroadcastItem(i);
                        try {
                            callback.onPlaybackStateChanged(playbackState);
                        } catch (RemoteException ignored) {
                        }
                    }
                    impl.mExtraControllerCallbacks.finishBroadcast();
                }
                MediaSession platformSession = impl.mSessionFwk;
                PlaybackState state;
                if (playbackState == null) {
                    state = null;
                } else {
                    // Lazily convert to the framework PlaybackState and cache it.
                    if (playbackState.mStateFwk == null) {
                        PlaybackState.Builder builder = PlaybackStateCompat.Api21Impl.createBuilder();
                        PlaybackStateCompat.Api21Impl.setState(builder, playbackState.mState, playbackState.mPosition, playbackState.mSpeed, playbackState.mUpdateTime);
                        PlaybackStateCompat.Api21Impl.setBufferedPosition(builder, playbackState.mBufferedPosition);
                        PlaybackStateCompat.Api21Impl.setActions(builder, playbackState.mActions);
                        PlaybackStateCompat.Api21Impl.setErrorMessage(builder, playbackState.mErrorMessage);
                        Iterator it = playbackState.mCustomActions.iterator();
                        while (it.hasNext()) {
                            PlaybackStateCompat.CustomAction customAction = (PlaybackStateCompat.CustomAction) it.next();
                            PlaybackState.CustomAction.Builder actionBuilder = PlaybackStateCompat.Api21Impl.createCustomActionBuilder(customAction.mAction, customAction.mName, customAction.mIcon);
                            PlaybackStateCompat.Api21Impl.setExtras(actionBuilder, customAction.mExtras);
                            PlaybackStateCompat.Api21Impl.addCustomAction(builder, PlaybackStateCompat.Api21Impl.build(actionBuilder));
                        }
                        PlaybackStateCompat.Api21Impl.setActiveQueueItemId(builder, playbackState.mActiveItemId);
                        PlaybackStateCompat.Api22Impl.setExtras(builder, playbackState.mExtras);
                        playbackState.mStateFwk = PlaybackStateCompat.Api21Impl.build(builder);
                    }
                    state = playbackState.mStateFwk;
                }
                // The framework session needs the converted PlaybackState; the compat object
                // stores the converted value so it is converted only once.
                platformSession.setPlaybackState(state);
                // Uses the bitmap captured at call time, which is null unless the URL was already
                // cached with an image.
                CastMediaBridge.this.postNotification(title, deviceName, showLabel, isPlaying, canNext, canPrev, session, bitmap);
            }
        });
        // An empty or blank URL drops the cached artwork, discards any fetch still running and
        // starts no fetch.
        if (trimmedUrl.length() == 0) {
            this.artworkGeneration.incrementAndGet();
            this.lastArtworkUrl = null;
            this.lastArtworkBitmap = null;
        } else {
            // Example: a repeat of a URL that already has a bitmap returns here, and so does one
            // whose last fetch failed (loading false, bitmap null). A repeat while a fetch is
            // still running goes on and fetches again.
            if (cached && (bitmap != null || !this.artworkLoading)) {
                return;
            }
            // Recording the URL before the fetch lets a later repeat see it as cached while
            // loading and decide with artworkLoading.
            this.lastArtworkUrl = trimmedUrl;
            this.lastArtworkBitmap = null;
            loadArtwork(trimmedUrl, title, deviceName, showLabel, isPlaying, canNext, canPrev);
        }
    }

    /**
     * Passes no result callback, so the script's return value is discarded.
     */
    private static final void runEvaluateScript(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }
}
