/*
 * Resets a view to an untransformed state and clears the animator's interpolator and start delay.
 */
package com.pridero.orallanguagelibrary.base;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewHelper {

    public static void clear(View view) {
      ViewCompat.setAlpha(view,1);
      ViewCompat.setScaleY(view,1);
        ViewCompat.setScaleX(view,1);
        ViewCompat.setTranslationY(view,0);
        ViewCompat.setTranslationX(view,0);
        ViewCompat.setRotation(view,0);
        ViewCompat.setRotationY(view,0);
        ViewCompat.setRotationX(view,0);
        // Integer division: a height of 101 gives a pivot of 50. Before measurement both sizes are
        // 0, so the pivot falls at the top-left corner.
        ViewCompat.setPivotY(view,view.getMeasuredHeight() / 2);
        ViewCompat.setPivotX(view,view.getMeasuredWidth() / 2);
        ViewCompat.animate(view).setInterpolator(null).setStartDelay(0);
    }

}
