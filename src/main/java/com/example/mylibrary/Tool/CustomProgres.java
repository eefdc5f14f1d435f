package com.example.mylibrary.Tool;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The one "loading" dialog of the older library's screens: show replaces the one showing, and
 * dismissProgress closes it.
 */
public class CustomProgres {
    private static ProgressDialog dialog;

    public static void show(Context context, String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // Closing the old dialog first keeps one dialog at most. Otherwise it would stay on screen
        // with nothing left to dismiss it.
        dismissProgress();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
    }

    public static void dismissProgress() {
        if (dialog != null) {
            // dismiss can throw once the dialog's window is gone. The reference is cleared either
            // way.
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog = null;
        }
    }
}
