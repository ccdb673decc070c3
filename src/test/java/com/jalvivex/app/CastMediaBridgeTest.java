/*
 * Drives the cast-media bridge as the page script would, then checks what lands in the media
 * notification, the media session and the page. The Spy shadow catches the metadata, playback
 * state and callback that each session call carries, and tests read them from static fields after
 * idling the main looper, where the bridge's posted work runs. The artwork tests start a loopback
 * HTTP server whose replies can be counted or held open. This shows the fetch, its cache, and how
 * a late reply meets newer updates. The last test sends notification and session actions back,
 * then checks the script the WebView ran last.
 */
package com.jalvivex.app;

import static android.app.Notification.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaSession;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CastMediaBridgeTest.Spy.class)
public class CastMediaBridgeTest {
    private static final String ART = MediaMetadata.METADATA_KEY_ALBUM_ART;

    // MediaSession passes metadata, state and callback to the system service: keep them here.
    @Implements(MediaSession.class)
    public static class Spy extends ShadowMediaSession {
        /**
         * Static, so the test can read values whichever session instance sent them; setUp clears
         * only meta, so session, state and callback keep their last values until the next call
         * overwrites them.
         */
        static MediaSession session;
        static MediaMetadata meta;
        static PlaybackState state;
        static MediaSession.Callback callback;
        @RealObject MediaSession real;

        @Implementation
        protected void setMetadata(MediaMetadata m) {
            // The session is captured only here, so it stays unset until the bridge first sets
            // metadata.
            session = real;
            meta = m;
        }

        @Implementation
        protected void setPlaybackState(PlaybackState s) {
            state = s;
        }

        @Implementation
        protected void setCallback(MediaSession.Callback c, Handler h) {
            callback = c;
        }
    }

    private MainActivity activity;
    private WebView web;
    private CastMediaBridge bridge;
    private NotificationManager manager;

    @Before
    public void setUp() {
        // Only meta is cleared, because awaitArt waits on it and a bitmap left by another test
        // would end that wait at once.
        Spy.meta = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Granted before any update so that posting the notification is not refused in these
        // tests.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        web = activity.findViewById(R.id.webview);
        // The same object the activity registered on its WebView under this name, so calls reach
        // the instance the page would use.
        bridge = (CastMediaBridge) shadowOf(web).getJavascriptInterface("CastMediaBridge");
        manager = activity.getSystemService(NotificationManager.class);
    }

    /**
     * Runs every task queued on the main looper; tests call it after bridge calls before reading
     * the session or notification.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Notification posted() {
        // Looks the bridge's notification up by its id; the result is null once that notification
        // has been cancelled.
        return shadowOf(manager).getNotification(4301);
    }

    /**
     * Joins the action titles, each followed by ';', so Previous, Pause, Next become
     * "Previous;Pause;Next;" and both order and count are checked in one string.
     */
    private static String titles(Notification n) {
        StringBuilder out = new StringBuilder();
        for (Notification.Action a : n.actions) {
            out.append(a.title).append(';');
        }
        return out.toString();
    }

    private boolean pageGot(String action) {
        // Only the last evaluated script is checked, so this reports the most recent action sent
        // to the page; an earlier one is lost once another script runs.
        String js = shadowOf(web).getLastEvaluatedJavascript();
        return js != null && js.contains("'xt:cast-media-action', { detail: { action: \"" + action + "\" } }");
    }

    /**
     * Artwork arrives from a background fetch, so this polls: every 20 ms it sleeps and idles the
     * main looper to run what the fetch posted, and it fails once 10 seconds pass without a bitmap
     * in the metadata.
     */
    private static Bitmap awaitArt() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (Spy.meta == null || Spy.meta.getBitmap(ART) == null) {
            assertTrue(System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            idle();
        }
        return Spy.meta.getBitmap(ART);
    }

    /**
     * Builds a blank PNG, side pixels square, to serve as artwork.
     */
    private static byte[] png(int side) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    // Serves body at /art.png on this machine, each reply after beforeReply has run.
    private static HttpServer serve(byte[] body, Runnable beforeReply) throws IOException {
        // Port 0 lets the system pick a free port, which the tests read back through getAddress to
        // build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Threads are made as needed, so a reply held inside beforeReply does not stop the server
        // from taking other requests.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/art.png", ex -> {
            // Runs before the headers go out, so a blocking beforeReply holds back the whole
            // response until it returns.
            beforeReply.run();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        return server;
    }

    @Test
    public void updatePostsMediaNotificationAndActiveSession() {
        // With every flag true, the text gains " · Live", the actions are Previous, Pause and
        // Next, all three show in the compact view, and the notification is ongoing.
        bridge.update("Movie", "Den", true, true, true, true, "");
        idle();
        assertEquals("Cast media", manager.getNotificationChannel("cast_media").getName().toString());
        Notification n = posted();
        assertEquals("cast_media", n.getChannelId());
        assertEquals("Movie", n.extras.getString(EXTRA_TITLE));
        assertEquals("Den · Live", n.extras.getString(EXTRA_TEXT));
        assertEquals("Previous;Pause;Next;", titles(n));
        assertArrayEquals(new int[]{0, 1, 2}, n.extras.getIntArray(EXTRA_COMPACT_ACTIONS));
        assertEquals(Spy.session.getSessionToken(), n.extras.getParcelable(EXTRA_MEDIA_SESSION));
        assertTrue((n.flags & FLAG_ONGOING_EVENT) != 0);
        assertTrue(Spy.session.isActive());
        assertEquals("Movie", Spy.meta.getString(MediaMetadata.METADATA_KEY_TITLE));
        assertEquals("Den", Spy.meta.getString(MediaMetadata.METADATA_KEY_ARTIST));
        assertEquals(PlaybackState.STATE_PLAYING, Spy.state.getState());
        // The session's action mask; it shrinks to 513 below once the flags are cleared.
        assertEquals(561L, Spy.state.getActions());

        // All flags false: paused state, no live suffix, a single Resume action, and the
        // notification is no longer ongoing.
        bridge.update("Movie", "Den", false, false, false, false, "");
        idle();
        n = posted();
        assertEquals("Den", n.extras.getString(EXTRA_TEXT));
        assertEquals("Resume;", titles(n));
        assertArrayEquals(new int[]{0}, n.extras.getIntArray(EXTRA_COMPACT_ACTIONS));
        assertEquals(0, n.flags & FLAG_ONGOING_EVENT);
        assertEquals(PlaybackState.STATE_PAUSED, Spy.state.getState());
        assertEquals(513L, Spy.state.getActions());
    }

    @Test
    public void artworkIsFetchedDownsampledCachedAndDropped() throws Exception {
        // An 1100-pixel square comes back 550 wide below, so the bridge halves this image before
        // it uses it.
        byte[] body = png(1100);
        AtomicInteger hits = new AtomicInteger();
        // Every request to /art.png bumps hits, which tells a cached bitmap apart from a second
        // fetch.
        HttpServer server = serve(body, hits::incrementAndGet);
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/art.png";
            bridge.update("Movie", "TV", true, false, false, false, url);
            // The bitmap reaches both the session metadata and the notification's large icon.
            assertEquals(550, awaitArt().getWidth());
            assertNotNull(posted().getLargeIcon());
            // Same URL again: cached bitmap, no second fetch.
            bridge.update("Movie", "TV", false, false, false, false, " " + url);
            idle();
            assertNotNull(Spy.meta.getBitmap(ART));
            assertEquals(1, hits.get());
        } finally {
            server.stop(0);
        }
        // A whitespace-only URL, sent after the server is gone, removes the artwork from the
        // metadata instead of keeping the cached bitmap.
        bridge.update("Movie", "TV", false, false, false, false, "  ");
        idle();
        assertNull(Spy.meta.getBitmap(ART));

        // A file: URI is loaded as well and halved the same way.
        File file = File.createTempFile("art", ".png");
        file.deleteOnExit();
        Files.write(file.toPath(), body);
        bridge.update("Movie", "TV", true, false, false, false, file.toURI().toString());
        assertEquals(550, awaitArt().getWidth());
    }

    @Test
    public void artworkInFlightYieldsToNewerUpdate() throws Exception {
        byte[] body = png(8);
        AtomicReference<CompletableFuture<Void>> gate = new AtomicReference<>();
        // Each reply waits on whatever future gate holds at that moment, so the test decides when
        // each fetch may finish.
        HttpServer server = serve(body, () -> gate.get().join());
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/art.png";
            // A blank URL while the fetch runs: the late artwork must not bring back the old title.
            gate.set(new CompletableFuture<>());
            bridge.update("Old", "TV", true, false, false, false, url);
            bridge.update("New", "TV", true, false, false, false, "");
            idle();
            // Released only after the newer update has been applied, so the artwork arrives late.
            gate.get().complete(null);
            // For about a second, this checks that the late bitmap neither restores "Old" nor adds
            // artwork to the newer metadata.
            for (int i = 0; i < 50; i++) {
                Thread.sleep(20);
                idle();
                assertEquals("New", Spy.meta.getString(MediaMetadata.METADATA_KEY_TITLE));
                assertNull(Spy.meta.getBitmap(ART));
            }
            // The same URL again while its fetch runs: the artwork comes with the newer title and state.
            gate.set(new CompletableFuture<>());
            bridge.update("First", "TV", true, false, false, false, url);
            bridge.update("Second", "TV", false, false, false, false, url);
            idle();
            gate.get().complete(null);
            awaitArt();
            // Keeps idling for about half a second after the art shows, so any later post that
            // would bring back "First" or its playing actions gets the chance to run.
            for (int i = 0; i < 25; i++) {
                Thread.sleep(20);
                idle();
            }
            assertEquals("Second", Spy.meta.getString(MediaMetadata.METADATA_KEY_TITLE));
            assertEquals("Second", posted().extras.getString(EXTRA_TITLE));
            // A lone Resume action shows that the paused state of the second update won, in the
            // notification as well as the session.
            assertEquals("Resume;", titles(posted()));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void actionsReachPageAndClearRemovesAll() throws Exception {
        bridge.update("Movie", "TV", true, false, false, false, "");
        idle();
        // While playing, the first action is Pause; firing its intent must reach the page as
        // "pause".
        posted().actions[0].actionIntent.send();
        idle();
        assertTrue(pageGot("pause"));
        // Session callbacks map to the same page events; skip-to-next arrives as "next".
        Spy.callback.onSkipToNext();
        idle();
        assertTrue(pageGot("next"));

        // Held before clear, so the test can still check this session's state afterwards.
        MediaSession session = Spy.session;
        bridge.clear();
        idle();
        assertNull(posted());
        assertFalse(session.isActive());

        bridge.update("Movie", "TV", true, false, false, false, "");
        idle();
        assertNotNull(posted());
        // No idle here: the notification must be gone as soon as activityDestroyed returns.
        bridge.activityDestroyed();
        assertNull(posted());
        // A stop broadcast sent after teardown must not reach the page; the last script is still
        // the "next" from before.
        activity.sendBroadcast(new Intent("com.jalvivex.app.CAST_MEDIA_ACTION")
                .setPackage(activity.getPackageName()).putExtra("action", "stop"));
        idle();
        assertTrue(pageGot("next"));
    }
}
