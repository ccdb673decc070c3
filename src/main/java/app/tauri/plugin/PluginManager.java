/*
 * Routes each activity result and permission result back to the request that asked for it.
 * startActivityForResult and requestPermissions store the callback in its own slot and then launch
 * through TauriActivity. MainActivity's deliver methods later call onActivityResult or
 * onPermissionResult, which empty the slot and run the callback. Only one request of each kind is
 * held, so a second start replaces the first callback and the earlier request never hears back.
 */
package app.tauri.plugin;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.jalvivex.app.TauriActivity;

import java.util.Map;

/**
 * Keeps the request that waits for an activity result or a permission result, and hands the
 * result to it once.
 */
public final class PluginManager {
    public static final PluginManager INSTANCE = new PluginManager();
    private ActivityResultCallback pendingActivityResult;
    private ActivityResultCallback pendingPermissionResult;

    private PluginManager() {
    }

    public void startActivityForResult(TauriActivity activity, Intent intent, ActivityResultCallback callback) {
        pendingActivityResult = callback;
        activity.launchForResult(intent);
    }

    public void requestPermissions(TauriActivity activity, String[] permissions, ActivityResultCallback callback) {
        pendingPermissionResult = callback;
        activity.launchPermissionRequest(permissions);
    }

    public void onActivityResult(ActivityResult result) {
        // The slot is emptied before the callback runs. A repeated result then finds null and is
        // dropped, and a callback that starts a new request keeps the new slot.
        ActivityResultCallback callback = pendingActivityResult;
        pendingActivityResult = null;
        if (callback != null) {
            callback.onActivityResult(result);
        }
    }

    public void onPermissionResult(Map<String, Boolean> result) {
        ActivityResultCallback callback = pendingPermissionResult;
        pendingPermissionResult = null;
        if (callback != null) {
            // The permission Map travels through ActivityResultCallback's raw type, so the
            // receiving callback must expect a Map of permission name to Boolean.
            callback.onActivityResult(result);
        }
    }
}
