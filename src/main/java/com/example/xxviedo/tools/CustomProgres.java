package com.example.xxviedo.tools;

import android.content.Context;

import com.pridero.library2019.views.CustomDialog;

/**
 * The module's name for the library's loading dialog: show, isDialogShowing and dismissProgress
 * act on the same single dialog that NetWorkUtil opens while it loads, so a screen that finishes
 * loading can close it under either name.
 */
public class CustomProgres extends CustomDialog {

    public CustomProgres(Context context) {
        super(context);
    }

    public static void dismissProgress() {
        // This is static, so it closes the one shared dialog with no instance and whoever opened
        // it.
        dismissDialog();
    }
}
