// Stand-in for NotificationCompat.Builder: collects notification fields, builds a framework Notification.
package E;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

public final class r_2 {
    public final Notification x = new Notification();
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public int i;
    public String r;
    public int u;
    public final ArrayList<o_2> b = new ArrayList<>();
    private final Context context;
    private final String channelId;
    private Bitmap largeIcon;
    private m0.c_2 style;

    public r_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    // Long texts are cut to 5120 characters, as NotificationCompat does.
    public static CharSequence b(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public void c(int flag, boolean on) {
        x.flags = on ? x.flags | flag : x.flags & ~flag;
    }

    public void d(Bitmap icon) {
        largeIcon = icon;
    }

    public void e(m0.c_2 mediaStyle) {
        style = mediaStyle;
    }

    public Notification a() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(x.icon).setContentTitle(e).setContentText(f).setContentIntent(g)
                .setPriority(i).setCategory(r).setVisibility(u).setLargeIcon(largeIcon);
        for (o_2 action : b) {
            builder.addAction(action.a);
        }
        if (style != null) {
            builder.setStyle(new Notification.MediaStyle().setShowActionsInCompactView(style.e).setMediaSession(style.f));
        }
        Notification notification = builder.build();
        notification.flags |= x.flags;
        return notification;
    }
}
