/*
 * Shows toasts through one shared Toast instance that is reused for every message, so new text
 * replaces the current toast instead of queuing another. A static flag turns both showing and
 * cancelling on or off.
 */
package com.pridero.library2019.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 
 * @Description Toast统一管理类
 */
public class ToastUtils {
	private static boolean isShow = true;
	private static Toast mToast = null;

	private ToastUtils() {
		/* cannot be instantiated */
		throw new UnsupportedOperationException("不能被实例化");
	}

	/**
	 * open or close,用于调试
	 * 
	 * @Description
	 */
	public static void controlShow(boolean show) {
		ToastUtils.isShow = show;
	}

	public static void cancel() {
		if (isShow && mToast != null) {
			mToast.cancel();
		}
	}

	/**
	 * @Description 短时间显示Toast
	 */
	public static void showShort(Context context, CharSequence message) {
		show(context, message, Toast.LENGTH_SHORT);
	}

	/**
	 * @Description 显示Toast
	 * @param time
	 *            显示时间，取值为 LENGTH_SHORT 或者是 LENGTH_LONG
	 */
	public static void show(Context context, CharSequence message, int time) {
		if (!isShow) {
			return;
		}
		// The first call creates the Toast with the context passed at that time; later calls only
		// change its text and duration, so that first context stays in use.
		if (mToast == null) {
			mToast = Toast.makeText(context, message, time);
			mToast.setDuration(time);
		} else {
			mToast.setText(message);
			mToast.setDuration(time);
		}
		mToast.show();
	}
}
