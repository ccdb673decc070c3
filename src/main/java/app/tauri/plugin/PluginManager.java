package app.tauri.plugin;

import android.content.Intent;

import com.jalvivex.app.TauriActivity;

import java.util.Map;

/**
 * Keeps the request that waits for an activity result or a permission result, and hands the
 * result to it once.
 */
public final class PluginManager {
    public static final PluginManager a = new PluginManager();
    private f.b_2 pendingActivityResult;
    private f.b_2 pendingPermissionResult;

    private PluginManager() {
    }

    public void startActivityForResult(TauriActivity activity, Intent intent, f.b_2 callback) {
        pendingActivityResult = callback;
        activity.launchForResult(intent);
    }

    public void requestPermissions(TauriActivity activity, String[] permissions, f.b_2 callback) {
        pendingPermissionResult = callback;
        activity.launchPermissionRequest(permissions);
    }

    public void onActivityResult(f.a_2 result) {
        f.b_2 callback = pendingActivityResult;
        pendingActivityResult = null;
        if (callback != null) {
            callback.b(result);
        }
    }

    public void onPermissionResult(Map<String, Boolean> result) {
        f.b_2 callback = pendingPermissionResult;
        pendingPermissionResult = null;
        if (callback != null) {
            callback.b(result);
        }
    }
}
