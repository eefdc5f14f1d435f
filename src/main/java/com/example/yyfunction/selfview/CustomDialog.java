package com.example.yyfunction.selfview;

import android.app.Activity;
import android.content.Context;

/**
 * The short notice the English screens flash over themselves ("暂停", "录音时间太短"...): the same
 * fading popup as PopupDialogUtils, anchored on the screen's content.
 */
public class CustomDialog {

    public static void show(Context context, CharSequence message) {
        // Only a live Activity shows the notice. Other contexts, or a finishing Activity, show
        // nothing.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            PopupDialogUtils.show(android.R.id.content, (Activity) context, message);
        }
    }

    public static void dismissProgress() {
        PopupDialogUtils.dismissProgress();
    }
}
