/*
 * Syncs a user's score file between SD-card storage and the object storage bucket k12math, under
 * the key User_JD/<userId>/data. A marker file, /chengjitemp, flags local changes:
 * createTempChengjiFile writes it, postChengji uploads only while it exists and deletes it after a
 * successful upload, and deleteTempChengjiFile removes it directly. getChenhengji downloads the
 * stored object and overwrites the local /chengji file. The entry points refresh
 * Constants.FILE_PATH from ProjectInfo.getDataPath() before resolving paths, and postScore and
 * getScore call MyApplication.regieterOss() before using MyApplication.oss.
 */
package com.pridero.library2019.tools;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;

import java.io.File;
import java.io.InputStream;
import java.util.List;

/**
 * 成绩管理类
 *
 */

public class ChengjiManager {


    /**
     * 上传答题成绩
     *
     * @param callback
     */
    public static void postChengji(final HttpRequestCenter.httpCenterCallBack callback) {
        // Uploads the score file when a user id and the marker file are both present.
        List<String> sdCardPath = SdCardInfo.getInstance().getSdCardsList();
        // Refreshed before any path lookup below.
        Constants.FILE_PATH = ProjectInfo.getDataPath();
        String userID = ProjectInfo.getUserId();
        final String tempPath = FileUtils.checkFilePath("/chengjitemp", sdCardPath);//成绩标识文件路径

        // An empty user id or no marker path reports failure with an empty message. A marker path
        // that hasChengJiTempFile does not confirm ends with no callback at all.
        if (userID.length() > 0 && tempPath.length() > 0) {
            if (FileUtils.hasChengJiTempFile("/chengjitemp")) {//检查是否存在成绩标识文件
                // Object key for this user; for example, user id 42 gives User_JD/42/data.
                String url = "User_JD/" + userID + "/data";
                postScore(FileUtils.getFilePath(sdCardPath, "/chengji"), url, new HttpRequestCenter.httpCenterCallBack() {
                    @Override
                    public void successCallback(String response) {
                        // The caller hears of success before the marker is deleted; a failed
                        // upload keeps the marker, so a later call uploads again.
                        callback.successCallback(response);
                        FileUtils.deleteFile("chengjitemp");//成绩提交成功后,删除成绩标识文件.
                    }

                    @Override
                    public void failureCallback(String response) {
                        callback.failureCallback(response);
                    }
                });
            }

        } else {
            callback.failureCallback("");
        }
    }


    /**
     * 获取成绩
     *
     * @param callback
     */

    public static void getChenhengji(final HttpRequestCenter.httpCenterCallBack callback) {
        // Final because the success callback below reads it after this method has returned.
        final List<String> sdCardPath = SdCardInfo.getInstance().getSdCardsList();
        Constants.FILE_PATH = ProjectInfo.getDataPath();
        String userID = ProjectInfo.getUserId();
        // An empty user id returns without calling either callback.
        if (userID.length() > 0) {
            String url = "User_JD/" + userID + "/data";
            getScore(url, new HttpRequestCenter.httpCenterCallBack() {
                @Override
                public void successCallback(String response) {
                    try {
                        // Whichever way this check goes, the response overwrites the file at
                        // getFilePath's /chengji location.
                        String path = FileUtils.checkFilePath("/chengji", sdCardPath);
                        String filePath = FileUtils.getFilePath(sdCardPath, "/chengji");
                        if (path.length() > 0) {
                            FileUtils.overrideFile(filePath, response);
                        } else {
                            FileUtils.overrideFile(filePath, response);
                        }
                        callback.successCallback(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.failureCallback("jsonexception");
                    }
                }

                @Override
                public void failureCallback(String response) {
                    callback.failureCallback(response);
                }
            });
        }

    }


    /**
     * 上传
     *
     * @param url
     * @param key
     */

    public static void postScore(String url, final String key, final HttpRequestCenter.httpCenterCallBack callback) {
        // Reads the /chengji file found by checkFilePath and uploads its text as the object body
        // under key in the fixed bucket.
        String chengji = FileUtils.readFromFile(FileUtils.checkFilePath(
                "/chengji", SdCardInfo.getInstance().getSdCardsList()));
        String jsonObject = chengji.toString();
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest("k12math", key, jsonObject.getBytes());
        // Sets up the OSS client before MyApplication.oss is used.
        MyApplication.regieterOss();
        MyApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                LogUtils.e("PutObject:UploadSuccess");
                LogUtils.e("ETag:" + result.getETag());
                LogUtils.e("RequestId:" + result.getRequestId());
                // Success reports the request id from the OSS result, not the uploaded text.
                callback.successCallback(result.getRequestId());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    callback.failureCallback("clientExcepion");
                }
                // This check is separate from the client-error check, so when both exceptions are
                // non-null, failureCallback runs once for each.
                if (serviceException != null) {
                    // 服务异常
                    LogUtils.e("ErrorCode:" + serviceException.getErrorCode());
                    LogUtils.e("RequestId:" + serviceException.getRequestId());
                    LogUtils.e("HostId:" + serviceException.getHostId());
                    LogUtils.e("RawMessage:" + serviceException.getRawMessage());
                    callback.failureCallback("serviceException");
                }
            }
        });
    }


    /**
     * 下载
     *
     * @param url
     * @param callback
     */
    public static void getScore(String url, final HttpRequestCenter.httpCenterCallBack callback) {

        // Downloads the object at key url from the fixed bucket k12math.
        GetObjectRequest get = new GetObjectRequest("k12math", url);
        MyApplication.regieterOss();
        MyApplication.oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                // Reads the whole object stream into a string with FileUtils.readString and hands
                // it to the caller.
                InputStream inputStream = result.getObjectContent();
                callback.successCallback(FileUtils.readString(inputStream));


            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    callback.failureCallback("clientExcepion");
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtils.e("ErrorCode:" + serviceException.getErrorCode());
                    LogUtils.e("RequestId:" + serviceException.getRequestId());
                    LogUtils.e("HostId:" + serviceException.getHostId());
                    LogUtils.e("RawMessage:" + serviceException.getRawMessage());
                    // Unlike postScore, a server failure passes the OSS error code on to the
                    // caller.
                    callback.failureCallback(serviceException.getErrorCode());
                }
            }
        });
    }


    /**
     * 创建成绩操作标识文件
     */

    public static void createTempChengjiFile() {
        // Marks the score as changed by writing an empty /chengjitemp file at getFilePath's
        // location.
        List<String> sdCardPath = SdCardInfo.getInstance().getSdCardsList();
        Constants.FILE_PATH = ProjectInfo.getDataPath();
        String chengjiTempPath = FileUtils.getFilePath(sdCardPath, "/chengjitemp");//生成成绩变动标识文件路径
        overrideChengjiFile(chengjiTempPath, "");

    }

    /**
     * Replaces path with a new file holding value. An existing file is deleted first, and the
     * method calls itself again to take the create branch. Creation or write errors are printed
     * and swallowed.
     */
    private static void overrideChengjiFile(String path, String value) {
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.createNewFile();
                FileUtils.writeToFile(value, file);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            FileUtils.deleteFolderFile(path, true);
            overrideChengjiFile(path, value);
        }
    }


    /**
     * 删除成绩标识文件
     */
    public static void deleteTempChengjiFile() {
        // Deletes the marker if it exists, without a callback, using the same path lookup as
        // createTempChengjiFile.
        List<String> sdCardPath = SdCardInfo.getInstance().sdCardsList;
        Constants.FILE_PATH = ProjectInfo.getDataPath();
        String path = FileUtils.getFilePath(sdCardPath, "/chengjitemp");

        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }


}
