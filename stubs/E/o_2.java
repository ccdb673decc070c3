// Stand-in for NotificationCompat.Action: holds the framework action E.r_2 adds to the notification.
package E;

import android.app.Notification;

public final class o_2 {
    final Notification.Action a;

    o_2(Notification.Action action) {
        a = action;
    }
}
