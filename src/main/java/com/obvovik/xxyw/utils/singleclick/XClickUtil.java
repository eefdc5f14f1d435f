package com.obvovik.xxyw.utils.singleclick;

import android.view.View;

/**
 * Tells a repeated click on the same view within a given interval from a fresh one.
 */
public class XClickUtil {
    /**
     * Static, so one record is shared by every view on every screen.
     */
    private static long lastClickTime;
    private static int lastViewId = View.NO_ID;

    /**
     * True when view is the one clicked last and less than interval ms have passed since; the
     * clock only moves on for clicks that count.
     */
    public static boolean isFastDoubleClick(View view, long interval) {
        long now = System.currentTimeMillis();
        int viewId = view.getId();
        // A click on another view always counts. Views without an id all share NO_ID and count as
        // the same view.
        if (viewId == lastViewId && now - lastClickTime < interval) {
            return true;
        }
        // With interval 500 and clicks at 0, 300 and 600 ms, the 300 is dropped and the 600
        // counts.
        lastClickTime = now;
        lastViewId = viewId;
        return false;
    }
}
