/*
 * Downloads resources from Aliyun OSS and reports outcomes to a main-thread Handler through
 * message codes: 5 for failure, 6 for already current, 4 for done, 42 for the pay file, and 1000
 * plus a percentage for progress. The AsyncTask only picks between a price-file fetch and
 * checkUpdate, which routes to one download method by which fields are set. Each of those methods
 * builds an object key, a local target and a temp marker name, then calls DownStart. DownStart
 * compares the remote LastModified+length marker with a locally stored one and, when they differ,
 * calls downloadFile, which streams the body through WriteZipToLocalFile and then stores the new
 * marker.
 */
package com.pridero.library2019.oss;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.HeadObjectRequest;
import com.alibaba.sdk.android.oss.model.HeadObjectResult;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.DataManager;
import com.pridero.library2019.tools.OssDownloadTool;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.IndexUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UIUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.List;

/**
 * Runs one download job per execute call; the constructor chosen decides which fields Basic holds,
 * and so which branch checkUpdate later takes.
 */
public class OssDownLoadAsyncTask extends AsyncTask<String, Integer, String> {
    /**
     * Holds all download state and logic; doInBackground only forwards to it.
     */
    public Basic myFunction;

    /**
     * Only the value 2 is told apart in doInBackground; any other value runs checkUpdate, and
     * dataDown forwards this value as the DownStart style.
     */
    private int NowDownStyle = 0;  //当前下载类别 1-课本资源下载  2-从OSS下载最新的计费文件


    /**
     * With no file URL, downUrl stays null, so checkUpdate skips fileDown and picks by taocan id,
     * course id and unit number.
     */
    public OssDownLoadAsyncTask(Context context, String bucket, List<String> sdcards, int iStyle,
                                String cid, int uid, String taocan_id, Handler mainHandler, String ver) {
        myFunction = new Basic(context, bucket, sdcards, cid, uid, taocan_id, ver, mainHandler);
        NowDownStyle = iStyle;
    }
    /**
     * With a non-empty fileUrl, checkUpdate always takes fileDown, ahead of the taocan, course and
     * unit fields.
     */
    public OssDownLoadAsyncTask(Context context, String bucket, String fileUrl, List<String> sdcards, int iStyle,
                                String cid, int uid, String taocan_id, Handler mainHandler, String ver) {
        myFunction = new Basic(context, bucket, fileUrl, sdcards, cid, uid, taocan_id, ver, mainHandler);
        NowDownStyle = iStyle;
    }

    /**
     * With a non-empty fileSaveTo, checkUpdate takes dataDown, which saves the object straight to
     * that path and uses timeStamp for the temp marker name.
     */
    public OssDownLoadAsyncTask(Context context, String bucket, String fileUrl, String fileSaveTo, List<String> sdcards, int iStyle,
                                Handler mainHandler, String timeStamp) {
        myFunction = new Basic(context, bucket, fileUrl, fileSaveTo, sdcards, mainHandler, timeStamp);
        NowDownStyle = iStyle;
    }

    /**
     * The OSS calls it starts are asynchronous, so this returns null before any download has
     * finished; results arrive only as Handler messages.
     */
    @Override
    protected String doInBackground(String... str) {
        LogUtils.e("doInBackground");
        if (NowDownStyle == 1) {
            myFunction.checkUpdate();
        } else if (NowDownStyle == 2) {
            myFunction.getProductInfo();
        } else {
            myFunction.checkUpdate();
        }
        return null;
    }


    /**
     * Inner class, so dataDown can read the outer NowDownStyle. Each constructor registers the OSS
     * client before any request is made.
     */
    class Basic {
        OSSAsyncTask headertask;   // 异步获取网络头部文件
        OSSAsyncTask contenttask;    // 异步获取网络文件内容
        Context mContext;  // 上下文件
        String bucket; // 下载的OSS文件目录
        String downUrl;    // 下载文件的路径
        List<String> SdCards; // SD卡路径
        Handler handlerToMain;
        String NowCid = ""; //当前下载课程课本ID
        int NowUid = 0; //当前下载单元编号
        String NowVer = ""; //当前版本号
        String Now_taocanid = "";
        String fileSaveTo;
        String timeStamp;
        public Basic(Context con, String bucket, String fileUrl, String fileSaveTo, List<String> Sdcards, Handler mainHandler, String timeStamp) {
            mContext = con;
            this.bucket = bucket;
            downUrl = fileUrl;
            SdCards = Sdcards;
            handlerToMain = mainHandler;
            this.fileSaveTo = fileSaveTo;
            this.timeStamp = timeStamp;
            MyApplication.regieterOss();
        }
        public Basic(Context con, String bucket, String fileUrl, List<String> Sdcards,
                     String cid, int uid, String taocan_id, String ver, Handler mainHandler) {
            mContext = con;
            this.bucket = bucket;
            downUrl = fileUrl;
            SdCards = Sdcards;
            NowCid = cid;
            NowUid = uid;
            Now_taocanid = taocan_id;
            NowVer = ver;
            handlerToMain = mainHandler;
            MyApplication.regieterOss();
        }

        public Basic(Context con, String bucket, List<String> Sdcards, String cid, int uid, String taocan_id, String ver, Handler mainHandler) {
            mContext = con;
            this.bucket = bucket;
            SdCards = Sdcards;
            NowCid = cid;
            NowUid = uid;
            Now_taocanid = taocan_id;
            NowVer = ver;
            handlerToMain = mainHandler;
            MyApplication.regieterOss();
        }


       //此处判断下载 数据类型然后区别下载
        void checkUpdate() {
            // Checked in a fixed order: a non-empty fileSaveTo, then a non-empty downUrl, then a
            // taocan id that is not "", then an empty course id (home), then unit 0 (course book),
            // else a unit. A null taocan id also counts as not "" and selects taoCanDown.
            if (!TextUtils.isEmpty(fileSaveTo)) {
                dataDown();
            }else if(!TextUtils.isEmpty(downUrl)) {
                fileDown();
            }else if (!"".equals(Now_taocanid)) {
                taoCanDown();
            } else if ("".equals(NowCid)) {
                homeDown();
            } else if (NowUid == 0) {
                modDown();
            } else {
                unitDown();
            }

        }

        /**
         * The temp marker is named after timeStamp, and the object is saved to fileSaveTo using
         * the outer NowDownStyle as the style.
         */
        private void dataDown() {
            String[] fileUrlArray = downUrl.split("\\/");
            String toName = "/Osstemp/" + timeStamp;
            String tempDir =  FileUtils.checkFilePath(toName, SdCards);
            DownStart(downUrl, fileSaveTo, NowDownStyle, tempDir, toName);
        }

        /**
         * Builds a flat marker name from the URL path, and for non-zip files also takes the local
         * file name from the last path segment.
         */
        private void fileDown() {
            String[] fileUrlArray = downUrl.split("\\/");
            int length = fileUrlArray.length;
            String tempUrl = "";
            for (int i = 0; i<length; i++) {
                if (i == length-1) {
                    // On the last segment everything before the first dot is kept. For example,
                    // "a/b/c.zip" becomes "a_" then "a_b_" and finally "a_b_c", giving the marker
                    // "/Osstemp/a_b_c".
                    String[] lastName = (tempUrl+fileUrlArray[i]).split("\\.");
                    tempUrl = lastName[0];
                } else {
                    tempUrl = tempUrl + fileUrlArray[i] + "_";
                }
            }
            String toName = "/Osstemp/" + tempUrl;
            String tempDir =  FileUtils.checkFilePath(toName, SdCards);
            String fileToPath;
            int down_flag = 1;
            // A key containing ".zip" is unpacked into the resources folder as style 1. Any other
            // key is written as the file resources/<last segment> as style 4.
            if (downUrl.contains(".zip")) {
                fileToPath = FileUtils.getWriteSdCard(SdCards) + "/resources";
                down_flag = 1; //1 为zip文件需要解压到resource文件夹
            } else {
                FileUtils.createFile("resources");
                String[] modPathArray = fileUrlArray;
                fileToPath = FileUtils.getWriteSdCard(SdCards) + "/resources/" + modPathArray[modPathArray.length-1];
                down_flag = 4; //4非zip文件直接下载到resource文件夹
            }
            DownStart(downUrl, fileToPath, down_flag, tempDir, toName);
        }
        //更新 套餐包
        void taoCanDown() {
            // The marker name joins course, unit and taocan id with underscores, and the package
            // is unpacked under taocan/<id>.
            String tempDir =  FileUtils.checkFilePath("/Osstemp/" + NowCid + "_" + NowUid + "_" + Now_taocanid, SdCards);
            String toName = "/Osstemp/" + NowCid + "_" + NowUid + "_" + Now_taocanid;
            DownStart(IndexUtils.getInstance().getTaoCanName(Now_taocanid), FileUtils.getWriteSdCard(SdCards) + "/taocan/" + Now_taocanid, 1, tempDir, toName);
        }

        //更新 首页
        void homeDown() {
            // The home package key comes from IndexUtils. It is unpacked into the writable SD card
            // root and uses the fixed marker "homeTmp".
            String tempDir =  FileUtils.checkFilePath("/Osstemp/" + "homeTmp", SdCards);
            DownStart(IndexUtils.getInstance().getHomeName(), FileUtils.getWriteSdCard(SdCards), 1, tempDir, "/Osstemp/" + "homeTmp");
        }

        //更新 课本
        void modDown() {
            // Marker names use the form "<cid>_<uid>_<taocanid>". Because unit and taocan id are
            // part of the name, each combination keeps its own version marker.
            String tempDir =  FileUtils.checkFilePath("/Osstemp/" + NowCid + "_" + NowUid + "_" + Now_taocanid, SdCards);
            String toName = "/Osstemp/" + NowCid + "_" + NowUid + "_" + Now_taocanid;
            String zipFileName = "";
            // The zip key depends on the bucket: an empty bucket uses the Pridero/class prefix,
            // "feiyiapp" uses the prefix stored under the "math_content" preference, "xiaoxuefile"
            // uses the course id alone, and any other bucket uses class/xxl.
            if(TextUtils.isEmpty(bucket)){
                zipFileName = "Pridero"+"/class/"+NowCid+"/mod.zip";
            }else if(TextUtils.equals("feiyiapp", bucket)){//数学有2种类型--1就是原来的
                String path = SharePreferenceUtils.getString(MyApplication.mContext, "math_content", "");
                zipFileName =  path+NowCid+"/mod.zip";
                if(DataManager.getInstance().requestSXBookVersion(NowCid)){//采用新版本的书
                    // Any exception here, including substring on an empty preference path, is
                    // swallowed, so the plain mod.zip key is kept.
                    try {
                        // Drops the last character of the stored prefix, usually its trailing
                        // slash, and replaces every "l" with "I". For example, "abc/" becomes
                        // "abc", and the key becomes "abc_v2/<cid>/catalogue.zip".
                        String file1 = path.substring(0, path.length()-1);
                        file1 = file1.replace("l","I");
                        final String migl = file1+"_v2/" + NowCid;
                        String path_migl = migl+"/catalogue.zip";
                        boolean isExist = MyApplication.oss.doesObjectExist("feiyiapp",path_migl);
                        String old_path = file1+"_v1/" + NowCid;
                        String path_old_path = old_path+"/catalogue.zip";
                        // The _v2 catalogue is preferred, then the _v1 catalogue. If neither
                        // exists, the mod.zip key built above is used. The existence checks are
                        // blocking calls made on this background thread.
                        if(isExist){//第一步判断新版教材 是否存在
                            zipFileName = path_migl;
                        }else if(MyApplication.oss.doesObjectExist("feiyiapp",path_old_path)){//第二步 判断旧版教材 是否存在
                            zipFileName = path_old_path;
                        }
                    } catch (Exception e) {

                    }
                }
            }else if(TextUtils.equals("xiaoxuefile", bucket)){//小学
                zipFileName =  NowCid+"/mod.zip";
            }else{//初高中
                zipFileName = "class/xxl/" + NowCid + "/mod.zip";
            }
            String file = zipFileName;
            String fileToPath;
            int iDownStyle;
            // The zip is unpacked into a folder named after the course id on the writable SD card.
            if (file.contains(".zip")) {
                fileToPath = FileUtils.getWriteSdCard(SdCards) + "/" + NowCid;
                iDownStyle = 1;
            } else {
                FileUtils.createFile(NowCid);
                fileToPath = FileUtils.getWriteSdCard(SdCards) + "/" + NowCid;
                fileToPath = fileToPath + "/dir.p";
                iDownStyle = 4;
            }
            DownStart(zipFileName, fileToPath, iDownStyle, tempDir, toName);
        }

        //更新 单元
        void unitDown() {
            // Unit archives follow the same bucket rules as modDown, but name the object after the
            // unit number and mostly unpack into the course's abb subfolder.
            String tempDir = FileUtils.checkFilePath("/Osstemp/" + NowCid + "_" + NowUid + "_" + Now_taocanid, SdCards);
            String toName = "/Osstemp/" + NowCid + "_" + NowUid + "_" + Now_taocanid;
            String fileToPath = "";
            String toFileName = "";
            // An empty bucket is replaced with "appbbs" later, in DownStart, so this key is
            // fetched from that bucket.
            if(TextUtils.isEmpty(bucket)){
                toFileName = "Pridero/class/" + NowCid + "/" + NowUid + ".zip";
                fileToPath = FileUtils.getWriteSdCard(SdCards) + "/" + NowCid + "/abb";
            }else if(TextUtils.equals("feiyiapp", bucket)){//数学有2种类型--1就是原来的
                String path = SharePreferenceUtils.getString(MyApplication.mContext, "math_content", "");
                toFileName =  path+NowCid+"/" + NowUid + ".zip";
                if(DataManager.getInstance().requestSXBookVersion(NowCid)){//采用新版本的书
                    try {
                        String file1 = path.substring(0, path.length()-1);
                        file1 = file1.replace("l","I");
                        final String migl = file1+"_v2/" + NowCid;
                        String path_migl = migl+"/"+NowUid + ".zip";
                        boolean isExist = MyApplication.oss.doesObjectExist("feiyiapp",path_migl);
                        String old_path = file1+"_v1/" + NowCid;
                        String path_old_path = old_path+"/"+NowUid + ".zip";
                        if(isExist){//第一步判断新版教材 是否存在
                            toFileName = path_migl;
                        }else if(MyApplication.oss.doesObjectExist("feiyiapp",path_old_path)){//第二步 判断旧版教材 是否存在
                            toFileName = path_old_path;
                        }
                    } catch (Exception e) {

                    }
                }
                fileToPath = FileUtils.getWriteSdCard(SdCards) + "/" + NowCid + "/abb";
            }else if(TextUtils.equals("xiaoxuefile", bucket)){//小学
                toFileName =  NowCid+"/" + NowUid + ".zip";
                fileToPath = FileUtils.getWriteSdCard(SdCards) + "/" + NowCid;
            }else{//初高中


                // The key has no extension yet. Existence is checked in the "feiyidatafile" bucket
                // whatever this.bucket holds, with .zip tried before .txt.
                toFileName = "class/xxl/" + NowCid + "/" + NowUid ;
                boolean disBoolean = false;
                boolean txtBoolean = false;
                try {
                    // If either check throws, or neither object exists, the key keeps no
                    // extension. It then takes the .txt path and download style 5.
                    disBoolean = MyApplication.oss.doesObjectExist("feiyidatafile", toFileName+".zip");
                    txtBoolean = MyApplication.oss.doesObjectExist("feiyidatafile", toFileName+".txt");
                    if(disBoolean){
                        toFileName = toFileName+".zip";
                    } else if (txtBoolean) {
                        toFileName = toFileName+".txt";
                    }
                } catch (ClientException e) {
                    e.printStackTrace();
                } catch (ServiceException e) {
                    e.printStackTrace();
                }
                // A non-zip unit is stored as <cid>/<uid>/<uid>.txt, after the folder is created.
                if (toFileName.contains(".zip")) {
                    fileToPath = FileUtils.getWriteSdCard(SdCards) + "/" + NowCid;
                } else {
                    FileUtils.createFile(NowCid + "/" + NowUid );
                    fileToPath = FileUtils.getWriteSdCard(SdCards) + "/" + NowCid + "/" + NowUid + "/" + NowUid + ".txt";
                }

            }
            int iDownStyle;
            // Only the key decides the style: a key containing ".zip" is unpacked as style 1, and
            // anything else, including a key with no extension, is written directly as style 5.
            if (toFileName.contains(".zip")) {
                iDownStyle = 1;
            } else {
                iDownStyle = 5;
            }
            DownStart(toFileName, fileToPath, iDownStyle, tempDir, toName+"");
        }

        // 从OSS下载 计费信息文件
        void getProductInfo() {
            // The price file always comes from the fixed key "Pridero/pay/" plus PAY_XML, with style
            // 2, so a version match reports code 4 instead of 6.
            String Down_url = "Pridero/pay/"+Constants.PAY_XML;
            String fileToPath = FileUtils.getWriteSdCard(SdCards) + "/" + Constants.PAY_XML;
            int iDownStyle = 2;
            String tempDir =  FileUtils.checkFilePath("/Osstemp/payxml", SdCards);
            DownStart(Down_url, fileToPath, iDownStyle, tempDir, "/Osstemp/payxml");
        }
        /**
         * 开始下载OSS文件
         *
         * @param Down_url   OSS服务器文件地址
         * @param fileToPath 要保存到本地的路径
         * @param iStyle     1-下载zip并解压 2-计费文件 4-直接下载文件 5-单元txt文件下载
         * @param tempDir    本地保存的版本标识文件
         * @param toName     版本标识临时文件名
         */
        void DownStart(String Down_url, String fileToPath, int iStyle, String tempDir, String toName) {
            // When the Handler is null, this early exit is skipped and the head request is still
            // sent.
            if (!OssDownloadTool.isNetworkAvailable() && handlerToMain != null) {//网络失败不在进行下载。直接告知
                Message message = new Message();
                message.what = 5;
                handlerToMain.sendMessage(message);
                return;
            }
            final int j = iStyle;
            final String url = Down_url;
            final String toCreateFile = fileToPath;
            // The default is written back into the field, so downloadFile later reads the same
            // bucket.
            if (TextUtils.isEmpty(bucket)) {
                bucket = "appbbs";
            }
            Log.d("test", "" + bucket + " Down_url==" + Down_url);
            // A HEAD request fetches only metadata, so a resource that is already current is never
            // downloaded again.
            final HeadObjectRequest head = new HeadObjectRequest(bucket, Down_url);
            if (MyApplication.oss == null) {//判断OSS 是否存在
                MyApplication.regieterOss();
            }
            // The request runs asynchronously. The callback either reports an up-to-date state or
            // starts the real GET through downloadFile or downloadPayXmlFromOss.
            headertask = MyApplication.oss.asyncHeadObject(head, new OSSCompletedCallback<HeadObjectRequest, HeadObjectResult>() {
                @Override
                public void onSuccess(HeadObjectRequest request, HeadObjectResult result) {
                    LogUtils.e("onSuccess");
                    ObjectMetadata  metadata = result.getMetadata();
                    Date date = metadata.getLastModified(); //LastModified

                    long contentLength = metadata.getContentLength();   //  ContentLength
                    // The version marker is the date's toString text followed by the byte count.
                    // For example, a 2048-byte object gives the date text with "2048" appended,
                    // and any change to either value forces a new download.
                    final String resultVer = date.toString()+contentLength;     //最新资源版本标识
                    final String localVer = tempDir;
                    // An empty tempDir means no local marker exists. Style 2 goes to the pay-file
                    // downloader, and every other style takes the same downloadFile call.
                    if (localVer.equals("")) {                     //本地不存在，资源下载
                        if (j == 2) {
                            downloadPayXmlFromOss();
                        }else if (j == 1) {
                            downloadFile(url, toCreateFile, j, toName);
                        } else if (j == 4) {
                            downloadFile(url, toCreateFile, j, toName);
                        } else if (j == 5) {
                            downloadFile(url, toCreateFile, j, toName);
                        }else{
                            downloadFile(url, toCreateFile, j, toName);
                        }
                    } else {
                        // The stored marker text must equal resultVer exactly; otherwise the
                        // resource is downloaded again.
                        if (!FileUtils.readFromFile(localVer).equals(resultVer)) {      //存在，但有版本更新，重新下载
                            if (j == 2) {
                                downloadPayXmlFromOss();
                            } else if (j == 1) {
                                downloadFile(url, toCreateFile, j, toName);
                            } else if (j == 4) {
                                downloadFile(url, toCreateFile, j, toName);
                            } else if (j == 5) {
                                downloadFile(url, toCreateFile, j, toName);
                            }else{
                                downloadFile(url, toCreateFile, j, toName);
                            }

                        } else {
                            // 不存在版本更新
                            if (j == 2) {
                                // Apart from style 2, every style reports code 6 without
                                // downloading anything.
                                UIUtils.handleMSG(handlerToMain, 4);
                            } else if (j == 1) {
                                Message message = new Message();
                                message.what = 6;
                                handlerToMain.sendMessage(message);
                            } else if (j == 4) {
                                Message message = new Message();//下载完成
                                message.what = 6;
                                handlerToMain.sendMessage(message);
                            } else if (j == 5) {
                                Message message = new Message();
                                message.what = 6;
                                handlerToMain.sendMessage(message);
                            }else{
                                Message message = new Message();
                                message.what = 6;//下载完成
                                handlerToMain.sendMessage(message);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(HeadObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // 请求异常
                    Message message = new Message();
                    // Failure is reported before the error details are logged. errorMsg and
                    // errorCode stay empty for whichever exception is null.
                    message.what = 5;//下载失败
                    handlerToMain.sendMessage(message);
                    String errorCode = "";
                    String errorMsg = "";
                    if (clientException != null) {
                        // 本地异常
                        errorMsg = clientException.getMessage();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        errorCode = serviceException.getErrorCode();
                    }
                    LogUtils.e(errorMsg + errorCode);
                }
            });

        }

        /**
         * 下载 计费信息文件
         */
        public void downloadPayXmlFromOss() {
            // Uses the same fixed key and marker name as getProductInfo. Its result arrives as a
            // string, which is written to a temp file named PAY_XML.
            String url = "Pridero/pay/"+Constants.PAY_XML;
            String toCreateFile = FileUtils.getWriteSdCard(SdCards) + "/" + Constants.PAY_XML;
            String tempDir =  FileUtils.checkFilePath("/Osstemp/payxml", SdCards);
            // Passes code 21, an empty marker and "/Osstemp/payxml" to OssDownloadTool. Completion
            // is then reported through the requestCallBack methods and not through
            // WriteZipToLocalFile.
            OssDownloadTool.OssDownloadFile(url, toCreateFile, 21, "", "/Osstemp/payxml", new OssDownloadTool.requestCallBack() {
                @Override
                public void httpSuccess(String responses) {
                    try {
                        // A throw while writing or sending is caught and reported as code 5 with
                        // "jsonexception". The inner try makes sure a second throw from handleMSG
                        // is also caught.
                        FileUtils.writeStringInTempFile(responses, Constants.PAY_XML);
                        UIUtils.handleMSG(handlerToMain, 4, responses);
                    } catch (Exception ex) {
                        try {
                            ex.printStackTrace();
                            UIUtils.handleMSG(handlerToMain, 5, "jsonexception");
                        } catch (Exception ex2) {
                            ex2.printStackTrace();
                            UIUtils.handleMSG(handlerToMain, 5, "jsonexception");
                        }

                    }
                }

                @Override
                public void httpNoUpdate(String strStatus) {
                    // OssDownloadTool found nothing new, so this reports code 4 with no payload,
                    // the same code as a fresh download.
                    UIUtils.handleMSG(handlerToMain, 4);
                }

                @Override
                public void httpFailure(String why) {
                    UIUtils.handleMSG(handlerToMain, 5, "jsonexception");
                }

                @Override
                public void httpProgress(int i) {

                }
            });
        }

        /**
         * 从 OSS下载指定文件到指定目录
         *
         * @param objectKey       OSS服务器文件地址
         * @param toFilepath      要拷贝到本地的具体路径
         * @param tempDir         版本标识临时文件名
         */
        public void downloadFile(String objectKey, final String toFilepath, final int iStyle, final String tempDir) {
            // Unlike DownStart, this neither checks the network nor creates the OSS client, so it
            // relies on being called from DownStart's head callback.
            if (TextUtils.isEmpty(bucket)) {
                bucket = "appbbs";
            }
            final GetObjectRequest get = new GetObjectRequest(bucket, objectKey);
            contenttask = MyApplication.oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                @Override
                public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                    // 请求成功
                    ObjectMetadata  metadata = result.getMetadata();
                    Date date = metadata.getLastModified(); //LastModified

                    long contentLength = metadata.getContentLength();   //  ContentLength
                    String dataStr = date.toString()+contentLength;     //最新资源版本标识
                    // The fourth argument is the toName value from DownStart, such as
                    // "/Osstemp/c1_3_". Its last segment "c1_3_" names the temporary zip, and the
                    // whole path is where the new marker is written.
                    String[] fileUrlArray = tempDir.split("/");
                    String toName = fileUrlArray[fileUrlArray.length-1];
                    // The marker is stored only on success, so a failed write or unzip leaves the
                    // old marker in place and the next run tries again.
                    if (WriteZipToLocalFile(result, toFilepath, iStyle, toName)) {//写文件成功---临时文件夹里面数据保存
                        FileUtils.writeStringFilePath(dataStr, tempDir);
                    }
                }

                @Override
                public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                        // Toasts from this callback use the application context.
                        ToastUtils.showShort(MyApplication.mContext, clientExcepion.getMessage());
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                        ToastUtils.showShort(MyApplication.mContext, serviceException.getErrorCode());
                    }
                    // Code 5 is sent whichever exception is present. The extra toast afterwards
                    // shows only when both are non-null.
                    Message message = new Message();
                    message.what = 5;
                    handlerToMain.sendMessage(message);
                    if (clientExcepion != null && serviceException != null) {
                        ToastUtils.showShort(MyApplication.mContext, clientExcepion.getMessage() + serviceException.getErrorCode());
                    }
                }
            });


        }

        /**
         * 将获取到的zip文件写到本地
         *
         * @param result   要写到本地的zip文件信息
         * @param toDirect 要解压到本地的具体路径
         * @param toName   zip临时文件名
         * @return 是否写入成功
         */
        public boolean WriteZipToLocalFile(GetObjectResult result, String toDirect, final int iStyle, String toName) {

            boolean flg = true;// 是否下载成功
            // Reads the body in 2 KB chunks. The first read happens before the output file is
            // opened, so an IOException there skips creating the file.
            InputStream InS = result.getObjectContent();
            final int BUFFERSIZE = 2 * 1024;
            byte b[] = new byte[BUFFERSIZE];
            int dataExist;
            try {
                dataExist = InS.read(b, 0, b.length);
                try {
                    String zipfile = toDirect;
                    // Style 1 writes to a temporary <sd>/<toName>.zip that is later unpacked into
                    // toDirect. Every other style writes straight to toDirect.
                    if (iStyle == 1) {
                        zipfile = FileUtils.getWriteSdCard(SdCards) + "/" + toName + ".zip";
                    }
                    OutputStream bos = new FileOutputStream(zipfile);
                    int iCurBytes = 0;
                    int iTotalBytes = 0;
                    iCurBytes = dataExist;
                    // If the first read returns -1 or 0, the loop never runs and an empty file is
                    // written, but the style-based completion messages below are still sent.
                    while (dataExist > 0) {
                        try {
                            bos.write(b, 0, dataExist);
                            // 读取数据
                            dataExist = InS.read(b, 0, b.length);
                            iCurBytes = dataExist;
                            iTotalBytes += iCurBytes;
                            // The byte count is divided by ContentLength as a float and rounded.
                            // For example, 5120 of 10240 bytes gives 50, sent as what 1050.
                            int iProcess = (int) (Math.rint(iTotalBytes / (float) result.getMetadata().getContentLength() * 100));

                            // 下载进度，what 为 1000 + 百分比
                            Message message = new Message();
                            message.what = iProcess + 1000;
                            handlerToMain.sendMessage(message);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    bos.close();
                    InS.close();

                    // Code 4 is sent when upZip succeeded, else 5. The temporary zip is then
                    // deleted, and flg carries the unzip result back to the caller.
                    if (iStyle == 1) {
                        flg = FileUtils.upZip(zipfile, toDirect);
                        Message message = new Message();
                        message.what = flg ? 4 : 5;//解压下载完成
                        handlerToMain.sendMessage(message);
                        FileUtils.deleteFolderFile(zipfile, true);

                    } else if (iStyle == 2) {
                        // Styles 4 and 5 both report 4. Any style not listed here writes the file
                        // but sends no completion message and still returns true.
                        Message message = new Message();
                        message.what = 42;//计费信息下载完成
                        handlerToMain.sendMessage(message);
                    } else if (iStyle == 4) {
                        Message message = new Message();
                        message.what = 4;//文件下载完成
                        handlerToMain.sendMessage(message);
                    } else if (iStyle == 5) {
                        Message message = new Message();
                        message.what = 4;//文件下载完成
                        handlerToMain.sendMessage(message);
                    }

                } catch (Exception e) {
                    // Covers a failure to open the output file, an IOException during the copy,
                    // and exceptions from unzipping. Each is reported as code 5 and makes this
                    // method return false.
                    e.printStackTrace();
                    Message message = new Message();
                    message.what = 5;//下载失败
                    handlerToMain.sendMessage(message);
                    Log.d("url:", "download is wrong");
                    flg = false;
                }
            } catch (IOException e) {
                // Reached only when the very first read fails.
                e.printStackTrace();
                Message message = new Message();
                message.what = 5;//下载失败
                handlerToMain.sendMessage(message);
                Log.d("url:", "download is wrong");
                flg = false;
            }

            // True only when writing, and for style 1 unzipping, succeeded; downloadFile stores
            // the new version marker only in that case.
            return flg;
        }
    }
}
