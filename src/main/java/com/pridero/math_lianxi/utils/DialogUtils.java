/*
 * Shows a modal dialog from the dialog_ks_show layout, taking title, content and button text from
 * up to three optional strings in that order. Strings that are not passed leave the layout's own
 * text. Back and outside touches cannot cancel it, so the button is the only way to close it. The
 * button closes the dialog first and then runs the optional listener with the clicked view.
 */
package com.pridero.math_lianxi.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.library2019.R;

public class DialogUtils {

    public static void DialogShowSx(Context mContext, final View.OnClickListener OnClickYesOrNoText, String... str) {

        // The theme comes from the library's resources, while the layout and ids come from the
        // app's own R.
        final Dialog dialog = new Dialog(mContext, R.style.CustomDialog);
        View childView = LayoutInflater.from(mContext).inflate(com.pridero.math_lianxi.R.layout.dialog_ks_show, null);

        TextView dialogTitle = childView.findViewById(com.pridero.math_lianxi.R.id.dialogTitle);
        TextView dialogContent = childView.findViewById(com.pridero.math_lianxi.R.id.dialogContent);
        TextView dialogStart = childView.findViewById(com.pridero.math_lianxi.R.id.dialogStart);

        if (str.length > 0) {
            dialogTitle.setText(str[0]);
        }
        if (str.length > 1) {
            dialogContent.setText(str[1]);
        }
        if (str.length > 2) {
            dialogStart.setText(str[2]);
        }

        dialogStart.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            dialog.dismiss();
            dialog.cancel();
            if (OnClickYesOrNoText != null) {
                OnClickYesOrNoText.onClick(view);
            }
          }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(childView);
        dialog.getWindow().setWindowAnimations(com.pridero.math_lianxi.R.style.start_dialog_ks);
        // Clears the default window background, so only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }
}
