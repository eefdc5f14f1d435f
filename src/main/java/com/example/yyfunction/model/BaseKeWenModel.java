/*
 * Loads a book's table of contents and each lesson's text and audio, reading files cached on the
 * SD card first and falling back to signed POST requests. getMuLuData reads or fetches the
 * navigation JSON and hands it to setDatas, which flattens it into sticky-header rows for
 * MuLuCallback. getContentData reads or fetches lesson JSON; setContentData turns its sentence
 * groups into TextContentBean entries with character offsets, and getMp3Data then makes sure the
 * lesson audio is on disk before KeWenCallback.onSuccess runs. A "savedatatime" preference records
 * the day data was last fetched, and the constructor deletes the "/yy/" cache when that day is not
 * today. A loading dialog is shown and dismissed across these steps.
 */
package com.example.yyfunction.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.example.yyfunction.base.BaseMvpModel;
import com.example.yyfunction.bean.DirectorItemBean;
import com.example.yyfunction.bean.SpokenTextBean;
import com.example.yyfunction.bean.StickyHeadEntity;
import com.example.yyfunction.bean.TextContentBean;
import com.example.yyfunction.callback.KeWenCallback;
import com.example.yyfunction.callback.MuLuCallback;
import com.example.yyfunction.utils.DownloadUtil;
import com.example.yyfunction.utils.NetWorkUtil;
import com.example.yyfunction.utils.URLCheckUtil;
import com.pridero.library2019.AppSigning;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.DateUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.views.CustomDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BaseKeWenModel implements BaseMvpModel {
    /**
     * getContentData and getMp3Data cast this to Activity, so it must be an Activity whenever
     * those paths run.
     */
    private Context mContext;
    private CheckVipUtils vipUtils;

    public BaseKeWenModel(Context mContext) {
        this.mContext = mContext;
        vipUtils = new CheckVipUtils(mContext, "kid_yy");
        // The stored day is compared with today as a yyyyMMdd string; an empty value, as on first
        // run, never matches, so the cache folder is cleared then too.
        String savedatatime = SharePreferenceUtils.getString(mContext, "savedatatime", "");
        String currentime = DateUtils.getDateTimeByMillisecond(String.valueOf(System.currentTimeMillis()), "yyyyMMdd");
        // 缓存不是今天保存的则清空
        if (!currentime.equals(savedatatime)) {
            // Clearing here means every cached navigation, lesson and audio file is fetched again
            // on the first load of a new day.
            FileUtils.deleteFolderFile(FileUtils.getFilePath(SdCardInfo.getInstance().getSdCardsList(), "/yy/"), true);
        }
    }

    /**
     * Registers the completion callback before starting the check; on completion the VIP flag is
     * stored in the global Constants.IsVip and the URL check is started with the same "kid_yy"
     * key.
     */
    public void checkVip() {
        vipUtils.setCallBack(new CheckVipUtils.CallBack() {
            @Override
            public void checkComplete(boolean isVip) {
                Constants.IsVip = isVip;
                URLCheckUtil.startUrlCheck("kid_yy",mContext,null);
            }
        });
        vipUtils.checkVip();
    }

    /**
     * islookVip only decides whether the loading dialog is shown; the data path is the same either
     * way.
     */
    public void getMuLuData(String mBid, boolean islookVip, MuLuCallback callback) {
        if (islookVip) {
            if (!CustomDialog.isDialogShowing())
                CustomDialog.show(mContext, "加载中", true, null);
        }
        // The cache name combines the book id with the stored "url" preference, e.g. bid "12" and
        // url "abc" give "yy/nav/12/abc.t", so a different "url" value misses the cache.
        String fileName = "yy/nav/" + mBid + "/" + SharePreferenceUtils.getString(mContext, "url", "") + ".t";
        // An empty result means no SD card holds the file, which sends the request down the
        // network branch.
        String filePath = FileUtils.checkFilePath("/" + fileName, SdCardInfo.getInstance().getSdCardsList());
        if (!TextUtils.isEmpty(filePath)) {
            String stringByPath = FileUtils.getStringByPath(filePath);
            if (!TextUtils.isEmpty(stringByPath)) {
                DirectorItemBean directorItemBean = GsonUtils.parseJsonToBean(stringByPath, DirectorItemBean.class);
                setDatas(directorItemBean, callback);
            }
        } else {
            if (NetWorkUtil.noteIntent(mContext)) {
                RequestParams params = new RequestParams("http://content.example/appweb/getnavdata");//目录
                // The request is signed from the stored "timestp" preference, read through the
                // application context rather than mContext.
                AppSigning.addHeaderParams(params, SharePreferenceUtils.getString(MyApplication.mContext, "timestp", ""));
                params.addBodyParameter("bid", mBid);
                params.addBodyParameter("ntp", "0");
                x.http().post(params, new Callback.CommonCallback<String>() {
                    // Set by onSuccess (status 200 only) and onError, so onFinished can tell
                    // whether a callback has already been delivered.
                    private boolean handled;

                    @Override
                    public void onSuccess(String result) {
                        DirectorItemBean directorItemBean = GsonUtils.parseJsonToBean(result, DirectorItemBean.class);
                        // Only a 200 status refreshes the day stamp, writes the raw response to
                        // the cache and delivers data; any other status leaves handled false, so
                        // onFinished reports the failure.
                        if (directorItemBean.getStatus() == 200) {
                           saveDate();
                            handled = true;
                            // The raw JSON is stored under the same relative name that
                            // checkFilePath looks up, so the next call reads it from disk.
                            FileUtils.writeStringFilePath(result, fileName);
                            setDatas(directorItemBean, callback);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        handled = true;
                        if (CustomDialog.isDialogShowing()) {
                            CustomDialog.dismissDialog();
                        }
                        callback.onFailure();
                    }

                    // Cancellation only closes the dialog; handled stays false, so a following
                    // onFinished reports failure.
                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (CustomDialog.isDialogShowing()) {
                            CustomDialog.dismissDialog();
                        }
                    }

                    @Override
                    public void onFinished() {
                        // onFinished runs after success as well as after error; onFailure is
                        // reached only when neither onSuccess delivered data nor onError reported.
                        if (!handled) {
                            callback.onFailure();
                        }
                    }
                });
            } else {
                // Offline with no cache: the dialog is closed, the caller is told of failure, then
                // a toast is shown.
                if (CustomDialog.isDialogShowing()) {
                    CustomDialog.dismissDialog();
                }
                callback.onFailure();
                ToastUtils.showShort(mContext, "无法连接到网络！");
            }
        }
    }

    /**
     * Writes today's yyyyMMdd stamp only when it differs from the stored one; this is the value
     * the constructor compares to keep the cache for the rest of the day.
     */
    private void saveDate() {
        String savedatatime = SharePreferenceUtils.getString(mContext, "savedatatime", "");
        String currentime = DateUtils.getDateTimeByMillisecond(String.valueOf(System.currentTimeMillis()), "yyyyMMdd");
        if (!currentime.equals(savedatatime)) {
            SharePreferenceUtils.setString(mContext, "savedatatime", currentime);
        }
    }

    public void getContentData(String bid, String nid, KeWenCallback callback) {
        // pKey is the lesson's directory, later used for its audio file; e.g. bid "3", url "u",
        // nid "7" give "yy/scs/3/u/7", with the JSON cached beside it as "yy/scs/3/u/7.t".
        String pKey = "yy/scs/" + bid + "/" + SharePreferenceUtils.getString(mContext, "url", "") + "/" + nid;
        String fileName = "yy/scs/" + bid + "/" + SharePreferenceUtils.getString(mContext, "url", "") + "/" + nid + ".t";
        String filePath = FileUtils.checkFilePath("/" + fileName, SdCardInfo.getInstance().getSdCardsList());
        if (!TextUtils.isEmpty(filePath)) {
            String result = FileUtils.getStringByPath(filePath);
            // Cached lessons skip the dialog and the network and go straight to parsing.
            setContentData(result, callback, pKey);
        } else {
            if (NetWorkUtil.noteIntent(mContext)) {
                if (!CustomDialog.isDialogShowing()) {
                    // The dialog is shown only while the Activity is neither finishing nor
                    // destroyed.
                    if (mContext != null && !((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed())
                        CustomDialog.show(mContext, "加载中", true, null);
                }

                RequestParams params = new RequestParams("http://content.example/appweb/getscs");
                AppSigning.addHeaderParams(params, SharePreferenceUtils.getString(MyApplication.mContext, "timestp", ""));
                params.addBodyParameter("bid", bid);
                params.addBodyParameter("nid", nid);
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The day stamp is refreshed before the status is checked, so a non-200
                        // reply also marks today as fetched.
                        saveDate();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (200 == jsonObject.getInt("status")) {
                                FileUtils.writeStringFilePath(result, fileName);
                                setContentData(result, callback, pKey);
                            } else {
                                if (CustomDialog.isDialogShowing()) {
                                    CustomDialog.dismissDialog();
                                }
                                ToastUtils.showShort(mContext, "暂无数据");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (CustomDialog.isDialogShowing()) {
                            CustomDialog.dismissDialog();
                        }
                        callback.onFailure();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                        if (CustomDialog.isDialogShowing()) {
                            CustomDialog.dismissDialog();
                        }
                    }

                    // Unlike getMuLuData, there is no catch-all here: failure reaches the caller
                    // only through onError or the offline branch.
                    @Override
                    public void onFinished() {

                    }
                });
            } else {
                if (CustomDialog.isDialogShowing()) {
                    CustomDialog.dismissDialog();
                }
                callback.onFailure();
                ToastUtils.showShort(mContext, "无法连接到网络！");
            }
        }
    }

    /**
     * Parses lesson JSON, collects sentences from every stpid "10" item into one list, then passes
     * it on to getMp3Data; an empty result or non-200 status returns without any callback.
     */
    private void setContentData(String result, KeWenCallback callback, String pKey) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        List<TextContentBean> dataAll = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (200 == jsonObject.getInt("status")) {
                JSONArray data = jsonObject.getJSONArray("data");


                // mp3Url is set by a stpid "4" item anywhere in the array; without one, "" is
                // passed to getMp3Data.
                String mp3Url = "";
                int id = 0;//英文文字的下标
                int allIndex = 0;//中英文全部文字的下标
                for (int i = 0; i < data.length(); i++) {
                    JSONObject jsonObject1 = data.getJSONObject(i);
                    String stpid = jsonObject1.getString("stpid");
                    // If several stpid "4" items appear, the last one's sdata is kept as the audio
                    // URL.
                    if (TextUtils.equals(stpid, "4")) {
                        mp3Url = jsonObject1.getString("sdata");
                    } else if (TextUtils.equals(stpid, "10")) {
                        String sdata = jsonObject1.getString("sdata");
                        List<TextContentBean> dataList = new ArrayList<>();
                        List<SpokenTextBean> spokenTextBeans = jsonToList(sdata, SpokenTextBean.class);
                        // The title counter and sentence position restart for each stpid "10"
                        // item, while id and allIndex keep running across the whole lesson.
                        int titid = 0;
                        int position = 0;//每一句的下标
                        for (int j = 0; j < spokenTextBeans.size(); j++) {
                            for (int k = 0; k < spokenTextBeans.get(j).getN().size(); k++) {
                                String ch = spokenTextBeans.get(j).getN().get(k).getCh();
                                String en = spokenTextBeans.get(j).getN().get(k).getEn();
                                TextContentBean textContentBean = new TextContentBean();
                                textContentBean.setpTime(spokenTextBeans.get(j).getPtime());
                                textContentBean.setStartIndex(id);
                                // Offsets accumulate: sentences ("Hi","你好") then ("Bye","再见") give
                                // start 0, end 2, all 4 for the first and start 2, end 5, all 9
                                // for the second.
                                textContentBean.setEndIndex(id + en.length());
                                // allIndex is the running end offset in text where each English
                                // sentence is followed by its Chinese one.
                                textContentBean.setAllIndex(allIndex + en.length() + ch.length());
                                allIndex += (en.length() + ch.length());
                                id += en.length();
                                textContentBean.setEn(en);
                                textContentBean.setCh(ch);
                                textContentBean.setPosition(position);
                                textContentBean.setTime(spokenTextBeans.get(j).getN().get(k).getTime());
                                position++;
                                // Only the first sentence of each group gets a title, numbered
                                // from 1 followed by two spaces, e.g. "1.  " plus the group's t
                                // value.
                                if (k == 0) {
                                    titid++;
                                    textContentBean.setTitle(titid + ".  " + spokenTextBeans.get(j).getT());
                                }
                                dataList.add(textContentBean);
                            }
                        }
                        dataAll.addAll(dataList);
                    }
                }

                // With no sentences the caller gets onFaildureNext rather than onFailure, and the
                // audio step is skipped.
                if (dataAll.size() == 0) {
                    callback.onFaildureNext();
                    if (CustomDialog.isDialogShowing()) {
                        CustomDialog.dismissDialog();
                    }
                    return;
                }
                // Runs once, after all items are read, with the full sentence list.
                getMp3Data(callback, dataAll, mp3Url, pKey);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Parses the string as a JSON array and maps each element to tClass with Gson; input that is
     * not an array makes getAsJsonArray throw.
     */
    public static <T> List<T> jsonToList(String jsonArray, Class<T> tClass) {
        Gson gson = new Gson();
        List<T> mList = new ArrayList<>();
        JsonArray array = new JsonParser().parse(jsonArray).getAsJsonArray();
        for (JsonElement elem : array) {
            mList.add(gson.fromJson(elem, tClass));
        }
        return mList;
    }


    /**
     * Expects s to have at least six characters, since the local file name is its last six, e.g. a
     * URL ending "/ab.mp3" gives "ab.mp3"; a shorter string makes substring throw
     * StringIndexOutOfBoundsException.
     */
    private void getMp3Data(KeWenCallback callback, List<TextContentBean> dataAll, String s, String pKey) {
        String substring = s.substring(s.length() - 6);
        String fileName = pKey + "/" + substring;
        String filePath = FileUtils.checkFilePath("/" + fileName, SdCardInfo.getInstance().getSdCardsList());
        if (!TextUtils.isEmpty(filePath)) {

            if (CustomDialog.isDialogShowing()) {
                CustomDialog.dismissDialog();
            }
            // The callback gets the relative name pKey + "/" + file, not the absolute path
            // returned by checkFilePath.
            callback.onSuccess(dataAll, fileName);
        } else {
            if (NetWorkUtil.noteIntent(mContext)) {
                if (!CustomDialog.isDialogShowing()&&!((Activity) mContext).isFinishing()&&!((Activity) mContext).isDestroyed())
                    CustomDialog.show(mContext, "加载中", true, null);

                // Downloads go into the absolute pKey directory on the SD card, which is where
                // checkFilePath finds the file next time.
                String mp3File = FileUtils.getFilePath(SdCardInfo.getInstance().getSdCardsList(), "/" + pKey + "/");
                DownloadUtil.get().download(s, mp3File, substring, new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        if (CustomDialog.isDialogShowing()) {
                            CustomDialog.dismissDialog();
                        }
                        saveDate();
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(dataAll, fileName);
                            }
                        });

                        Log.e("BaseKeWenModel", "MP3加载成功");
                    }

                    @Override
                    public void onDownloading(int progress) {

                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        if (CustomDialog.isDialogShowing()) {
                            CustomDialog.dismissDialog();
                        }
                        // The failure is reported by calling onFailure directly, without
                        // runOnUiThread.
                        callback.onFailure();
                        e.printStackTrace();
                        Log.e("BaseKeWenModel", "MP3下在失败" + e.getMessage());
                    }
                });
            } else {
                if (CustomDialog.isDialogShowing()) {
                    CustomDialog.dismissDialog();
                }
                callback.onFailure();
                ToastUtils.showShort(mContext, "无法连接到网络！");
            }
        }
    }


    /**
     * Turns a status 200 navigation bean into sticky-header rows; a null bean or other status
     * produces no callback.
     */
    private void setDatas(DirectorItemBean directorItemBean, MuLuCallback callback) {
        if (directorItemBean != null) {
            int status = directorItemBean.getStatus();
            if (status == 200) {
                List<DirectorItemBean.NavdataBean> processData = directorItemBean.getNavdata();

                List<StickyHeadEntity<Object>> mData = new ArrayList<>();
                List<DirectorItemBean.NavdataBean.ChildBean> mAllData = new ArrayList<>(); //所有数据
                for (int i = 0; i < processData.size(); i++) {
                    DirectorItemBean.NavdataBean navdataBean = processData.get(i);
                    List<DirectorItemBean.NavdataBean.ChildBean> children = navdataBean.getChildren();
                    String name = navdataBean.getName();
                    String nid = navdataBean.getNid();
                    String pid = navdataBean.getPid();
                    String is_free = navdataBean.getIs_free();
                    String is_dc = navdataBean.getIs_dc();
                    // Each top-level entry becomes a row copying its name, ids and flags: item
                    // type 2 if it has children, 1 if not.
                    if (children.size() != 0) {
                        DirectorItemBean.NavdataBean.ChildBean childBean = new DirectorItemBean.NavdataBean.ChildBean();
                        childBean.setItemType(2);
                        childBean.setStickyHeadName(name);
                        childBean.setName(name);
                        childBean.setTitlename(name);
                        childBean.setNid(nid);
                        childBean.setPid(pid);
                        childBean.setIs_free(is_free);
                        childBean.setIs_dc(is_dc);

                        mAllData.add(childBean);
                    } else {
                        DirectorItemBean.NavdataBean.ChildBean childBean = new DirectorItemBean.NavdataBean.ChildBean();
                        childBean.setItemType(1);
                        childBean.setStickyHeadName(name);
                        childBean.setName(name);
                        childBean.setTitlename(name);
                        childBean.setNid(nid);
                        childBean.setPid(pid);
                        childBean.setIs_free(is_free);
                        childBean.setIs_dc(is_dc);

                        mAllData.add(childBean);
                    }


                    // Children follow their parent as type 1 rows carrying the parent's name as
                    // titlename; e.g. A with a1, a2 then B give rows A(2), a1(1), a2(1), B(1).
                    for (int j = 0; j < children.size(); j++) {

                        // The child beans are changed in place rather than copied, so the parsed
                        // DirectorItemBean is modified too.
                        DirectorItemBean.NavdataBean.ChildBean childBean = children.get(j);
                        childBean.setItemType(1);
                        childBean.setTitlename(name);
                        mAllData.add(childBean);
                    }
                }
                for (int i = 0; i < mAllData.size(); i++) {
                    // A child's sticky header name is whatever its parsed bean holds; this method
                    // sets it only on the top-level rows.
                    mData.add(new StickyHeadEntity<>(mAllData.get(i), mAllData.get(i).getItemType(), mAllData.get(i).getStickyHeadName()));
                }

                // An empty navdata list ends in onFailure instead of an empty success.
                if (mData.size() != 0) {
                    callback.onSuccess((ArrayList) mData);
                } else {
                    callback.onFailure();
                }
            }
        }
    }
}
