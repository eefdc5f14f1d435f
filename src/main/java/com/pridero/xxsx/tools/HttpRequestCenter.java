/*
 * Starts downloads through the library's OssDownLoadAsyncTask, giving it the app context, the SD
 * card list, a path, a numeric id, the app version name and the caller's Handler.
 */
package com.pridero.xxsx.tools;

import android.os.Handler;

import com.pridero.library2019.MyApplication;
import com.pridero.library2019.oss.OssDownLoadAsyncTask;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.PackageUtils;

public class HttpRequestCenter extends com.pridero.library2019.tools.HttpRequestCenter {
	public static void downloadTaoCan(String path, Handler handler){
		OssDownLoadAsyncTask task = new OssDownLoadAsyncTask(MyApplication.mContext, "feiyiapp", SdCardInfo.getInstance().getSdCardsList(), 1, path, 0, "", handler, PackageUtils.getVersionName(MyApplication.mContext));
		task.execute("");
	}
	public static void downloadUnit(String cid, String path, Handler handler){
			// cid must be a decimal integer string, or Integer.parseInt throws
			// NumberFormatException before any task starts; downloadTaoCan passes 0 in this slot.
			OssDownLoadAsyncTask task = new OssDownLoadAsyncTask(MyApplication.mContext, "feiyiapp", SdCardInfo.getInstance().getSdCardsList(), 1, path, Integer.parseInt(cid), "", handler, PackageUtils.getVersionName(MyApplication.mContext));
			task.execute("");
	}
}
