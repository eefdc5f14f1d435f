/*
 * Keeps the application object in a static context and initializes xUtils at startup only when the
 * stored "privacyPolicy" flag is false (its default is true); otherwise initMyApp must be called
 * later.
 */
package com.obvovik.zhongxue.activity;

import android.content.Context;

import com.pridero.library2019.MyApplication;
import com.pridero.library2019.utils.SharePreferenceUtils;

import org.xutils.x;

public class MApplication extends MyApplication {

	public static Context mContext;
	@Override
	public void onCreate() {
		super.onCreate();
		mContext=this;
		if(!SharePreferenceUtils.getBoolean(MApplication.this,  "privacyPolicy", true)){
			initMyApp();
		}
	}
	/**
	 *  初始化xUtils
	 */
	public static void initMyApp() {
		x.Ext.init(instance);

	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}
}
