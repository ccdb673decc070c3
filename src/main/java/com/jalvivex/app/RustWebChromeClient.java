/*
 * Turns the page's browser UI requests into native Android UI. JS alert, confirm and prompt each
 * open an AlertDialog, whose buttons and cancel reach the static handlers below through small
 * listener classes. File choosing and the page's camera or microphone requests go out through
 * PluginManager. Each keeps one pending callback or request in a field, which the matching static
 * handler takes and clears before answering. Fullscreen video is handed to MainActivity's
 * showCustomView and hideCustomView.
 */
package com.jalvivex.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;

import app.tauri.plugin.PluginManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The page's chrome client: alert, confirm and prompt dialogs, the file chooser, the page's
 * permission requests, and fullscreen video through FullscreenAwareChromeClient.
 */
public final class RustWebChromeClient extends FullscreenAwareChromeClient {
    private final MainActivity activity;
    private ValueCallback<Uri[]> filePathCallback;
    private PermissionRequest permissionRequest;
    private String[][] permissionResources;

    public RustWebChromeClient(MainActivity activity) {
        // Both lambdas adapt FullscreenAwareChromeClient's Kotlin function parameters. show passes
        // the view and callback to MainActivity, hide asks it to remove the view, and each returns
        // Unit as a Kotlin function must.
        super((view, callback) -> {
            activity.showCustomView((android.view.View) view, (CustomViewCallback) callback);
            return kotlin.Unit.INSTANCE;
        }, () -> {
            activity.hideCustomView();
            return kotlin.Unit.INSTANCE;
        });
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(android.R.string.ok, new JsResultClickListener(result, 0))
                .setOnCancelListener(new JsResultCancelListener(result, 0)).show();
        // Returning true tells WebView the dialog is handled here. The page's script stays blocked
        // until the JsResult is confirmed or cancelled.
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        // Built like onJsAlert except for the listener tags: 1 for OK and 2 for Cancel.
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(android.R.string.ok, new JsResultClickListener(result, 1))
                .setNegativeButton(android.R.string.cancel, new JsResultClickListener(result, 2))
                .setOnCancelListener(new JsResultCancelListener(result, 1)).show();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        EditText input = new EditText(activity);
        // The fixed id lets promptButtonClicked find this field from the dialog alone.
        input.setId(android.R.id.input);
        input.setText(defaultValue);
        // Both buttons share one listener; promptButtonClicked tells them apart by which.
        new AlertDialog.Builder(activity).setMessage(message).setView(input)
                .setPositiveButton(android.R.string.ok, new PromptClickListener(0, result))
                .setNegativeButton(android.R.string.cancel, new PromptClickListener(0, result))
                .setOnCancelListener(new JsResultCancelListener(result, 2)).show();
        return true;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        // A new chooser first answers the previous one with null, because WebView expects every
        // chooser callback to receive a value.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = callback;
        // params.createIntent builds the picker intent from the page's request, and the result
        // comes back through ChromeResultCallback to onFileChooserResult.
        PluginManager.INSTANCE.startActivityForResult(activity, params.createIntent(), new ChromeResultCallback(1, this));
        return true;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // Each page resource maps to the Android permission it needs; others are not granted.
        String[][] known = {
                {PermissionRequest.RESOURCE_VIDEO_CAPTURE, "android.permission.CAMERA"},
                {PermissionRequest.RESOURCE_AUDIO_CAPTURE, "android.permission.RECORD_AUDIO"}};
        List<String[]> wanted = new ArrayList<>();
        // Example: a request for VIDEO_CAPTURE plus a resource outside known yields one pair,
        // CAMERA, and the other resource is never granted.
        for (String resource : request.getResources()) {
            for (String[] pair : known) {
                if (pair[0].equals(resource)) {
                    wanted.add(pair);
                }
            }
        }
        // Nothing maps to an Android permission, so the request is denied at once without asking
        // the user.
        if (wanted.isEmpty()) {
            request.deny();
            return;
        }
        // Kept for onPermissionResult; a newer request replaces an earlier pending one.
        permissionRequest = request;
        // Stored so the result can be mapped back from Android permission to page resource.
        permissionResources = wanted.toArray(new String[0][]);
        // Example: VIDEO_CAPTURE and AUDIO_CAPTURE become [CAMERA, RECORD_AUDIO], in the order the
        // page listed them.
        String[] permissions = new String[permissionResources.length];
        for (int i = 0; i < permissions.length; i++) {
            permissions[i] = permissionResources[i][1];
        }
        PluginManager.INSTANCE.requestPermissions(activity, permissions, new ChromeResultCallback(0, this));
    }

    /** Alert dismissed with Back. */
    public static void alertDismissed(JsResult result, DialogInterface dialog) {
        result.cancel();
    }

    /** Confirm dismissed with Back. */
    public static void confirmDismissed(JsResult result, DialogInterface dialog) {
        result.cancel();
    }

    /** Prompt dismissed with Back. */
    public static void promptDismissed(JsPromptResult result, DialogInterface dialog) {
        result.cancel();
    }

    /** Alert OK. */
    public static void alertOkClicked(JsResult result, DialogInterface dialog, int which) {
        result.confirm();
    }

    /** Confirm OK. */
    public static void confirmOkClicked(JsResult result, DialogInterface dialog, int which) {
        result.confirm();
    }

    /** Confirm Cancel. */
    public static void confirmCancelClicked(JsResult result, DialogInterface dialog, int which) {
        result.cancel();
    }

    /** Prompt OK returns the input's text; Cancel cancels. */
    public static void promptButtonClicked(JsPromptResult result, DialogInterface dialog, int which) {
        // OK arrives as BUTTON_POSITIVE; every other button cancels.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The dialog passed in is the prompt's AlertDialog, which holds the EditText set up in
            // onJsPrompt.
            EditText input = ((Dialog) dialog).findViewById(android.R.id.input);
            result.confirm(input.getText().toString());
        } else {
            result.cancel();
        }
    }

    /** Grants the page the resources whose Android permission was granted, and denies the rest. */
    public static void onPermissionResult(RustWebChromeClient client, Map result) {
        PermissionRequest request = client.permissionRequest;
        // Taken and cleared first, so a repeated result finds null and returns.
        client.permissionRequest = null;
        if (request == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        for (String[] pair : client.permissionResources) {
            // A permission missing from the map, or false, counts as refused. Example: {CAMERA:
            // true, RECORD_AUDIO: false} grants only VIDEO_CAPTURE.
            if (Boolean.TRUE.equals(result.get(pair[1]))) {
                granted.add(pair[0]);
            }
        }
        // With nothing granted, the whole request is denied rather than granted an empty list.
        if (granted.isEmpty()) {
            request.deny();
        } else {
            request.grant(granted.toArray(new String[0]));
        }
    }

    /** Hands the picked URIs to the page; a cancelled chooser hands null. */
    public static void onFileChooserResult(RustWebChromeClient client, ActivityResult result) {
        ValueCallback<Uri[]> callback = client.filePathCallback;
        client.filePathCallback = null;
        if (callback == null) {
            return;
        }
        Uri[] uris = null;
        // Any other result code, such as RESULT_CANCELED, leaves uris null.
        if (result.resultCode == android.app.Activity.RESULT_OK && result.data != null) {
            // Several picks arrive as ClipData and a single pick arrives as getData; both paths
            // build the array.
            ClipData clip = result.data.getClipData();
            if (clip != null) {
                uris = new Uri[clip.getItemCount()];
                for (int i = 0; i < uris.length; i++) {
                    uris[i] = clip.getItemAt(i).getUri();
                }
            } else if (result.data.getData() != null) {
                uris = new Uri[]{result.data.getData()};
            }
        }
        // Always answered once a callback existed, with null meaning cancel, so the page can open
        // the chooser again.
        callback.onReceiveValue(uris);
    }
}
