/*
 * Runs a resend-code countdown on a TextView with a Handler that posts messages to itself. start
 * disables the view, fixes an end time on the elapsed-realtime clock and sends the first tick.
 * Each tick shows the remaining time in intervals and schedules the next tick, until time runs out
 * and the view is re-enabled. cancel removes pending ticks and restores the initial label.
 */
package com.pridero.library2019.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.widget.TextView;

import com.example.library2019.R;
import com.pridero.library2019.MyApplication;

/**
 * 倒计时
 */
public class CountDownTimer {
    private final long mMillisInFuture;
    private final long mCountdownInterval;
    private final TextView mTv;
    /**
     * Uses elapsedRealtime, so wall-clock changes do not shift the end time.
     */
    private long mStopTimeInFuture;
    private static final int MSG = 100;


    /**
     * @param millisInFuture 要通知的总时间( milliseconds).
     * @param countDownInterval 倒计时每个时间段的时间 (milliseconds)
     * @param tv 需要显示文字的textview
     */
    public CountDownTimer(long millisInFuture, long countDownInterval, TextView tv) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
        mTv = tv;
    }

    /**
     * 取消倒计时.
     */
    public final synchronized void cancel() {
        mHandler.removeMessages(MSG);
        if (mTv != null) {
            mTv.setEnabled(true);
            mTv.setText("获取验证码");
        }
    }

    /**
     * 开始倒计时
     */
    public final synchronized CountDownTimer start() {
        if (mTv != null) {
            mTv.setEnabled(false);
        }
        //总时间不大于0时直接结束
        if (mMillisInFuture <= 0) {
            // cancel re-enables the view that was just disabled and restores the initial label.
            cancel();
            return this;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }

    /**
     * Created without a Looper, so it uses the looper of the thread that constructs the timer.
     */
    private Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            synchronized (CountDownTimer.this) {
                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    mHandler.removeMessages(MSG);
                    if (mTv != null) {
                        mTv.setEnabled(true);
                        mTv.setTextColor(MyApplication.mContext.getResources().getColor(R.color.c00a2fe));
                        mTv.setText("重新发送");
                    }
                } else {
                    long millisecondsLeft = millisLeft;
                    final long lastTickStart = SystemClock.elapsedRealtime();
                    if (mTv != null) {
                        // Integer division truncates: 59,500 ms left with a 1,000 ms interval
                        // shows 59.
                        mTv.setText(millisecondsLeft / mCountdownInterval + "秒后重发");
                        mTv.setTextColor(MyApplication.mContext.getResources().getColor(R.color.ca8a8a8));
                        LogUtils.e(millisecondsLeft / mCountdownInterval + "秒后重发");
                    }
                    // 计算下一次刷新的延时，跳过已错过的时间段
                    long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();
                    while (delay < 0) delay += mCountdownInterval;
                    // If a tick ran longer than one interval, whole intervals are added until the
                    // delay is no longer negative. For example, an interval of 1000 with 2500 ms
                    // elapsed gives -1500, which becomes 500.
                    mHandler.sendMessageDelayed(obtainMessage(MSG), delay);
                }

            }
        }
    };
}
