package com.pridero.library2019.regularlyinform;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

/**
 * Started by AlertService when it is destroyed: starts AlertService again and stops itself, so
 * the daily reminder keeps running.
 */
public class RestartService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // Started with startForegroundService on Android 8 and later, so it enters the foreground
        // at once, as AlertService does.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8 a notification needs a channel. Creating one with an existing id
            // keeps that channel, so this can run on every create.
            builder.setChannelId("notification_id");
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("notification_id", "notification_name", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }
        Notification notification = builder.build();
        // startForeground must follow startForegroundService within a few seconds or the system
        // ends the app; the id must not be 0.
        startForeground(1, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only ever started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // true also removes the notification. This service has no work beyond relaunching
        // AlertService.
        stopForeground(true);
        Intent alertIntent = new Intent(this, AlertService.class);
        // 26 is Android 8. From there a background start needs startForegroundService, and
        // AlertService must then call startForeground itself.
        if (Build.VERSION.SDK_INT >= 26) {
            startForegroundService(alertIntent);
        } else {
            startService(alertIntent);
        }
        stopSelf();
        // Once stopped, the system does not recreate this service after its process is killed.
        return START_NOT_STICKY;
    }
}
