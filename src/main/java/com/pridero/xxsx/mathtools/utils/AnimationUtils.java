/*
 * Slides a view with a one-shot translate animation and hides it when the slide ends. The listener
 * is attached before the animation starts, so the hide step always follows the last frame.
 */
package com.pridero.xxsx.mathtools.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {

    public static void Animation(float fromX, float toX, float fromY, float toY, int duration, final View view) {
        Animation animation = new TranslateAnimation(fromX, toX, fromY, toY);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE keeps the view's layout space, and the view stays hidden afterwards,
                // so a caller has to set it visible again before reusing it.
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The duration is in milliseconds; the offsets are pixels relative to the view's own
        // position.
        animation.setDuration(duration);
        view.startAnimation(animation);
    }
}
