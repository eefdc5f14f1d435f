package com.library.xiti_base.utils.singleclick;

import android.view.View;

/**
 * Tells a repeated click on the same view within the given interval from a new one.
 */
public class XClickUtil {
    /**
     * Static, so there is one record for the whole app and clicking another view replaces it.
     */
    private static long lastClickTime;
    private static int lastClickViewId;

    /**
     * True when the same view was clicked less than intervalMillis ago; the click time is kept only
     * for clicks that pass.
     */
    public static boolean isFastDoubleClick(View view, long intervalMillis) {
        long time = System.currentTimeMillis();
        int viewId = view.getId();
        // A different view always passes, even within the interval.
        if (viewId == lastClickViewId && time - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickTime = time;
        lastClickViewId = viewId;
        return false;
    }
}
