/*
 * Runs native playback end to end from the page's AndroidVideoBridge. A launch call records an
 * activity start on MainActivity, launched() builds VideoActivity from that recorded intent, and
 * the tests wait in real time for its player to start. They then check titles, padding, HTTP
 * requests, controls and the events VideoActivity puts on EventQueue. lastEvent drains that queue,
 * so each call sees only events added since the previous drain. ReceiverVolumeState and
 * TvOverscanState are process-wide, so reset() puts mute and overscan back after every test.
 */
package com.jalvivex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private MainActivity main;
    private AndroidVideoBridge bridge;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView web = main.findViewById(R.id.webview);
        bridge = (AndroidVideoBridge) shadowOf(web).getJavascriptInterface("AndroidVideoBridge");
    }

    @After
    public void reset() {
        ReceiverVolumeState.INSTANCE.setMuted(false);
        TvOverscanState.INSTANCE.setPercent(0);
    }

    private VideoActivity launched() {
        // Runs pending main-thread work so the start intent from the bridge has been recorded
        // before it is read.
        ShadowLooper.idleMainLooper();
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Runs the work VideoActivity posted during setup.
        ShadowLooper.idleMainLooper();
        return video;
    }

    private static void await(BooleanSupplier done) throws Exception {
        // Allows up to 500 rounds of a 10 ms real sleep, about 5 seconds, idling the main looper
        // each time so player callbacks run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private VideoActivity playVod(long startMs) throws Exception {
        File file = tmp.newFile();
        Files.write(file.toPath(), new byte[] {0, 0, 0, 24});
        // startMs is the position playback starts from.
        assertTrue(bridge.launchVod("vod-1", file.toURI().toString(), "UA", "", "Movie", "", startMs));
        VideoActivity video = launched();
        await(() -> video.player.isPlaying());
        return video;
    }

    private JSONObject lastEvent(String type) throws Exception {
        // Draining empties the queue. The loop scans from the newest event, so the latest payload
        // of that type wins; when none matches, the error lists everything drained.
        JSONArray events = new JSONArray(EventQueue.INSTANCE.drain(main));
        for (int i = events.length() - 1; i >= 0; i--) {
            if (events.getJSONObject(i).getString("type").equals(type)) return events.getJSONObject(i).getJSONObject("payload");
        }
        throw new AssertionError("no " + type + " in " + events);
    }

    @Test
    public void launchVodPlaysFromStartInsetAndReportsProgress() throws Exception {
        // Overscan 20 is expected to inset the picture on the left by 8% of the screen width,
        // rounded down by integer division.
        bridge.setTvOverscan(20);
        VideoActivity video = playVod(3000);
        assertEquals("Movie", video.titleView.getText().toString());
        View picture = video.findViewById(R.id.player_view);
        assertEquals(video.getResources().getDisplayMetrics().widthPixels * 8 / 100, picture.getPaddingLeft());
        // Five seconds of looper time after a start at 3000 ms gives a reported position of 8000.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        JSONObject progress = lastEvent("xt:android-native-progress");
        assertEquals("vod-1", progress.getString("contentKey"));
        assertEquals(8000, progress.getLong("position"));
    }

    @Test
    public void launchLivePlaysChosenChannelAndSwitches() throws Exception {
        List<String> hits = new CopyOnWriteArrayList<>();
        // Port 0 lets the system choose a free port. Each request's path, User-Agent and Referer
        // are recorded and answered with 200 and no body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("User-Agent")
                    + " " + exchange.getRequestHeaders().getFirst("Referer"));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            String channels = new JSONArray()
                    .put(new JSONObject().put("id", "a").put("name", "Alpha").put("now", "News").put("url", base + "/a"))
                    .put(new JSONObject().put("id", "b").put("name", "Beta").put("url", base + "/b")).toString();
            // Channel b is chosen though it is listed second, and the first request must carry the
            // given user agent and referrer.
            assertTrue(bridge.launchLive("live-1", channels, "b", "TestUA", "http://ref/"));
            VideoActivity video = launched();
            await(() -> video.player.isPlaying());
            assertEquals("Beta", video.titleView.getText().toString());
            assertEquals("/b TestUA http://ref/", hits.get(0));

            // Channel up moves from b to the entry before it, a, reopens the stream and reports
            // the change.
            video.findViewById(R.id.tv_channel_up).performClick();
            await(() -> video.player.isPlaying());
            assertEquals("Alpha", video.titleView.getText().toString());
            assertEquals("/a TestUA http://ref/", hits.get(1));
            assertEquals("a", lastEvent("xt:android-native-channel-changed").getString("channelId"));

            ListView list = video.findViewById(R.id.channel_list);
            View row = list.getAdapter().getView(0, null, list);
            // A row shows the channel's now text; only Alpha has one.
            assertEquals("News", ((TextView) row.findViewById(R.id.channel_now)).getText().toString());
            // Position 1 is Beta, so the list click switches back to b.
            list.performItemClick(null, 1, 1);
            await(() -> video.player.isPlaying());
            assertEquals("Beta", video.titleView.getText().toString());
            assertEquals("b", lastEvent("xt:android-native-channel-changed").getString("channelId"));

            // The remote's OK opens the hidden list, though focus sits on the title.
            assertTrue(video.titleView.isFocused());
            // Both the key down and the key up are sent, as a remote sends them.
            video.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
            video.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
            assertEquals(View.VISIBLE, video.overlay.getVisibility());
            assertTrue(list.hasFocus());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void muteAndSpeedReachThePlayer() throws Exception {
        VideoActivity video = playVod(0);
        // Muting sets the player volume to 0 and reports muted for the playing content.
        video.findViewById(R.id.tv_mute_button).performClick();
        assertEquals(0f, video.player.getVolume(), 0f);
        JSONObject volume = lastEvent("xt:android-native-volume");
        assertEquals("vod-1", volume.getString("contentKey"));
        assertTrue(volume.getBoolean("muted"));

        // Clicking the title opens the settings dialog. Its item 1 opens the speed list, where
        // item 2 is the normal speed and item 4 sets 1.5.
        video.findViewById(R.id.tv_controller_title).performClick();
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(settings).clickOnItem(1);
        AlertDialog speeds = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(video.getString(R.string.xt_video_speed_normal), speeds.getListView().getAdapter().getItem(2));
        shadowOf(speeds).clickOnItem(4);
        assertEquals(1.5f, video.player.getPlaybackSpeed(), 0f);
    }

    @Test
    public void unopenableSourceShowsUnsupportedStream() throws Exception {
        // The file is never created, yet the launch still returns true; the failure shows up as a
        // toast from VideoActivity.
        String missing = new File(tmp.getRoot(), "missing.mp4").toURI().toString();
        assertTrue(bridge.launchVod("vod-2", missing, "", "", "Gone", "", 0));
        VideoActivity video = launched();
        String message = video.getString(R.string.native_player_unsupported_stream);
        await(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(video.player.isPlaying());
    }

    @Test
    public void receiverControlPausesSeeksAndFinishesThePlayingActivity() throws Exception {
        VideoActivity video = playVod(0);
        // The pause only shows after the main looper runs.
        assertTrue(bridge.receiverControl("pause", 0));
        ShadowLooper.idleMainLooper();
        assertFalse(video.player.isPlaying());
        assertTrue(bridge.receiverControl("seek", 60000));
        assertEquals(60000, video.player.getCurrentPosition());
        // stop finishes the playing activity.
        assertTrue(bridge.receiverControl("stop", 0));
        assertTrue(video.isFinishing());
    }
}
