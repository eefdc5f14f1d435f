/*
 * Turns a module name into navigation. Only "COACH" opens the coach catalog through ARouter,
 * passing the subject number and canList. Any other non-empty name just shows a toast, and a null
 * or empty name does nothing.
 */
package com.example.xxviedo.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pridero.library2019.utils.ToastUtils;

public class PageSkippingUtil {

    /**
     * 打开视频目录
     */
    public static void startVideoCatalogActivity(Activity activity, String module, int xueke, String canList) {
        if (TextUtils.isEmpty(module))
            return;
        if (TextUtils.equals("COACH", module)) {
            ARouter.getInstance().build("/coach/activity").withInt("xueke", xueke).withString("canList", canList).navigation();
        } else {
            ToastUtils.showShort(activity, module + "功能模块");
        }
    }
}
