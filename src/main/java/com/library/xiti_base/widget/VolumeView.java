/*
 * Draws six white rounded bars side by side, centred in the view, whose heights jitter randomly
 * around a volume level given by setVolume. Each setVolume call invalidates the view, and onDraw
 * asks calculateVolume for fresh random extra heights, so the bars change on every redraw even at
 * the same volume.
 */
package com.library.xiti_base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pridero.library2019.utils.UIUtils;
import com.library.xiti_base.R;

import java.util.Random;

public class VolumeView extends View {
    private int lineWidth;
    private int minLineHeight;
    private int lineDistance;
    private int maxLineHeight;
    private int lineCount = 6;
    private int round;
    private Paint paint;
    /**
     * getHeightByVolume treats this as a 0..100 level; zero draws every bar at the minimum height.
     */
    private int volume = 0;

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
        // Skips drawing until layout has given the view a height.
        if (getHeight() == 0) {
            return;
        }

        int[] heights = calculateVolume();
        int viewWidth = lineWidth * lineCount + lineDistance * (lineCount - 1);
        int leftBase = (getWidth() - viewWidth) / 2;
        // Bars grow equally up and down from a minimum-height band centred vertically. With height
        // 200 px and minLineHeight 13 px, integer halving gives 94 and 106, so the base bar is 12
        // px tall.
        int startTop = getHeight() / 2 - minLineHeight / 2;
        int startBottom = getHeight() / 2 + minLineHeight / 2;

        for (int i = 0; i < lineCount; i++) {
            RectF rectF = new RectF(leftBase, startTop - heights[i] / 2, leftBase + lineWidth, startBottom + heights[i] / 2);
            canvas.drawRoundRect(rectF, round, round, paint);
            leftBase += lineWidth + lineDistance;
        }
    }

    private int getHeightByVolume(int volume) {
        // Scales volume/100 onto the span between the two heights; with 13 and 90 px, volume 20
        // gives 0.2 * 77 = 15 px after truncation.
        return (int) (( volume/ 100.0f) * (maxLineHeight - minLineHeight));
    }

    private int[] calculateVolume() {
        int[] heightBeansFixed = new int[lineCount];
        if (volume == 0) {
            return heightBeansFixed;
        }
        Random random = new Random();

        //根据 volume 计算 heightBeans
        heightBeansFixed[0] = volume;

        heightBeansFixed[1] = 0;
        for(int i = 2; i < lineCount; i++){
            // nextInt needs a positive bound, and zero has already returned above. Each draw is
            // below volume, so these bars stay under the level's scaled extra height.
            heightBeansFixed[i] = getHeightByVolume(random.nextInt(volume));
        }

        //随机打乱heightBeans
        for (int i = lineCount - 1; i > 0; i--) {
            // Fisher–Yates shuffle, so the fixed entries land on random bars each frame.
            int index = random.nextInt(i + 1);
            int temp = heightBeansFixed[index];
            heightBeansFixed[index] = heightBeansFixed[i];
            heightBeansFixed[i] = temp;
        }
        return heightBeansFixed;
    }
}
