/*
 * Exercises the receiver-facing JavaScript bridges that MainActivity registers on its WebView.
 * Each test calls them as the page would and checks the Android side effects through Robolectric
 * shadows: the keep-alive foreground service and its notification, the wake notification, how
 * EventQueue pushes or holds events around a receiver session, and the keep-screen-on window flag.
 * start() builds a fresh resumed activity for every test, and bridge() looks up the objects by
 * their registered names. EventQueue.INSTANCE is one object for the whole process, so end() clears
 * its push listener to keep one test's session from reaching the next.
 */
package com.jalvivex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;

@RunWith(RobolectricTestRunner.class)
public class ReceiverTest {
    private ActivityController<MainActivity> activityController;
    private MainActivity activity;
    private WebView web;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so the WebView and its
        // interfaces exist before any test looks them up.
        activityController = Robolectric.buildActivity(MainActivity.class).setup();
        activity = activityController.get();
        // Granted up front so that code checking the notification permission finds it held when
        // the tests post notifications.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        web = activity.findViewById(R.id.webview);
    }

    @After
    public void end() {
        EventQueue.INSTANCE.setPushListener(null);
    }

    private Object bridge(String name) {
        return shadowOf(web).getJavascriptInterface(name);
    }

    @Test
    public void keepAliveStartAndStopRunTheForegroundService() {
        ReceiverKeepAliveBridge keepAlive = (ReceiverKeepAliveBridge) bridge("ReceiverKeepAliveBridge");
        assertTrue(keepAlive.start("Living room"));
        // getNextStartedService removes the oldest recorded intent. The later call after stop()
        // therefore yields the stop intent rather than this start intent again.
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals("com.jalvivex.app.receiver.START", started.getAction());
        // Robolectric only records startService calls, so the service is built from the recorded
        // intent and driven by hand; onStartCommand is called directly to read its return value.
        ServiceController<ReceiverForegroundService> controller =
                Robolectric.buildService(ReceiverForegroundService.class, started).create();
        // A restart by the system hands the start intent back.
        assertEquals(Service.START_REDELIVER_INTENT, controller.get().onStartCommand(started, 0, 1));
        ShadowService service = shadowOf(controller.get());
        Notification shown = service.getLastForegroundNotification();
        assertTrue(shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Living room"));
        assertEquals("Stop", shown.actions[0].title.toString());

        assertTrue(keepAlive.stop());
        Intent stop = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals("com.jalvivex.app.receiver.STOP", stop.getAction());
        // Delivers the stop intent as start id 2 to the same instance, which must then leave the
        // foreground and stop itself.
        controller.withIntent(stop).startCommand(0, 2);
        assertTrue(service.isForegroundStopped());
        assertTrue(service.isStoppedBySelf());
    }

    @Test
    public void wakePostsTheWakeNotification() {
        ReceiverWakeBridge wake = (ReceiverWakeBridge) bridge("ReceiverWakeBridge");
        assertTrue(wake.isSupported());
        // wake() is expected to return false, yet the notification with id 4401 must still be
        // posted.
        assertFalse(wake.wake());
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        Notification posted = shadowOf(manager).getNotification(4401);
        assertNotNull(posted);
        assertEquals("receiver_wake", posted.getChannelId());
        // Cancelling it must leave the manager with no notifications at all.
        wake.clearWakeNotification();
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void sessionPushesEventsAndQueuesThemAfterItEnds() throws Exception {
        AndroidVideoBridge video = (AndroidVideoBridge) bridge("AndroidVideoBridge");
        assertTrue(video.receiverSessionStart());
        EventQueue.INSTANCE.append(activity, "xt:android-native-volume", new JSONObject().put("contentKey", "a"));
        // The push to the page is only seen after the main looper runs its pending work.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\"type\":\"xt:android-native-volume\""));
        // An event pushed during a session is not also kept for draining.
        assertEquals("[]", video.drainEvents());

        video.receiverSessionEnd();
        // With the session ended the events are held. Two volume events for content a collapse
        // into one, and the later volume 0.5 replaces 0.2.
        EventQueue.INSTANCE.append(activity, "xt:android-native-volume", new JSONObject().put("contentKey", "a").put("volume", 0.2));
        EventQueue.INSTANCE.append(activity, "xt:android-native-volume", new JSONObject().put("contentKey", "a").put("volume", 0.5));
        JSONArray drained = new JSONArray(video.drainEvents());
        assertEquals(1, drained.length());
        assertEquals(0.5, drained.getJSONObject(0).getJSONObject("payload").getDouble("volume"), 0);
        // Draining empties the queue, so a second drain gives an empty array.
        assertEquals("[]", video.drainEvents());

        // Once the page's activity is gone, session events wait for the next page.
        video.receiverSessionStart();
        // The session stays open while the activity is destroyed. The progress event appended
        // afterwards is read through a newly built activity's bridge, because EventQueue.INSTANCE
        // is shared across activities.
        activityController.pause().stop().destroy();
        EventQueue.INSTANCE.append(activity, "xt:android-native-progress", new JSONObject().put("contentKey", "b"));
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        AndroidVideoBridge nextVideo = (AndroidVideoBridge) shadowOf((WebView) next.findViewById(R.id.webview)).getJavascriptInterface("AndroidVideoBridge");
        assertEquals("b", new JSONArray(nextVideo.drainEvents()).getJSONObject(0).getJSONObject("payload").getString("contentKey"));
    }

    @Test
    public void keepScreenOnSetsAndClearsTheFlag() {
        AndroidVideoBridge video = (AndroidVideoBridge) bridge("AndroidVideoBridge");
        video.setKeepScreenOn(true);
        // setKeepScreenOn takes effect only after the main looper is idled, so each change is
        // followed by idle() before the window flags are read.
        shadowOf(Looper.getMainLooper()).idle();
        int flag = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // Masking with the flag isolates FLAG_KEEP_SCREEN_ON from the other window flags.
        assertEquals(flag, activity.getWindow().getAttributes().flags & flag);
        video.setKeepScreenOn(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getWindow().getAttributes().flags & flag);
    }
}
