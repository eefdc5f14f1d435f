package com.pridero.xxsx.tools.singleclick;

import android.view.View;

/**
 * Tells a second click on the same view within an interval from a fresh one (for SingleClickAspect).
 */
public class XClickUtil {
    /**
     * Static, so one last click is shared by every view in the app.
     */
    private static long lastClickTime;
    private static int lastClickViewId;

    public static boolean isFastDoubleClick(View view, long intervalMillis) {
        int viewId = view.getId();
        long time = System.currentTimeMillis();
        // Math.abs still counts a click as near when the clock has moved backwards. A rejected
        // click does not reset the time.
        if (viewId == lastClickViewId && Math.abs(time - lastClickTime) < intervalMillis) {
            return true;
        }
        lastClickTime = time;
        lastClickViewId = viewId;
        return false;
    }
}
