// Stand-in for AndroidX's NotificationManagerCompat: posts through the framework NotificationManager; Api24Impl its notifications-enabled check.
package androidx.core.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public final class NotificationManagerCompat {
    public final NotificationManager mNotificationManager;

    /**
     * Public constructor; the library hands out instances through from(Context).
     */
    public NotificationManagerCompat(Context context) {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void notify(int id, Notification notification) {
        mNotificationManager.notify(null, id, notification);
    }

    public static final class Api24Impl {
        public static boolean areNotificationsEnabled(NotificationManager notificationManager) {
            return notificationManager.areNotificationsEnabled();
        }
    }
}
