/*
 * Shared base for presenters that load a book's lesson catalogue and then one lesson's content.
 * Each is read from a JSON file cached on the SD card when present, and otherwise fetched over
 * HTTP and written to that cache. requestNavData fills navs and calls initNavView. Unless
 * onlyReqNav is set, it then calls setNid and requestScs, which hands the parsed content to
 * disposeScs or, on failure, calls loadNullScs. curNid is the shared key for both the lesson
 * request and its cache file name, and a day stamp in shared preferences ties the cache to the day
 * it was written.
 */
package com.obvovik.xxyw.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.DateUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.google.gson.Gson;
import com.obvovik.xxyw.bean.BeanRespCatalogue;
import com.obvovik.xxyw.bean.BeanRespContentmaterial;
import com.obvovik.xxyw.utils.DataUtils;
import com.obvovik.xxyw.utils.NetWorkUtils;
import com.obvovik.xxyw.widget.doublecolor.L;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.apache.log4j.Logger;

public abstract class BaseNavPresenter {

    protected Logger logger = Logger.getLogger(getClass());
    protected Gson gson = new Gson();
    /**
     * Catalogue entries as parsed; subclasses filter this list in place in initNavView, so
     * afterwards it holds only the kept entries.
     */
    protected List<BeanRespCatalogue.Catalogue> navs;
    /**
     * Book id, part of every request and of both cache file names.
     */
    protected String bid;
    protected String curNid;//当前课文catId
    /**
     * Used for preference reads and writes and for toasts.
     */
    private Context context;

    public BaseNavPresenter(Context context, String bid, String curNid) {
        this.context = context;
        this.bid = bid;
        this.curNid = curNid;

        //清除缓存
        String timestp = SharePreferenceUtils.getString(context, "savedatatime", "");
        // The cache folder is cleared whenever the stored stamp differs from today's yyyyMMdd
        // date, including when no stamp is stored yet; the stamp is rewritten only after a
        // successful fetch, so until then every presenter built on a new day clears it again.
        String timst = DateUtils.getDateTimeByMillisecond(String.valueOf(System.currentTimeMillis()), "yyyyMMdd");
        if (!timst.equals(timestp)) {//每天清除一次缓存
            FileUtils.deleteFolderFile(FileUtils.getFilePath(SdCardInfo.getInstance().getSdCardsList(),"/yuwen/"), true);
        }
    }

    /**
     * Returns the field itself, so callers see the filtering done by initNavView.
     */
    public final List<BeanRespCatalogue.Catalogue> getNav() {
        return navs;
    }

    /**
     * 课文目录
     */
    public final void requestNavData(final boolean onlyReqNav) {
        // The cache name combines bid and the "url" preference, which is also the endpoint suffix
        // for the network request; e.g. bid "12" with preference "nav" gives "yuwen/nav/12nav.t".
        String name = "yuwen/nav/" + bid + SharePreferenceUtils.getString(context, "url", "") + ".t";
        String filePath = FileUtils.checkFilePath("/" + name, SdCardInfo.getInstance().getSdCardsList());
        // An empty path means no cached copy on any listed card, so the catalogue is fetched
        // instead; a found copy is used as is, with no date check here.
        if (TextUtils.isEmpty(filePath)) {
            requestNav(onlyReqNav);
        } else {
            String resp = FileUtils.getStringByPath(filePath);
            BeanRespCatalogue bean = gson.fromJson(resp, BeanRespCatalogue.class);
            navs = bean.getNavdata();
            initNavView();
            // Same continuation as after a network fetch: setNid may change curNid before the
            // lesson content is requested.
            if (!onlyReqNav) {
                setNid();
                requestScs(curNid);
            }
        }
    }

    /**
     * 获取课文目录
     *
     * @param onlyReqNav
     */
    private void requestNav(final boolean onlyReqNav) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("bid", bid));
        params.add(new BasicNameValuePair("ntp", "0"));
        String timest = SharePreferenceUtils.getString(context, "timestp", "");
        // The "timestp" preference sent here is a different key from the "savedatatime" cache
        // stamp.
        NetWorkUtils.GetDataNoSign("http://api.textbook.example/web/" + SharePreferenceUtils.getString(context, "url", ""), params, timest, new NetWorkUtils.httpCallBack() {

            @Override
            public void requestFailure() {
                ToastUtils.showShort(context, "无法连接到网络！");
            }

            @Override
            public void requestSuccess(String strObj) {
                BeanRespCatalogue bean;
                // A response that fails to parse is dropped with no toast and no subclass hook, so
                // the view gets no catalogue.
                try {
                    bean = gson.fromJson(strObj, BeanRespCatalogue.class);
                } catch (Exception e) {
                    return;
                }

                // Only status 200 updates navs and the cache; other statuses are ignored.
                if (bean != null && bean.getStatus() == 200) {
                    navs = bean.getNavdata();
                    //记录缓存日期，并缓存目录
                    String timestp = SharePreferenceUtils.getString(context, "savedatatime", "");
                    String timst_nav = DateUtils.getDateTimeByMillisecond(String.valueOf(System.currentTimeMillis()), "yyyyMMdd");
                    // Refreshing the stamp on write is what lets the constructor keep today's
                    // cache and clear it on a later day.
                    if (!timst_nav.equals(timestp)) { //不是当天数据
                        SharePreferenceUtils.setString(context, "savedatatime", timst_nav);
                    }
                    // Written under the same relative name that requestNavData looks up.
                    FileUtils.writeStringFilePath(strObj, "yuwen/nav/" + bid + SharePreferenceUtils.getString(context, "url", "") + ".t");
                    initNavView();
                    if (onlyReqNav) return;
                    setNid();
                    requestScs(curNid);
                }
            }

        });
    }

    /**
     * 获取课文内容
     *
     * @param nid 当前课文catId
     */
    public final void requestScs(String nid) {
        // curNid is set first because the cache lookup and the later save both build their file
        // name from it.
        curNid = nid;

        // A cached copy goes straight to disposeScs with no network call.
        if (getScsFromFile()) {
            //已读取文件
            return;
        }

        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("bid", bid));
        params.add(new BasicNameValuePair("nid", nid));

        String timestp = SharePreferenceUtils.getString(context, "timestp", "");
        NetWorkUtils.GetDataNoSign("http://api.textbook.example/web/getscs", params, timestp, new NetWorkUtils.httpCallBack() {

            @Override
            public void requestFailure() {
                ToastUtils.showShort(context, "无法连接到网络！");
                loadNullScs();
            }

            @Override
            public void requestSuccess(String strObj) {
                L.e(strObj);
                // disposeScs runs inside this try, so an exception it throws is also turned into
                // loadNullScs.
                try {
                    BeanRespContentmaterial bean = gson.fromJson(strObj, BeanRespContentmaterial.class);
                    // The raw text is cached before it is handled, and only when the status is 200
                    // and data is present.
                    if (bean.getStatus() == 200 && bean.getData() != null) {
                        saveScsToFile(strObj);
                        disposeScs(bean);
                    } else {
                        loadNullScs();
                    }
                } catch (Exception e) {
                    loadNullScs();
                }
            }

        });
    }

    /**
     * Returns true once a cache file exists, whatever it holds, and passes the parsed bean to
     * disposeScs; e.g. bid "12" and curNid "305" map to "yuwen/scs/12_305.t".
     */
    private boolean getScsFromFile() {
        String name = "yuwen/scs/" + bid + "_" + curNid + ".t";
        String filePath = FileUtils.checkFilePath("/" + name, SdCardInfo.getInstance().getSdCardsList());
        if (TextUtils.isEmpty(filePath)) return false;
        String ret = DataUtils.Datas_getLocal(filePath);
        disposeScs(gson.fromJson(ret, BeanRespContentmaterial.class));
        return true;
    }

    /**
     * Updates the day stamp, creates the yuwen/scs directory on the chosen card if needed, then
     * writes the response under the name getScsFromFile reads, so the next request for this bid
     * and curNid is served locally.
     */
    private void saveScsToFile(String info) {
        String timestp = SharePreferenceUtils.getString(context, "savedatatime", "");
        String timest_scs = DateUtils.getDateTimeByMillisecond(String.valueOf(System.currentTimeMillis()), "yyyyMMdd");
        if (!timest_scs.equals(timestp)) { // 如果不是今天的数据
            SharePreferenceUtils.setString(context, "savedatatime", timest_scs);
        }
        File file = new File(FileUtils.getFilePath(SdCardInfo.getInstance().getSdCardsList(),"/yuwen/scs/"));
        if (!file.exists()) {
            file.mkdirs();
        }
        FileUtils.writeStringFilePath(info, "yuwen/scs/" + bid + "_" + curNid + ".t");
    }


    /**
     * 筛选目录并初始化目录视图
     */
    protected abstract void initNavView();

    /**
     * 选择要请求的课文nid
     */
    protected void setNid() {

    }

    /**
     * 处理拿到的课文数据
     */
    protected abstract void disposeScs(BeanRespContentmaterial bean);

    /**
     * Called when the content request fails, returns a non-200 status or no data, or when parsing
     * or disposeScs throws; the cache path never calls it.
     */
    protected abstract void loadNullScs();

}
