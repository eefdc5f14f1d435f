/*
 * Builds and shows a centered message dialog through the static show method. The most recent
 * dialog and its context are kept in static fields, so isDialogShowing and dismissDialog act only
 * on that one. Both show and dismissDialog first check the context. It must be an Activity that is
 * not finishing, or a Service whose class appears among the running services; any other context
 * counts as gone.
 */
package com.pridero.library2019.views;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.library2019.R;

import java.util.List;

public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Each show call replaces this, so an earlier dialog can no longer be dismissed through
     * dismissDialog.
     */
    public static CustomDialog dialog = null;
    /**
     * Context of the latest show call, checked again by dismissDialog.
     */
    public static Context mContext;


    /**
     * 显示自定义Dialog的静态函数
     *
     * @param context         显示Dialog的上下文
     * @param message         Dialog的内容
     * @param cancelable      对话框是否可取消
     * @param cancelListener  用户取消时的回调方法
     * @return 显示的对话框
     */
    public static CustomDialog show(Context context, CharSequence message,
                                    boolean cancelable, OnCancelListener cancelListener) {
        mContext = context;

        dialog = new CustomDialog(context, R.style.CustomDialog);
        dialog.setTitle("");
        dialog.setContentView(R.layout.dialog_custom);
        dialog.setCanceledOnTouchOutside(false);
        TextView tv = (TextView) dialog.findViewById(R.id.tv_message);
        // A null or empty message hides the text view rather than showing a blank line.
        if (TextUtils.isEmpty(message)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(message);
        }
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        /**对话框居中，设置背景变暗程度*/
        WindowManager.LayoutParams wManager = dialog.getWindow().getAttributes();
        wManager.gravity = Gravity.CENTER;
        // Darkens what lies behind the dialog to 0.2 (0 is none, 1 is fully dark).
        wManager.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(wManager);
        // When the context check fails, the dialog is still built, stored and returned, but never
        // shown.
        if (isContextExit(context)) {
            dialog.show();
        }
        return dialog;
    }



    public static boolean isDialogShowing() {
        if (dialog == null) {
            return false;
        } else {
            return dialog.isShowing();
        }
    }

    public static void dismissDialog() {
        // The dismiss is skipped when the stored context no longer passes the check.
        if (dialog != null && isContextExit(mContext)) {
            dialog.dismiss();
        }
    }

    /**
     * 判断Context是否存在
     *
     * @param context 上下文
     * @return 存在或者销毁
     */
    private static boolean isContextExit(Context context) {
        // An Application context, or any context that is neither an Activity nor a Service,
        // returns false, so show never displays the dialog for it.
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                return true;
            }
        } else if (context instanceof Service) {
            String name = context.getClass().getName();
            if (isServiceExit(context, name)) {
                return true;
            }
        } else if (context instanceof Application) {
            return false;
        }
        return false;
    }

    /**
     * 判断当前服务是否存在
     *
     * @param context     上下文
     * @param serviceName 服务的完整类名
     * @return 是否存在
     */
    private static boolean isServiceExit(Context context, String serviceName) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service; the match is by the Service's class
        // name.
        List<RunningServiceInfo> info = am.getRunningServices(Integer.MAX_VALUE);
        if (info.size() == 0) {
            return false;
        }
        for (RunningServiceInfo runningServiceInfo : info) {
            if (TextUtils.equals(runningServiceInfo.service
                    .getClassName(), serviceName)) {
                return true;
            }
        }
        return false;
    }
}
