/*
 * A horizontal playback bar: elapsed time label, a weighted SeekBar and a total time label. The
 * SeekBar counts in seconds. setMediaPlayUtils must be called first: it stores the player helper,
 * sets the bar's maximum from an explicit value or by probing the file's duration, and installs a
 * seek listener that acts on the helper's status. playStatus starts a Handler loop that refreshes
 * the bar every 100 ms from the helper's position. pauseStatus and finalizeData stop that loop.
 */
package com.obvovik.xxyw.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obvovik.xxyw.R;
import com.obvovik.xxyw.utils.MediaPlayUtils;

import java.io.IOException;
import java.util.Locale;

public class MediaProgress extends LinearLayout {
    private int textColor = Color.parseColor("#222222");
    private Context context;
    private TextView tvLeft;
    private TextView tvRight;
    private SeekBar seekBar;
    private MediaPlayUtils mediaPlayUtils;
    /** 时间系数 */
    private int timeCoefficient = 1;
    /**
     * Offset in seconds added to the player position on each tick.
     */
    private int progress = 0;
    private SimpleHandler handler;

    public MediaProgress(Context context) {
        super(context);
        init(context);
    }

    public MediaProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MediaProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        /** 水平排列 */
        this.setOrientation(HORIZONTAL);

        /*时间*/
        tvLeft = new TextView(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvLeft.setLayoutParams(layoutParams);
        tvLeft.setTextSize(12f);
        tvLeft.setTextColor(textColor);
        tvLeft.setText("00:00");
        addView(tvLeft);

        /*进度*/
        seekBar = new SeekBar(context);
        // Zero width with weight 1 lets the bar take all space left between the two labels.
        LayoutParams layoutParams_seekBar = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        layoutParams_seekBar.weight = 1;
        layoutParams_seekBar.gravity = Gravity.CENTER_VERTICAL;
        seekBar.setLayoutParams(layoutParams_seekBar);
        addView(seekBar);
        seekBar.getThumb()
                .setColorFilter(getResources().getColor(R.color.read_text), PorterDuff.Mode.SRC_ATOP);
        seekBar.getProgressDrawable()
                .setColorFilter(getResources().getColor(R.color.read_text), PorterDuff.Mode.SRC_ATOP);

        /*时间*/
        tvRight = new TextView(context);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvRight.setLayoutParams(layoutParams2);
        tvRight.setTextSize(12f);
        tvRight.setTextColor(textColor);
        tvRight.setText("00:00");
        addView(tvRight);
    }

    /**
     * 设置 MediaPlayUtils
     *
     * @param utils
     */
    public void setMediaPlayUtils(MediaPlayUtils utils, String path) {
        // Zeros mean start at 0 and read the maximum from the file itself.
        setMediaPlayUtils(utils, path, 0, 0);
    }

    /** 设置播放路径 */
    public void setMediaPlayUtils(MediaPlayUtils utils, String path, int progress, int maxProgress) {
        this.mediaPlayUtils = utils;

        /** 设置进度 */
        seekBar.setProgress(progress);

        /*设置长度*/
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Example: a 125000 ms file gives max 125 and a right label of "02:05".
        if (maxProgress == 0) {
            seekBar.setMax(player.getDuration() / 1000);
            tvRight.setText(progressToTime(player.getDuration() / 1000));
        } else {
            seekBar.setMax(maxProgress);
            tvRight.setText(progressToTime(maxProgress));
        }
        player.release();

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int nowProgress = seekBar.getProgress();
                /*回到开始状态*/
                if (mediaPlayUtils.getCurrentStatus() == 2) {
                    tvLeft.setText(progressToTime(nowProgress));
                } else if (mediaPlayUtils.getCurrentStatus() == 3) {
                    mediaPlayUtils.resume();
                    mediaPlayUtils.seekToTime(nowProgress);
                } else if (mediaPlayUtils.getCurrentStatus() == 1) {
                    mediaPlayUtils.play(path, nowProgress);
                }
            }
        });
    }

    /**
     * 播放中状态
     */
    public void playStatus() {
        // The null check keeps a second call from starting a second refresh loop.
        if (handler == null) {
            handler = new SimpleHandler();
            handler.sendEmptyMessage(0);
        }
    }

    /** 暂停状态 */
    public void pauseStatus() {
        if (handler != null) {
            // Pending ticks are removed and the field nulled, so the next playStatus starts a
            // fresh loop.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /* 进行数据的清空（释放资源） */
    public void finalizeData(boolean mediaPlayUtils) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (mediaPlayUtils) {
            MediaPlayUtils.getInstance().finalizeData();
        }
    }

    /**
     * 设置时间增加参数
     *
     * @param progress 为 seekBar的进度数值
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Example: 125 gives "02:05"; minutes are not capped, so 3600 gives "60:00".
     */
    public String progressToTime(int progress) {
        int m = progress / 60;
        int s = progress % 60;
        return String.format(Locale.CHINA, "%02d", m) + ":" + String.format(Locale.CHINA, "%02d", s);
    }


    public class SimpleHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example: progress 10, position 5000 ms, coefficient 1 gives 10 + 5 = 15 seconds.
            int nowProgress = (progress + mediaPlayUtils.getCurrentProgress() * timeCoefficient / 1000);
            seekBar.setProgress(nowProgress);
            // Past the end, the label is held at the maximum while the SeekBar clamps its own
            // progress.
            if (nowProgress > seekBar.getMax()) {
                tvLeft.setText(progressToTime(seekBar.getMax()));
            } else {
                tvLeft.setText(progressToTime(nowProgress));
            }
            // Reschedules through the field, so this loop keeps running until pauseStatus or
            // finalizeData clears it.
            handler.sendEmptyMessageDelayed(0, 100);
        }
    }

    /**
     * Shrinks dp on density 2.0 and 3.0 screens before scaling. Example: 24dp at density 2 gives
     * 24/2.4*2 = 20, then 20*2 = 40 px. Other densities give plain dp times density.
     */
    private int dip2px(float dpValue) {
        final float scale = context.getResources()
                .getDisplayMetrics().density;
        if (scale == 2.0f) {
            dpValue = (dpValue / 2.4f) * scale;
        } else if (scale == 3.0f) {
            dpValue = (dpValue / 3.3f) * scale;
        }

        return (int) (dpValue * scale);
    }
}
