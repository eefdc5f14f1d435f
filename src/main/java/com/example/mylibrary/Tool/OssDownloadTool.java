/*
 * Static helpers that move data between the app and an OSS bucket through the shared
 * MyApplication.oss client, reporting through a requestCallBack instead of Handler messages.
 * OssDownloadFile checks connectivity, sends a HEAD request and compares last-modified date plus
 * size with a local record file, then calls downloadFile only when they differ. downloadFile
 * fetches the object and hands it to WriteZipToLocalFile, which writes it, then unzips a style 20
 * zip or returns the text of a style 21 file; the record is rewritten only when that returns true.
 * OssUploadFile puts a string, or a local file's text, to a given key.
 */
package com.example.mylibrary.Tool;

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
import com.pridero.library2019.tools.ProjectInfo;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

public class OssDownloadTool {


    /**
     * 判断网络是否连接
     */
    public static boolean isNetworkAvailable() {
        Context context = UIUtils.getContext(); // 获得上下文对象
        Context ctx = UIUtils.getContext();
        // 获得手机所有连接管理对象
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, and that case counts as no network.
        if (cm == null) {
            return false;
        } else {
            // 获得网络连接信息
            NetworkInfo[] info = cm.getAllNetworkInfo();
            // Returns true as soon as any network reports CONNECTED. A null or empty array falls
            // through to false.
            if (info != null && info.length > 0) {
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
     * @param down_url      所需下载文件在oss上的地址
     * @param fileSaveTo    下载后的文件存储地址
     * @param fileStyle     20 zip包下载后解压  21 直接保存并返回文件内容
     * @param oldVerFile    已下载文件的本地地址（新老版本校验）
     * @param tempFileName  新老版本校验文件名（新老版本校验）
     * @param iCallback     下载文件回调（下载过程返回数据，下载进度，下载失败）
     */
    public static void OssDownloadFile(final String down_url, final String fileSaveTo, final int fileStyle, final String oldVerFile, final String tempFileName, final requestCallBack iCallback) {
        // Without a connection the caller gets httpFailure at once and no OSS request is made.
        if(!isNetworkAvailable()){
            iCallback.httpFailure("网络连接失败，请检查网络");
            return;
        }
        HeadObjectRequest headinfo = new HeadObjectRequest("k12math", down_url);
        MyApplication.oss.asyncHeadObject(headinfo, new OSSCompletedCallback<HeadObjectRequest, HeadObjectResult>() {
            @Override
            public void onSuccess(HeadObjectRequest request, HeadObjectResult result) {
                try {
                    //获取文件的元数据
                    ObjectMetadata metadata = result.getMetadata();
                    //获取最终修改日期
                    Date date = metadata.getLastModified();
                    //获取文件大小
                    long fileSize = metadata.getContentLength();

                    //判断新旧文件获取日期和大小，防止内容未变化
                    String tempver = date.toString() + fileSize;
                    // An empty record path always downloads. Different record text downloads as
                    // well, and matching text gives httpNoUpdate(""). Any exception in this block,
                    // such as one from reading the record, is caught with no callback at all.
                    if (oldVerFile.equals("")) {
                        downloadFile(down_url, fileSaveTo, fileStyle, tempFileName, iCallback);
                    } else if (!FileUtils.readfromFile(oldVerFile).equals(tempver)) {
                        downloadFile(down_url, fileSaveTo, fileStyle, tempFileName, iCallback);
                    } else {
                        iCallback.httpNoUpdate("");
                    }
                }catch (Exception e){}
            }

            @Override
            public void onFailure(HeadObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                try {
                    // For client-side errors serviceException is null, so this call throws. The
                    // catch then reports httpFailure with "" instead of an error code.
                    iCallback.httpFailure(serviceException.getErrorCode());
                } catch (Exception e) {
                    e.printStackTrace();
                    iCallback.httpFailure("");
                }
            }
        });
    }

    /**
     * @param url          文件的下载路径
     * @param toFilepath   文件要保存的路径
     * @param fileStyle    20 zip包下载后解压  21 直接保存并返回文件内容
     * @param tempFileName 新老版本校验的文件名
     * @param iCallback    下载文件的回调函数
     */
    public static void downloadFile(String url, final String toFilepath, final int fileStyle, final String tempFileName, final requestCallBack iCallback) {
        // This check is repeated because downloadFile is public and can be called directly,
        // skipping the version comparison.
        if(!isNetworkAvailable()){
            iCallback.httpFailure("网络连接失败，请检查网络");
            return;
        }
        GetObjectRequest get = new GetObjectRequest("k12math", url);

        MyApplication.oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest getObjectRequest, GetObjectResult result) {
                //获取文件的元数据
                ObjectMetadata metadata = result.getMetadata();
                //获取最终修改日期
                Date date = metadata.getLastModified();
                //获取文件大小
                long fileSize = metadata.getContentLength();
                //判断新旧文件获取日期和大小，防止内容未变化
                String tempver = date.toString() + fileSize;
                String[] split = tempFileName.split("/");
                // The zip name is the last segment of the record path: "/Osstemp/homeTmp" gives
                // "homeTmp".
                String zipName = split[split.length - 1];
                // The record file gets the new date-plus-size string only when writing (and
                // unzipping) reported success, so a failed attempt is retried on the next check.
                if (WriteZipToLocalFile(result, toFilepath, fileStyle, zipName, iCallback)) {
                    FileUtils.writeStringFilePath(tempver, tempFileName);
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                try {
                    // Same null handling as the HEAD failure: a pure client error reports "".
                    iCallback.httpFailure(serviceException.getErrorCode());
                } catch (Exception e) {
                    e.printStackTrace();
                    iCallback.httpFailure("");
                }

            }
        });
    }

    /**
     * @param result   下载文件的结果
     * @param filePath 下载文件的保存路径
     * @param fileStyle     20 zip包下载后解压  21 直接保存并返回文件内容
     * @param zipName  下载文件的名
     * @param iCallback     下载文件的回调函数
     * @return 是否写入（解压）成功
     */
    public static boolean WriteZipToLocalFile(GetObjectResult result, String filePath, int fileStyle, String zipName, requestCallBack iCallback) {
        InputStream inputStream = result.getObjectContent();
        boolean ret = true;
        int bufSize = 2048;
        byte[] buffer = new byte[bufSize];
        OutputStream output;
        try {
            int bytesRead = inputStream.read(buffer, 0, buffer.length);

            try {
                //判断最终写入文件的文件夹路径
                String path = "";
                // Style 20 picks its SD card from SingleInstance's list rather than from any
                // argument. Any style other than 20 or 21 leaves path as "", so opening the file
                // throws and httpFailure gets the exception text.
                if (fileStyle == 20) {
                    //zip包会直接写到sd卡
                    path = canshu.GetWriteSdCard(SingleInstance.getInstance().getSdCardsList(), 5) + "/" + zipName + ".zip";
                } else if (fileStyle == 21) {
                    path = filePath;
                }
                output = new FileOutputStream(path);
                int done = 0;
                while (bytesRead > 0) {
                    try {
                        output.write(buffer, 0, bytesRead);//写文件

                        bytesRead = inputStream.read(buffer, 0, buffer.length);
                        done = done + bytesRead;
                        // Progress is sent as 1000+percent, counting the bytes read after the
                        // first chunk. Example: with 4096 bytes total and a second read of 2048,
                        // done is 2048 and httpProgress receives 1050.
                        int arg1 = (int) Math.rint((done / (float) result.getMetadata().getContentLength()) * 100);
                        iCallback.httpProgress(1000 + arg1);//读取进度

                    } catch (FileNotFoundException fnfe) {
                        fnfe.printStackTrace();
                    }
                }
                // httpSuccess is called before the stream is closed; for zip packages it is called
                // only when unzip succeeds, otherwise httpFailure is called.
                boolean bZipok = true;
                if (fileStyle == 20) {
                    //文件解压(到指定SD卡路径)
                    bZipok = FileUtils.unzip(path, filePath);
                    if (bZipok) {
                        iCallback.httpSuccess("");
                    } else {
                        iCallback.httpFailure("解压失败");
                    }
                    //删除zip
                    FileUtils.deleteFolderFile(path, true);
                } else if (fileStyle == 21) {
                    // Style 21 reads the saved file back as text and passes it to httpSuccess
                    // while the output stream is still open.
                    String readfromFile = FileUtils.readfromFile(path);
                    iCallback.httpSuccess(readfromFile);
                }
                // For style 20 the return value follows the unzip result; for style 21 it stays
                // true.
                ret = bZipok;

                output.close();
                inputStream.close();
            } catch (Exception e) {
                // Any exception from writing, unzipping, reading back or closing ends here. The
                // method returns false and httpFailure gets the exception's toString().
                ret = false;
                e.printStackTrace();
                iCallback.httpFailure(e.toString());
                Log.d("url:", "download is wrong");

            }
        } catch (IOException e) {
            ret = false;
            e.printStackTrace();
            iCallback.httpFailure(e.toString());
            Log.d("url:", "download is wrong");

        }
        return ret;
    }

    /**
     * 文件上传
     *
     * @param name      内容为空时读取的本地文件名
     * @param file      上传的内容
     * @param url       oss上的保存地址
     * @param iCallback 上传结果回调
     */
    public static void OssUploadFile(String name, String file, final String url, final requestCallBack iCallback) {
        // With an empty user id nothing is uploaded and no callback fires.
        if (ProjectInfo.getUserId().length() > 0) {
            if (file.length() <= 0) {
                // Empty content is replaced by the text of the local data file at "/"+name.
                String readfromFile = FileUtils.readDataFileFromFile("/" + name);
                file = readfromFile;
            }
            // The string is encoded with getBytes(), which uses the platform default charset
            // (UTF-8 on Android).
            PutObjectRequest put = new PutObjectRequest("k12math", url, file.getBytes());
            MyApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Log.d("PutObject", "UploadSuccess");
                    Log.d("ETag", result.getETag());
                    Log.d("RequestId", result.getRequestId());

                    // On success the caller receives the OSS request id as its result string.
                    iCallback.httpSuccess(result.getRequestId());
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                        // Each non-null exception produces its own httpFailure with a fixed label,
                        // so both labels can arrive for one failed upload.
                        iCallback.httpFailure("clientExcepion");
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                        iCallback.httpFailure("serviceException");
                    }

                }
            });
        }
    }

    //回调
    public interface requestCallBack {
        /**
         * httpSuccess gets "" after a successful unzip, the file text for style 21, or the request
         * id after an upload. httpFailure gets a message, an error code, a label or "".
         * httpNoUpdate gets "" when the record matches. httpProgress gets 1000+percent.
         */
        void httpSuccess(String result);

        void httpFailure(String result);

        void httpNoUpdate(String result);

        void httpProgress(int arg1);
    }


}
