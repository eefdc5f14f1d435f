/*
 * Sends messages to the Android log at verbose, debug or error level under one fixed tag.
 */
package com.pridero.readlibrary.utils;

import android.util.Log;

public class LogText {
	private static String NAME = "test";

	public static void v(String msg) {
			Log.v(NAME, msg);
	}

	public static void d(String msg) {
			Log.d(NAME, msg);
	}

	public static void e(String msg) {
			Log.e(NAME, msg);
	}

}
