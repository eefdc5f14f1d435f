/*
 * Static entry points that fetch remote content and hand it back either through an
 * httpCenterCallBack or as messages posted to an Android Handler. getDanCiDetail reads one text
 * object through the OSS client held in MyApplication.oss. getDanciDetail puts a local-first
 * lookup in front of it and saves what it downloads to the SD card. getPayXml posts through
 * HttpRequestTool and saves the reply as pay1.xml. The download methods pass an object key, a
 * destination, a temp path and a listener to OssDownloadTool.OssDownloadFile. They turn its
 * callbacks into handler codes: mostly 4 on success, 5 on failure, 6 when there is no update and 7
 * for progress.
 */
package com.example.mylibrary.Tool;

import android.os.Handler;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.pridero.library2019.MyApplication;

import org.apache.http.NameValuePair;

import java.util.ArrayList;
import java.util.List;

public class HttpRequestCenter {
    /**
     * Pass-through to ChengjiManager.postChengji; the callback is handed on unchanged and nothing
     * is added here.
     */
    public static void postChengji(httpCenterCallBack callback) {
        ChengjiManager.postChengji(callback);
    }

    /**
     * Pass-through to ChengjiManager.getChenhengji with the same callback; no work of its own.
     */
    public static void getChenhengji(httpCenterCallBack callback) {
        ChengjiManager.getChenhengji(callback);
    }

    /**
     * Reads the object at path from the fixed bucket and returns it as a string through calllback.
     * The method returns at once and the answer arrives later from the OSS client's async
     * callback. path is the key inside the bucket, e.g. "Dc/2000/1234.txt" as built by
     * getDanciDetail.
     */
    public static void getDanCiDetail(String path, httpCenterCallBack calllback) {
        // 构造请求
        GetObjectRequest get = new GetObjectRequest("k12math", path);
        // 异步请求
        MyApplication.oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest PutObjectRequest, GetObjectResult result) {
                // The whole object stream is read into one string before the caller is called, so
                // successCallback receives text, not a stream.
                String resultinfo = FileUtils.readstring(result.getObjectContent());
                calllback.successCallback(resultinfo);
            }

            // Client errors (such as network problems) and service errors are checked separately.
            // Each non-null exception triggers its own failureCallback, so a caller can see two
            // failure calls for one request.
            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    // The caller gets only this fixed marker string; the details go only to the
                    // printed stack trace.
                    calllback.failureCallback("clientExcepion");
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    // The service error code becomes the caller's failure message; request id,
                    // host id and raw message only reach the log above.
                    calllback.failureCallback(serviceException.getErrorCode());
                }
            }
        });
    }

    /**
     * Fetches the pay XML by HTTP POST with no form fields, stores it as pay1.xml via
     * FileUtils.writeStringInTempFile, then posts code 4 with the text. Empty replies and failures
     * post code 5.
     */
    public static void getPayXml(Handler handler) {
        String url = "https://www.paysite.example/ios2/payinfo/pay.xml";
        List<NameValuePair> params = new ArrayList<>();
        // If the device reports no connected network, httpFailure runs at once on the calling
        // thread. Otherwise these methods run later from the AsyncTask's onPostExecute on the main
        // thread.
        HttpRequestTool.postRequest(url, params, new HttpRequestTool.httpCallBack() {
            @Override
            public void httpSuccess(String result) {
                //同步下来
                try {
                    // The file is written before the handler is told, so whoever handles code 4
                    // can already read pay1.xml. An exception from either the write or the send
                    // lands in the catch and becomes code 5 with "jsonexception".
                    FileUtils.writeStringInTempFile(result, "pay1.xml");
                    UIUtils.handleMSG(handler, 4, result);
                } catch (Exception e) {
                    e.printStackTrace();
                    UIUtils.handleMSG(handler, 5, "jsonexception");
                }
            }

            // A 200 reply with an empty body arrives here with "", so the handler gets code 5 with
            // an empty string.
            @Override
            public void httpEnpty(String result) {
                UIUtils.handleMSG(handler, 5, result);
            }

            // result is either the no-network text or the request-failed text produced by
            // HttpRequestTool.
            @Override
            public void httpFailure(String result) {
                UIUtils.handleMSG(handler, 5, result);
            }
        });
    }

    /**
     * Returns the text for (cid, uid, fid), preferring a copy already on an SD card and otherwise
     * downloading and saving it. With a local hit the callback runs before this method returns;
     * otherwise it runs later from the OSS request.
     */
    public static void getDanciDetail(int cid, final int uid, final String fid, final httpCenterCallBack callback) {
        // canshu.CheckFilePath gets the relative path "/<cid>/abb/<uid>/<fid>.txt" and the SD card
        // list; an empty string back is treated as no local copy.
        String backpath = canshu.CheckFilePath("/" + cid + "/abb/" + uid + "/" + fid + ".txt", SingleInstance.getInstance().getSdCardsList());
        if (!backpath.equals("")) {//本地有
            //优先读本地
            String content = HttpRequestTool.readfromFile(backpath);
            // HttpRequestTool.readfromFile joins lines without line breaks and yields "" if
            // reading fails; either result is delivered as a success.
            callback.successCallback(content);
        } else {
            // On this branch fid must be a decimal integer, or Integer.parseInt throws
            // NumberFormatException before any request; the local branch above accepts any fid.
            int fidint = Integer.parseInt(fid);
            int fidinthunderd = 0;
            // Rounds fid up to the next multiple of 1000 to pick the remote folder: 1234 gives
            // 2000, 1000 stays 1000, 1 gives 1000, and 0 gives 0.
            if (fidint % 1000 == 0) {
                fidinthunderd = (fidint / 1000) * 1000;
            } else {
                fidinthunderd = (fidint / 1000 + 1) * 1000;
            }
            // The remote key is "Dc/<rounded>/<fid>.txt", e.g. "1234" gives "Dc/2000/1234.txt".
            // fid is used as typed, so "0123" is looked up as "Dc/1000/0123.txt".
            getDanCiDetail("Dc/" + fidinthunderd + "/" + fid + ".txt", new httpCenterCallBack() {
                // The text is first saved with FileUtils.writeDataFileToFile under
                // <cid>/abb/<uid>/<fid>.txt, mirroring the path checked above, and only then
                // passed on unchanged.
                @Override
                public void successCallback(String result) {
                    //同步下来
                    FileUtils.writeDataFileToFile(result, cid + "/abb/" + uid + "/" + fid + ".txt");
                    callback.successCallback(result);
                }

                @Override
                public void failureCallback(String message) {
                    // Failures are forwarded as is ("clientExcepion" or an OSS error code) and
                    // nothing is written locally.
                    callback.failureCallback(message);
                }
            });
        }
    }

    /**
     * Downloads the home package whose key comes from IndexUtils.getHomeName(), so it depends on
     * the app version name. The temp location is found on the SD cards by CheckFilePath and the
     * destination comes from canshu.GetWriteSdCard. Success posts 4 with no data, no-update 6,
     * failure 5, and progress 7 with the int value.
     */
    public static void downloadHome(final Handler handler) {
        String path = canshu.CheckFilePath("/Osstemp/homeTmp", SingleInstance.getInstance().getSdCardsList());
        OssDownloadTool.OssDownloadFile(IndexUtils.getInstance().getHomeName(), canshu.GetWriteSdCard(SingleInstance.getInstance().getSdCardsList(), 5), 20, path, "/Osstemp/homeTmp", new OssDownloadTool.requestCallBack() {
            @Override
            public void httpSuccess(String result) {
                UIUtils.handleMSG(handler, 4);
            }

            @Override
            public void httpNoUpdate(String result) {
                UIUtils.handleMSG(handler, 6, result);
            }

            @Override
            public void httpFailure(String result) {
                UIUtils.handleMSG(handler, 5, result);
            }

            @Override
            public void httpProgress(int progress) {
                UIUtils.handleMSG(handler, 7, progress);
            }
        });
    }
    /**
     * Same flow and handler codes as downloadHome for the fixed key "XSSP/TB.zip", with its own
     * temp path "/Osstemp/homeTmpTB".
     */
    public static void downloadTBUnit(final Handler handler) {
        String path = canshu.CheckFilePath("/Osstemp/homeTmpTB", SingleInstance.getInstance().getSdCardsList());
        OssDownloadTool.OssDownloadFile("XSSP/TB.zip", canshu.GetWriteSdCard(SingleInstance.getInstance().getSdCardsList(), 5), 20, path, "/Osstemp/homeTmpTB", new OssDownloadTool.requestCallBack() {
            @Override
            public void httpSuccess(String result) {
                UIUtils.handleMSG(handler, 4);
            }

            @Override
            public void httpNoUpdate(String result) {
                UIUtils.handleMSG(handler, 6, result);
            }

            @Override
            public void httpFailure(String result) {
                UIUtils.handleMSG(handler, 5, result);
            }

            @Override
            public void httpProgress(int progress) {
                UIUtils.handleMSG(handler, 7, progress);
            }
        });
    }
    /**
     * Same flow as downloadHome for "XSSP/GZTB.zip", using temp path "/Osstemp/homeTmpGZTB".
     */
    public static void downloadGZTBUnit(final Handler handler) {
        String path = canshu.CheckFilePath("/Osstemp/homeTmpGZTB", SingleInstance.getInstance().getSdCardsList());
        OssDownloadTool.OssDownloadFile("XSSP/GZTB.zip", canshu.GetWriteSdCard(SingleInstance.getInstance().getSdCardsList(), 5), 20, path, "/Osstemp/homeTmpGZTB", new OssDownloadTool.requestCallBack() {
            @Override
            public void httpSuccess(String result) {
                UIUtils.handleMSG(handler, 4);
            }

            @Override
            public void httpNoUpdate(String result) {
                UIUtils.handleMSG(handler, 6, result);
            }

            @Override
            public void httpFailure(String result) {
                UIUtils.handleMSG(handler, 5, result);
            }

            @Override
            public void httpProgress(int progress) {
                UIUtils.handleMSG(handler, 7, progress);
            }
        });
    }
    /**
     * Same flow as downloadHome for "XSSP/CGZTB.zip", using temp path "/Osstemp/homeTmpCGZTB".
     */
    public static void downloadCGZTBUnit(final Handler handler) {
        String path = canshu.CheckFilePath("/Osstemp/homeTmpCGZTB", SingleInstance.getInstance().getSdCardsList());
        OssDownloadTool.OssDownloadFile("XSSP/CGZTB.zip", canshu.GetWriteSdCard(SingleInstance.getInstance().getSdCardsList(), 5), 20, path, "/Osstemp/homeTmpCGZTB", new OssDownloadTool.requestCallBack() {
            @Override
            public void httpSuccess(String result) {
                UIUtils.handleMSG(handler, 4);
            }

            @Override
            public void httpNoUpdate(String result) {
                UIUtils.handleMSG(handler, 6, result);
            }

            @Override
            public void httpFailure(String result) {
                UIUtils.handleMSG(handler, 5, result);
            }

            @Override
            public void httpProgress(int progress) {
                UIUtils.handleMSG(handler, 7, progress);
            }
        });
    }
    /**
     * Same flow as downloadHome for "XSSP/ZH.zip", using temp path "/Osstemp/homeTmpZH".
     */
    public static void downloadZHUnit(final Handler handler) {
        String path = canshu.CheckFilePath("/Osstemp/homeTmpZH", SingleInstance.getInstance().getSdCardsList());
        OssDownloadTool.OssDownloadFile("XSSP/ZH.zip", canshu.GetWriteSdCard(SingleInstance.getInstance().getSdCardsList(), 5), 20, path, "/Osstemp/homeTmpZH", new OssDownloadTool.requestCallBack() {
            @Override
            public void httpSuccess(String result) {
                UIUtils.handleMSG(handler, 4);
            }

            @Override
            public void httpNoUpdate(String result) {
                UIUtils.handleMSG(handler, 6, result);
            }

            @Override
            public void httpFailure(String result) {
                UIUtils.handleMSG(handler, 5, result);
            }

            @Override
            public void httpProgress(int progress) {
                UIUtils.handleMSG(handler, 7, progress);
            }
        });
    }
    /**
     * Same flow as downloadHome for "XSSP/SJ.zip", using temp path "/Osstemp/homeTmpSJ".
     */
    public static void downloadSJUnit(final Handler handler) {
        String path = canshu.CheckFilePath("/Osstemp/homeTmpSJ", SingleInstance.getInstance().getSdCardsList());
        OssDownloadTool.OssDownloadFile("XSSP/SJ.zip", canshu.GetWriteSdCard(SingleInstance.getInstance().getSdCardsList(), 5), 20, path, "/Osstemp/homeTmpSJ", new OssDownloadTool.requestCallBack() {
            @Override
            public void httpSuccess(String result) {
                UIUtils.handleMSG(handler, 4);
            }

            @Override
            public void httpNoUpdate(String result) {
                UIUtils.handleMSG(handler, 6, result);
            }

            @Override
            public void httpFailure(String result) {
                UIUtils.handleMSG(handler, 5, result);
            }

            @Override
            public void httpProgress(int progress) {
                UIUtils.handleMSG(handler, 7, progress);
            }
        });
    }
    /**
     * Fetches "urls.zip" from the bucket root rather than the XSSP folder, with temp path
     * "/Osstemp/homeTmpURL" and the same handler codes.
     */
    public static void downloadUrls(final Handler handler) {
        String path = canshu.CheckFilePath("/Osstemp/homeTmpURL", SingleInstance.getInstance().getSdCardsList());
        OssDownloadTool.OssDownloadFile("urls.zip", canshu.GetWriteSdCard(SingleInstance.getInstance().getSdCardsList(), 5), 20, path, "/Osstemp/homeTmpURL", new OssDownloadTool.requestCallBack() {
            @Override
            public void httpSuccess(String result) {
                UIUtils.handleMSG(handler, 4);
            }

            @Override
            public void httpNoUpdate(String result) {
                UIUtils.handleMSG(handler, 6, result);
            }

            @Override
            public void httpFailure(String result) {
                UIUtils.handleMSG(handler, 5, result);
            }

            @Override
            public void httpProgress(int progress) {
                UIUtils.handleMSG(handler, 7, progress);
            }
        });
    }

    /**
     * Downloads "XSSP/PICS_1.0.zip" using the same temp path "/Osstemp/homeTmp" as downloadHome,
     * so the two share that location. handlers is a single Handler despite its name.
     */
    public static void downloadAllPIC(final Handler handlers) {
        String path = canshu.CheckFilePath("/Osstemp/homeTmp", SingleInstance.getInstance().getSdCardsList());
        OssDownloadTool.OssDownloadFile("XSSP/PICS_1.0.zip", canshu.GetWriteSdCard(SingleInstance.getInstance().getSdCardsList(), 5), 20, path, "/Osstemp/homeTmp", new OssDownloadTool.requestCallBack() {
            @Override
            public void httpSuccess(String result) {
                UIUtils.handleMSG(handlers, 4);
            }

            @Override
            public void httpNoUpdate(String result) {
                UIUtils.handleMSG(handlers, 6, result);
            }

            @Override
            public void httpFailure(String result) {
                UIUtils.handleMSG(handlers, 5, result);
            }

            @Override
            public void httpProgress(int progress) {
                UIUtils.handleMSG(handlers, 7, progress);
            }
        });
    }
    /**
     * Downloads "Pridero/class/<mod>/mod.zip" into a folder named mod under the writable SD card
     * path; e.g. mod "abc" uses the temp name "/Osstemp/abc_0".
     */
    public static void downloadMod(String mod, final Handler handlers) {
        // path is the temp location resolved on the SD cards, while tempzippath is the plain
        // relative name; OssDownloadTool receives both forms.
        String path = canshu.CheckFilePath("/Osstemp/" + mod + "_" + 0, SingleInstance.getInstance().getSdCardsList());
        final String tempzippath = "/Osstemp/" + mod + "_" + 0;
        OssDownloadTool.OssDownloadFile("Pridero/class/" + mod + "/mod.zip", canshu.GetWriteSdCard(SingleInstance.getInstance().getSdCardsList(), 5) + "/" + mod, 20, path, tempzippath, new OssDownloadTool.requestCallBack() {
            @Override
            public void httpSuccess(String result) {
                UIUtils.handleMSG(handlers, 4);
            }

            @Override
            public void httpNoUpdate(String result) {
                UIUtils.handleMSG(handlers, 6, result);
            }

            @Override
            public void httpFailure(String result) {
                UIUtils.handleMSG(handlers, 5, result);
            }

            @Override
            public void httpProgress(int progress) {
                UIUtils.handleMSG(handlers, 7, progress);
            }
        });
    }
    /**
     * Downloads one unit zip. cid "3" and fid "2" give the key "Pridero/class/3/2.zip", the temp
     * name "/Osstemp/3_2" and the destination "<write card>/3/abb/".
     */
    public static void downloadUnit(String cid, final String fid, final Handler handler) {//cid:年级 fid:第几单元
        String path = canshu.CheckFilePath("/Osstemp/" + cid + "_" + fid, SingleInstance.getInstance().getSdCardsList());
        final String tempzippath = "/Osstemp/" + cid + "_" + fid;
        // The destination ends in the same "<cid>/abb/" segment under which getDanciDetail looks
        // for cached text files.
        OssDownloadTool.OssDownloadFile("Pridero/class/" + cid + "/" + fid + ".zip", canshu.GetWriteSdCard(SingleInstance.getInstance().getSdCardsList(), 5) + "/" + cid + "/abb/", 20, path, tempzippath, new OssDownloadTool.requestCallBack() {
            @Override
            public void httpSuccess(String result) {
                UIUtils.handleMSG(handler, 4);
            }

            @Override
            public void httpNoUpdate(String result) {
                UIUtils.handleMSG(handler, 6, result);
            }

            @Override
            public void httpFailure(String result) {
                UIUtils.handleMSG(handler, 5, result);
            }

            @Override
            public void httpProgress(int progress) {
                UIUtils.handleMSG(handler, 7, progress);
            }
        });
    }

    /**
     * Fetches the pay XML from OSS instead of over HTTP: key "pay1.xml", a full file path as the
     * destination, 21 instead of 20, and an empty temp path.
     */
    public static void downloadPayXmlFromOss(final Handler handler) {
        OssDownloadTool.OssDownloadFile("pay1.xml", canshu.GetWriteSdCard(SingleInstance.getInstance().getSdCardsList(), 5) + "/pay1.xml", 21, "", "/Osstemp/pay1xml", new OssDownloadTool.requestCallBack() {
            @Override
            public void httpSuccess(String result) {
                //同步下来
                try {
                    // As in getPayXml, pay1.xml is written before code 4 is sent; a failure in
                    // either step posts code 5 with "jsonexception".
                    FileUtils.writeStringInTempFile(result, "pay1.xml");
                    UIUtils.handleMSG(handler, 4, result);
                } catch (Exception e) {
                    // If sending the first code 5 throws, the inner catch prints that error and
                    // tries the same send once more.
                    try {
                        e.printStackTrace();
                        UIUtils.handleMSG(handler, 5, "jsonexception");
                    }catch (Exception ew){
                        ew.printStackTrace();
                        UIUtils.handleMSG(handler, 5, "jsonexception");
                    }

                }
            }

            @Override
            public void httpNoUpdate(String result) {
                // Unlike the other downloads, no-update posts code 4, and without the XML text.
                // Receivers of code 4 must therefore handle both a message with the text and one
                // without.
                UIUtils.handleMSG(handler, 4);
            }

            @Override
            public void httpFailure(String result) {
                UIUtils.handleMSG(handler, 5, result);
            }

            // Progress updates are dropped here, so no code 7 is ever sent for this download.
            @Override
            public void httpProgress(int progress) {
            }
        });
    }

    /**
     * Result contract used by getDanCiDetail, getDanciDetail and the ChengjiManager pass-throughs:
     * successCallback gets the text, failureCallback a short error string.
     */
    public interface httpCenterCallBack {
        /**
         * 成功回调
         */
        void successCallback(String result);

        /**
         * 数据出现问题回调
         */
        void failureCallback(String message);
    }
}
