/*
 * Static helpers for account-side requests. Score calls are forwarded to ChengjiManager, and
 * postScore uploads locally stored score data to the "appbbs" bucket. Word-detail lookups return a
 * cached text file when present, and otherwise fetch it from OSS and store it locally. Each OSS
 * call first runs MyApplication.regieterOss() and then uses the shared MyApplication.oss client.
 * Results reach callers only through httpCenterCallBack.
 */
package com.pridero.library2019.tools;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.XmlToJson;

import java.io.InputStream;

/**
 * 账号系统的请求中心
 */
public class HttpRequestCenter {

    public static void postChengji(final httpCenterCallBack callback){
        ChengjiManager.postChengji(callback);
    }

    public static void getChenhengji(final httpCenterCallBack callback){
        ChengjiManager.getChenhengji(callback);
    }

    public static void postScore(final String read, final String downloadfilepath, final httpCenterCallBack callback){
        // Reads the file checkFilePath finds for "/chengji", converts it with XmlToJson.parseXML,
        // and uploads that string's bytes under the key downloadfilepath.
        String mVersion = XmlToJson.parseXML(FileUtils.readFromFile(FileUtils.checkFilePath("/chengji", SdCardInfo.getInstance ().sdCardsList)));
        PutObjectRequest put = new PutObjectRequest ("appbbs", downloadfilepath, mVersion.toString().getBytes());
        MyApplication.regieterOss ();
        MyApplication.oss.asyncPutObject (put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d ("PutObject", "UploadSuccess");
                Log.d ("ETag", result.getETag());
                Log.d ("RequestId", result.getRequestId());
                callback.successCallback (result.getRequestId ());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    callback.failureCallback ("clientExcepion");
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    callback.failureCallback ("serviceException");
                }
            }

        });

    }

    /**
     * 获取单词详情
     */
    public static void getDanciDetail(final String cid,final int uid,final String fid, final httpCenterCallBack callback) {

        // For cid "c", uid 2 and fid "1234" the cached file is "/c/abb/2/1234.txt".
        String danciPath = "/" +cid+ "/abb/" +uid+ "/"+fid+ ".txt";
        String checkFile = FileUtils.checkFilePath(danciPath, SdCardInfo.getInstance().getSdCardsList());
        if(!checkFile.equals ("")){
            callback.successCallback ( FileUtils.readFromFile (checkFile));
        }else{
            // fid must be numeric text, or parseInt throws before any request is made.
            int i = Integer.parseInt(fid);
            // Rounds fid up to the next multiple of 1000 to pick the remote folder. 1234 gives
            // "Dc/2000/1234.txt", 2000 stays "Dc/2000/2000.txt", and 0 gives "Dc/0/0.txt".
            int i1 = i % 1000 == 0 ? i / 1000 : (i / 1000)+1;
            String downloadfilepath = "Dc/" + i1*1000 + "/" + fid + ".txt";
            getDanCiDetail(downloadfilepath, new httpCenterCallBack() {
                @Override
                public void successCallback(String responseData) {
                // Stores the downloaded text under the same cid/abb/uid/fid.txt layout, without
                // the leading slash, before passing the text on.
                String fileStr = cid+ "/abb/" +uid+ "/"+fid+ ".txt";
                FileUtils.writeDataFileToFile (responseData,fileStr);
                callback.successCallback ( responseData);
                }

                @Override
                public void failureCallback(String error) {
                    callback.failureCallback (error);
                }
            });
        }
    }

    /**
     * Fetches the object from bucket "appbbs" and reads the whole content stream into one string
     * for the callback.
     */
    public static void getDanCiDetail(final String filePathSveR, final httpCenterCallBack callback){
        GetObjectRequest get = new GetObjectRequest("appbbs", filePathSveR);
        MyApplication.regieterOss();
        MyApplication.oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {

                InputStream inputStream = result.getObjectContent();
                String cacheFile = FileUtils.readString(inputStream);
                callback.successCallback (cacheFile);

            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    callback.failureCallback ("clientExcepion");
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    // Unlike postScore, a service failure here passes the OSS error code itself to
                    // the callback.
                    callback.failureCallback (serviceException.getErrorCode ());
                }
            }
        });

    }

    /**
     * Receives either the response text or an error string.
     */
    public interface httpCenterCallBack{
        void successCallback(String responseData);
        void failureCallback(String error);
    }
}
