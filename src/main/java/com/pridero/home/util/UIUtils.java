/*
 * Inflates a layout resource with the application context and no parent, so the returned view has
 * no container layout params.
 */
package com.pridero.home.util;

import android.view.View;

import com.pridero.library2019.MyApplication;

/**
 * 类描述：UI布局类
 */
public class UIUtils {
    public static View getXMLView(int layoutId) {
        return View.inflate(MyApplication.mContext, layoutId, null);
    }
}
