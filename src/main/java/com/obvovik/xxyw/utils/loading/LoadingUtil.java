/*
 * Shows a full-screen, dimmed, focusable popup with a spinning RotateLoading centered in it, and
 * dismisses that popup on request. Both methods share one static PopupWindow, so disRotateLoading
 * hides whichever overlay was shown last.
 */
package com.obvovik.xxyw.utils.loading;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

public class LoadingUtil {

    private static PopupWindow popupWindow;

    public static void showRotateLoading(final Context context, final View v) {

        RelativeLayout relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(params);
        // #66000000 is ARGB: black at alpha 0x66, about 40% opacity, which dims the content
        // behind.
        relativeLayout.setBackgroundColor(Color.parseColor("#66000000"));

        RotateLoading rotateLoading = new RotateLoading(context);
        // 200 by 200 is in pixels, not dp, so the spinner's physical size changes with screen
        // density.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(200, 200);
        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        rotateLoading.setLayoutParams(params1);
        rotateLoading.start();

        relativeLayout.addView(rotateLoading);

        disRotateLoading();

        popupWindow = new PopupWindow(relativeLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);// focusable参数设为true表示获取焦点

        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(0);
        // A transparent drawable, so the visible dimming comes only from the layout's own
        // background color.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Any earlier popup is dismissed above before its reference is replaced, so it cannot be
        // left on screen.
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    public static void disRotateLoading() {

        if (popupWindow != null) {
            // The reference is kept after dismissal, so a repeat call, or one made before any
            // popup was shown, does nothing.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }
}
