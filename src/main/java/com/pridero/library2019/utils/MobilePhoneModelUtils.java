/*
 * Static accessors that read the device manufacturer, model and OS release string from
 * android.os.Build.
 */
package com.pridero.library2019.utils;

import android.os.Build;

/**
 * 获取手机型号
 */
public class MobilePhoneModelUtils {
	public static boolean isHW(){
		if("".equalsIgnoreCase(android.os.Build.MANUFACTURER)){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * 获取手机型号
	 *
	 * @return  手机型号
	 */
	public static String getPhoneModel(){
		String model = Build.MODEL;
		return model;
	}

	/**
	 * 获取手机版本
	 */
	public static String getPhoneVersion(){
		String version = android.os.Build.VERSION.RELEASE;
		return version;
	}
}
