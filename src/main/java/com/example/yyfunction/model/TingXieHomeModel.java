/*
 * Loads a book's navigation directory and its dictation word lists, reading a day-scoped file
 * cache first and otherwise making signed POST requests; it also starts word audio downloads on
 * demand. The constructor clears the cache folder when the stored day differs from today. saveDate
 * records today after each successful download, so a cached file lives until the first
 * construction on a later day. getMuLuData turns a DirectorItemBean into sticky-header rows
 * through setDatas or setDatasMore, while getContentData hands raw JSON to setContentData, and
 * both report through their callbacks. Shared state is the context, the VIP checker and the global
 * loading dialog, which these methods show and dismiss.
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
import com.example.yyfunction.utils.Constant;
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

public class TingXieHomeModel implements BaseMvpModel {


    /**
     * Used for preferences, toasts and dialogs; getContentData casts it to Activity, so it must be
     * one whenever a download is needed.
     */
    private Context mContext;

    /**
     * Product id given to CheckVipUtils when Constants.XX_ZX is "1".
     */
    private String cid = "mid_yy";

    /**
     * Built in the constructor with either cid or "kid_yy"; checkVip registers its callback before
     * starting the check.
     */
    CheckVipUtils vipUtils;

    public TingXieHomeModel(Context mContext) {
        this.mContext = mContext;
        // Chooses the id for the VIP check: "mid_yy" when the flag is "1", otherwise "kid_yy".
        if (TextUtils.equals("1", Constants.XX_ZX)) {//中学
            vipUtils = new CheckVipUtils(this.mContext, cid);
        } else {//小学
            vipUtils = new CheckVipUtils(this.mContext, "kid_yy");
        }

        /*日期与上次保存的日期不一致时，删除缓存目录*/
        String localDate = SharePreferenceUtils.getString(mContext, "savedatatime", "");
        // Today's date is formatted as yyyyMMdd and compared with the string saveDate stored; an
        // empty stored value on first run never matches, so the folder is cleared then too.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String nowDate = DateUtils.getDateTimeByMillisecond(timestamp, "yyyyMMdd");
        if (!nowDate.equals(localDate)) {
            // Clears the folder resolved for "/yy/", the prefix shared by the nav and word-list
            // cache keys, forcing fresh downloads; the stored date itself is updated only later by
            // saveDate.
            FileUtils.deleteFolderFile(FileUtils.getFilePath(SdCardInfo.getInstance().getSdCardsList(), "/yy/"), true);
        }
    }

    /**
     * The handler is set before the check starts, because the result is delivered only through
     * this callback.
     */
    public void checkVip() {
        vipUtils.setCallBack(new CheckVipUtils.CallBack() {
            @Override
            public void checkComplete(boolean isVip) {
                // Stores the result in the global Constants.IsVip, then starts the URL check with
                // "kid_yy" and no callback.
                Constants.IsVip = isVip;
                URLCheckUtil.startUrlCheck("kid_yy", mContext, null);
            }
        });
        vipUtils.checkVip();
    }

    /**
     * 获取导航目录数据，优先读取本地缓存
     */
    public void getMuLuData(final String bid, final boolean isBusy, final MuLuCallback callback) {
        // The dialog is shown only when the caller asks for it and none is already up, so an
        // already visible dialog is reused.
        if (isBusy && !CustomDialog.isDialogShowing()) {
            CustomDialog.show(mContext, "加载中", true, null);//加载数据显示对话框
        }
        // The cache key combines the book id and the stored "url" preference. For example, bid
        // "12" with url "a1" gives yy/nav/12/a1.t, so changing that preference misses the old
        // cache.
        final String key = "yy/nav/" + bid + "/" + SharePreferenceUtils.getString(mContext, "url", "") + ".t";
        // checkFilePath searches the SD card list for the key; an empty path means no cached copy
        // and leads to the network branch.
        String path = FileUtils.checkFilePath("/" + key, SdCardInfo.getInstance().getSdCardsList());
        if (!TextUtils.isEmpty(path)) {
            String result = FileUtils.getStringByPath(path);
            if (!TextUtils.isEmpty(result)) {
                DirectorItemBean directorItemBean = GsonUtils.parseJsonToBean(result, DirectorItemBean.class);
                // Subject codes 30 and 31 use the grouped layout of setDatasMore, and every other
                // value uses the flat list of setDatas; the network branch repeats the same
                // choice.
                if (Constant.yy_xueke != 30 && Constant.yy_xueke != 31)
                    setDatas(directorItemBean, callback);
                else
                    setDatasMore(directorItemBean, callback);
            }
        } else {
            if (NetWorkUtil.noteIntent(mContext)) {
                // The request is signed with headers built from the stored "timestp" value and
                // asks for book bid with ntp "0".
                RequestParams params = new RequestParams("http://api.example/web/getnavdata");
                String timesp = SharePreferenceUtils.getString(MyApplication.mContext, "timestp", "");
                AppSigning.addHeaderParams(params, timesp);
                params.addBodyParameter("bid", bid);
                params.addBodyParameter("ntp", "0");

                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        DirectorItemBean directorItemBean = GsonUtils.parseJsonToBean(result, DirectorItemBean.class);
                        // Only a response with status 200 is shown and written to the cache. Any
                        // other status, or JSON that does not parse, dismisses the dialog and
                        // reports a failure.
                        if (null != directorItemBean && directorItemBean.getStatus() == 200) {
                            if (Constant.yy_xueke == 30 || Constant.yy_xueke == 31) {
                                setDatasMore(directorItemBean, callback);
                            } else {
                                setDatas(directorItemBean, callback);
                            }
                            // The date is saved along with the file, so the constructor's next
                            // comparison keeps this cache for the rest of the day.
                            saveDate();
                            // The raw response, not the parsed rows, is cached, so the cache
                            // branch reparses it through the same setDatas or setDatasMore path.
                            FileUtils.writeStringFilePath(result, key);
                        } else {
                            if (CustomDialog.isDialogShowing()) {
                                CustomDialog.dismissDialog();
                            }
                            callback.onFailure();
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
                // Without a connection the dialog is closed and failure is reported before the
                // toast appears.
                if (CustomDialog.isDialogShowing()) {
                    CustomDialog.dismissDialog();
                }
                callback.onFailure();
                ToastUtils.showShort(mContext, "无法连接到网络！");
            }
        }
    }

    /**
     * 储存当前的日期
     */
    public void saveDate() {

        // Writes today's yyyyMMdd only when it differs from the stored value, so repeated saves on
        // one day leave the preference untouched.
        String localDate = SharePreferenceUtils.getString(mContext, "savedatatime", "");
        String timestamp = String.valueOf(System.currentTimeMillis());
        String nowDate = DateUtils.getDateTimeByMillisecond(timestamp, "yyyyMMdd");
        if (!nowDate.equals(localDate)) {
            SharePreferenceUtils.setString(mContext, "savedatatime", nowDate);
        }
    }


    /**
     * Builds one flat row per top-level nav item, each with item type 1; children are not listed
     * as rows.
     */
    private void setDatas(DirectorItemBean directorItemBean, MuLuCallback callback) {
        if (directorItemBean == null) {
            return;
        }
        if (directorItemBean.getStatus() == 200) {
            List<DirectorItemBean.NavdataBean> p_list = directorItemBean.getNavdata();
            List<StickyHeadEntity> entities = new ArrayList<StickyHeadEntity>();
            List<DirectorItemBean.NavdataBean.ChildBean> datas = new ArrayList<>();
            // Each row copies name, nid, pid, is_free and is_dc from its nav item, and the name is
            // also used as the sticky header and the title.
            for (int i = 0; i < p_list.size(); i++) {
                DirectorItemBean.NavdataBean bean = p_list.get(i);
                DirectorItemBean.NavdataBean.ChildBean childBean = new DirectorItemBean.NavdataBean.ChildBean();
                String name = bean.getName();
                String nid = bean.getNid();
                String pid = bean.getPid();
                String isfree = bean.getIs_free();
                String isdc = bean.getIs_dc();
                childBean.setItemType(1);
                childBean.setStickyHeadName(name);
                childBean.setName(name);
                childBean.setTitlename(name);
                childBean.setNid(nid);
                childBean.setPid(pid);
                // The first item takes is_free from its first child when it has any. For example,
                // a first unit marked "0" whose first lesson is "1" yields a row with is_free "1".
                if (i == 0 && bean.getChildren().size() > 0)
                    isfree = bean.getChildren().get(0).getIs_free();
                childBean.setIs_free(isfree);
                childBean.setIs_dc(isdc);
                datas.add(childBean);
            }

            for (int i = 0; i < datas.size(); i++) {
                StickyHeadEntity entity = new StickyHeadEntity(datas.get(i), datas.get(i).getItemType(), datas.get(i).getStickyHeadName());
                entities.add(entity);
            }
            // An empty navdata list leads to onFailure rather than a success with no rows.
            if (entities.size() != 0) {
                // A raw cast passes the StickyHeadEntity list to the callback's ArrayList
                // parameter.
                callback.onSuccess((ArrayList) entities);
            } else {
                callback.onFailure();
            }
        } else {
            callback.onFailure();
        }
    }

    /**
     * Builds a grouped list: a parent with children becomes a type 2 row followed by those
     * children as type 1 rows, and a parent with none becomes a single type 1 row.
     */
    private void setDatasMore(DirectorItemBean directorItemBean, MuLuCallback callback) {
        if (directorItemBean == null) {
            return;
        }
        if (directorItemBean.getStatus() == 200) {
            List<DirectorItemBean.NavdataBean> p_list = directorItemBean.getNavdata();
            List<StickyHeadEntity> entities = new ArrayList<StickyHeadEntity>();
            List<DirectorItemBean.NavdataBean.ChildBean> datas = new ArrayList<>();
            for (int i = 0; i < p_list.size(); i++) {
                DirectorItemBean.NavdataBean bean = p_list.get(i);
                List<DirectorItemBean.NavdataBean.ChildBean> c_list = bean.getChildren();
                String name = bean.getName();
                // A name containing "@&" is split by Constant.MULU_SEPATATE_SYMBOL, and the second
                // piece replaces it if present; otherwise the full text is kept.
                if (name.contains("@&")) {
                    String[] names = name.split(Constant.MULU_SEPATATE_SYMBOL);
                    if (names.length > 1)
                        name = names[1];
                }
                // The parent's nid is held in pid and set as the row's nid, while pid2 carries the
                // parent's pid.
                String pid = bean.getNid();
                String pid2 = bean.getPid();
                String isfree = bean.getIs_free();
                String isdc = bean.getIs_dc();
                if (c_list.size() != 0) {
                    DirectorItemBean.NavdataBean.ChildBean childBean = new DirectorItemBean.NavdataBean.ChildBean();
                    childBean.setItemType(2);
                    childBean.setStickyHeadName(name);
                    childBean.setName(name);
                    childBean.setTitlename(name);
                    childBean.setNid(pid);
                    childBean.setPid(pid2);
                    childBean.setIs_free(isfree);
                    childBean.setIs_dc(isdc);
                    datas.add(childBean);
                } else {
                    DirectorItemBean.NavdataBean.ChildBean childBean = new DirectorItemBean.NavdataBean.ChildBean();
                    childBean.setItemType(1);
                    childBean.setStickyHeadName(name);
                    childBean.setName(name);
                    childBean.setTitlename(name);
                    childBean.setNid(pid);
                    childBean.setPid(pid2);
                    childBean.setIs_free(isfree);
                    childBean.setIs_dc(isdc);
                    datas.add(childBean);
                }
                // Children are the parsed beans themselves, renamed in place, given item type 1
                // and the parent's cleaned name as title; their sticky header name stays as
                // parsed.
                for (int j = 0; j < c_list.size(); j++) {
                    DirectorItemBean.NavdataBean.ChildBean cbean = c_list.get(j);
                    if (cbean.getName().contains("@&")) {
                        String[] names = cbean.getName().split(Constant.MULU_SEPATATE_SYMBOL);
                        if (names.length > 1)
                            cbean.setName(names[1]);
                    }
                    cbean.setItemType(1);
                    cbean.setTitlename(name);
                    datas.add(cbean);
                }
            }

            // Row order is each parent followed by its children. For example, parent A with two
            // children and parent B with none give A, A1, A2, B.
            for (int i = 0; i < datas.size(); i++) {
                StickyHeadEntity entity = new StickyHeadEntity(datas.get(i), datas.get(i).getItemType(), datas.get(i).getStickyHeadName());
                entities.add(entity);
            }
            if (entities.size() != 0) {
                callback.onSuccess((ArrayList) entities);
            } else {
                callback.onFailure();
            }
        }
    }

    /**
     * Collects DCbean words from the "data" array of a word-list response; only entries whose
     * stpid is "2" contribute.
     */
    private void setContentData(String result, DanCiCallback callback) {
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // The array is turned back into text and reparsed into a separate JSONArray before
                // the loop.
                String jsonArray = jsonObject.getJSONArray("data").toString();
                JSONArray array = new JSONArray(jsonArray);
                ArrayList<DCbean> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    String stpid = obj.getString("stpid");
                    if (stpid.equals("2")) {
                        // sdata is itself a JSON array encoded as a string; the value "0" means
                        // the entry has no words and only shows a toast.
                        String sdata = obj.getString("sdata");
                        LogUtils.e("听写", sdata);
                        if (!TextUtils.equals("0", sdata)) {
                            JSONArray array2 = new JSONArray(sdata);
                            LogUtils.e("onCreate: ", array2.toString());
                            for (int j = 0; j < array2.length(); j++) {
                                JSONObject obj2 = array2.getJSONObject(j);
                                // ch and en are required, since getString throws a JSONException
                                // that ends in onFailure, while a missing fid becomes "" through
                                // optString.
                                DCbean bean = new DCbean(obj2.getString("ch"), obj2.getString("en"), obj2.optString("fid"));
                                list.add(bean);
                            }
                        } else {
                            ToastUtils.showShort(mContext, "暂无数据，请重新选择！");
                        }
                    }

                }
                // Success is reported even when no entry had stpid "2", which gives an empty list.
                callback.onSuccess(list);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onFailure();
            }
        }
    }

    /**
     * 获取听写内容，优先读取本地缓存
     */
    public void getContentData(String bid, String nid, DanCiCallback callback) {
        // The key is yy/scs/<bid>/<url preference>/<nid>.t; for example, bid "12", url "a1" and
        // nid "7" give yy/scs/12/a1/7.t.
        final String key = "yy/scs/" + bid + "/" + SharePreferenceUtils.getString(mContext, "url", "") + "/" + nid + ".t";
        String path = FileUtils.checkFilePath("/" + key, SdCardInfo.getInstance().getSdCardsList());
        if (!TextUtils.isEmpty(path)) {
            // This branch shows no dialog of its own, so any dialog the caller showed is closed
            // before the cached text is parsed.
            if (CustomDialog.isDialogShowing()) {
                CustomDialog.dismissDialog();
            }
            String result = FileUtils.getStringByPath(path);
            setContentData(result, callback);
        } else {
            if (NetWorkUtil.noteIntent(mContext)) {
                // The context is cast to Activity and checked for finishing or destroyed before
                // the dialog is attached to its window.
                if (!CustomDialog.isDialogShowing() && !((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
                    CustomDialog.show(mContext, "加载中", true, null);//加载数据显示对话框
                }
                RequestParams entity = new RequestParams("http://api.example/web/getscs");
                String timesp = SharePreferenceUtils.getString(MyApplication.mContext, "timestp", "");
                AppSigning.addHeaderParams(entity, timesp);
                entity.addBodyParameter("bid", bid);
                entity.addBodyParameter("nid", nid);
                x.http().post(entity, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (CustomDialog.isDialogShowing()) {
                            CustomDialog.dismissDialog();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // Only status 200 saves the date, caches the raw text and parses it;
                            // the dialog has already been closed above for every outcome.
                            int status = jsonObject.getInt("status");
                            if (200 == status) {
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
     * 本地没有时下载词汇MP3
     * @return 是否开始下载
     */
    public boolean getWordMp3(String zcid, Handler handler) {
        // Returns true only when the file is absent locally and zcid is non-empty, which is also
        // when the download is started; handler is passed through to DataManager.downLoadFile.
        boolean needDown = false;
        String mp3Url = "";
        String faPath = FileUtils.checkFilePath("/resources/" + zcid + ".mp3", SdCardInfo.getInstance().getSdCardsList());
        if (TextUtils.isEmpty(faPath) && !TextUtils.isEmpty(zcid)) {
            // zcid must be a decimal integer, because Integer.parseInt throws
            // NumberFormatException otherwise.
            int zcid_int = Integer.parseInt(zcid);
            // 按每1000个编号分目录，向上取整
            int z1 = zcid_int % 1000 > 0 ? 1 : 0;
            // Rounds the id up to the next multiple of 1000 to get the folder. For example, 2500
            // gives z1=1, z2=3 and z3=3000, so the path is Dc_mp3/3000/2500.mp3, while 2000 stays
            // in folder 2000.
            int z2 = zcid_int / 1000 + z1;
            int z3 = z2 * 1000;
            mp3Url = "Dc_mp3/" + z3 + "/" + zcid_int + ".mp3";
            needDown = true;
            DataManager.getInstance().downLoadFile(1, "appbbs", mp3Url, handler);
        }
        return needDown;
    }
}
