package com.pridero.library2019.anim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A frame that shrinks slightly while it is pressed and springs back on release, as touch
 * feedback for the tile it wraps. Clicks are handled as for any view.
 */
public class ClickShrinkView extends FrameLayout {
    /**
     * Example: a 100 px tile is drawn at 92 px while pressed.
     */
    private static final float PRESSED_SCALE = 0.92f;
    private static final long DURATION = 100;

    public ClickShrinkView(Context context) {
        super(context);
    }

    public ClickShrinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickShrinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The masked action is used so that pointer-index bits do not hide the action.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(DURATION).start();
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL also restores the size, so the tile does not stay shrunk when a scrolling
            // parent takes over the gesture.
            case MotionEvent.ACTION_CANCEL:
                animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start();
                break;
            default:
                break;
        }
        // The event is passed on unchanged, so children and click listeners still receive it.
        return super.dispatchTouchEvent(event);
    }
}
