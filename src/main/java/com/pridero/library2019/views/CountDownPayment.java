/*
 * Runs a countdown on a Button: start disables it and posts a message to a Handler, which on each
 * tick writes the remaining whole intervals onto the button and reposts itself until the stop time
 * is reached. At the end it re-enables the button with the text 完成, while cancel stops the ticks
 * and re-enables it with 获取验证码. Ticks and both public methods lock the same instance.
 */
package com.pridero.library2019.views;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.widget.Button;

import com.example.library2019.R;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.utils.LogUtils;

public class CountDownPayment {

    private final long mMillisInFuture;

    /**
     * Used as a divisor and as the step of the delay loop, so it must be above zero.
     */
    private final long mCountdownInterval;

    private final Button mBtn;

    private long mStopTimeInFuture;

    private static final int MSG = 100;

    /**
     * The no-argument Handler is bound to the Looper of the thread that builds this object, so
     * every tick and button change runs on that thread.
     */
    private Handler mHandler = new Handler()
    {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            synchronized (CountDownPayment.this)
            {


                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

                if (millisLeft <= 0)
                {
                    mHandler.removeMessages(MSG);
                    if (mBtn != null) {
                        mBtn.setEnabled(true);
                        mBtn.setText("完成");
                        mBtn.setTextColor(MyApplication.mContext.getResources().getColor(R.color.c16c99a));
                    }
                }
                else
                {
                    long lastTickStart = SystemClock.elapsedRealtime();


                    if (mBtn != null)
                    {
                        // Shows whole intervals left plus one: with a 1000 ms interval, 59998 ms
                        // left shows (60) and 300 ms left shows (1).
                        mBtn.setText("(" + (millisLeft/mCountdownInterval + 1) + ")");
                        mBtn.setTextColor(MyApplication.mContext.getResources().getColor(R.color.ca8a8a8));
                        LogUtils.e(millisLeft/mCountdownInterval + "秒后重发");

                    }
                    // take into account the time spent updating the button
                    long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();

                    // if the update took longer than the interval,
                    // skip to the next interval
                    while (delay < 0) delay += mCountdownInterval;

                    // If the update took 1200 ms on a 1000 ms interval, delay starts at -200 and
                    // the loop raises it to 800, keeping ticks on interval boundaries.
                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };

    public CountDownPayment(long millisInFuture, long countDownInterval, Button btn)
    {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
        mBtn = btn;
    }

    public final synchronized void cancel()
    {
        mHandler.removeMessages(MSG);
        if (mBtn != null) {
            mBtn.setEnabled(true);
            mBtn.setText("获取验证码");
        }
    }

    public final synchronized CountDownPayment start()
    {

        if (mBtn != null) {
            mBtn.setEnabled(false);
        }

        // A non-positive duration schedules no tick; cancel at once re-enables the button that was
        // just disabled.
        if (mMillisInFuture <= 0)
        {
            cancel();
            return this;
        }

        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }
}
