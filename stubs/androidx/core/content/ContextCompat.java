// Stand-in for AndroidX's ContextCompat: checkSelfPermission, and registerReceiver's helpers below API 33 (Api26Impl, where the flags are not passed on) and from API 33 (Api33Impl, passing the export flags on).
package androidx.core.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Process;

public final class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        // Skips the library's null check on permission and its below-API-33 answer for
        // POST_NOTIFICATIONS from areNotificationsEnabled().
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static final class Api26Impl {
        public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler, int flags) {
            return context.registerReceiver(receiver, filter, permission, handler);
        }
    }

    public static final class Api33Impl {
        public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler, int flags) {
            return context.registerReceiver(receiver, filter, permission, handler, flags);
        }
    }
}
