// Stand-in for NotificationManagerCompat's notifications-enabled check.
package E;

import android.app.NotificationManager;

public final class B_2 {
    public static boolean a(NotificationManager manager) {
        return manager.areNotificationsEnabled();
    }
}
