/*
 * Shows a modal dialog whose title, message and button text come from the varargs. It keeps the
 * latest dialog in a static field so isShow can report whether it is still on screen.
 */
package com.library.xiti_base.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.library2019.R;

public class DialogUtils {

    private static Dialog dialog;

    /**
     * content[0], [1] and [2] set the title, message and button text. Any entry not supplied keeps
     * the layout's default text.
     */
    public static void DialogShowSx(Context context, View.OnClickListener clickListener, String... content) {
        final Dialog current = new Dialog(context, R.style.CustomDialog);
        // Each call replaces the static reference, so isShow reflects only the most recent dialog.
        dialog = current;
        View showView = LayoutInflater.from(context).inflate(com.library.xiti_base.R.layout.dialog_study_show, null);
        TextView title = showView.findViewById(com.library.xiti_base.R.id.dialogTitle);
        TextView contentTV = showView.findViewById(com.library.xiti_base.R.id.dialogContent);

        TextView rightBtu = showView.findViewById(com.library.xiti_base.R.id.dialogStart);

        if (content.length > 0)
            title.setText(content[0]);
        if (content.length > 1)
            contentTV.setText(content[1]);
        if (content.length > 2)
            rightBtu.setText(content[2]);
        // The button closes the dialog it belongs to, even if a newer one has since replaced the
        // static field, then forwards the click.
        rightBtu.setOnClickListener(v -> {
            current.dismiss();
            current.cancel();
            if (clickListener != null)
                clickListener.onClick(v);
        });
        // Touching outside and the back key are both disabled, so the button is the only way to
        // close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(showView);
        dialog.getWindow().setWindowAnimations(com.library.xiti_base.R.style.start_dialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

    }

    /**
     * False before any dialog has been shown.
     */
    public static boolean isShow() {
        if (dialog != null)
            return dialog.isShowing();
        return false;
    }
}
