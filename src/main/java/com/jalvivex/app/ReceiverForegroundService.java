/*
 * Runs as a started foreground service with an ongoing notification while receiver mode is on.
 * Every start that is not STOP, including a null intent, ensures the channel, rebuilds the
 * notification and calls startForeground. STOP comes from the notification's own action; it
 * removes the notification and stops the service. Binding is not supported.
 */
package com.jalvivex.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

/** Keeps the app alive in receiver mode: START goes to the foreground, STOP leaves and stops. */
public final class ReceiverForegroundService extends Service {
    static final String ACTION_START = "com.jalvivex.app.receiver.START";
    static final String ACTION_STOP = "com.jalvivex.app.receiver.STOP";
    private static final String CHANNEL_ID = "receiver";
    /**
     * A fixed id, so each START replaces the same notification instead of adding another.
     */
    static final int NOTIFICATION_ID = 4304;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent counts as a start, not a stop.
        if (intent != null && ACTION_STOP.equals(intent.getAction())) {
            // Removes the notification along with the foreground state. START_NOT_STICKY keeps the
            // system from restarting a service that was asked to stop.
            stopForeground(STOP_FOREGROUND_REMOVE);
            stopSelf();
            return START_NOT_STICKY;
        }
        // Comes from the START intent; when it is missing, the text shows an empty name.
        String deviceName = intent == null ? null : intent.getStringExtra("deviceName");
        NotificationManager manager = getSystemService(NotificationManager.class);
        // The channel is made on the first start only; IMPORTANCE_LOW shows it without sound.
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.receiver_notification_channel), NotificationManager.IMPORTANCE_LOW));
        }
        // Tapping opens MainActivity, and CLEAR_TOP reuses an existing instance instead of
        // stacking a new one. Request codes 0 and 1 keep the two PendingIntents apart.
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP), PendingIntent.FLAG_IMMUTABLE);
        // The Stop button sends ACTION_STOP back to this same service.
        PendingIntent stop = PendingIntent.getService(this, 1, new Intent(this, ReceiverForegroundService.class).setAction(ACTION_STOP), PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_brand_mark)
                .setContentTitle(getString(R.string.receiver_notification_title))
                .setContentText(getString(R.string.receiver_notification_text, deviceName == null ? "" : deviceName))
                .setContentIntent(open)
                .setOngoing(true)
                .addAction(new Notification.Action.Builder(null, getString(R.string.receiver_notification_stop), stop).build())
                .build();
        // From API 29 startForeground takes a service type, which must match one the service
        // declares in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
        // A restart by the system gets the start intent again, so the device name stays.
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
