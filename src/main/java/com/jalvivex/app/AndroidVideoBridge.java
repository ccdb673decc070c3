/*
 * Exposes playback and receiver controls to JavaScript in a WebView through @JavascriptInterface
 * methods. Launch calls build a VideoActivity intent from the mode, the current overscan percent
 * and a per-mode extras function, then post startActivity to the UI thread. A receiver session
 * registers a ReceiverSessionListener with EventQueue, so pushed events reach the hosted page as
 * DOM CustomEvents built by dispatchScript; the page can also poll with drainEvents. Ending the
 * session unregisters the listener, stops active playback and releases keep-screen-on. Control and
 * volume calls act on the shared NativePlayerControl singleton.
 */
package com.jalvivex.app;

import android.content.Intent;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;

public final class AndroidVideoBridge {

    final MainActivity activity;
    /**
     * Supplies the WebView that receives pushed events. It is called again for each event and may
     * return null, in which case that event is not delivered.
     */
    final kotlin.jvm.functions.Function0 hostedWebViewRef;

    public AndroidVideoBridge(MainActivity activity, kotlin.jvm.functions.Function0 hostedWebViewRef) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hostedWebViewRef, "hostedWebViewRef");
        this.activity = activity;
        this.hostedWebViewRef = hostedWebViewRef;
    }

    /**
     * Forwards to the private helper so the Runnable posted by tryLaunch can reach it.
     */
    public static void runStartVideoActivity(AndroidVideoBridge bridge, Intent intent, String mode) {
        startVideoActivity(bridge, intent, mode);
    }

    public static void runApplyKeepScreenOn(boolean on, AndroidVideoBridge bridge) {
        applyKeepScreenOn(on, bridge);
    }

    // Builds a script that fires a DOM CustomEvent with the given type and payload in the hosted page.
    final String dispatchScript(String type, JSONObject payload) {
        try {
            // JSONObject serializes type and payload into a JavaScript object literal, so quoting
            // and escaping come from JSON encoding. The script's own try/catch swallows any error
            // thrown inside the page.
            return kotlin.text.StringsKt.trimIndent("\n      (function(){\n        try {\n          var evt = "
                    + new JSONObject().put("type", type).put("payload", payload)
                    + ";\n          document.dispatchEvent(new CustomEvent(evt.type, { detail: evt.payload }));\n        } catch (_) {}\n      })();\n    ");
        } catch (Throwable e) {
            // JSONObject.put declares JSONException, and it is rethrown unchanged rather than
            // wrapped.
            throw sneakyThrow(e);
        }
    }

    /**
     * Must run on the UI thread because it changes window flags. Turning on also dismisses a
     * running dream so it does not cover receiver playback. Turning off only clears the flag.
     */
    private static final void applyKeepScreenOn(boolean on, AndroidVideoBridge bridge) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bridge, "this$0");
        if (on) {
            bridge.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (XtreamDreamService.Companion.dismissActiveDream()) {
                Log.d("AndroidVideoBridge", "dismissed active dream for receiver playback");
            }
            return;
        }
        bridge.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Returns true as soon as the start is posted to the UI thread, not once the activity has
     * started; a failure in startActivity is only logged by startVideoActivity. False means
     * building the intent or posting it threw. Mode and overscan are put before configureIntent
     * runs, so the extras function adds to them.
     */
    private final boolean tryLaunch(String mode, kotlin.jvm.functions.Function1 configureIntent) {
        try {
            Intent intent = new Intent(activity, VideoActivity.class);
            intent.putExtra("mode", mode);
            intent.putExtra("tvOverscanPercent", TvOverscanState.INSTANCE.getPercent());
            configureIntent.invoke(intent);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    runStartVideoActivity(AndroidVideoBridge.this, intent, mode);
                }
            });
            return true;
        } catch (Throwable e) {
            Log.w("AndroidVideoBridge", "launch " + mode + " dispatch failed", e);
            return false;
        }
    }

    /**
     * Catches and logs any failure from startActivity, so no exception escapes the posted
     * Runnable.
     */
    private static final void startVideoActivity(AndroidVideoBridge bridge, Intent intent, String mode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bridge, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "$intent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "$mode");
        try {
            bridge.activity.startActivity(intent);
            return;
        } catch (Throwable e) {
            Log.w("AndroidVideoBridge", "launch " + mode + " startActivity failed", e);
            return;
        }
    }

    /**
     * Returns true unconditionally, so a page can probe for the bridge.
     */
    @JavascriptInterface
    public final boolean isSupported() {
        return true;
    }

    @JavascriptInterface
    public final boolean launchVod(
            String contentKey,
            String url,
            String ua,
            String referer,
            String title,
            String posterUrl,
            long startMs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentKey, "contentKey");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ua, "ua");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(referer, "referer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(posterUrl, "posterUrl");
        // The strings are checked non-null before the extras function captures them, and startMs
        // travels as a long extra.
        return tryLaunch(
                "vod",
                new VodLaunchIntentExtras(url, startMs, contentKey, ua, referer, title, posterUrl));
    }

    @JavascriptInterface
    public final boolean launchLive(
            String contentKey,
            String channelsJson,
            String initialChannelId,
            String ua,
            String referer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentKey, "contentKey");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelsJson, "channelsJson");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initialChannelId, "initialChannelId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ua, "ua");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(referer, "referer");
        // The channel list goes through NativePlayerPayload, not an intent extra. It is stored
        // before tryLaunch, so it stays set even when the launch returns false.
        NativePlayerPayload.INSTANCE.setChannels(channelsJson);
        return tryLaunch(
                "live",
                new LiveLaunchIntentExtras(initialChannelId, contentKey, ua, referer));
    }

    @JavascriptInterface
    public final void setTvOverscan(int percent) {
        // Caps the value from above at 8: 12 is stored as 8, and 5 is stored as 5.
        TvOverscanState.INSTANCE.setPercent(kotlin.ranges.RangesKt.coerceAtMost(percent, 8));
    }

    @JavascriptInterface
    public final void setKeepScreenOn(boolean on) {
        // JavaScript interface calls arrive off the UI thread, and window flags must change on it,
        // so the work is posted.
        activity.runOnUiThread(new KeepScreenOnRunnable(on, this));
    }

    @JavascriptInterface
    public final boolean receiverSessionStart() {
        // Marks the session active, then registers the listener; from then on, events pushed to
        // EventQueue are forwarded to the page. Always returns true.
        activity.setReceiverSessionActive(true);
        EventQueue.INSTANCE.setPushListener(new ReceiverSessionListener(this));
        return true;
    }

    @JavascriptInterface
    public final void receiverSessionEnd() {
        activity.setReceiverSessionActive(false);
        // Teardown mirrors receiverSessionStart. The listener is cleared so no more events are
        // pushed, playback is finished only if a player is active, and keep-screen-on is released.
        EventQueue.INSTANCE.setPushListener(null);
        NativePlayerControl nativePlayerControl = NativePlayerControl.INSTANCE;
        if (nativePlayerControl.isActive()) {
            nativePlayerControl.finishPlayback();
        }
        setKeepScreenOn(false);
    }

    @JavascriptInterface
    public final boolean receiverControl(String action, long positionMs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "action");
        NativePlayerControl nativePlayerControl = NativePlayerControl.INSTANCE;
        // The active state is read before the action runs, so a stop on a playing player still
        // returns true. Unknown actions do nothing and only report that state. positionMs is used
        // only by seek.
        boolean isActive = nativePlayerControl.isActive();
        switch (action) {
            case "pause":
                nativePlayerControl.setPlayWhenReady(false);
                break;
            case "resume":
                nativePlayerControl.setPlayWhenReady(true);
                break;
            case "seek":
                nativePlayerControl.seekToMs(positionMs);
                break;
            case "stop":
                nativePlayerControl.finishPlayback();
                break;
        }
        return isActive;
    }

    @JavascriptInterface
    public final boolean receiverVolume(double volume, boolean muted) {
        NativePlayerControl nativePlayerControl = NativePlayerControl.INSTANCE;
        boolean isActive = nativePlayerControl.isActive();
        // The double volume is narrowed to float. The result reports whether a player was active,
        // read before the change.
        nativePlayerControl.setVolume((float) volume, muted);
        return isActive;
    }

    @JavascriptInterface
    public final String drainEvents() {
        // Returns the pending events exactly as EventQueue.drain produces them, for a page that
        // polls.
        return EventQueue.INSTANCE.drain(activity);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
