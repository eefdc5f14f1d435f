/*
 * Loads a book's navigation menu and a lesson's content. Each is read first from a copy cached on
 * an SD card, under a key built from the book id and the stored "url" preference. If there is no
 * cached copy, it is fetched over HTTP, and the raw response is cached only when its status is
 * 200. getMuLuData passes the menu JSON to setData, which flattens it into sticky-header list
 * entries for a MenuCallBack. getContentData passes the lesson JSON to one of two setContentData
 * overloads, chosen by isRec; the non-rec path builds timed sentence lines and then calls
 * getMp3Data to find or download the lesson audio before calling ContentCallback.
 */
package com.library.xiti_base_old.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.pridero.library2019.AppSigning;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.NetWorkApiAli;
import com.pridero.library2019.utils.NetWorkUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.views.CustomDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.library.xiti_base_old.interfaces.ContentCallback;
import com.library.xiti_base_old.interfaces.MenuCallBack;
import com.example.yyfunction.bean.DirectorItemBean;
import com.example.yyfunction.bean.SpokenTextBean;
import com.example.yyfunction.bean.StickyHeadEntity;
import com.example.yyfunction.bean.TextContentBean;
import com.example.yyfunction.utils.DownloadUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class OtherDataUtils {

    private static OtherDataUtils instance;

    public OtherDataUtils() {
    }

    /**
     * Lazily creates the shared instance, with a second null check inside the class lock so that
     * two threads racing past the first check build only one object.
     */
    public static OtherDataUtils getInstance() {
        if (instance==null){
            synchronized (OtherDataUtils.class){
                if (instance==null){
                    instance = new OtherDataUtils();
                }
            }
        }
        return instance;
    }

    //获取目录数据
    public void getMuLuData(Context context,String bid,boolean isNet,MenuCallBack callBack){
        // Cache key such as "yy/nav/<bid>/<url pref>.t"; it is also the relative path the network
        // response is written to, so a later call finds it on disk.
        String key = "yy/nav/"+bid+"/"+SharePreferenceUtils.getString(context, "url", "") + ".t";
        String path = FileUtils.checkFilePath("/" + key, SdCardInfo.getInstance().getSdCardsList());
        if (!TextUtils.isEmpty(path)) {
            String nrBeanStr = FileUtils.getStringByPath(path);
            // A cache file that exists but reads as empty ends the call with no callback, no toast
            // and no network request.
            if (!TextUtils.isEmpty(nrBeanStr)){
                DirectorItemBean bean = GsonUtils.parseJsonToBean(nrBeanStr, DirectorItemBean.class);
                setData(context,bean,callBack);
            }
        } else if (NetWorkUtils.noteIntent(context)) {//有网
            // Constant.yy_xueke picks the request route: nonzero goes through NetWorkApiAli with
            // "<bid>__0" as the id, and zero posts bid and ntp=0 directly, signed with the stored
            // "timestp" header.
            if (Constant.yy_xueke!=0){
                NetWorkApiAli.getNavDataT(bid + "__" + 0, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        DirectorItemBean itemBean = GsonUtils.parseJsonToBean(result, DirectorItemBean.class);
                        // The response is written to the cache only on status 200, so an error
                        // reply is never served from disk later.
                        if (itemBean.getStatus() == 200) {
                            FileUtils.writeStringFilePath(result, key);
                            setData(context,itemBean,callBack);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Errors only close the shared dialog; the MenuCallBack is not told.
                        CustomDialog.dismissDialog();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }else {

                RequestParams baseParamsDirector = new RequestParams("http://content.example/web/getnavdata");
                AppSigning.addHeaderParams(baseParamsDirector, SharePreferenceUtils.getString(MyApplication.mContext, "timestp", ""));
                baseParamsDirector.addBodyParameter("bid",bid);
                baseParamsDirector.addBodyParameter("ntp","0");
                x.http().post(baseParamsDirector, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        DirectorItemBean itemBean = GsonUtils.parseJsonToBean(result, DirectorItemBean.class);
                        if (itemBean.getStatus() == 200) {
                            FileUtils.writeStringFilePath(result, key);

                            setData(context,itemBean,callBack);

                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        CustomDialog.dismissDialog();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });

            }

        } else { //无网
            // Without a cached copy or a network, the dialog is closed and a toast shown; the
            // callback is not called.
            CustomDialog.dismissDialog();
            ToastUtils.showShort(context,"无法连接到网络！");
        }
    }
    //获取文章数据
    public void getContentData(Context context,String bid,String nid, boolean isRec,ContentCallback callback){
        // pKey is the cache key without ".t"; it is used as the folder in which the lesson's MP3
        // is stored and looked up.
        String pKey = "yy/scs/"+bid+"/"+SharePreferenceUtils.getString(context, "url", "") + "/" + nid;
        String key = "yy/scs/"+bid+"/"+SharePreferenceUtils.getString(context, "url", "") + "/" + nid + ".t";

        String str = FileUtils.checkFilePath("/" + key, SdCardInfo.getInstance().getSdCardsList());

        // The isRec flag picks the parser for both cached and downloaded text, so the same cache
        // file is read by whichever format the caller asks for.
        if (!TextUtils.isEmpty(str)) {
            String barCataStr = FileUtils.getStringByPath(str);
            if (isRec){
                setContentData(context,bid,nid,barCataStr,callback);
            }else {
                setContentData(context,barCataStr,callback,pKey);
            }
        } else {
            if (NetWorkUtils.noteIntent(context)){
                RequestParams contentParams = new RequestParams("http://content.example/web/getscs");
                AppSigning.addHeaderParams(contentParams, SharePreferenceUtils.getString(MyApplication.mContext, "timestp", ""));
                contentParams.addBodyParameter("bid",bid);
                contentParams.addBodyParameter("nid",nid);

                x.http().post(contentParams, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int status = jsonObject.getInt("status");
                            // Any status other than 200 shows "no data" and neither caches nor
                            // calls back.
                            if (200 == status) {
                                FileUtils.writeStringFilePath(result, key);
                                if (isRec){
                                    setContentData(context,bid,nid,result,callback);
                                }else {
                                    setContentData(context,result,callback,pKey);
                                }
                            } else {
                                ToastUtils.showShort(context,"暂无数据");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // The dialog is closed only if showing, then the network toast is shown;
                        // the ContentCallback is not called.
                        if (CustomDialog.isDialogShowing()){
                            CustomDialog.dismissDialog();
                        }
                        ToastUtils.showShort(context,"无法连接到网络！");
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }else{
                if (CustomDialog.isDialogShowing()){
                    CustomDialog.dismissDialog();
                }
                ToastUtils.showShort(context,"无法连接到网络！");
            }
        }
    }
    /**
     * Walks the "data" array in order: a stpid "4" entry supplies the MP3 URL and a stpid "10"
     * entry holds paragraphs of timed sentences. Each "10" entry hands the lines gathered so far
     * to getMp3Data, so the audio entry must come earlier in the array to be used.
     */
    private void setContentData(Context context,String result,ContentCallback callback,String pKey){
        if (!TextUtils.isEmpty(result)) {
            List<TextContentBean> dataAll = new ArrayList<>();

            String mp3Url = "";
            try {
                JSONObject jsonObject = new JSONObject(result);
                int status = jsonObject.getInt("status");
                if (200 == status) {
                    JSONArray data = jsonObject.getJSONArray("data");
                    // Both counters run across all paragraphs and all "10" entries, so offsets are
                    // cumulative over the whole lesson.
                    int startIndex = 0;
                    int allIndex = 0;
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject json = data.getJSONObject(i);
                        String stpid = json.getString("stpid");
                        if (TextUtils.equals(stpid, "4")) {
                            mp3Url = json.getString("sdata");
                        } else if (TextUtils.equals(stpid, "10")) {
                            String sdata = json.getString("sdata");
                            int titleNum = 0;
                            int position = 0;
                            List<TextContentBean> temList = new ArrayList<>();
                            // sdata is itself a JSON array string, deserialised into one
                            // SpokenTextBean per paragraph, each with its sentence list N.
                            List<SpokenTextBean> spokenTextBeans = jsonToList(sdata, SpokenTextBean.class);
                            for (int j = 0; j < spokenTextBeans.size(); j++) {
                                List<SpokenTextBean.NBean> n = spokenTextBeans.get(j).getN();
                                for (int k = 0; k < n.size(); k++) {
                                    // The two locals are crossed, and setEn and setCh below cross
                                    // them back, so the bean's en and ch match the source's; the
                                    // offset arithmetic uses the local ch, which holds the
                                    // source's English text.
                                    String en = spokenTextBeans.get(j).getN().get(k).getCh();
                                    String ch = spokenTextBeans.get(j).getN().get(k).getEn();
                                    TextContentBean textContentBean = new TextContentBean();
                                    textContentBean.setpTime(spokenTextBeans.get(j).getPtime());
                                    //遍历起始坐标
                                    textContentBean.setStartIndex(startIndex);	//起始位置
                                    // Example: English "Hi" and Chinese "你好" give start 0, end 2
                                    // and allIndex 4; a next English "Bye" and Chinese "再见" gives
                                    // start 2, end 5 and allIndex 4+3+2=9.
                                    textContentBean.setEndIndex(ch.length() + startIndex);	//结束位置
                                    textContentBean.setAllIndex(ch.length() + allIndex + en.length());
                                    allIndex = allIndex + ch.length() + en.length();
                                    startIndex += ch.length();
                                    textContentBean.setEn(ch);
                                    textContentBean.setCh(en);
                                    textContentBean.setPosition(position);
                                    textContentBean.setTime(spokenTextBeans.get(j).getN().get(k).getTime());
                                    position++;
                                    // Only the first sentence of each paragraph carries a heading,
                                    // numbered from 1, such as "1.  " followed by the paragraph's
                                    // t.
                                    if (k == 0) {
                                        titleNum++;
                                        textContentBean.setTitle(titleNum + ".  " + spokenTextBeans.get(j).getT());
                                    }
                                    temList.add(textContentBean);
                                }
                            }
                            dataAll.addAll(temList);
                            // Called once per stpid "10" entry with the list built so far, so
                            // several such entries call the callback several times, each time with
                            // a longer list.
                            getMp3Data(context, callback, dataAll, mp3Url,pKey);
                        }
                    }
                    // Runs after the loop, so when nothing was gathered the dialog is closed and
                    // "no data" shown.
                    if (dataAll.size() == 0) {
                        CustomDialog.dismissDialog();
                        ToastUtils.showShort(context, "暂无数据");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Takes each stpid "2" entry whose sdata is not "0" as an array of ch/en/fid objects, adds
     * them to one list and calls onSuccess after each such entry. onFail is called only if no rows
     * were gathered at all, and an sdata of "0" shows a toast instead.
     */
    private void setContentData(Context context,String bid,String nid,String result,ContentCallback callback){
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONArray data = jsonObject.getJSONArray("data");
                // The array is reparsed from its own text, giving a separate JSONArray to iterate.
                JSONArray json = new JSONArray(data.toString());
                List<TextContentBean> mDatas = new ArrayList<>();
                for (int i = 0; i < json.length(); i++) {
                    JSONObject obj = json.getJSONObject(i);
                    String stpid = obj.getString("stpid");
                    if (stpid.equals("2")) {
                        String sdata = obj.getString("sdata");
                        if (TextUtils.equals("0",sdata)){
                            ToastUtils.showShort(context , "暂无数据，请重新选择！");
                        }else {
                            JSONArray jsonArray = new JSONArray(sdata);
                            LogUtils.e("onCreate: ",jsonArray.toString());
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject jb = jsonArray.getJSONObject(j);
                                TextContentBean bean = new TextContentBean();
                                bean.setCh(jb.getString("ch"));
                                bean.setEn(jb.getString("en"));
                                bean.setFid(jb.getString("fid"));
                                mDatas.add(bean);
                            }
                            callback.onSuccess(mDatas,"");
                        }

                    }
                }
                if (mDatas.size()==0){
                    callback.onFail();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    //获取MP3路径
    private void getMp3Data(Context context,ContentCallback callback,List<TextContentBean> dataAll, String mp3Url,String dik) {
        // Without an audio URL the text is delivered at once with an empty path.
        if (TextUtils.isEmpty(mp3Url)){
            callback.onSuccess(dataAll,"");
            return;
        }
        // The file name is the last six characters of the URL; for example, ".../lesson/01.mp3"
        // gives "01.mp3", stored under the pKey folder.
        String fileName = mp3Url.substring(mp3Url.length() - 6);
        String localPath = dik+"/"+fileName;
        String mp3Path = FileUtils.checkFilePath("/" + localPath, SdCardInfo.getInstance().getSdCardsList());
        if (!TextUtils.isEmpty(mp3Path)) {
            // The path handed to the callback is the relative one (pKey/name), not the absolute
            // path found on the SD card.
            callback.onSuccess(dataAll,localPath);
        } else {
            //下载MP3
            if (NetWorkUtils.noteIntent(context)) {
                // The download target is built on the SD card from the same relative folder that
                // checkFilePath searches, so a finished download is found by the next lookup.
                String filePath = FileUtils.getFilePath(SdCardInfo.getInstance().getSdCardsList(), "/"+dik + "/");
                DownloadUtil.get().download(mp3Url, filePath, fileName, new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        // The callback is posted through runOnUiThread, so ContentCallback runs on
                        // the main thread; this requires context to be an Activity, or the cast
                        // fails.
                        CustomDialog.dismissDialog();
                        ((Activity)context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(dataAll,localPath);
                            }
                        });
                        Log.e("BaseKeWenModel", "MP3加载成功");
                    }

                    @Override
                    public void onDownloading(int progress) {
                    }

                    // On a failed download the text is still delivered, with the audio's path where
                    // no file is, so readers find no audio there rather than no path at all.
                    @Override
                    public void onDownloadFailed(Exception e) {
                        CustomDialog.dismissDialog();
                        e.printStackTrace();
                        Log.e("BaseKeWenModel", "MP3下在失败"+e.getMessage());
                        ((Activity)context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(dataAll,localPath);
                            }
                        });
                    }
                });
            } else {
                // With no network the text already parsed is not delivered; only the toast is
                // shown.
                ToastUtils.showShort(context,"无法连接到网络！");
            }
        }
    }

    //gson json数组转list(包裹数据转list)
    public static  <T> List<T> jsonToList(String json, Class<T> cls) {
        // Each element of the top-level JSON array is converted to cls on its own; Gson's
        // getAsJsonArray throws if the text is not an array.
        Gson gson = new Gson();
        List<T> list = new ArrayList<T>();
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for(final JsonElement elem : array){
            list.add(gson.fromJson(elem, cls));
        }
        return list;
    }
    //整理数据
    private void setData(Context context,DirectorItemBean itemBean,MenuCallBack callBack){
        // A null bean or a status other than 200 ends with no callback and no toast.
        if (itemBean == null) {
            return;
        }
        if (itemBean.getStatus() == 200) {
            List<DirectorItemBean.NavdataBean> itemDatas = itemBean.getNavdata();
            List<StickyHeadEntity> items = new ArrayList<>();
            List<DirectorItemBean.NavdataBean.ChildBean> mDatas = new ArrayList<>();
            for (int i = 0; i < itemDatas.size(); i++) {
                DirectorItemBean.NavdataBean itemDataBean = itemDatas.get(i);
                List<DirectorItemBean.NavdataBean.ChildBean> child = itemDataBean.getChildren();
                String name = itemDataBean.getName();
                // Names holding "|@&|" keep only the part after it, for example "A|@&|Unit 1"
                // becomes "Unit 1"; a name without a second part is kept whole.
                if (name.contains("@&")){
                    String[] split = name.split("\\|@&\\|");
                    if (split.length>1){
                        name = split[1];
                    }
                }
                String nid = itemDataBean.getNid();
                String pid = itemDataBean.getPid();
                String is_free = itemDataBean.getIs_free();
                String is_dc = itemDataBean.getIs_dc();

                // A top-level node with children becomes a group row of item type 2, and a leaf
                // becomes a type 1 row; either way it is added before its children, so the list
                // stays in display order.
                if (child.size() != 0) {//有下一级
                    //添加分组item
                    DirectorItemBean.NavdataBean.ChildBean bean = new DirectorItemBean.NavdataBean.ChildBean();
                    bean.setItemType(2);
                    bean.setStickyHeadName(name);
                    bean.setName(name);
                    bean.setTitlename(name);
                    bean.setNid(nid);
                    bean.setPid(pid);
                    bean.setIs_free(is_free);
                    bean.setIs_dc(is_dc);
                    mDatas.add(bean);
                } else {
                    DirectorItemBean.NavdataBean.ChildBean bean = new DirectorItemBean.NavdataBean.ChildBean();
                    bean.setItemType(1);
                    bean.setStickyHeadName(name);
                    bean.setName(name);
                    bean.setTitlename(name);
                    bean.setNid(nid);
                    bean.setPid(pid);
                    bean.setIs_free(is_free);
                    bean.setIs_dc(is_dc);
                    mDatas.add(bean);
                }
                // Children are renamed the same way, set to type 1, and get the parent's cleaned
                // name as titlename so each row knows its group.
                for (int j = 0; j < child.size(); j++) {
                    DirectorItemBean.NavdataBean.ChildBean childBean = child.get(j);
                    if (childBean.getName().contains("@&")){
                        String[] split = childBean.getName().split("\\|@&\\|");
                        if (split.length>1){
                            childBean.setName(split[1]);
                        }
                    }
                    childBean.setItemType(1);
                    childBean.setTitlename(name);
                    mDatas.add(childBean);
                }
            }
            // Each row is wrapped with its own item type and sticky-header name; child rows keep
            // whatever header name they arrived with.
            for (int i = 0; i < mDatas.size(); i++) {
                StickyHeadEntity entity = new StickyHeadEntity(mDatas.get(i), mDatas.get(i).getItemType(), mDatas.get(i).getStickyHeadName());
                items.add(entity);
            }
            // An empty result shows the network toast rather than calling back with an empty list.
            if (items.size() != 0) {
                callBack.onSuccess((ArrayList) items);
            } else {
                ToastUtils.showShort(context, "无法连接到网络！");
            }
        }
    }
}
