/*
 * Time helpers: they parse "MM:ss.SSS" strings to milliseconds, format seconds and milliseconds,
 * and run one shared countdown that decrements a static counter once per second.
 * prepareCountDownTimer must run before startCountDown, which does nothing while no timer exists.
 * Listeners receive each tick on the Timer's background thread. stopCountDown saves the counter
 * into the "voca_counter" preferences under the given key.
 */
package com.pridero.library2019.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * @Description 时间工具类
 */
public class TimeUtils {

	public static final long free_use_time5 = 300; //5分钟
	public static final long free_use_time15 = 900; //15分钟

	private static Timer mTimer;
	public static long mTotalTime;
	public static long mCurrTime;

	/**
	 * @Description String =="end"时返回int最大值,其余
	 * MM:ss.SSS转换为毫秒
	 */

	public static long getsyMiliSecond(String recordTime) {
		if ("end".equals(recordTime)) {
			return Integer.MAX_VALUE;
		}
		String[] mm_ssS = recordTime.split(":");
		String mm = mm_ssS[0];
		String[] ss_S = mm_ssS[1].split("\\.");
		String ss = ss_S[0];
		String S = ss_S[1];
		// For example, "01:02.345" gives 345 + 2000 + 60000 = 62345. The fraction is added as
		// written, so ".5" counts as 5 ms.
		return Long.parseLong(S) + Long.parseLong(ss) * 1000
				+ Long.parseLong(mm) * 60 * 1000;
	}

	/**
	 * @Description 按秒取得MM:ss
	 */
	public static String getMMssTimeBySecond(long second) {
		// Neither part is zero-padded, so 65 seconds gives "1:5".
		long ss = second % 60;
		long mm = second / 60;
		return mm + ":" + ss;
	}

	/**
	 * @Description 准备计时器
	 */
	public static void prepareCountDownTimer(Context context,long total,long cur) {
		// Only the first call after a stop sets the totals; while a timer exists, later calls
		// change nothing.
		if (mTimer == null) {
			mTimer = new Timer();
			mTotalTime = total;
			mCurrTime = cur;
		}
	}
	
	/**
	 * @Description 开启TC计时器
	 */
	public static void startCountDown(final OnTimeSkipListener onTimeSkipListener){
		if(mTimer==null){return;};				
		
		mTimer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {				
				// The first tick runs immediately. Starting from 3, listeners see 2, 1, 0 and then
				// -1, after which the timer is cancelled and cleared.
				mCurrTime--;
				if (onTimeSkipListener != null) {
					onTimeSkipListener.onTimeSkip(mTotalTime,mCurrTime);						
				}
				if (mCurrTime<0) {
					mTimer.cancel();
					mTimer=null;
				}
			}
		}, 0, 1000);
		
		
	}
	
	/**
	 * @Description 停止计时器
	 * @param operate 定位TC具体管理
	 */
	public static void stopCountDown(Context context,String operate) {
		saveTCTime(context, operate);
		if (mTimer != null) {
			mTimer.cancel();	
			mTimer=null;
		}
	}
	
	/**
	 * @Description 保存TC计时
	 * @param context
	 * @param operate 定位TC内部管理
	 */
	public static void saveTCTime(Context context,String operate){
		SharedPreferences sp=context.getSharedPreferences("voca_counter", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=sp.edit();
		editor.putLong(operate, mCurrTime);
		editor.commit();
	}
	

	public static String getHourOrMinuteByMillSecond(long mimllSecond){
		// For example, 5400000 ms is 1 hour 30 minutes and returns "1小时"; minutes are returned
		// only when the value is under an hour.
		long minute=mimllSecond%(1000*60*60)/1000/60;//剩余分钟
		long hour=mimllSecond/(1000*60*60);//小时
		if(hour!=0){
			return String.valueOf(hour)+"小时";
		}
		return String.valueOf(minute) +"分钟";
}
	public interface OnTimeSkipListener{
		//跳转时间
		void onTimeSkip(long tatalTime,long currTime);
	}
	
}
