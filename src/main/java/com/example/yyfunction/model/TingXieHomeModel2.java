/*
 * Loads a two-level chapter directory and the word lists of a chapter, and reports the results
 * through callbacks. Each load reads a cached file from the SD card when one exists; otherwise it
 * posts to the server, stores the response under the same relative key and records today's date.
 * The constructor compares that stored date with today and deletes the whole "/yy/" cache folder
 * when they differ, so cached files do not carry over into a later day. A shared loading dialog is
 * shown and dismissed across these calls. Separate helpers run the VIP check and start the
 * download of a missing word audio file.
 */
package com.example.yyfunction.model;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.example.yyfunction.base.BaseMvpModel;
import com.example.yyfunction.bean.DCbean;
import com.example.yyfunction.bean.DirectorItemBean;
import com.example.yyfunction.bean.StickyHeadEntity;
import com.example.yyfunction.callback.DanCiCallback;
import com.example.yyfunction.callback.MuLuCallback;
import com.example.yyfunction.utils.NetWorkUtil;
import com.example.yyfunction.utils.URLCheckUtil;
import com.pridero.library2019.AppSigning;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.DataManager;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.DateUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.views.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TingXieHomeModel2 implements BaseMvpModel {

    /**
     * Used for preferences, toasts and dialogs; the network branch of getContentData casts it to
     * Activity, so callers must pass an Activity there.
     */
    private Context mContext;
    private String cid="mid_yy";
    /**
     * Built once in the constructor with an id that depends on Constants.XX_ZX; checkVip reuses
     * it.
     */
    CheckVipUtils vipUtils;
    public TingXieHomeModel2(final Context mContext) {
        this.mContext = mContext;
        // When XX_ZX is "1" the checker uses cid ("mid_yy"), otherwise the literal "kid_yy".
        if (TextUtils.equals("1", Constants.XX_ZX)){
            vipUtils = new CheckVipUtils(mContext,cid);
        }else {
            vipUtils = new CheckVipUtils(mContext,"kid_yy");
        }
        // An absent preference yields "", which never equals a formatted date, so the folder is
        // also cleared when no date has been saved yet.
        String savedatatime = SharePreferenceUtils.getString(mContext, "savedatatime", "");

        String yyyyMMdd = DateUtils.getDateTimeByMillisecond(String.valueOf(System.currentTimeMillis()), "yyyyMMdd");
        // For example, a stored "20240101" compared with today's "20240102" deletes every cached
        // directory and word file; saveDate then writes the new day after the next successful
        // fetch.
        if (!yyyyMMdd.equals(savedatatime)) {
            String ymPath = FileUtils.getFilePath(SdCardInfo.getInstance().getSdCardsList(), "/yy/");
            FileUtils.deleteFolderFile(ymPath, true);

        }
    }

    public void checkVip() {
        // The callback is registered before the check starts so the completion is delivered to it.
        // It stores the result in the global Constants.IsVip and then starts the URL check with
        // "kid_yy", whichever id the checker was built with.
        vipUtils.setCallBack(new CheckVipUtils.CallBack() {
            @Override
            public void checkComplete(boolean pass) {
                Constants.IsVip = pass;
                URLCheckUtil.startUrlCheck("kid_yy",mContext, null);
            }
        });
        vipUtils.checkVip();
    }
    /**
     * isIntentDialog only controls whether the loading dialog is shown here; dismissal happens on
     * the failure paths below and elsewhere. A cache hit is handled synchronously, while a network
     * fetch answers later on the xUtils callback.
     */
    public void getMuLuData(String bid, boolean isIntentDialog, final MuLuCallback callback) {
        if (isIntentDialog) {
            if (!CustomDialog.isDialogShowing()) {
                CustomDialog.show(mContext, "加载中", true, null);
            }
        }
        // The key combines bid with the stored "url" preference, e.g. bid "12" and url "abc" give
        // "yy/nav/12/abc.t". The same key is used both to look up and to write the cache, so both
        // depend on the preference being unchanged between calls.
        String key = "yy/nav/"+bid+"/"+  SharePreferenceUtils.getString(mContext, "url","")+".t";
        String path = FileUtils.checkFilePath("/" + key, SdCardInfo.getInstance().getSdCardsList());
        if (!TextUtils.isEmpty(path)) {
            String stringByPath = FileUtils.getStringByPath(path);
            if (!TextUtils.isEmpty(stringByPath)) {
                DirectorItemBean directorItemBean = GsonUtils.parseJsonToBean(stringByPath, DirectorItemBean.class);
                setDatas(directorItemBean, callback);
            }
        } else {
            // Offline, no request is made; the else branch closes the dialog, reports failure and
            // shows a toast.
            if (NetWorkUtil.noteIntent(mContext)) {
                RequestParams params = new RequestParams("http://cp.example/web/getnavdata");
                AppSigning.addHeaderParams(params, SharePreferenceUtils.getString(MyApplication.mContext, "timestp", ""));
                params.addBodyParameter("bid", bid);
                // ntp is sent as the fixed value "0".
                params.addBodyParameter("ntp", "0");
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        DirectorItemBean directorItemBean = GsonUtils.parseJsonToBean(result, DirectorItemBean.class);
                        // An unparseable response, or a status other than 200, closes the
                        // dialog and reports a failure.
                        if (directorItemBean == null || directorItemBean.getStatus() != 200) {
                            if (CustomDialog.isDialogShowing()) {
                                CustomDialog.dismissDialog();
                            }
                            callback.onFailure();
                            return;
                        }
                        if (directorItemBean.getStatus() == 200) {
                            // The data is delivered first; then the date is recorded so the
                            // constructor keeps the cache today, and the raw response is written
                            // so the next call for this bid takes the cache branch.
                            setDatas(directorItemBean, callback);
                            //记录最近存储数据日期
                            saveDate();
                            FileUtils.writeStringFilePath(result, key);
                            //缓存此页面
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (CustomDialog.isDialogShowing()) {
                            CustomDialog.dismissDialog();
                        }
                        ToastUtils.showShort(mContext, "无法连接到网络！");
                        callback.onFailure();
                    }

                    // Cancellation only closes the dialog; the callback receives neither success
                    // nor failure.
                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (CustomDialog.isDialogShowing()) {
                            CustomDialog.dismissDialog();
                        }
                    }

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
     * Writes the day stamp only when it differs, so repeated fetches on one day cause a single
     * preference write.
     */
    public void saveDate() {
        String savedatatime = SharePreferenceUtils.getString(mContext, "savedatatime", "");
        String dateTimeByMillisecond = DateUtils.getDateTimeByMillisecond(String.valueOf(System.currentTimeMillis()), "yyyyMMdd");
        if (!dateTimeByMillisecond.equals(savedatatime)) {
            SharePreferenceUtils.setString(mContext, "savedatatime", dateTimeByMillisecond);
        }
    }

    /**
     * Flattens the directory into one list for a sticky-header view. Each top-level node becomes a
     * synthetic ChildBean. It gets type 2 (a header) when it has children and type 1 when it is a
     * leaf, and its children follow it with type 1. For example, nodes A(a1, a2) and B() produce
     * [A:2, a1:1, a2:1, B:1].
     */
    private void setDatas(DirectorItemBean directorItemBean, MuLuCallback callback) {
        if (directorItemBean != null) {
            if (directorItemBean.getStatus() == 200) {
                List<DirectorItemBean.NavdataBean> navdata = directorItemBean.getNavdata();
                List<StickyHeadEntity> list = new ArrayList<>();
                List<DirectorItemBean.NavdataBean.ChildBean> listItem = new ArrayList<>();
                for (int i = 0; i < navdata.size(); i++) {
                    List<DirectorItemBean.NavdataBean.ChildBean> listChild = navdata.get(i).getChildren();
                    String name = navdata.get(i).getName();
                    // Names with a marker keep only the part after "|@&|", e.g. "Unit 1|@&|Hello"
                    // becomes "Hello". If "@&" appears without the surrounding pipes, the split
                    // yields one piece and the name is kept unchanged.
                    if (name.contains("@&")) {
                        String[] names = name.split("\\|@&\\|");
                        if (names.length > 1) {
                            name = names[1];
                        }
                    }
                    String nid = navdata.get(i).getNid();
                    String pid = navdata.get(i).getPid();
                    String is_free = navdata.get(i).getIs_free();
                    String is_dc = navdata.get(i).getIs_dc();
                    // Both branches copy the same fields and differ only in item type.
                    if (listChild.size() != 0) {
                        DirectorItemBean.NavdataBean.ChildBean childBean = new DirectorItemBean.NavdataBean.ChildBean();
                        childBean.setItemType(2);
                        childBean.setStickyHeadName(name);
                        childBean.setName(name);
                        childBean.setTitlename(name);
                        childBean.setNid(nid);
                        childBean.setPid(pid);
                        childBean.setIs_free(is_free);
                        childBean.setIs_dc(is_dc);
                        listItem.add(childBean);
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
                        listItem.add(childBean);
                    }
                    // Children are mutated in place: their name is trimmed the same way, their
                    // type is forced to 1 and titlename is set to the parent's cleaned name. Their
                    // stickyHeadName is left as parsed.
                    for (int j = 0; j < listChild.size(); j++) {
                        DirectorItemBean.NavdataBean.ChildBean childBean = listChild.get(j);
                        if (childBean.getName().contains("@&")) {
                            String[] names = childBean.getName().split("\\|@&\\|");
                            if (names.length > 1) {
                                childBean.setName(names[1]);
                            }
                        }
                        childBean.setItemType(1);
                        childBean.setTitlename(name);
                        listItem.add(childBean);
                    }
                }
                for (int i = 0; i < listItem.size(); i++) {
                    list.add(new StickyHeadEntity(
                            listItem.get(i),//自定义数据类型，在这里是ChildBean
                            listItem.get(i).getItemType(),//如果不是头部，默认为1
                            listItem.get(i).getStickyHeadName()//头部的名称
                    ));
                }
                // An empty directory is reported as a failure rather than an empty success.
                if (list.size()!=0){
                    callback.onSuccess((ArrayList) list);
                }else {
                    callback.onFailure();
                }
            }
        }
    }

    /**
     * Collects words from every entry of "data" whose stpid is "2". Each such entry's sdata is
     * itself a JSON array string of {ch, en, fid} objects. Words from all matching entries end up
     * in one list, and success is reported even when that list is empty. Any JSONException, such
     * as a missing ch or stpid, reports failure instead.
     */
    private void setContentData(String result, DanCiCallback callback) {
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONArray data = jsonObject.getJSONArray("data");
                JSONArray jsonArray = new JSONArray(data.toString());
                ArrayList<DCbean> lists = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                    String stpid = jsonObj.getString("stpid");
                    if (stpid.equals("2")) {
                        String sdata = jsonObj.getString("sdata");
                        LogUtils.e("听写",sdata);

                        // An sdata of "0" means the chapter has no words; a toast is shown and the
                        // entry adds nothing.
                        if (!TextUtils.equals("0",sdata)) {//等于0为没有词汇
                            JSONArray jsonsdata = new JSONArray(sdata);
                            LogUtils.e("onCreate: ", jsonsdata.toString());
                            for (int s = 0; s < jsonsdata.length(); s++) {
                                JSONObject jsonObjs = jsonsdata.getJSONObject(s);
                                String ch = jsonObjs.getString("ch");
                                String en = jsonObjs.getString("en");
                                // fid is optional; optString returns "" when it is absent, while
                                // ch and en are required.
                                String fid = jsonObjs.optString("fid");
                                lists.add(new DCbean(ch,en,fid));
                            }
                        }else {
                            ToastUtils.showShort(mContext,"暂无数据，请重新选择！");
                        }

                    }
                }
                callback.onSuccess(lists);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onFailure();
            }
        }
    }

        /**
         * Mirrors getMuLuData but caches per chapter: bid "12", url "abc" and nid "7" give
         * "yy/scs/12/abc/7.t". The dialog is dismissed on the cache path before parsing, so one
         * left open by an earlier load does not stay on screen.
         */
        public void getContentData(String bid,String nid, final DanCiCallback callback) {
        String key = "yy/scs/"+bid+"/"+  SharePreferenceUtils.getString(mContext, "url","")+"/"+nid+".t";
        String path = FileUtils.checkFilePath("/" + key, SdCardInfo.getInstance().getSdCardsList());
        if (!TextUtils.isEmpty(path)) {
            if (CustomDialog.isDialogShowing()){
                CustomDialog.dismissDialog();
            }
            String stringByPath = FileUtils.getStringByPath(path);
            setContentData(stringByPath, callback);
        } else {
            //网络请求
            if (NetWorkUtil.noteIntent(mContext)) {
                // The dialog is shown only while the Activity is alive, because showing a dialog
                // on a finishing or destroyed Activity fails.
                if (!CustomDialog.isDialogShowing()&&!((Activity)mContext).isFinishing()&&!((Activity)mContext).isDestroyed()) {
                    CustomDialog.show(mContext, "加载中", true, null);
                }
                RequestParams params = new RequestParams("http://cp.example/web/getscs");
                AppSigning.addHeaderParams(params, SharePreferenceUtils.getString(MyApplication.mContext, "timestp", ""));
                params.addBodyParameter("bid", bid);
                params.addBodyParameter("nid", nid);
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (CustomDialog.isDialogShowing()) {
                            CustomDialog.dismissDialog();
                        }
                        try {
                            JSONObject object = new JSONObject(result);
                            // Only status 200 is cached, dated and parsed, and setContentData is
                            // given the same string that was written to disk.
                            if (200 == object.getInt("status")) {
                                saveDate();
                                FileUtils.writeStringFilePath(result, key);
                                setContentData(result, callback);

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
                        ex.printStackTrace();
                        ToastUtils.showShort(mContext, "无法连接到网络！");
                        callback.onFailure();
                    }

                    // As in getMuLuData, cancellation only closes the dialog.
                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (CustomDialog.isDialogShowing()) {
                            CustomDialog.dismissDialog();
                        }
                    }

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
     * Returns true when a download was started because the file was not found under "/resources/".
     * Returns false when it already exists or name is empty. name must be a decimal integer, since
     * Integer.parseInt throws otherwise.
     */
    public boolean getWordMp3(String name, Handler handler){
        String filepg3 = FileUtils.checkFilePath("/resources/"+name + ".mp3", SdCardInfo.getInstance().getSdCardsList());
        if (TextUtils.isEmpty(filepg3) && !TextUtils.isEmpty(name)) {

            int nameId = Integer.parseInt(name);
            // Rounds the id up to the next multiple of 1000 to find its folder. 1500 gives (1 + 1)
            // * 1000 = 2000; 2000 gives (2 + 0) * 1000 = 2000; 1 gives (0 + 1) * 1000 = 1000.
            int dirId = (nameId / 1000 + (nameId % 1000 > 0 ? 1 : 0)) * 1000;//按千向上取整的目录
            String uri = "Dc_mp3/" + dirId + "/" + nameId + ".mp3";
            // The handler is passed on to DataManager together with the relative path; this method
            // does not wait for the download to finish.
            DataManager.getInstance().downLoadFile(1, "appbbs", uri, handler);
            return true;
        }
        return false;
    }
}
