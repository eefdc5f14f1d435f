/*
 * Loads a book's catalog and page data from local storage, downloading them when they are missing;
 * it also checks VIP status and asks a remote endpoint for an audio URL. getMuLuData and
 * getContentData first look for a file under yy/scs/<bid>/pr on the storage cards. When the file
 * is absent, they start a DataManager download whose result arrives as a message on one of two
 * Handlers. Those Handlers read bid, nid and the callbacks from fields set by the latest request.
 * So a new request made before a download finishes changes what the pending result reports and to
 * whom.
 */
package com.jalbevo.xx_pr.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.DataManager;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.NetWorkUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.views.CustomDialog;
import com.jalbevo.xx_pr.bean.MuLuBean;
import com.jalbevo.xx_pr.bean.PointReadBean;
import com.jalbevo.xx_pr.utils.Constant;
import com.jalbevo.xx_pr.utils.URLPRUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class BaseModel {
    private Context mContext;
    private CheckVipUtils vipUtils;
    MuLuCallback muLuCallback;
    private String bid;
    private String nid;
    private ContentCallback callback;
    /**
     * Handles messages from the content download. On what 4 it looks up the page JSON again and
     * reports it, or calls onFailure if the file is still absent. On 5 it calls onFailure, and any
     * other code, including all codes from 1000 up, does nothing.
     */
    private Handler downLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The Handler runs on the thread whose Looper it was created with, so this check only
            // skips handling when that thread has been interrupted.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            if (msg.what < 1000) {
                switch (msg.what) {
                    case 4:
                        // The paths come from the bid and nid fields, which hold the values of the
                        // most recent getContentData call. For example, bid 12 and nid 3 give
                        // yy/scs/12/pr/3/3.json.
                        String resPath = "yy/scs/" + bid + "/pr/" + nid;
                        String JsonPath = "yy/scs/" + bid + "/pr/" + nid + "/" + nid + ".json";
                        String jsonUrl = FileUtils.checkFilePath("/" + JsonPath, SdCardInfo.getInstance().getSdCardsList());
                        Log.d("test", jsonUrl + " 文件存储地址:" + JsonPath);
                        if (!TextUtils.isEmpty(jsonUrl)) {
                            List<PointReadBean> uIs = PointReadBean.jsonList(FileUtils.getStringByPath(jsonUrl));
                            callback.onSuccess(uIs, resPath);
                        } else {
                            callback.onFailure();
                        }
                        break;
                    case 5:
                        callback.onFailure();
                        break;
                }
            }
        }
    };
    /**
     * Handles messages from the catalog download: what 4 reads dir.txt back and reports its
     * entries, and 5 calls onFailure.
     */
    private Handler downLoadMlHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            if (msg.what < 1000) {
                switch (msg.what) {
                    case 4:
                        String dirPath = "yy/scs/" + bid + "/pr/dir.txt";
                        String dirTxtUrl = FileUtils.checkFilePath("/" + dirPath, SdCardInfo.getInstance().getSdCardsList());
                        // If dir.txt is still missing or empty after what 4, neither callback
                        // method runs, so the caller gets no answer for that request.
                        if (!TextUtils.isEmpty(dirTxtUrl) && !TextUtils.isEmpty(FileUtils.getStringByPath(dirTxtUrl))) {
                            String path = FileUtils.getStringByPath(dirTxtUrl);
                            muLuCallback.onSuccess(MuLuBean.jsonList(path));
                        }
                        break;
                    case 5:
                        muLuCallback.onFailure();
                        break;
                }
            }
        }
    };
    public BaseModel(Context context) {
        this.mContext = context;
        // The CheckVipUtils instance is built once with Constant.CID, and checkVip reuses it.
        vipUtils = new CheckVipUtils(mContext,Constant.CID);
    }

    /**
     * Sets the global Constants.IsVip from the check result, which ChoseAadapter reads on each
     * bind. URLPRUtil's URL check starts only when vip is true.
     */
    public void checkVip(){
        vipUtils.setCallBack(new CheckVipUtils.CallBack() {
            @Override
            public void checkComplete(boolean vip) {
                Constants.IsVip = vip;
                if (vip){
                    URLPRUtil.startUrlCheck(Constant.CID,mContext,null);//开启U点察看
                }
            }
        });
        vipUtils.checkVip();
    }

    /**
     * When isNoDialog is true and no dialog is already showing, a loading dialog opens. Results
     * reach muLuCallback in one of three ways: at once from a cached dir.txt, later from the
     * download via downLoadMlHandler, or as onFailure with a toast when there is no network.
     */
    public void getMuLuData(String bid, boolean isNoDialog, MuLuCallback muLuCallback) {
        if (isNoDialog && !CustomDialog.isDialogShowing()) {
            CustomDialog.show(mContext, "加载中", true, null);
        }
        this.muLuCallback = muLuCallback;
        this.bid = bid;
        String resPath = "yy/scs/" + bid + "/pr";
        String JsonPath = "yy/scs/" + bid + "/pr/dir.txt";
        Log.d("test", resPath + "文件存储地址:" + JsonPath);
        // Splitting yy/scs/12/pr gives the segments yy, scs, 12 and pr, and the loop creates each
        // level in turn. This is needed because mkdir makes only one directory and fails if its
        // parent does not exist.
        String[] s = resPath.split("/");
        String ss = "";
        for (int j = 0; j < s.length; j++) {
            ss += "/" + s[j];
            //检测文件夹是否存在于sd卡中，如果没有则创建
            List<String> sdCardsList = SdCardInfo.getInstance().getSdCardsList();
            String filePath = FileUtils.getFilePath(sdCardsList, "/" + ss);
            File file = new File(filePath);
            //判断文件夹是否存在，如果不存在则创建
            if (!file.exists()) {
                file.mkdir();
            }
        }
        //查找存储文件的路径
        String jsonUrl = FileUtils.checkFilePath("/" + JsonPath, SdCardInfo.getInstance().getSdCardsList());
        // An existing but empty dir.txt leads to no callback and no download.
        if (!TextUtils.isEmpty(jsonUrl)) {
            if(!TextUtils.isEmpty(FileUtils.getStringByPath(jsonUrl))){
                String path = FileUtils.getStringByPath(jsonUrl);
                muLuCallback.onSuccess(MuLuBean.jsonList(path));
            }
        } else {
            if (NetWorkUtils.noteIntent(mContext)) {
                //获取网络链接内容
                String dirUrl = "ddu/" + bid + "/dir.txt";
                String dirTxtUrl = FileUtils.getFilePath(SdCardInfo.getInstance().getSdCardsList(), "/" + JsonPath);
                Log.d("test", "下载地址:" + dirUrl + "  " + dirTxtUrl);
                // The result arrives on downLoadMlHandler, which looks the file up again at the
                // same relative dir.txt path.
                DataManager.getInstance().downLoadFile(5, "xiaoxuefile", dirUrl, dirTxtUrl, downLoadMlHandler, "ddu_" + bid + "_dir");
            } else {
                // The dialog is closed before failure is reported, so it is not left on screen.
                if (CustomDialog.isDialogShowing()) {
                    CustomDialog.dismissDialog();
                }
                muLuCallback.onFailure();
                ToastUtils.showShort(mContext, "无法连接到网络！");
            }

        }
    }

    /**
     * Unlike getMuLuData, this method has no network check and no dialog, and it creates no
     * directories. When the JSON is missing, it downloads a zip; for example, bid 12 and nid 3
     * fetch ddu/12/3.zip into the folder for yy/scs/12/pr/3, and downLoadHandler answers later.
     */
    public void getContentData(String bid, String nid, ContentCallback callback) {
        this.callback = callback;
        this.bid = bid;
        this.nid = nid;
        String resPath = "yy/scs/" + bid + "/pr/" + nid;
        String JsonPath = "yy/scs/" + bid + "/pr/" + nid + "/" + nid + ".json";
        //查找存储文件的路径
        String jsonUrl = FileUtils.checkFilePath("/" + JsonPath, SdCardInfo.getInstance().getSdCardsList());
        Log.d("test", "getContentData文件存储地址:" + JsonPath);
        if (!TextUtils.isEmpty(jsonUrl)) {
            //字符串转化成json对象
            List<PointReadBean> uIs = PointReadBean.jsonList(FileUtils.getStringByPath(jsonUrl));
            callback.onSuccess(uIs, resPath);
        } else {
            //获取网络链接内容
            String zipUrl = "ddu/" + bid + "/" + nid + ".zip";
            String zipFilePath = FileUtils.getFilePath(SdCardInfo.getInstance().getSdCardsList(), "/" + resPath);
            DataManager.getInstance().downLoadFile(1, "xiaoxuefile", zipUrl, zipFilePath, downLoadHandler, "ddu_" + bid + "_" + nid);
        }
    }

    /**
     * Posts vtp 200 and the voice name as form fields. OkHttp's enqueue runs the callbacks on a
     * background thread, so pathCallback must switch to the main thread before it touches views.
     */
    public void getVoiceAdda(String voiceName, Mp3PathCallback pathCallback) {
        String path = "http://cp.vendor.example/public/pubsdk/aliyun-php-sdk/videoupload.php";//查询视频
        FormBody formBody = new FormBody.Builder()
                .add("vtp", "200")
                .add("vid", voiceName)
                .build();
        //创建一个网络请求
        Request request = new Request.Builder()
                .url(path)
                .post(formBody)
                .build();
        //使用client去请求
        OkHttpClient client = new OkHttpClient.Builder().build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("test", "失败:" + e.getMessage());
                pathCallback.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody responseBody = response.body();
                // A non-2xx response is reported through pathCallback.onFailure().
                if (!response.isSuccessful()) {
                    Log.d("test", "Unexpected code " + response);
                    response.close();
                    pathCallback.onFailure();
                    return;
                }
                // string() reads the whole body and closes it, so this path needs no separate
                // close.
                String mStr = responseBody.string();
                Log.d("test", "音频:" + mStr);
                try {
                    JSONObject object = new JSONObject(mStr);
                    String status = object.optString("status");
                    // Only a status field equal to the string 200 counts as success. A missing
                    // video_url still reports success with an empty string, while any other status
                    // or malformed JSON leads to onFailure.
                    if (TextUtils.equals(status, "200")) {
                        String mp3Path = object.optString("video_url");
                        pathCallback.onSuccess(mp3Path);
                    }else{
                        pathCallback.onFailure();
                    }
                }catch (Exception e){
                    pathCallback.onFailure();
                }

            }
        });
    }
}
