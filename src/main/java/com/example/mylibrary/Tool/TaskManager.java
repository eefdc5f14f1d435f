/*
 * Moves task data between local storage and object storage through the OSS client. The two
 * daily-update methods download a fixed zip through OssDownloadTool and map its four outcomes onto
 * the caller's two callbacks. getUserTask downloads the signed-in user's task object unless a
 * stored date already equals today, and postTask uploads the local task file to the same object
 * key.
 */
package com.example.mylibrary.Tool;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pridero.library2019.MyApplication;
import com.example.mylibrary.ProjectDate.Constant;
import com.pridero.library2019.tools.ProjectInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 对于用户任务的操作方法封装
 */
public class TaskManager {

	/**
	 * 获取每日更新任务
	 */
	public static void getMRGXTask(final HttpRequestCenter.httpCenterCallBack callback) {
		final String tempPath = canshu.CheckFilePath("/Osstemp/MRGXTEMP", SingleInstance.getInstance().getSdCardsList());

		OssDownloadTool.OssDownloadFile("Pridero/dailyUpdate/MRGX.zip", canshu.GetWriteSdCard(SingleInstance.getInstance().getSdCardsList(),
				5), 20, tempPath, "/Osstemp/MRGXTEMP", new OssDownloadTool.requestCallBack() {
			
			@Override
			public void httpSuccess(String rmg) {
				callback.successCallback(rmg);
			}
			
			// Progress is not passed on: the caller's callback has no place for it.
			@Override
			public void httpProgress(int progress) {
			}
			
			@Override
			public void httpNoUpdate(String string) {
				// No new update still reports success, with an empty string.
				callback.successCallback("");
			}
			
			@Override
			public void httpFailure(String msg) {
				// The failure message is dropped; callers get an empty string.
				callback.failureCallback("");
			}
		});
	}
	
	/**
	 * 获取 c_dailyUpdate 目录下的每日更新任务
	 */
	public static void getCSMRGXTask(final HttpRequestCenter.httpCenterCallBack callback) {
		final String tempPath = canshu.CheckFilePath("/Osstemp/C_MRGXTEMP", SingleInstance.getInstance().getSdCardsList());
		
		// Same flow as getMRGXTask, with its own remote zip and temp directory.
		OssDownloadTool.OssDownloadFile("Pridero/c_dailyUpdate/MRGX.zip", canshu.GetWriteSdCard(SingleInstance.getInstance().getSdCardsList(),
		5), 20, tempPath, "/Osstemp/C_MRGXTEMP", new OssDownloadTool.requestCallBack() {
			
			@Override
			public void httpSuccess(String rmg) {
				callback.successCallback(rmg);
			}
			
			@Override
			public void httpProgress(int progress) {
			}
			
			@Override
			public void httpNoUpdate(String string) {
				callback.successCallback("");
			}
			
			@Override
			public void httpFailure(String msg) {
				callback.failureCallback("");
			}
		});
	}

	/**
	 * 获得用户任务
	 */
	public static void getUserTask(HttpRequestCenter.httpCenterCallBack callback) {

		// With no signed-in user, or when today's tasks were already fetched, the callback is not
		// invoked.
		String uid = ProjectInfo.getUserId();
		if (uid.length() > 0) {// 有用户登录，才下载用户任务
			String hisTime = canshu.CheckFilePath(Constant.file_time, SingleInstance.getInstance().getSdCardsList());
			// Today's date in this pattern is compared as text with the date saved after the last
			// download; only a missing file or a different date starts one.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
			Date date = new Date(System.currentTimeMillis());
			String nowTime = simpleDateFormat.format(date);
			if (hisTime == "") {
				downloadUserTask(uid, nowTime, callback);
			}else{
				String tempTime = FileUtils.readfromFile(hisTime);
				if (!tempTime.equals(nowTime)) {
					downloadUserTask(uid, nowTime, callback);
				}
			}
		}
	}
	/**
	 * 去oss拿用户任务
	 */
	private static void downloadUserTask(String uid, final String newTime,
			final HttpRequestCenter.httpCenterCallBack callback) {
		// 去oss拿用户任务
		GetObjectRequest get = new GetObjectRequest("k12math", "User_MRGX/"
				+ uid + "/data");
		// The download is asynchronous; the handlers below run when the OSS client finishes.
		MyApplication.oss.asyncGetObject(get,
				new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {

					@Override
					public void onSuccess(GetObjectRequest request,
							GetObjectResult result) {
						// The object body is read fully into a string and overwrites the local
						// task file.
						InputStream inputStream = result.getObjectContent();
						String jsonString = FileUtils
								.readStringfromInputstr(inputStream);
						String filePath = canshu
								.getFilePath(SingleInstance.getInstance().getSdCardsList(), Constant.file_task);
						File file = new File(filePath);
						// A creation error is only printed, and writeToFile still runs.
						if (!file.exists()) {
							try {
								file.createNewFile();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						FileUtils.writeToFile(jsonString, file);
						// The date is saved only after the task file is written, so a failed
						// download leaves the old date and the next call retries.
						FileUtils.writeDataFileToFile(newTime, "histime");
						callback.successCallback("");
					}

					@Override
					public void onFailure(GetObjectRequest request,
							ClientException clientExcepion,
							ServiceException serviceException) {
						if (clientExcepion != null) {
							// 本地异常如网络异常等
							clientExcepion.printStackTrace();
						}
						if (serviceException != null) {
							// 服务异常
							Log.e("ErrorCode", serviceException.getErrorCode());
							Log.e("RequestId",
									serviceException.getRequestId());
							Log.e("HostId", serviceException.getHostId());
							Log.e("RawMessage",
									serviceException.getRawMessage());
						}
						// Passes the service error code when there is one, otherwise an empty
						// string.
						callback.failureCallback(serviceException != null ? serviceException.getErrorCode() : "");
					}
				});
	}

	/**
	 * 上传用户任务
	 */
	public static void postTask(final HttpRequestCenter.httpCenterCallBack callback) {

		// Updates the shared Path_Main from ProjectInfo before the task file path is resolved.
		canshu.Path_Main = ProjectInfo.getDataPath();
		String uid = ProjectInfo.getUserId();
		if (uid.length() > 0) {
			String path = canshu.CheckFilePath(Constant.file_task, SingleInstance.getInstance().getSdCardsList());
			String Jsonstr = FileUtils.readfromFile(path);
			// An empty task file uploads nothing and leaves the callback uncalled.
			if(Jsonstr!=""){
				PutObjectRequest put = new PutObjectRequest("k12math",
						"User_MRGX/" + uid + "/data", Jsonstr.getBytes());
				MyApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

					@Override
					public void onSuccess(PutObjectRequest request,
							PutObjectResult result) {
						Log.d("PutObject", "UploadSuccess");

						Log.d("ETag", result.getETag());
						Log.d("RequestId", result.getRequestId());
						
						// Success hands back the request id from the upload result.
						callback.successCallback(result.getRequestId());
					}

					@Override
					public void onFailure(PutObjectRequest request,
							ClientException clientExcepion,
							ServiceException serviceException) {
						// 请求异常
						if (clientExcepion != null) {
							// 本地异常如网络异常等
							clientExcepion.printStackTrace();
							callback.failureCallback("clientExcepion");
						}
						// Each non-null exception calls failureCallback, so a failure carrying
						// both reports twice, and one carrying neither reports nothing.
						if (serviceException != null) {
							// 服务异常
							Log.e("ErrorCode", serviceException.getErrorCode());
							Log.e("RequestId",
									serviceException.getRequestId());
							Log.e("HostId", serviceException.getHostId());
							Log.e("RawMessage",
									serviceException.getRawMessage());
							callback.failureCallback("serviceException");
						}
					}
				});
			}
		} else {
			// No signed-in user is reported as a failure with an empty message, unlike
			// getUserTask, which stays silent.
			callback.failureCallback("");
		}
	}
	
	
	public interface scoreCallBack {
		/** 请求成功 返回 */
		void successCallback(String RequestId);

		void failureCallback(String msg);
	}
}
