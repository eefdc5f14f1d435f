/*
 * Shows a full-screen dimmed overlay over an activity with a spinning RotateLoading at its centre,
 * and hides it again; both methods work on one static popup.
 */
package svnt.com.commonexercise.utils.loading;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

/**
 * Only one loading popup is tracked at a time. Calling show again first dismisses the earlier
 * popup, so none is left on screen.
 */
public class LoadingUtil {
    private static PopupWindow popupWindow;

    public static void showRotateLoading(Activity context) {
        RelativeLayout ll = new RelativeLayout(context);
        ll.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        ll.setFitsSystemWindows(true);
        // #66000000 is black at alpha 0x66 (102 of 255, about 40%), so the screen shows through,
        // dimmed.
        ll.setBackgroundColor(Color.parseColor("#66000000"));
        RotateLoading rotateloading1 = new RotateLoading(context);
        // 200 by 200 pixels, since LayoutParams sizes are in pixels, centred by the rule below.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(200, 200);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        rotateloading1.setLayoutParams(params);
        rotateloading1.start();
        ll.addView(rotateloading1);
        // Dismisses before the field is overwritten; after that the earlier popup could no longer
        // be reached.
        disRotateLoading();
        // Focusable, so the overlay takes key and touch input while it is shown.
        popupWindow = new PopupWindow(ll, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(0);
        popupWindow.setClippingEnabled(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.showAsDropDown(context.getWindow().getDecorView());
    }

    public static void disRotateLoading() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
