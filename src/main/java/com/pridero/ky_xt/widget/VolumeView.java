/*
 * Draws six rounded vertical bars, centred in the view, whose heights jitter around the last
 * volume passed to setVolume. setVolume stores the value and invalidates, and every onDraw builds
 * fresh random heights from it, so repeated draws at the same volume differ. A volume of zero
 * leaves all bars at the minimum height.
 */
package com.pridero.ky_xt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pridero.library2019.utils.UIUtils;

import java.util.Random;

/**
 * @name VolumeView
 * @describe 语音波纹
 */
public class VolumeView extends View {
    private int lineCount = 6;

    private int lineWidth;

    private int minLineHeight;

    private int maxLineHeight;

    private int lineDistance;

    private int round;

    private int volume = 0;

    private Paint paint;

    public VolumeView(Context context) {
        this(context, null);
    }

    public VolumeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        lineWidth = UIUtils.dp2px(getContext(), 10f);
        minLineHeight = UIUtils.dp2px(getContext(), 13f);
        maxLineHeight = UIUtils.dp2px(getContext(), 90f);
        lineDistance = UIUtils.dp2px(getContext(), 6f);
        round = UIUtils.dp2px(getContext(), 5f);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#53AEF3"));
        paint.setStyle(Paint.Style.FILL);
    }

    public void setVolume(int volume) {
        this.volume = volume;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getHeight() == 0)
            return;
        int[] heights = calculateVolume();

        // Total width of the bar group, used to centre it: six 10 dp bars with 6 dp gaps take 90
        // dp.
        int width = lineWidth * lineCount + lineDistance * (lineCount - 1);
        int startX = (getWidth() - width) / 2;
        int startY = getHeight() / 2 - minLineHeight / 2;
        int endY = getHeight() / 2 + minLineHeight / 2;
        for (int i = 0; i < lineCount; i++) {
            // Each bar spans minLineHeight plus its extra height, split equally above and below
            // the centre line.
            RectF rect = new RectF(startX, startY - heights[i] / 2, startX + lineWidth, endY + heights[i] / 2);
            canvas.drawRoundRect(rect, round, round, paint);
            startX += lineWidth + lineDistance;
        }
    }

    private int getHeightByVolume(int volume) {
        // Scales a volume on a 0 to 100 scale to extra bar height; 50 gives half of the 77 dp
        // between the maximum and minimum heights.
        return (int) ((volume / 100f) * (maxLineHeight - minLineHeight));
    }

    private int[] calculateVolume() {
        int[] heights = new int[lineCount];
        // Past this point volume must be positive, since random.nextInt rejects a bound of zero or
        // less.
        if (volume == 0)
            return heights;
        Random random = new Random();
        heights[0] = volume;
        heights[1] = 0;
        for (int i = 2; i < lineCount; i++) {
            heights[i] = getHeightByVolume(random.nextInt(volume));
        }
        // Shuffles the heights so the fixed first two entries land at random positions among the
        // bars.
        for (int i = lineCount; i > 1; i--) {
            int change = random.nextInt(i);
            int random_volume = heights[i - 1];
            heights[i - 1] = heights[change];
            heights[change] = random_volume;
        }
        return heights;
    }

    public void setPaintColor(String color) {
        paint.setColor(Color.parseColor(color));
        invalidate();
    }
}
