/*
 * Draws a row of 30 rounded white bars, centred in the view, whose heights vary at random with the
 * last volume passed to setVolume. Every onDraw builds a fresh set of random heights, so each
 * redraw shows a new pattern even at the same volume.
 */
package com.library.xiti_base_old.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pridero.library2019.utils.UIUtils;
import com.library.xiti_base_old.R;

import java.util.Random;

public class VolumeView extends View {
    private int lineCount = 30;
    private int lineWidth;
    private int maxLineHeight;
    private int minLineHeight;
    private int lineDistance;
    private int round;
    private Paint paint;
    /**
     * Expected in 0 to 100, since getHeightByVolume divides by 100; a negative value makes
     * random.nextInt throw while drawing.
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
        this.lineWidth = UIUtils.dp2px(getContext(), 4);
        this.minLineHeight = UIUtils.dp2px(getContext(), 10);
        this.maxLineHeight = UIUtils.dp2px(getContext(), 29);
        this.lineDistance = UIUtils.dp2px(getContext(), 5);
        this.round = UIUtils.dp2px(getContext(), 2);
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
        if (getHeight() == 0){
            return;
        }
        int[] heightArray = calculateVolume();
        // With 4 dp bars and 5 dp gaps, 30 bars take 30*4 + 29*5 = 265 dp; half the remaining
        // width goes on the left to centre the row, and it is negative when the view is narrower.
        int totalWidth = this.lineWidth * lineCount + this.lineDistance * (lineCount - 1);
        int leftSize = (getWidth() - totalWidth) / 2;
        // Every bar is at least minLineHeight tall and vertically centred, growing by half its
        // extra height upward and half downward.
        int top = getHeight() / 2 - this.minLineHeight / 2;
        int bottom = getHeight() / 2 + this.minLineHeight / 2;


        for (int i = 0 ; i < lineCount ; i++){
            RectF rect = new RectF(leftSize, top - heightArray[i] / 2,
                    leftSize + lineWidth,bottom + heightArray[i] / 2);
            canvas.drawRoundRect(rect, round, round, paint);
            leftSize += lineWidth + lineDistance;
        }
    }

    private int getHeightByVolume(int volume){
        // Maps volume linearly onto the extra height range; at 1 px per dp, volume 50 gives 0.5 *
        // (29 - 10) = 9.5, truncated to 9, for a bar 19 px tall.
        return  (int) (((float)volume / 100) * (maxLineHeight - minLineHeight));
    }

    private int[] calculateVolume(){
        int[] array = new int[lineCount];
        // Silence returns all zeros, so every bar is drawn at minimum height.
        if (this.volume == 0){
            return array;
        }
        Random random = new Random();
        // Before shuffling, one bar gets the full height for this volume and one stays at zero;
        // the rest take random values below the volume.
        array[0] = getHeightByVolume(volume);
        array[1] = 0;
        for(int i = 2 ; i < lineCount ; i++){
            array[i] = getHeightByVolume(random.nextInt(volume));
        }
        //洗牌
        for(int i = lineCount ; i > 1 ; i--){
            int loc = random.nextInt(i);
            int temp = array[i-1];
            array[i-1] = array[loc];
            array[loc] = temp;
        }
        return array;
    }
}
