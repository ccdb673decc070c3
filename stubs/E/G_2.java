// Stand-in for NotificationManagerCompat: posts through the framework NotificationManager.
package E;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public final class G_2 {
    public final NotificationManager b;

    public G_2(Context context) {
        b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void a(int id, Notification notification) {
        b.notify(null, id, notification);
    }
}
