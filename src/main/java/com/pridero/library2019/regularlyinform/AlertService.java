/*
 * Runs a daily reminder loop that posts one notification a day from a seven-entry schedule stored
 * as the JSON asset inform.t. onStartCommand parses the asset into informBeans. When it holds
 * exactly seven entries, setDelayHanlder queues one delayed WHAT_INFORM message on the service's
 * handler for the next due time. When that message fires, the handler posts the entry's
 * notification through sendNotify and queues the next one, so each delivery schedules the one
 * after it. onDestroy drops the pending message and starts RestartService if ActivityManager does
 * not list it as running.
 */
package com.pridero.library2019.regularlyinform;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.example.library2019.R;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.DateUtils;
import com.pridero.library2019.utils.FileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AlertService extends Service {
    /**
     * Message code that marks a pending reminder; onDestroy removes queued messages by this code.
     */
    private final static int WHAT_INFORM = 101;
    /**
     * Schedule parsed in onStartCommand; setDelayHanlder and the handler index it from 0 to 6, so
     * it must be set before any message is queued.
     */
    private List<InformBean> informBeans;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Goes on only when checkFilePath finds no /tmp.f on the listed SD card paths (null or
            // empty result); otherwise the reminder is skipped and nothing new is queued, so the
            // loop stops until the next onStartCommand.
            if(msg.what == WHAT_INFORM){
                String str = FileUtils.checkFilePath("/tmp.f",
                        SdCardInfo.getInstance().getSdCardsList());
                if(TextUtils.isEmpty(str)){
                    // arg1 holds the schedule index that setDelayHanlder chose when it queued this
                    // message.
                    int index = msg.arg1;
                    sendNotify(informBeans.get(index).getTitle(),
                            informBeans.get(index).getContent(),
                            informBeans.get(index).getCls());
                    // This runs just after today's target, so setDelayHanlder normally takes its
                    // else branch and schedules the next entry for tomorrow.
                    setDelayHanlder();
                }
            }
        }
    };

    @Override
    public void onCreate() {
        // An empty notification is enough for startForeground; from Android O it must name an
        // existing channel, so notification_id is created first with low importance.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("notification_id");
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("notification_id", "notification_name", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }
        Notification notification = builder.build();
        // Foreground id 1; onStartCommand calls stopForeground(true) right after, which removes
        // this placeholder.
        startForeground(1, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only ever started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Leaves the foreground state and removes the placeholder notification posted in onCreate.
        stopForeground(true);
        // If the asset content is null or empty, informBeans is left unchanged and nothing is
        // scheduled.
        String json = FileUtils.readFromAssert("inform.t");
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            informBeans = gson.fromJson(json, new TypeToken<List<InformBean>>() {
            }.getType());
            // Exactly seven entries are required because setDelayHanlder uses indexes 0 to 6 and
            // wraps after 6; any other count schedules nothing.
            if (informBeans != null && informBeans.size() == 7) {
                setDelayHanlder();
            }
        }
        // Returns Service's default start mode, which normally asks the system to recreate the
        // service after it is killed.
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * 定时检查
     *
     */
    private void setDelayHanlder() {
        // Today's index is DateUtils.changeweek() minus one, used directly as the list position.
        int week = DateUtils.changeweek() - 1;
        // The target is the first 11 characters of the current date-time (the date and the space,
        // under this pattern) plus the entry's time and ":30". For example, an entry time of 08:00
        // gives today's date with 08:00:30, parsed to epoch milliseconds.
        long targetTime = DateUtils.getStringToDate(DateUtils.getTodayDateTime()
                .substring(0, 11) + informBeans.get(week).getTime()+":30", "yyyy-MM-dd HH:mm:ss");
        Message msg = Message.obtain();
        msg.what = WHAT_INFORM;
        // If today's target is still ahead, today's entry is delivered after the remaining
        // milliseconds.
        if (targetTime > System.currentTimeMillis()) {
            msg.arg1 = week;
            long delay = targetTime-System.currentTimeMillis();
            handler.sendMessageDelayed(msg, delay);
        } else {
            // Today's time has passed, so the next entry is taken, wrapping from index 6 to 0. For
            // example, index 6 at 22:00, with its time at 08:00, moves to index 0.
            if (++week > 6) {
                week = 0;
            }
            // Parses the next entry's time on today's date, then adds 86,400,000 ms to move it to
            // tomorrow.
            targetTime = DateUtils.getStringToDate(DateUtils.getTodayDateTime()
                    .substring(0, 11) + informBeans.get(week).getTime()+":30", "yyyy-MM-dd HH:mm:ss") + 24*3600*1000;
            msg.arg1 = week;
            long delay = targetTime-System.currentTimeMillis();
            handler.sendMessageDelayed(msg, delay);
        }
    }



    /**
     * 发送通知栏提醒
     */

    private void sendNotify(String title, String content, String cls) {
        // Builds a notification that opens the activity named by cls and posts it with a fresh id.
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Intent intent = new Intent();
        // cls is used verbatim as the class name inside the package of MyApplication.mContext, so
        // it must be fully qualified.
        intent.setComponent(new ComponentName(MyApplication.mContext.getPackageName(), cls));
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                Intent.FLAG_ACTIVITY_NEW_TASK);
        Notification notification ;
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26+ the channel id is the package name; creating a channel whose id already
            // exists does not add a second one.
            String CHANNEL_ONE_ID = MyApplication.mContext.getPackageName();
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    "消息", NotificationManager.IMPORTANCE_DEFAULT);
            nm.createNotificationChannel(notificationChannel);
            Notification.Builder builder = new Notification.Builder(this, CHANNEL_ONE_ID)
                    .setContentIntent(pendingIntent).setChannelId(CHANNEL_ONE_ID)
                    .setContentText(title).setContentTitle(content)
                    .setAutoCancel(true).setVisibility(Notification.VISIBILITY_PRIVATE);
            notification = builder.setLargeIcon(BitMapUtils.readBitMap(AlertService.this, R.drawable.ic_launcher))
                    .setSmallIcon(R.drawable.ic_launcher).build();

        } else {
            // Path for API levels below 26; setDefaults(-1) equals DEFAULT_ALL, turning on default
            // sound, vibration and lights.
            notification = new NotificationCompat.Builder(this)
                    .setContentIntent(pendingIntent).setContentText(title)
                    .setContentTitle(content)
                    .setLargeIcon(BitMapUtils.readBitMap(AlertService.this, R.drawable.ic_launcher))
                    .setSmallIcon(R.drawable.ic_launcher).setAutoCancel(true)
                    .setDefaults(-1).setOngoing(false).build();
        }
        // Casting the current time to int gives an id that changes from one call to the next, so
        // each reminder is posted beside earlier ones instead of replacing them.
        nm.notify((int) System.currentTimeMillis(), notification);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending reminder so the handler does not fire after the service is gone.
        handler.removeMessages(WHAT_INFORM);
        // RestartService is started only when ActivityManager does not already list it among
        // running services.
        if (!isServiceRunning(this, RestartService.class.getName())) {
            startService(this);
        }
    }

    private void startService(Context context) {
        Intent startIntent = new Intent(context, RestartService.class);
        // From API 26 this must be startForegroundService, and the started service then has to
        // call startForeground soon after.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(startIntent);
        } else {
            context.startService(startIntent);
        }
    }

    /**
     * Compares className with the class names of at most 300 running services returned by
     * getRunningServices; an empty className, an empty list or no match returns false.
     */
    private static boolean isServiceRunning(Context context, String className) {

        if (TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(300);
        if (serviceList.isEmpty()) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (className.equals(serviceList.get(i).service.getClassName())) {
                return true;
            }
        }
        return false;
    }


}
