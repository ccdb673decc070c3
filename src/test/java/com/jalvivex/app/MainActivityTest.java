/*
 * Checks the activity's start and how its RustWebChromeClient answers the page: JavaScript
 * dialogs, file choosing, permission requests and fullscreen video. Each test calls the client
 * directly, as WebView would. It then answers through Robolectric, with a dialog button, a
 * started-activity result or a back press. Answers land in the results list, and asked keeps each
 * JsResult so the test can check afterwards whether it was cancelled.
 */
package com.jalvivex.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Every name must be registered on the WebView, and each object's class must carry the same
     * simple name.
     */
    static final String[] BRIDGES = {"AndroidVideoBridge", "CastMediaBridge", "DeviceInfoBridge", "NsdBridge",
            "PipBridge", "ReceiverKeepAliveBridge", "ReceiverWakeBridge", "ScreensaverBridge"};
    private MainActivity activity;
    private WebView web;
    private RustWebChromeClient client;
    /**
     * Answers from the page-facing callbacks, kept in the order they arrive; JUnit makes a fresh
     * list for each test.
     */
    private final List<Object> results = new ArrayList<>();
    private final List<JsResult> asked = new ArrayList<>();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        web = activity.findViewById(R.id.webview);
        // Read off the WebView, so tests call the client instance the activity installed.
        client = (RustWebChromeClient) shadowOf(web).getWebChromeClient();
    }

    /** The app's start: prints the page it loaded and the bridges its WebView holds. */
    @Test
    public void startsWithPageAndBridges() {
        ShadowWebView shadow = shadowOf(web);
        System.out.println("Loaded page: " + shadow.getLastLoadedUrl());
        // The WebView must have loaded APP_URL, with JavaScript and DOM storage turned on.
        assertEquals(MainActivity.APP_URL, shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getDomStorageEnabled());
        for (String name : BRIDGES) {
            Object bridge = shadow.getJavascriptInterface(name);
            assertNotNull(name, bridge);
            assertEquals(name, bridge.getClass().getSimpleName());
            System.out.println("Bridge: " + name);
        }
    }

    /** Records "ok" when the page gets a confirmation, or the prompt's text; Robolectric records cancel. */
    private JsPromptResult result() {
        // Confirm records getStringResult, which is null for alerts and confirms and the typed
        // text for prompts; cancel records nothing, so results hold only confirmed answers.
        JsPromptResult result = new JsPromptResult(r -> results.add(((JsPromptResult) r).getStringResult()));
        asked.add(result);
        return result;
    }

    private AlertDialog dialog() {
        // Idles first, so the dialog the client queued is showing before it is fetched.
        shadowOf(activity.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private boolean cancelled(int index) {
        return shadowOf(asked.get(index)).wasCancelled();
    }

    @Test
    public void dialogsAnswerThePage() {
        client.onJsAlert(web, "", "hello", result());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        client.onJsAlert(web, "", "hello", result());
        // Cancelling the dialog without a button still cancels the page's result.
        dialog().cancel();
        client.onJsConfirm(web, "", "sure?", result());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        client.onJsConfirm(web, "", "sure?", result());
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        client.onJsConfirm(web, "", "sure?", result());
        dialog().cancel();
        client.onJsPrompt(web, "", "name?", "Ann", result());
        AlertDialog prompt = dialog();
        // The prompt's field is found by android.R.id.input and starts with the page's default
        // value.
        EditText input = prompt.findViewById(android.R.id.input);
        assertEquals("Ann", input.getText().toString());
        input.setText("Bob");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        client.onJsPrompt(web, "", "name?", "Ann", result());
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        client.onJsPrompt(web, "", "name?", "Ann", result());
        dialog().cancel();
        shadowOf(activity.getMainLooper()).idle();
        // Asked: alerts 0, 1; confirms 2, 3, 4; prompts 5, 6, 7. Confirmed: alert 0, confirm 2, prompt 5.
        assertEquals(Arrays.asList(null, null, "Bob"), results);
        assertTrue(cancelled(1) && cancelled(3) && cancelled(4) && cancelled(6) && cancelled(7));
        assertFalse(cancelled(0) || cancelled(2) || cancelled(5));
    }

    @Test
    public void chosenFileReachesThePage() {
        // Handed back by createIntent; the client must launch this intent for a result.
        Intent chooser = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
        client.onShowFileChooser(web, uris -> results.add(uris), new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[0]; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return chooser; }
        });
        ShadowActivity.IntentForResult launched = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, launched.intent.getAction());
        Uri picked = Uri.parse("content://files/1");
        // A picked content URI in the result's data reaches the page's callback as a one-item
        // array.
        shadowOf(activity).receiveResult(launched.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, (Uri[]) results.get(0));
    }

    @Test
    public void permissionGrantedOnlyForWhatAndroidGranted() {
        // MIDI sysex is asked for too, but it is not among the Android permissions requested below
        // and is never in the grant.
        String[] asked = {PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE,
                PermissionRequest.RESOURCE_MIDI_SYSEX};
        PermissionRequest request = new PermissionRequest() {
            @Override public Uri getOrigin() { return Uri.parse(MainActivity.APP_URL); }
            @Override public String[] getResources() { return asked; }
            @Override public void grant(String[] resources) { results.add(resources); }
            @Override public void deny() { results.add("denied"); }
        };
        client.onPermissionRequest(request);
        // Video maps to CAMERA and audio to RECORD_AUDIO; MIDI adds no entry.
        assertArrayEquals(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // 0 grants the camera and -1 denies the microphone, so the page gets only video capture.
        answerPermissions(0, -1);
        assertArrayEquals(new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE}, (String[]) results.get(0));

        client.onPermissionRequest(request);
        // With both denied, the request is denied outright rather than granted an empty list.
        answerPermissions(-1, -1);
        assertEquals(List.of("denied"), results.subList(1, results.size()));
    }

    /** Answers the permission request in flight as Android does: through the system's activity result. */
    private void answerPermissions(int... grants) {
        // Robolectric sends permission requests as an activity started for a result; replying to
        // it with the names and grant codes is what makes the activity's permission callback run.
        ShadowActivity.PermissionsRequest sent = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, sent.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, grants));
    }

    @Test
    public void fullscreenVideoCoversThePageUntilBackOrHide() {
        View video = new View(activity);
        // The video view is put on the window over the page.
        client.onShowCustomView(video, () -> results.add("hidden"));
        assertTrue(video.isAttachedToWindow());
        // Back leaves fullscreen first: the hide callback runs and the WebView stays in its
        // parent.
        activity.onBackPressed();
        assertEquals(List.of("hidden"), results);
        assertNotNull(activity.findViewById(R.id.webview).getParent());
        assertTrue(video.getParent() == null);
        client.onShowCustomView(video, () -> results.add("hidden again"));
        // Hiding from the page side runs the newer callback and detaches the view the same way.
        client.onHideCustomView();
        assertEquals(List.of("hidden", "hidden again"), results);
        assertTrue(video.getParent() == null);
    }
}
