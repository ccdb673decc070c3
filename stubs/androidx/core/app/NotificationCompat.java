// Stand-in for AndroidX's NotificationCompat: Builder collects notification fields and builds a framework Notification; Action holds a button's framework action.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

public final class NotificationCompat {
    public static final class Builder {
        public final Notification mNotification = new Notification();
        /**
         * Public fields set directly, so titles and texts skip the 5120-character cut the
         * library's setters apply.
         */
        public CharSequence mContentTitle;
        public CharSequence mContentText;
        public PendingIntent mContentIntent;
        public int mPriority;
        public String mCategory;
        public int mVisibility;
        public final ArrayList<Action> mActions = new ArrayList<>();
        private final Context mContext;
        private final String mChannelId;
        private Bitmap mLargeIcon;
        private androidx.media.app.NotificationCompat.MediaStyle mStyle;

        public Builder(Context context, String channelId) {
            this.mContext = context;
            this.mChannelId = channelId;
        }

        // Long texts are cut to 5120 characters, as NotificationCompat does.
        public static CharSequence limitCharSequenceLength(CharSequence text) {
            return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
        }

        /**
         * Returns void, where the library's setters return the Builder for chaining.
         */
        public void setFlag(int flag, boolean on) {
            mNotification.flags = on ? mNotification.flags | flag : mNotification.flags & ~flag;
        }

        public void setLargeIcon(Bitmap icon) {
            mLargeIcon = icon;
        }

        public void setStyle(androidx.media.app.NotificationCompat.MediaStyle style) {
            mStyle = style;
        }

        /**
         * Carries over only the fields held here; the library's build also applies sound,
         * vibration, extras and more.
         */
        public Notification build() {
            Notification.Builder builder = new Notification.Builder(mContext, mChannelId)
                    .setSmallIcon(mNotification.icon).setContentTitle(mContentTitle).setContentText(mContentText).setContentIntent(mContentIntent)
                    .setPriority(mPriority).setCategory(mCategory).setVisibility(mVisibility).setLargeIcon(mLargeIcon);
            for (Action action : mActions) {
                builder.addAction(action.action);
            }
            if (mStyle != null) {
                builder.setStyle(new Notification.MediaStyle().setShowActionsInCompactView(mStyle.mActionsToShowInCompact).setMediaSession(mStyle.mToken));
            }
            Notification notification = builder.build();
            notification.flags |= mNotification.flags;
            return notification;
        }
    }

    public static final class Action {
        final Notification.Action action;

        Action(Notification.Action action) {
            this.action = action;
        }

        public static final class Builder {
            private final Notification.Action.Builder builder;

            @SuppressWarnings("deprecation")
            public Builder(int icon, CharSequence title, PendingIntent intent) {
                builder = new Notification.Action.Builder(icon, NotificationCompat.Builder.limitCharSequenceLength(title), intent);
            }

            public Action build() {
                return new Action(builder.build());
            }
        }
    }
}
