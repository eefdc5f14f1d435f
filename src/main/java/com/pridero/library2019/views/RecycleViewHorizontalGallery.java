/*
 * RecyclerView that caps the fling velocity on both axes to plus or minus 8000 before passing it
 * to the normal fling handling.
 */
package com.pridero.library2019.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewHorizontalGallery extends RecyclerView {

    private static final int FLING_MAX_VELOCITY = 8000;

    public RecycleViewHorizontalGallery(Context context) {
        super(context);
    }

    public RecycleViewHorizontalGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecycleViewHorizontalGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Both axes use the same cap.
        velocityX = solveVelocity(velocityX);
        velocityY = solveVelocity(velocityY);

        return super.fling(velocityX, velocityY);
    }

    /**
     * 通过最大速度计算滑动速度
     *
     * @param velocity 手势传递过来的滑动速度
     * @return 返回计算后的速度，不能传递过快的速度到RecyclerView中
     */
    private int solveVelocity(int velocity) {
        // The sign is kept: 12000 becomes 8000, -9000 becomes -8000, and 0 passes through
        // unchanged.
        if (velocity > 0) {
            return Math.min(velocity, FLING_MAX_VELOCITY);
        } else {
            return Math.max(velocity, -FLING_MAX_VELOCITY);
        }
    }

}
