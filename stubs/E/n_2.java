// Stand-in for NotificationCompat.Action.Builder: icon, title and intent of a notification button.
package E;

import android.app.Notification;
import android.app.PendingIntent;

public final class n_2 {
    private final Notification.Action.Builder builder;

    @SuppressWarnings("deprecation")
    public n_2(int icon, CharSequence title, PendingIntent intent) {
        builder = new Notification.Action.Builder(icon, r_2.b(title), intent);
    }

    public o_2 a() {
        return new o_2(builder.build());
    }
}
