/*
 * Builds and shows modal alert dialogs: a payment-success notice whose confirm button can run a
 * countdown, a storage-shortage warning shown on the screen held in MyApplication.current, and a
 * network-failure notice whose button closes the calling activity. Each dialog is made
 * non-cancelable, so it is left only through its button.
 */
package com.pridero.library2019.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import com.example.library2019.R;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.views.CountDownPayment;

public class DialogUtil {
    public static void dialogPaySuccessful(Context context, int icon, String title, String message, String text,
                                           boolean countDown, DialogInterface.OnClickListener listener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setIcon(context.getResources().getDrawable(icon))//设置标题的图片
                .setTitle(title)//设置对话框的标题
                .setMessage(message)//设置对话框的内容
                //设置对话框的确定按钮
                .setPositiveButton(text, listener)
                .create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        // The button is looked up only after show(), once the dialog's buttons have been laid out.
        Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.getPaint().setFakeBoldText(true);
        // The button either gets the countdown or a fixed color from resources, never both.
        if (countDown) {
            new CountDownPayment(5000, 1000, button).start();
        } else {
            button.setTextColor(context.getResources().getColor(R.color.c16c99a));
        }
    }

    public static void dialogDiskError() {
        try {
            // Shown on the screen in front: a dialog needs an activity's window. With no screen
            // open the catch below swallows the failure and the dialog is skipped.
            AlertDialog alertDialog = new AlertDialog.Builder(MyApplication.current).create();
            alertDialog.setTitle("空间不足");
            alertDialog.setMessage("您的设备存储空间不足，部分课程无法使用，请清理您的设备，留出100M以上的可用存储空间！");
            alertDialog.setButton("好的", new DialogInterface.OnClickListener() {

                // Empty on purpose: pressing the button just closes the dialog.
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                }

            });
            alertDialog.setCancelable(false);
            alertDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The activity both hosts the dialog and is finished by its button, so pressing it leaves that
     * screen.
     */
    public static void dialogNetworkError(final Activity activity) {
        try {
            AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
            alertDialog.setTitle("网络故障");
            alertDialog.setMessage("无法连接到网络课程！");
            alertDialog.setButton("返回", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    activity.finish();
                }
            });
            alertDialog.setCancelable(false);
            alertDialog.show();

        } catch (Exception e) {
            // Any failure while building or showing is only logged, so the caller gets neither a
            // dialog nor an error.
            e.printStackTrace();
        }
    }

}
