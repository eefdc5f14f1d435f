/*
 * Keeps one shared elapsed-time counter on a Handler. Starting cancels any earlier run; after
 * that, a message every second adds 1000 ms and passes the total, formatted as mm:ss, to the one
 * registered listener. stopTiming clears allowTiming and removes pending messages, so a tick
 * already in progress neither reschedules nor reports.
 */
package com.pridero.ky_xt.utils;

import android.os.Handler;
import android.os.Message;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {
    private static TimeUtils instance;
    private TimingHandler timingHandler;
    private long timing = 0L;
    private boolean allowTiming = false;
    //计时监听事件,主要同步时间显示
    private TimingChangedListening timingChangedListening;

    public static TimeUtils getInstance() {
        if (instance == null) {
            synchronized (TimeUtils.class) {
                if (instance == null) {
                    instance = new TimeUtils();
                }
            }
        }
        return instance;
    }


    //开始计时从零开始
    public void startTiming(TimingChangedListening timingChangedListening) {
        // The new listener replaces the old one before the restart, so only the latest caller is
        // notified.
        this.timingChangedListening = timingChangedListening;
        stopTiming();
        startTiming(0L);
    }

    /**
     * The time is the starting count in milliseconds.
     */
    public void startTiming(TimingChangedListening timingChangedListening, long time) {
        this.timingChangedListening = timingChangedListening;
        stopTiming();
        startTiming(time);
    }

    //从指定时间开始计时
    private void startTiming(long time) {
        timing = time;
        allowTiming = true;
        timingHandler = new TimingHandler();
        // The first tick comes after one second, so a run started at 0 first reports "00:01".
        timingHandler.sendEmptyMessageDelayed(0, 1000);
    }

    //停止计时
    public void stopTiming() {
        allowTiming = false;
        if (timingHandler != null) {
            timingHandler.removeCallbacksAndMessages(null);
            timingHandler = null;
        }
    }

    private class TimingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (timingHandler != null && allowTiming) {
                // The next tick is scheduled before counting, which keeps the one-second rhythm.
                timingHandler.sendEmptyMessageDelayed(0, 1000);
            }
            // Counts up even after stopping, but the total is reported only while allowTiming is
            // true.
            timing += 1000;
            if (timingChangedListening != null && allowTiming) {
                timingChangedListening.changed(millisecondToTime(timing));
            }
        }
    }

    public String millisecondToTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.CHINA);
        // GMT keeps 0 ms as "00:00" whatever the device zone. mm wraps each hour, so 3725000 ms
        // gives "02:05".
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        Date date = new Date(time);
        return sdf.format(date);
    }


    public interface TimingChangedListening {
        void changed(String time);
    }
}
