/*
 * Runs a countdown on a TextView: start disables it and posts a Handler message, each tick writes
 * 订单处理中... with the remaining whole intervals and reposts itself, and once the stop time passes it
 * re-enables the view, shows 已完成订单 and calls the EwmClick callback given to the constructor. Each
 * tick picks a pad or phone background according to CustomUtils.isPad. cancel drops pending ticks
 * and resets the text to 获取验证码 without calling the callback.
 */
package com.pridero.library2019.views;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.widget.TextView;

import com.example.library2019.R;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.LogUtils;

public class CountDownTimerEwm {

    private final long mMillisInFuture;

    private final long mCountdownInterval;

    private final TextView mTv;

    private long mStopTimeInFuture;

    private static final int MSG = 100;

    /**
     * The no-argument Handler is bound to the Looper of the constructing thread, so the object
     * must be built on a thread with a Looper, and ticks, view updates and the callback all run
     * there.
     */
    private Handler mHandler = new Handler()
    {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            synchronized (CountDownTimerEwm.this)
            {


                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

                if (millisLeft <= 0)
                {
                    mHandler.removeMessages(MSG);
                    if (mTv != null) {
                        mTv.setEnabled(true);
                        mTv.setText("已完成订单");
                        if (CustomUtils.isPad(MyApplication.mContext)){
                            mTv.setBackgroundResource( R.drawable.zf_ywc_pad);
                        }else {
                            mTv.setBackgroundResource( R.drawable.anniu);
                        }
                        // The callback fires only inside this null check, so a timer made with a
                        // null TextView finishes without calling it.
                        ewmClick.ewmClick();
                    }
                }
                else
                {
                    long lastTickStart = SystemClock.elapsedRealtime();


                    if (mTv != null)
                    {
                        // Counts whole intervals with no rounding up: with a 1000 ms interval,
                        // 59998 ms left shows (59) and the last 999 ms show (0).
                        mTv.setText("订单处理中..."+"(" + (millisLeft / mCountdownInterval ) + ")");
                        if (CustomUtils.isPad(MyApplication.mContext)){
                            mTv.setBackgroundResource( R.drawable.zf_ywc3_pad);
                        }else {
                            mTv.setBackgroundResource( R.drawable.anniu2);
                        }
                        LogUtils.e(millisLeft/mCountdownInterval + "秒后重发");

                    }
                    // take into account the time spent updating the text view
                    long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();

                    // if the update took longer than the interval,
                    // skip to the next interval
                    while (delay < 0) delay += mCountdownInterval;

                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };

    public EwmClick ewmClick;
    public CountDownTimerEwm(long millisInFuture, long countDownInterval, TextView tv,EwmClick ewmClick)
    {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
        mTv = tv;
        this.ewmClick = ewmClick;
    }

    public final synchronized void cancel()
    {
        mHandler.removeMessages(MSG);
        if (mTv != null) {
            mTv.setEnabled(true);
            mTv.setText("获取验证码");
        }
    }

    public final synchronized CountDownTimerEwm start()
    {

        if (mTv != null) {
            mTv.setEnabled(false);
        }

        // A non-positive duration schedules no tick and never reaches the callback; cancel
        // re-enables the view at once.
        if (mMillisInFuture <= 0)
        {
            cancel();
            return this;
        }

        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }

    public interface  EwmClick{
        void ewmClick();
    }
}
