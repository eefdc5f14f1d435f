/*
 * Draws a row of six rounded bars, centered in the view, as a volume indicator. setVolume stores a
 * level and triggers a redraw. Each draw derives the bar heights from that level with some
 * randomness, so the bars change between frames even when the volume is steady. A level of 0 draws
 * every bar at the minimum height.
 */
package com.example.yyfunction.widget;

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
 * Description: 声音图像指示器
 */
public class VolumeView extends View {

    private int lineCount = 6;  // 线的数量
    private int lineWidth;  // 长方形宽度
    private int lineDistance;  // 长方形边的距离
    private int round;  // 圆角半径
    private int minLineHeight;  // 矩形的最小高度
    private int maxLineHeight;  // 矩形的最大高度
    /**
     * Level read by calculateVolume; getHeightByVolume treats 100 as the full range, and 0 skips
     * the random heights.
     */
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
        lineWidth = UIUtils.dp2px(getContext(), 10);
        minLineHeight = UIUtils.dp2px(getContext(), 13);
        maxLineHeight = UIUtils.dp2px(getContext(), 90);
        lineDistance = UIUtils.dp2px(getContext(), 6);
        round = UIUtils.dp2px(getContext(), 5);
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
        if (getHeight() == 0) {
            return; // 避免高度为0时消耗CPU
        }
        int[] volumes = calculateVolume();
        int startLeft, startTopOne, startTopTwo;
        // Every bar spans a base of minLineHeight centered vertically, and its extra height h is
        // split evenly above and below, from startTopOne - h/2 to startTopTwo + h/2.
        startTopTwo = getHeight() / 2 + minLineHeight / 2;
        startTopOne = getHeight() / 2 - minLineHeight / 2;
        // Total row width; e.g. 6 bars of 10 dp and 5 gaps of 6 dp give 90 dp, so the row starts
        // (width - 90 dp) / 2 from the left edge.
        int width = lineWidth * lineCount + lineDistance * (lineCount - 1);
        startLeft = (getWidth() - width) / 2;   // 第一个矩的左坐标
        for (int i = 0; i < lineCount; i++) {
            RectF rectF = new RectF(startLeft, startTopOne - volumes[i] / 2, lineWidth + startLeft, volumes[i] / 2 + startTopTwo);
            canvas.drawRoundRect(rectF, round, round, paint);
            startLeft += lineWidth + lineDistance;  // 设置下一个矩的左坐侧标
        }
    }

    private int getHeightByVolume(int volume) {
        // Maps a level from 0 to 100 onto 0 to (max - min) extra pixels; e.g. if max - min is 231
        // px, a level of 50 gives (int) 115.5 = 115.
        return (int) (volume / 100f * (maxLineHeight - minLineHeight));
    }

    private int[] calculateVolume() {
        int[] result = new int[lineCount];
        if (volume == 0) {
            return result;
        }
        int first = volume;
        // The first bar takes the raw level without scaling, the second takes 0, and the rest take
        // a random level below the volume, scaled.
        result[0] = first;
        result[1] = 0;
        Random random = new Random();
        for (int i = 2; i < lineCount; i++) {
            // nextInt needs a positive bound; the zero level has already returned above.
            int number = random.nextInt(volume);
            result[i] = getHeightByVolume(number);
        }
        // A Fisher-Yates shuffle, so the raw, zero and random heights land in random bar positions
        // on each draw.
        for (int i = lineCount; i > 1; i--) {
            int loc = random.nextInt(i);
            int ss = result[i - 1];
            result[i - 1] = result[loc];
            result[loc] = ss;
        }
        return result;
    }

    public void setPaintColor(String color) {
        // Takes any string Color.parseColor accepts, such as #RRGGBB; an unknown string throws
        // IllegalArgumentException.
        paint.setColor(Color.parseColor(color));
        invalidate();
    }
}
