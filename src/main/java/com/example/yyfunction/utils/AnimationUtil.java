/*
 * Builds a looping frame animation from an array of image ids loaded through BitMapUtils, shows
 * each frame for 200 ms, and sets it as the view's background without starting it.
 */
package com.example.yyfunction.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.pridero.library2019.utils.BitMapUtils;

/**
 * 动画
 */
public class AnimationUtil {

	/**
	 * 序列帧动画（循环播放，每帧200毫秒）
	 * 
	 * @param pic
	 *            图片数据
	 * @return AnimationDrawable
	 */
	public static AnimationDrawable getAnimation(Context context, ImageView view,int[] pic) {
		AnimationDrawable drawable = new AnimationDrawable();
		for (int i = 0; i < pic.length; i++) {
			drawable.addFrame(BitMapUtils.getDrawable(context, pic[i]), 200);
		}
		drawable.setOneShot(false);
		view.setBackgroundDrawable(drawable);
		return drawable;
	}
}
