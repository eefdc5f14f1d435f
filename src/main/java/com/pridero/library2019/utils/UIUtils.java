/*
 * Screen-measurement, unit-conversion and small UI helpers that depend on the static application
 * context and main-thread id held by MyApplication, which must be set before use. Methods taking a
 * Context fall back to that application context when given null. Most conversions round by adding
 * 0.5 before truncating; dip2px and setText instead apply density-dependent scaling rules.
 */
package com.pridero.library2019.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pridero.library2019.MyApplication;

import java.lang.reflect.Field;

public class UIUtils {
	/** 获得屏幕宽度 **/
	/**
	 * 屏幕分辨率的宽
	 */
	public static int getScreenW() {
		return ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
	}

	/**
	 * 屏幕分辨率的高
	 */
	public static int getScreenH() {
		return ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
	}

	/**
	 * 转换单位后的宽度dp
	 */
	public static int getScreenDpW() {
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		// Pixels are divided by density and truncated, so 1080 px at density 3.0 gives 360 dp.
		int width = (int) (dm.widthPixels / dm.density);
		return width;
	}

	/**
	 * 转换单位后的高度h
	 */
	public static int getScreenDpH() {
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		int height = (int) (dm.heightPixels / dm.density);
		return height;
	}

	/** 获得上下文 **/
	public static Context getContext() {
		return MyApplication.mContext;
	}

	/**
	 * @说明 dp转px
	 * 
	 * @param value
	 */
	public static int dp2px(int value) {
		float density = MyApplication.mContext.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive values to the nearest integer, so 15 dp
		// at density 1.5 gives 22.5 + 0.5, which is 23 px.
		return (int) (value * density + 0.5f);
	}

	public static int dp2px(Context context, float value) {
		if (context == null)
			context = getContext();
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (value * density + 0.5f);
	}

	/**
	 * @说明 dp转px
	 * 
	 * @param context
	 * @param value
	 */
	public static int dip2px(Context context, float value) {
		if (context == null)
			context = getContext();
		float scale = context.getResources().getDisplayMetrics().density;

		// Only at density exactly 2 or 3 is the value first divided by 2.4 or 3.3 and multiplied
		// by the density. For example, 24 at density 2 comes to about 40 before the final cast,
		// which truncates instead of rounding.
		if (scale == 2) {
			value = value / 2.4f * scale;
		} else {
			if (scale == 3) {
				value = value / 3.3f * scale;
			}
		}

		return (int) (value * scale);
	}
	
	/**
	 * 字体大小适配
	 * @param context
	 * @param value
	 * @return
	 */
	public static int setText(Context context, float value){
		if (context == null)
			context = getContext();
		DisplayMetrics dm = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
		
		//缩放密度大于2.75时,按2.5倍计算
		if(dm.scaledDensity>2.75){
			// Fractional input is truncated before scaling. Above a scaled density of 2.75 the
			// factor is fixed at 2.5, so 14.7 at 3.0 returns 35.
			return (int) ((int)value*2.5f);
		}else{
			return (int) ((int)value*dm.scaledDensity);
		}
	}

	public static int sp2px(Context context, float spVal) {
		if (context == null)
			context = getContext();
		return (int) (spVal * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
	}

	/**
	 * @说明 px转dp
	 * 
	 * @param context
	 * @param pxValue
	 * @return 如果测出来的值是带有小数的值，那么进行4舍5入算法得到int值
	 */
	public static int px2dip(Context context, float pxValue) {
		if (context == null)
			context = getContext();
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
	 */
	public static int px2sp(Context context, float pxValue) {
		if (context == null)
			context = getContext();
		float fontScale = context.getApplicationContext().getResources().getDisplayMetrics().scaledDensity;
		// Font scales above 2.5 are replaced by 2.2, so 44 px at scale 3.0 gives 44 / 2.2 + 0.5,
		// which is 20 sp.
		fontScale = fontScale > 2.5 ? 2.2f : fontScale;// 设置可使用的最大字号
		return (int) (pxValue / fontScale + 0.5f);
	}

	/**
	 * 通过反射获得状态栏的高度(dp)
	 * 
	 * @param context
	 * @return
	 */
	public static int getStatusBarHeight(Context context) {
		Class<?> c = null;
		Object obj = null;
		Field field = null;
		int x = 0, sbar = 0;
		try {
			// Reads the status bar's internal dimen resource id by reflection. Any failure falls
			// back to 20 dp converted to pixels.
			c = Class.forName("com.android.internal.R$dimen");
			obj = c.newInstance();
			field = c.getField("status_bar_height");
			x = Integer.parseInt(field.get(obj).toString());
			sbar = context.getResources().getDimensionPixelSize(x);
		} catch (Exception e1) {
			e1.printStackTrace();
			sbar = dp2px(context, 20);
		}
		// The pixel height is converted back to dp before returning, so 72 px at density 3 returns
		// 24.
		return px2dip(context, sbar);
	}

	public static View getXMLView(int layoutResId) {
		View view = View.inflate(getContext(), layoutResId, null);
		return view;
	}

	/***
	 * 向handler发送消息
	 */
	public static void handleMSG(Handler handler, int i) {
		// The message goes to the end of the handler's queue and is processed on that handler's
		// own thread.
		Message msg = new Message();
		msg.what = i;
		handler.sendMessage(msg);
	}

	/***
	 * 向handler发送带数据的消息
	 */
	public static void handleMSG(Handler handler, int i, Object object) {
		Message msg = new Message();
		msg.what = i;
		msg.obj = object;
		handler.sendMessage(msg);
	}

	public static void setLogo(String logoName, ImageView logo) {
		Bitmap bmp;
		try {
			bmp = BitmapFactory.decodeStream(getContext().getResources().getAssets().open("shoufa/" + logoName));
			int logoW = bmp.getWidth();
			int logoH = bmp.getHeight();
			int newLogoW = 240;
			// The width is fixed at 240 dp, and the height keeps the image's aspect ratio using
			// integer division, so a 480 x 200 image becomes 240 x 100 dp. The ImageView's parent
			// must be a RelativeLayout for these rules to apply. A failure such as a missing asset
			// is only printed.
			int newLogoH = logoH * newLogoW / logoW;
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtils.dp2px(newLogoW), UIUtils.dp2px(newLogoH));
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params.bottomMargin = UIUtils.dp2px(50);
			logo.setLayoutParams(params);
			logo.setImageBitmap(bmp);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs the task inline when the current thread id equals the id MyApplication recorded as the
	 * main thread. Otherwise it posts the task to MyApplication's shared handler to run later.
	 */
	public static void runOnUIThread(Runnable runnable) {
		// 保证UI操作在主线程
		if (isInMainThread()) {
			runnable.run();
		} else {
			MyApplication.mHandlers.post(runnable);

		}
	}

	// 判断是否在主线程
	private static boolean isInMainThread() {
		
		// Compares Linux thread ids from Process.myTid, not Java Thread objects.
		int myTid = android.os.Process.myTid();
		return myTid==MyApplication.mainThreadId;
	}
}
