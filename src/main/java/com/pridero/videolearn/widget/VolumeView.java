/*
 * Draws a centred row of thirty rounded white bars whose heights are scrambled from the last value
 * passed to setVolume. Each setVolume call invalidates the view, and every onDraw builds a fresh
 * random height array through calculateVolume, so each redraw shows a new pattern.
 */
package com.pridero.videolearn.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pridero.videolearn.R;
import com.library.xiti_base.utils.UIUtils;

import java.util.Random;

public class VolumeView extends View {
    private int lineWidth;
    private int minLineHeight;
    private int maxLineHeight;
    private int lineDistance;
    private int lineCount = 30;//默认30条竖线
    private int round;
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

    private int volume = 0;

    private void init() {
        lineWidth = UIUtils.dp2px(getContext(), 4);
        minLineHeight = UIUtils.dp2px(getContext(), 10);
        maxLineHeight = UIUtils.dp2px(getContext(), 29);
        lineDistance = UIUtils.dp2px(getContext(), 5);
        round = UIUtils.dp2px(getContext(), 2);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.ffffff));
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
            return;
        }
        int[] volumes = calculateVolume();
        // The row is 30 bars of 4dp plus 29 gaps of 5dp, 265dp in all, and leftX centres that row
        // in the view width.
        int allWidth = lineWidth * lineCount + lineDistance * (lineCount - 1);
        int leftX = (getWidth() - allWidth) / 2;

        // Each bar is centred on the middle line: its base is minLineHeight tall, and half its
        // extra height is added above and half below.
        int leftY = getHeight() / 2 - minLineHeight / 2;
        int rightY = getHeight() / 2 + minLineHeight / 2;


        for (int i = 0; i < lineCount; i++) {
            RectF rectF = new RectF(leftX, leftY - volumes[i] / 2,
                    lineWidth + leftX, rightY + volumes[i] / 2);

            canvas.drawRoundRect(rectF, round, round, paint);
            leftX += lineWidth + lineDistance;
        }
    }

    /**
     * Maps a volume of 0–100 onto the extra height above the minimum. At density 3 the range is 87
     * − 30 = 57px, so 40 gives (int) 22.8 = 22px.
     */
    private int getHeightByVolume(int volume) {
        return (int) (volume / 100f * (maxLineHeight - minLineHeight));
    }

    /**
     * 先固定第一个为音量值、第二个为0，然后动态生成一串填充数字，最后洗牌
     */
    private int[] calculateVolume() {
        int res[] = new int[lineCount];
        // Returning early gives flat bars and avoids Random.nextInt(0), which throws.
        if (volume == 0) {
            return res;
        }
        Random random = new Random();
        res[0] = volume;
        res[1] = 0;
        for (int i = 2; i < lineCount; i++) {
            res[i] = getHeightByVolume(random.nextInt(volume));
        }
        // A Fisher–Yates pass from the end moves the fixed volume and zero entries to random
        // positions.
        for (int i = lineCount; i > 1; i--) {
            int random1 = random.nextInt(i);
            int temp = res[i - 1];
            res[i - 1] = res[random1];
            res[random1] = temp;
        }
        return res;
    }
}
