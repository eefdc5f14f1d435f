/*
 * Counts down on a TextView and calls back when the time is up: start disables the view and posts
 * the first Handler message, and each tick either writes 订单绑定中... with the whole intervals left
 * and reposts itself, or, past the stop time, re-enables the view, writes 已完成订单 and calls
 * EwmClick.ewmClick. Backgrounds switch between pad and phone drawables according to
 * CustomUtils.isPad. cancel, start and the tick code share the instance lock.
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

public class CountDownTimerEwm2 {

    private final long mMillisInFuture;

    private final long mCountdownInterval;

    private final TextView mTv;

    private long mStopTimeInFuture;

    private static final int MSG = 100;

    /**
     * Built with no Looper argument, the Handler attaches to the creating thread's Looper, which
     * therefore must exist; every tick, view change and callback runs on that thread.
     */
    private Handler mHandler = new Handler()
    {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            synchronized (CountDownTimerEwm2.this)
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
                        // Reached only when mTv is not null, so with a null view the countdown
                        // ends without calling back.
                        ewmClick.ewmClick();
                    }
                }
                else
                {
                    long lastTickStart = SystemClock.elapsedRealtime();


                    if (mTv != null)
                    {
                        // Integer division truncates: with a 1000 ms interval, 4500 ms left reads
                        // (4) and 500 ms left reads (0).
                        mTv.setText("订单绑定中..."+"(" + (millisLeft / mCountdownInterval) + ")");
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

                    // With a 1000 ms interval and an update that took 1300 ms, delay is -300
                    // before the loop and 700 after, so the next tick lands on the next boundary.
                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };

    public EwmClick ewmClick;
    public CountDownTimerEwm2(long millisInFuture, long countDownInterval, TextView tv,EwmClick ewmClick)
    {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
        mTv = tv;
        this.ewmClick = ewmClick;
    }

    /**
     * Removing MSG ends the chain, since only the tick code posts the next message; the callback
     * is not called.
     */
    public final synchronized void cancel()
    {
        mHandler.removeMessages(MSG);
        if (mTv != null) {
            mTv.setEnabled(true);
            mTv.setText("获取验证码");
        }
    }

    public final synchronized CountDownTimerEwm2 start()
    {

        if (mTv != null) {
            mTv.setEnabled(false);
        }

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
