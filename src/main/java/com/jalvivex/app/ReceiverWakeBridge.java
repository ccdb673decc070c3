/*
 * Lets page JavaScript bring MainActivity back to the front. wake first dismisses any active
 * dream. Below API 29 it starts the activity directly and returns true. From API 29 it instead
 * posts a high-priority, auto-cancelling notification whose tap opens the activity, and returns
 * false. isSupported tells the page whether notifications are enabled for the app, and
 * clearWakeNotification removes the posted notice using the same fixed ID.
 */
package com.jalvivex.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

public final class ReceiverWakeBridge {
    private static final String CHANNEL_ID = "receiver_wake";
    /**
     * Posting and cancelling share this ID with a null tag, so a repeated wake replaces the
     * earlier notice rather than stacking a second one.
     */
    private static final int NOTIFICATION_ID = 4401;
    private static final String TAG = "AndroidReceiverWake";
    private final MainActivity activity;

    public ReceiverWakeBridge(MainActivity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    private final void ensureNotificationChannel() {
        NotificationManager notificationManager = this.activity.getSystemService(NotificationManager.class);
        // If the system service is unavailable, the channel is skipped and the later notify call
        // goes ahead against a channel that may not exist.
        if (notificationManager == null || notificationManager.getNotificationChannel(CHANNEL_ID) != null) {
            return;
        }
        // The early return means an existing channel is
        // never updated, so a changed name or importance won't apply to it.
        notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, this.activity.getString(R.string.receiver_wake_notification_channel), NotificationManager.IMPORTANCE_HIGH));
    }

    private final void postWakeNotification(Intent intent) {
        // Without the permission on API 33 and later, the method returns silently, so wake still
        // reports false even though nothing was shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this.activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        ensureNotificationChannel();
        // From API 31 a mutability flag is mandatory or creation throws.
        PendingIntent contentIntent = PendingIntent.getActivity(this.activity, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.activity, CHANNEL_ID);
        // Builder fields are assigned directly rather than through setters; the title and text
        // pass through limitCharSequenceLength, which trims overly long text.
        builder.mNotification.icon = R.drawable.ic_brand_mark;
        builder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(this.activity.getString(R.string.receiver_wake_notification_title));
        builder.mContentText = NotificationCompat.Builder.limitCharSequenceLength(this.activity.getString(R.string.receiver_wake_notification_text));
        builder.mPriority = Notification.PRIORITY_HIGH;
        builder.mCategory = "event";
        // The notice is not ongoing and is removed when tapped, so a single tap both opens the
        // activity and clears it.
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, false);
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        builder.mContentIntent = contentIntent;
        Notification wakeNotification = builder.build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(wakeNotification, "build(...)");
        try {
            // The notify call can still be refused at runtime, so a SecurityException is logged
            // rather than allowed to escape into the JavaScript bridge.
            new NotificationManagerCompat(this.activity).notify(NOTIFICATION_ID, wakeNotification);
        } catch (SecurityException e) {
            Log.w(TAG, "notify blocked by SecurityException", e);
        }
    }

    private final Intent wakeIntent() {
        // CLEAR_TOP finishes any activities stacked above an existing MainActivity in its task and
        // brings that instance to the front, while NEW_TASK lets the intent start it from outside
        // an existing task.
        Intent intent = new Intent(this.activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(intent, "addFlags(...)");
        return intent;
    }

    public final void clearWakeNotification() {
        try {
            // This cancels the tag-less entry with the same ID that notify posted, so it only
            // clears the wake notice and no other notification.
            new NotificationManagerCompat(this.activity).mNotificationManager.cancel(null, NOTIFICATION_ID);
        } catch (Throwable e) {
            Log.w(TAG, "cancel failed", e);
        }
    }

    @JavascriptInterface
    public final boolean isSupported() {
        try {
            // The answer reflects only whether the user has notifications enabled for the app, and
            // any failure in checking is reported to the page as false.
            return NotificationManagerCompat.Api24Impl.areNotificationsEnabled(new NotificationManagerCompat(this.activity).mNotificationManager);
        } catch (Throwable e) {
            Log.w(TAG, "isSupported failed", e);
            return false;
        }
    }

    @JavascriptInterface
    public final boolean wake() {
        try {
            // The dream is dismissed before either wake route runs, so the screen leaves the
            // screensaver even when only a notification is posted.
            XtreamDreamService.Companion.dismissActiveDream();
            Intent wakeIntent = wakeIntent();
            // From Android 10 the platform restricts activity starts from the background, so this
            // branch relies on the user tapping the notification, and false tells the page the
            // activity was not brought up directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                postWakeNotification(wakeIntent);
                return false;
            }
            this.activity.startActivity(wakeIntent);
            return true;
        } catch (Throwable e) {
            Log.w(TAG, "wake failed", e);
            return false;
        }
    }
}
