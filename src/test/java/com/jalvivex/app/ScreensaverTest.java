/*
 * Tests XtreamDreamService, the screensaver that reads a JSON manifest from the app's files
 * directory on the IO executor. It shows a fixed title, rotates through the manifest items every
 * intervalMs, and re-reads the file every REFRESH_MS. A missing or unparsable manifest leaves the
 * item lines empty until a later read succeeds. The tests advance the main looper's clock to fire
 * the rotation and refresh timers. They also check the static dismissActiveDream and
 * ScreensaverBridge's launch of the system dream settings.
 */
package com.jalvivex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;
import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScreensaverTest {
    /**
     * Two items with a 5000 ms interval, so each idleFor(5000) moves one item on and two steps
     * wrap back to the first.
     */
    private static final String MANIFEST = "{\"intervalMs\": 5000, \"items\": ["
            + "{\"title\": \"News\", \"subtitle\": \"Live\"}, {\"title\": \"Films\", \"subtitle\": \"VOD\"}]}";

    private static XtreamDreamService startDream() {
        XtreamDreamService dream = Robolectric.buildService(XtreamDreamService.class).create().get();
        // The system gives a dream its window when it attaches; here an activity's window stands in.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before onAttachedToWindow, which is then called ahead of onDreamingStarted in the
        // order the system uses.
        ReflectionHelpers.setField(dream, "mWindow", host.getWindow());
        dream.onAttachedToWindow();
        dream.onDreamingStarted();
        return dream;
    }

    private static void writeManifest(String text) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        // FileWriter truncates, so each call replaces the manifest stored under the service's file
        // name.
        try (FileWriter out = new FileWriter(new File(dir, XtreamDreamService.MANIFEST))) {
            out.write(text);
        }
    }

    // Lets the background load finish and its result run on the main thread.
    private static void await(TextView view, String text) throws Exception {
        // Allows up to 500 rounds of a 10 ms real sleep, about 5 seconds, before the final
        // assertion reports the last text seen.
        for (int i = 0; i < 500 && !text.contentEquals(view.getText()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(text, view.getText().toString());
    }

    @Test
    public void showsManifestItemsAndStepsThroughThem() throws Exception {
        writeManifest(MANIFEST);
        XtreamDreamService dream = startDream();
        await(dream.itemTitle, "News");
        assertEquals("Live", dream.itemSubtitle.getText().toString());
        // The header text is fixed and does not come from the manifest.
        assertEquals("Jalvivex", dream.title.getText().toString());
        // Advancing the looper clock by intervalMs fires the rotation to the second item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals("Films", dream.itemTitle.getText().toString());
        assertEquals("VOD", dream.itemSubtitle.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        // After the last item the rotation wraps to the first.
        assertEquals("News", dream.itemTitle.getText().toString());
    }

    @Test
    public void showsFallbackUntilManifestCanBeRead() throws Exception {
        XtreamDreamService dream = startDream();
        await(dream.title, "Jalvivex");
        // With no manifest file yet, the header is shown and the item lines stay empty.
        assertEquals("", dream.itemTitle.getText().toString());
        writeManifest("{not json");
        // Advancing by REFRESH_MS starts a re-read of the now invalid file.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(XtreamDreamService.REFRESH_MS));
        // The test relies on IO running the earlier re-read before this empty task. Waiting on it,
        // then idling, lets the check below see the outcome of parsing the bad JSON.
        XtreamDreamService.IO.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", dream.itemTitle.getText().toString());
        writeManifest(MANIFEST);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(XtreamDreamService.REFRESH_MS));
        // The next refresh reads the valid manifest and the items appear.
        await(dream.itemTitle, "News");
    }

    @Test
    public void dismissActiveDreamFinishesTheRunningDream() {
        XtreamDreamService dream = startDream();
        // Returns true while a dream is running; the finish takes effect after the looper runs.
        assertTrue(XtreamDreamService.Companion.dismissActiveDream());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(dream).isStoppedBySelf());
        // With the dream finished no active dream is left, so a second call returns false.
        assertFalse(XtreamDreamService.Companion.dismissActiveDream());
    }

    @Test
    public void openDreamSettingsLaunchesOnlyWhenResolvable() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.webview);
        ScreensaverBridge bridge = (ScreensaverBridge) shadowOf(web).getJavascriptInterface("ScreensaverBridge");
        // By default nothing resolves the dream settings action, so the bridge reports it
        // unavailable and starts no activity.
        assertFalse(bridge.isDreamSettingsAvailable());
        assertFalse(bridge.openDreamSettings());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.DreamSettings");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        // Registering an activity with an intent filter for the action makes the intent
        // resolvable.
        packages.addActivityIfNotPresent(settings);
        packages.addIntentFilterForActivity(settings, new IntentFilter("android.settings.DREAM_SETTINGS"));
        assertTrue(bridge.isDreamSettingsAvailable());
        assertTrue(bridge.openDreamSettings());
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.DREAM_SETTINGS", started.getAction());
        // The launch must carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
