/*
 * A three-stop selector built on a SeekBar, with stops at 0, 51 and 102, each passed to a listener
 * as its own code. When a touch ends, the bar either snaps to the nearest stop or, after a short
 * tap close to the current stop, springs back. The snap moves one unit every 10 ms: a Timer thread
 * produces the steps and the Handler applies them on its thread. progress holds the stop shown,
 * currentProgress the latest raw value, and endProgress the animation target.
 */
package com.pridero.math_lianxi.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridero.library2019.MyApplication;
import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.math_lianxi.R;

import java.util.Timer;
import java.util.TimerTask;

public class SelectTestBar extends ConstraintLayout {

    private SeekBar seekBar;
    private int currentProgress;
    //偏离不超过25且未拖动时回到原进度
    private int progress;
    private int endProgress;
    private int changeProgress;
    /**
     * Set on ACTION_MOVE and cleared on ACTION_DOWN, so it tells a drag from a tap.
     */
    private boolean isMove;
    private Timer timer;
    //0→10, 51→20, 102→30
    private int myProgress;
    //是否正在触碰滚动条
    private boolean unSlide;
    /**
     * Created without a Looper argument, so it runs on the thread that builds the view. Every
     * timer step lands here and updates both the field and the bar.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            progress = msg.arg1;
            seekBar.setProgress(msg.arg1);
        }
    };

    public SelectTestBar(Context context) {
        this(context, null);
    }

    public SelectTestBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectTestBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.select_test_bar, this, true);
        seekBar = findViewById(R.id.seekbar);
        seekBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isMove = false;
                        LogUtils.e("ACTION_DOWN");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        isMove = true;
                        LogUtils.e("ACTION_MOVE");
                        break;

                    case MotionEvent.ACTION_UP:
                        LogUtils.e("ACTION_UP");
                        break;

                }
                // Returning false lets the SeekBar still process the touch normally.
                return false;
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // One thumb image is shown while the finger is down and has not moved, the other
                // at all other times.
                if (!isMove && unSlide) {
                    seekBar.setThumb(BitMapUtils.getDrawable(MyApplication.mContext, R.mipmap.anniu2));
                } else {
                    seekBar.setThumb(BitMapUtils.getDrawable(MyApplication.mContext, R.mipmap.anniu));
                }
                currentProgress = progress;
                // Reaching the animation target also cancels the timer from here.
                if (currentProgress == endProgress && timer != null) {
                    timer.cancel();
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                unSlide = true;

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                unSlide = false;
                int temp = Math.abs(currentProgress - SelectTestBar.this.progress);

                // For example, a tap that puts the bar at 80 while progress is 51 differs by 29,
                // so the bar snaps to 102. A tap at 60 differs by 9, so the bar springs back to 51
                // and nothing is reported.
                if (isMove || (temp <= 0 || temp > 25)) {
                    // The bands are 0–25 to 0, 26–76 to 51, and 77 and up to 102.
                    if (currentProgress < 26) {
                        endProgress = 0;
                        myProgress = 10;
                    } else if (currentProgress > 25 && currentProgress < 77) {
                        endProgress = 51;
                        myProgress = 20;
                    } else if (currentProgress > 76) {
                        endProgress = 102;
                        myProgress = 30;
                    }
                }else {
                    seekBar.setProgress(SelectTestBar.this.progress);
                    return;
                }
                if (isMove){
                    // After a drag, the animation starts from where the finger left the thumb.
                    // After a tap, it starts from the old stop, so the thumb slides over from
                    // there.
                    progress = currentProgress;
                }

                setProgress();

                if (onClickListener != null) {
                    // This is reported even when the bar already sits on the stop and no animation
                    // runs.
                    onClickListener.getcount(myProgress);
                }
            }

        });
    }

    private void setProgress() {
        if (progress > endProgress) {
            changeProgress = -1;
        } else if (progress < endProgress) {
            changeProgress = 1;
        } else {
            return;
        }
        //进度由progress~endProgress
        if (timer != null) {
            timer.cancel();
        }
        // Clearing queued messages keeps steps from an earlier animation from landing after this
        // one starts.
        mHandler.removeCallbacksAndMessages(null);
        final int target = endProgress;
        final int step = changeProgress;
        final int start = progress;
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            private int value = start;

            @Override
            public void run() {
                Message message = mHandler.obtainMessage();
                value += step;
                message.arg1 = value;
                mHandler.sendMessage(message);
                // start differs from target and each step moves one unit toward it, so value hits
                // target exactly: going from 51 to 102 takes 51 steps, about half a second.
                if (value == target) {
                    cancel();
                }
            }
        };
        timer.schedule(timerTask, 0, 10);
    }

    public void setMyProgress(int myProgress) {
        // Values other than 10, 20 or 30 keep the current progress, which is then set on the bar
        // again unchanged.
        if (myProgress == 10) {
            progress = 0;
        } else if (myProgress == 20) {
            progress = 51;
        } else if (myProgress == 30) {
            progress = 102;
        }
        seekBar.setProgress(progress);

    }

    private SelectTestBar.OnClickListener onClickListener;

    public void getCountClick(SelectTestBar.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void getcount(int count);

    }
}
