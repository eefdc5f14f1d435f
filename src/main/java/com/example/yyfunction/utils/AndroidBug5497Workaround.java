/*
 * Resizes a full-screen activity's content view around the soft keyboard. assistActivity hooks a
 * global-layout listener onto the first child of android.R.id.content. On each layout pass it
 * measures the visible window frame. When that height differs from the last pass, it sets the
 * child's layout height to the visible height or back to MATCH_PARENT and requests a new layout.
 */
package com.example.yyfunction.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps a full-screen activity's content above the soft keyboard: full-screen windows are not
 * resized for it, so the content is given the height that stays visible whenever that changes.
 */
public class AndroidBug5497Workaround {
    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        // The instance is not stored; the anonymous listener registered in the constructor holds a
        // reference to it, which keeps it alive.
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Needs setContentView to have run first, so that the content frame has a child to resize.
        mChildOfContent = content.getChildAt(0);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        // Only a change of visible height does any work, so the layout requested below calls back
        // here once more and stops at this check.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Example: root 2000 px and visible 1200 px give a difference of 800, more than 500,
            // so the height becomes 1200. A difference of 100 stays under the quarter and restores
            // MATCH_PARENT.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // the keyboard is up
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
