/*
 * Downloads and uploads objects in the "appbbs" OSS bucket, with version checks and local storage.
 * OssDownloadFile first asks for the object's metadata and builds a version string from its
 * last-modified date and content length. It compares that string with the one saved in oldVerFile,
 * and calls downloadFile only on a first download or a mismatch. downloadFile fetches the object
 * and hands it to WriteZipToLocalFile, which either unzips it (fileStyle 20) or stores it and
 * reads it back (fileStyle 21). On success the new version string is saved to tmpFileName so the
 * next check can skip an unchanged object. OssUploadFile puts text under a given key only when a
 * user id is set, and outcomes reach the caller through requestCallBack.
 */
package com.pridero.library2019.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.HeadObjectRequest;
import com.alibaba.sdk.android.oss.model.HeadObjectResult;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.utils.FileUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

/**
 * oss 文件下载工具
 */
public class OssDownloadTool {
    /**
     * Returns true as soon as any network reported by ConnectivityManager is in the CONNECTED
     * state. It returns false when the service is unavailable or no network is connected.
     */
    public static boolean isNetworkAvailable() {
        Context context = MyApplication.mContext;
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理） 
        context = MyApplication.mContext;
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
        } else {
            // 获取网络连接信息 
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                // 判断当前网络是否已经连接 
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    /**
     * oss下载文件
     * @param down_url oss下载地址
     * @param fileSaveTo 文件存储路径
     * @param fileStyle 文件类型
     * @param oldVerFile 老版本号文件路径
     * @param tempFileName 新版本号保存路径
     * @param callBack 回调
     */
    public static void OssDownloadFile(final String down_url, final String fileSaveTo, final int fileStyle, final String oldVerFile, final String tempFileName, final requestCallBack callBack) {
        // Fails at once without a connection, so no OSS request is made.
        if (!isNetworkAvailable ()) {
            callBack.httpFailure ("网络连接失败，请检查网络");
        } else {
            HeadObjectRequest head = new HeadObjectRequest ("appbbs", down_url);
            MyApplication.regieterOss ();
            MyApplication.oss.asyncHeadObject (head, new OSSCompletedCallback<HeadObjectRequest, HeadObjectResult>() {
                @Override
                public void onSuccess(HeadObjectRequest request, HeadObjectResult result) {
                    ObjectMetadata metadata = result.getMetadata ();
                    Date lastModified = metadata.getLastModified ();
                    long contentLength = metadata.getContentLength ();
                    // The version is the date's toString text followed directly by the byte count,
                    // so a change in either value counts as a new version.
                    String verStr = lastModified.toString () + contentLength;//版本号内容
                    // An empty oldVerFile means no version is on record; the value must not be
                    // null.
                    if (oldVerFile.equals ("")) {//第一次下载文件不存在
                        downloadFile (down_url, fileSaveTo, fileStyle, tempFileName, callBack);
                    } else {
                        String oldVerFileStr = FileUtils.readFromFile (oldVerFile);
                        if (!oldVerFileStr.equals (verStr)) {//本地没有这个文件 或者版本号不对
                            downloadFile (down_url, fileSaveTo, fileStyle, tempFileName, callBack);
                        } else {//版本号一致不需要更新
                            // Matching versions skip the download and are reported through
                            // httpNoUpdate.
                            callBack.httpNoUpdate ("");
                        }
                    }
                }

                @Override
                public void onFailure(HeadObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // When only a client exception occurred, serviceException is null and
                    // getErrorCode throws. The catch then reports an empty error instead.
                    try {
                        callBack.httpFailure (serviceException.getErrorCode ());
                    } catch (Exception e) {
                        e.printStackTrace ();
                        callBack.httpFailure ("");
                    }
                }
            });

        }
    }

    /**
     * 根据不同类型下载不同类型的文件
     * @param filePathSveR oss上文件的相对路径
     * @param tofilePath fileStyle==20时为解压目录，fileStyle==21时为文件存储路径
     * @param fileStyle 文件类型
     * @param tmpFileName 版本号保存路径，最后一级名称用作zip文件名
     * @param callBack 回调
     */
    public static void downloadFile(final String filePathSveR, final String tofilePath, final int fileStyle, final String tmpFileName, final requestCallBack callBack) {
        if (!isNetworkAvailable ()) {
            callBack.httpFailure ("网络连接失败，请检查网络");
        } else {
            GetObjectRequest get = new GetObjectRequest ("appbbs", filePathSveR);
            MyApplication.regieterOss ();
            MyApplication.oss.asyncGetObject (get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                @Override
                public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                    ObjectMetadata metadata = result.getMetadata ();
                    Date lastModified = metadata.getLastModified ();
                    long contentLength = metadata.getContentLength ();
                    String verStr = lastModified.toString () + contentLength;//版本号内容
                    // The last segment of tmpFileName becomes the zip name for style 20, so
                    // ".../book1" is saved as "book1.zip".
                    String[] strings = tmpFileName.split ("/");
                    int length = strings.length;
                    String footName = strings[length - 1];//版本号文件的上一级目录名:前缀 除去版本号文件前的路径名称
                    boolean isDownoadSuccess = WriteZipToLocalFile (result, tofilePath, fileStyle, footName, callBack);
                    // The version is saved only after a successful write, so a failed download is
                    // tried again on the next check.
                    if (isDownoadSuccess) {
                        //保存最新版本号
                        FileUtils.writeStringFilePath (verStr, tmpFileName);//fileNameTemp 保存版本号文件路径
                    }
                }

                @Override
                public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {//oss 上面没这个文件
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace ();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode ());
                        Log.e("RequestId", serviceException.getRequestId ());
                        Log.e("HostId", serviceException.getHostId ());
                        Log.e("RawMessage", serviceException.getRawMessage ());
                    }
                    try {
                        callBack.httpFailure (serviceException.getErrorCode ());
                    } catch (Exception e) {
                        e.printStackTrace ();
                        callBack.httpFailure ("");
                    }
                }
            });
        }
    }

    /**
     * 写入文件到本地内存卡工具方法
     * @param is 文件下载是requesr返回值
     * @param tofilePath 文件类型20 存储路径
     * @param fileStyle 文件类型
     * @param unZipFileName 解压文件名
     * @param callBack 回调
     * @return True 写入成功 false写入失败
     */
    public static boolean WriteZipToLocalFile(GetObjectResult is, String tofilePath, int fileStyle, String unZipFileName, requestCallBack callBack) {
        // Reads the first chunk before opening the output file. An empty stream returns -1, so the
        // loop below writes nothing.
        InputStream inputStream = is.getObjectContent ();
        int pos = 0;
        byte[] data = new byte[2048];
        boolean isSuccess = true;
        try {
            pos = inputStream.read (data, 0, data.length);
            String downloadfilepath = "";
            try {
                // Style 20 writes the zip on the card from getWriteSdCard, and style 21 writes
                // straight to tofilePath. Any other style leaves the path empty, and
                // FileOutputStream then throws into the catch, which reports failure and returns
                // false.
                if (fileStyle == 20) {
                    String unZipFilePath = FileUtils.getWriteSdCard (SdCardInfo.getInstance ().getSdCardsList ());
                    downloadfilepath = unZipFilePath + "/" + unZipFileName + ".zip";
                } else if (fileStyle == 21) {
                    downloadfilepath = tofilePath;
                }
                OutputStream out = new FileOutputStream (downloadfilepath);
                //下载文件进度
                int len = 0;
                while (pos > 0) {
                    try {
                        out.write (data, 0, pos);
                        pos = inputStream.read (data, 0, data.length);
                        len += pos;
                        //pdf下载文件 进度
                        float lengths = (float) len;
                        // Progress is the rounded percentage of the content length plus 1000: 1024
                        // of 2048 bytes gives 50, reported as 1050.
                        int value = (int) Math.rint (lengths / (float) is.getMetadata ().getContentLength () * 100);
                        int pro = value + 1000;
                        callBack.httpProgress (pro);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace ();
                    }
                }
                if (fileStyle == 20) {//下载数据类型为zip,解压data文件 保存数据到缓存文件
                    // Success depends on upZip. The zip file is deleted afterwards whether or not
                    // extraction worked.
                    isSuccess = FileUtils.upZip (downloadfilepath, tofilePath);//解压文件到指定目录
                    if (isSuccess) {
                        callBack.httpSuccess ("");
                    } else {
                        callBack.httpFailure ("解压失败");
                    }
                    FileUtils.deleteFolderFile (downloadfilepath, true);//解压完成后删除zip文件
                } else if (fileStyle == 21) {//文件只是data文件
                    // For style 21 the saved file is read back, and its whole content is passed to
                    // httpSuccess.
                    String fileDatata = FileUtils.readFromFile (downloadfilepath);//得到文件内容数据
                    callBack.httpSuccess (fileDatata);//回调返回数据
                }
                out.close ();
                inputStream.close ();
            } catch (Exception e) {//下载出现异常
                e.printStackTrace ();
                isSuccess = false;
                callBack.httpFailure (e.toString ());
                Log.d ("url:", "download is wrong");
            }
        } catch (IOException e) {
            e.printStackTrace ();
            callBack.httpFailure (e.toString ());
            isSuccess = false;
            Log.d ("url:", "download is wrong");
        }
        return isSuccess;
    }
    /**
     * oss 上传文件到服服务器 指定路径
     * @param filePathOSS 本地数据文件路径，fileStr为空时从此文件读取内容
     * @param fileStr 上传的文件内容
     * @param vesionPathTmp OSS上保存的文件路径
     * @param callBack 回调
     */
    public static void OssUploadFile(String filePathOSS, String fileStr, final String vesionPathTmp, final requestCallBack callBack) {
        // Nothing is uploaded and no callback runs when the user id is empty.
        if (!ProjectInfo.getUserId ().equals ("")) {
            // An empty fileStr makes the method read the local file "/" + filePathOSS and upload
            // that instead.
            if (fileStr.length () <= 0) {
                fileStr = FileUtils.readDataFileFromFile ("/" + filePathOSS);//读取本地文件内容
            }
            // String.getBytes() without a charset uses the platform default encoding.
            PutObjectRequest put = new PutObjectRequest ("appbbs", vesionPathTmp, fileStr.getBytes ());
            MyApplication.regieterOss ();
            MyApplication.oss.asyncPutObject (put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Log.d ("PutObject", "UploadSuccess");
                    Log.d ("ETag", result.getETag ());
                    Log.d ("RequestId", result.getRequestId ());
                    callBack.httpSuccess (result.getRequestId ());
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace ();
                        callBack.httpFailure ("clientExcepion");
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode ());
                        Log.e("RequestId", serviceException.getRequestId ());
                        Log.e("HostId", serviceException.getHostId ());
                        Log.e("RawMessage", serviceException.getRawMessage ());
                        callBack.httpFailure ("serviceException");
                    }
                }
            });
        }

    }

    /**
     * Callers receive one of four outcomes: data, an error text, a progress value (1000 plus
     * percent, during downloads) or a notice that the version is unchanged.
     */
    public interface requestCallBack {
        void httpSuccess(String responseData);

        void httpFailure(String error);

        void httpProgress(int progress);

        void httpNoUpdate(String response);
    }
}
