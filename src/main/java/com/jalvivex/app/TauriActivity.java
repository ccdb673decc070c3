/*
 * Base activity that turns the platform's request-code callbacks into two plain callbacks.
 * launchForResult and launchPermissionRequest tag requests with their own codes. The result
 * overrides ignore any other code, wrap the data as an ActivityResult or a permission-to-granted
 * Map, and pass it to whatever registerResultCallbacks stored. A result that arrives before
 * registration is dropped.
 */
package com.jalvivex.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The Activity every bridge takes. It carries the activity-result and permission-result plumbing:
 * a result comes back as ActivityResult to the activity-result callback, a permission request as a Map of
 * permission to granted to the permission-result callback.
 */
public class TauriActivity extends Activity {
    /**
     * These codes separate the two requests from any other request a subclass starts itself.
     */
    private static final int RESULT_REQUEST_CODE = 7001;
    private static final int PERMISSION_REQUEST_CODE = 7002;
    private ActivityResultCallback activityResultCallback;
    private ActivityResultCallback permissionResultCallback;

    protected final void registerResultCallbacks(ActivityResultCallback activityResult, ActivityResultCallback permissionResult) {
        this.activityResultCallback = activityResult;
        this.permissionResultCallback = permissionResult;
    }

    public final void launchForResult(Intent intent) {
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }

    public final void launchPermissionRequest(String[] permissions) {
        requestPermissions(permissions, PERMISSION_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_REQUEST_CODE && activityResultCallback != null) {
            activityResultCallback.onActivityResult(new ActivityResult(resultCode, data));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE || permissionResultCallback == null) {
            return;
        }
        // LinkedHashMap keeps the permissions in the order they were requested.
        Map<String, Boolean> granted = new LinkedHashMap<>();
        for (int i = 0; i < permissions.length; i++) {
            // The bounds check counts a permission without a grant entry as refused. An
            // interrupted request comes back with empty arrays and yields an empty map.
            granted.put(permissions[i], i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        // The Map is passed through the callback's raw type.
        permissionResultCallback.onActivityResult(granted);
    }
}
