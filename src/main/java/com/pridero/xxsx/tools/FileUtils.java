/*
 * Adds bitmap and temp-file helpers to the library's FileUtils: images decoded from the assets
 * images folder or from a file path, and a chengjitemp file written on the SD card.
 */
package com.pridero.xxsx.tools;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.UIUtils;

import java.io.InputStream;
import java.util.List;

public class FileUtils extends com.pridero.library2019.utils.FileUtils {


	/**
	 * 从assert文件夹中读取图片
	 * @param fileName
	 * @return
	 */
	public static Bitmap  getImageFromAssert(String fileName){
		Bitmap image = null;
		AssetManager am = UIUtils.getContext().getResources().getAssets();
		try {
			InputStream is = am.open("images/" + fileName);
			// Any failure, such as a missing asset, is caught and null is returned, so callers
			// must check for null.
			image = BitmapFactory.decodeStream(is);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return image;

	}

	/**
	 * 获取SD卡图片
	 * @param fileName
	 * @return
	 */
	public static Bitmap getImageFromFile(String fileName){
		return BitmapFactory.decodeFile(fileName);
	}
	public static void createTempChengjiFile(){
		List<String> sdCardsList = SdCardInfo.getInstance().getSdCardsList();
		// The file path comes from the library's getFilePath over the listed SD cards.
		String tempFilePath = getFilePath(sdCardsList,"/chengjitemp");
		overrideFile(tempFilePath, "");
	}

}
