/*
 * Wraps android.os.CountDownTimer behind chained setters that store duration, interval (default
 * 1000 ms) and the two delegates. start() builds a new CountDownTimer from the current settings
 * each time. The delegates are read when each callback fires, so replacing one after start affects
 * the running count, while duration and interval do not.
 */
package com.jalbevo.xx_pr.utils;

import android.os.CountDownTimer;

/**
 * A count-down timer configured step by step: how long it runs, how often it ticks, and what runs
 * on each tick and at the end. start() begins a fresh count each time; cancel() stops it.
 */
public class TimerUtils {
    /**
     * Defaults to 0; starting without setting it makes CountDownTimer finish at once, with no
     * ticks.
     */
    private long millisInFuture;
    private long countDownInterval = 1000;
    private TickDelegate tickDelegate;
    private FinishDelegate finishDelegate;
    private CountDownTimer timer;

    public static TimerUtils getCountDownTimer() {
        return new TimerUtils();
    }

    public TimerUtils setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
        return this;
    }

    public TimerUtils setCountDownInterval(long countDownInterval) {
        this.countDownInterval = countDownInterval;
        return this;
    }

    public TimerUtils setTickDelegate(TickDelegate tickDelegate) {
        this.tickDelegate = tickDelegate;
        return this;
    }

    public TimerUtils setFinishDelegate(FinishDelegate finishDelegate) {
        this.finishDelegate = finishDelegate;
        return this;
    }

    public void start() {
        // Cancelling first means a second start() restarts the count instead of running two
        // timers.
        cancel();
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tickDelegate != null) {
                    tickDelegate.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (finishDelegate != null) {
                    finishDelegate.onFinish();
                }
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            // cancel() does not fire the finish delegate. Clearing the reference makes repeated
            // cancel() calls do nothing.
            timer.cancel();
            timer = null;
        }
    }

    public interface TickDelegate {
        void onTick(long pMillisUntilFinished);
    }

    public interface FinishDelegate {
        void onFinish();
    }
}
