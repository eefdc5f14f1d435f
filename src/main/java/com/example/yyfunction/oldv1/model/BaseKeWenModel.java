/*
 * Loads a book's table of contents and a lesson's text with its audio. Each load first tries a
 * file cache on the SD card and otherwise sends a signed POST request. Results go back through
 * MuLuCallback or KeWenCallback, and a shared loading dialog is shown and dismissed along the way.
 * The constructor wipes the /yy/ cache folder whenever the stored day differs from today, and
 * saveDate stamps today after successful network loads, so cached files last one calendar day.
 * getContentData parses lesson JSON through setContentData, which passes the audio URL to
 * getMp3Data to reuse or download the file before reporting success.
 */
package com.example.yyfunction.oldv1.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.example.yyfunction.base.BaseMvpModel;
import com.example.yyfunction.bean.DirectorItemBean;
import com.example.yyfunction.bean.StickyHeadEntity;
import com.example.yyfunction.bean.TextContentBean;
import com.example.yyfunction.callback.MuLuCallback;
import com.example.yyfunction.oldv1.callback.KeWenCallback;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BaseKeWenModel implements BaseMvpModel {

    /**
     * Must be an Activity whenever an audio download succeeds, because that path casts it to post
     * onSuccess with runOnUiThread.
     */
    private Context mContext;
    private String nid;
    private String bid;
    HashMap<String,String> requestMap=new HashMap<>();
    CheckVipUtils vipUtils;
    /**
     * Identifier handed to CheckVipUtils when it is built in the constructor.
     */
    private String cid = "mid_yy";

    /**
     * Besides building the VIP checker, clears the whole day-scoped cache so no file from an
     * earlier day is read by the loaders below.
     */
    public BaseKeWenModel(Context context) {
        mContext=context;
        vipUtils = new CheckVipUtils(mContext , cid);
        String savedate = SharePreferenceUtils.getString(mContext, "savedatatime", "");
        String curdate= DateUtils.getDateTimeByMillisecond(String.valueOf(System.currentTimeMillis()), "yyyyMMdd");
        // Both values use yyyyMMdd, so the folder is deleted at most once per day as long as
        // saveDate has stored the current day. With nothing saved yet, the empty default never
        // matches and the folder is deleted.
        if (!curdate.equals(savedate)){
            String files = FileUtils.getFilePath(SdCardInfo.getInstance().getSdCardsList(), "/yy/");
            FileUtils.deleteFolderFile(files,true);
        }

    }

    /**
     * Starts the VIP check; the callback stores the result in the global Constants.IsVip before
     * starting the URL check, so code reading IsVip sees the new value only after checkComplete
     * runs.
     */
    public  void  checkVip(){
        vipUtils.checkVip();
        vipUtils.setCallBack(new CheckVipUtils.CallBack() {
            @Override
            public void checkComplete(boolean vip) {
                Constants.IsVip = vip;
                // start checking
                URLCheckUtil.startUrlCheck("kid_yy" , mContext , null);
            }
        });
    }





    /**
     * Gets the navigation tree for a book, from the cached .t file if one exists or else from the
     * server, and turns it into sticky-header rows through setDatas. The dialog is shown only when
     * isshow is true.
     */
    public void getMuLuData(String bid, boolean isshow, MuLuCallback callback) {
        if (isshow){
            if (!CustomDialog.isDialogShowing())
                CustomDialog.show(mContext,"加载中",true,null);
        }

        // The cache key combines the book id with the "url" preference, so a different stored
        // value reads and writes a separate file.
        String path="yy/nav/"+bid+"/"+ SharePreferenceUtils.getString(mContext,"url","")+".t";
        String checkFilePath = FileUtils.checkFilePath("/"+path, SdCardInfo.getInstance().getSdCardsList());


        if(!TextUtils.isEmpty(checkFilePath)){
            String json = FileUtils.getStringByPath(checkFilePath);

            // A cached file that exists but reads as empty produces no callback and no network
            // request.
            if(!TextUtils.isEmpty(json)){

                DirectorItemBean data = GsonUtils.parseJsonToBean(json, DirectorItemBean.class);
                setDatas(data,callback);
            }

        }else if(NetWorkUtil.noteIntent(mContext)){

            // Requests carry signing headers built from the "timestp" preference; the body sends
            // the book id and ntp set to 0.
            RequestParams params=new RequestParams("http://cp.service.example/web/getnavdata");
            String timestp = SharePreferenceUtils.getString(MyApplication.mContext, "timestp", "");
            AppSigning.addHeaderParams(params,timestp);
            params.addBodyParameter("bid",bid);
            params.addBodyParameter("ntp", "0");
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    final DirectorItemBean data = GsonUtils.parseJsonToBean(result, DirectorItemBean.class);

                    // Only a status of 200 is cached and stamped with today's date. Any other
                    // status reports onFailure without writing the file.
                    if (data.getStatus()==200){
                        saveDate();
                        FileUtils.writeStringFilePath(result,path);
                        setDatas(data,callback);
                    }else{
                        callback.onFailure();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Network errors close the dialog before reporting failure; a cancelled
                    // request closes it but calls no callback.
                    if (CustomDialog.isDialogShowing())
                        CustomDialog.dismissDialog();
                    callback.onFailure();
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    if (CustomDialog.isDialogShowing())
                        CustomDialog.dismissDialog();

                }

                @Override
                public void onFinished() {


                }
            });


        }else{

            // Offline with no cached file: the dialog is closed, failure is reported and a short
            // toast is shown.
            if (CustomDialog.isDialogShowing())
                CustomDialog.dismissDialog();
            callback.onFailure();
            ToastUtils.showShort(mContext,"无法连接到网络！");
        }

    }

    /**
     * Writes today's yyyyMMdd date to "savedatatime" only when it differs, which keeps the
     * constructor from deleting the cache again later that day.
     */
    public void saveDate() {
        String savedate = SharePreferenceUtils.getString(mContext, "savedatatime", "");
        String curdate= DateUtils.getDateTimeByMillisecond(String.valueOf(System.currentTimeMillis()), "yyyyMMdd");
        if (!curdate.equals(savedate))
            SharePreferenceUtils.setString(mContext,"savedatatime",curdate);


    }

    /**
     * Parses lesson JSON into a list of sentences, each a list of word beans. It does nothing when
     * result is empty, when status is not 200, or when a JSONException is thrown, and no callback
     * is made in those cases.
     */
    private void setContentData(String result, KeWenCallback callback,String ext_key) {
        if(!TextUtils.isEmpty(result)) {

            List<ArrayList<TextContentBean>> dataAll = new ArrayList<ArrayList<TextContentBean>>();
            try {
                JSONObject jsonObject1 = new JSONObject(result);
                String url=null;
                if(200==jsonObject1.getInt("status")){
                    JSONArray jsData = jsonObject1.getJSONArray("data");
                    ArrayList<TextContentBean> sentence = null;
                    // Both counters are declared outside every loop and never reset, so the
                    // offsets keep running across all sentences and all stpid "1" entries rather
                    // than restarting per sentence.
                    int startIndex=0;
                    int allIndex=0;
                    for (int i = 0; i < jsData.length(); i++) {
                        JSONObject jsonObject = jsData.getJSONObject(i);

                        String stpid = jsonObject.getString("stpid");
                        // Entries with stpid "1" hold sdata as an array of sentences, and each
                        // sentence is an array of word objects with ch, en and time.
                        if (TextUtils.equals(stpid,"1")){
                            JSONArray sdata = jsonObject.getJSONArray("sdata");
                            for (int j = 0; j < sdata.length(); j++) {
                                JSONArray jsonArray = sdata.getJSONArray(j);
                                /* sentences*/

                                sentence = new ArrayList<TextContentBean>();
                                for (int k = 0; k < jsonArray.length(); k++) {
                                    /* words*/
                                    TextContentBean wodrs = new TextContentBean();
                                    JSONObject jsonObject2 = jsonArray.getJSONObject(k);
                                    String ch = jsonObject2.getString("ch");
                                    String en = jsonObject2.getString("en");
                                    double time = jsonObject2.getDouble("time");
                                    // Example: en "Hello" and ch of 2 chars gives start 0, end 5
                                    // and allIndex 7. A following en "world" with 2 ch chars gives
                                    // start 5, end 10 and allIndex 14. The start and end offsets
                                    // count only English text, while allIndex counts both
                                    // languages.
                                    wodrs.setStartIndex(startIndex);
                                    wodrs.setEndIndex(startIndex+en.length());
                                    wodrs.setAllIndex(allIndex+en.length()+ch.length());
                                    allIndex=allIndex+en.length()+ch.length();
                                    startIndex=startIndex+en.length();
                                    wodrs.setEn(en);
                                    wodrs.setCh(ch);
                                    wodrs.setTime(((float) time));
                                    sentence.add(wodrs);
                                }
                                dataAll.add(sentence);
                            }
                        }else if(TextUtils.equals(stpid,"4")){
                            // An entry with stpid "4" gives the audio URL as a string; if several
                            // appear, the last one is kept.
                            url = jsonObject.getString("sdata");

                        }



                    }
                    // The audio step runs before the empty check, so with an audio URL and no
                    // sentences, getMp3Data may report onSuccess or onFailure and onFaildureNext
                    // is also called.
                    if (!TextUtils.isEmpty(url))getMp3Data(callback, dataAll, url,ext_key);
                    // With no sentence built, onFaildureNext is used instead of onFailure, and the
                    // dialog is dismissed here because no audio step dismisses it when the URL is
                    // empty.
                    if (dataAll.size()==0){
                        callback.onFaildureNext();
                        if(CustomDialog.isDialogShowing()) {
                            CustomDialog.dismissDialog();
                        }
                        return;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports success once the audio file exists locally. It reuses a file under ext_key if one is
     * found, or else downloads it into that folder. ext_key is the lesson path from
     * getContentData, and the relative file path is what onSuccess receives.
     */
    private void getMp3Data(final KeWenCallback callback, final List<ArrayList<TextContentBean>> dataAll, String url,String ext_key) {

        // The file name is the URL's last 6 characters, so "…/ab.mp3" becomes "ab.mp3". A URL
        // shorter than 6 characters makes substring throw StringIndexOutOfBoundsException.
        String lastStr = url.substring(url.length() - 6);
        final String path=ext_key+"/"+lastStr;
        String checkFilePath = FileUtils.checkFilePath("/" + path, SdCardInfo.getInstance().getSdCardsList());

        // On a cache hit, onSuccess runs right away on the caller's thread.
        if(!TextUtils.isEmpty(checkFilePath)){

            if(CustomDialog.isDialogShowing())
                CustomDialog.dismissDialog();

            callback.onSuccess(dataAll,path);

        }else if(NetWorkUtil.noteIntent(mContext)){

            if (!CustomDialog.isDialogShowing())
                CustomDialog.show(mContext,"加载中",true,null);

            // The download target is the ext_key folder on the SD card found by FileUtils, and the
            // file name is the same lastStr, so the next lookup by path finds it.
            String localPath = FileUtils.getFilePath(SdCardInfo.getInstance().getSdCardsList(), "/" + ext_key + "/");
            DownloadUtil.get().download(url, localPath, lastStr, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    if(CustomDialog.isDialogShowing())
                        CustomDialog.dismissDialog();


                    // Stamps today so the downloaded file survives until the date changes, then
                    // posts onSuccess to the UI thread through the Activity.
                    saveDate();
                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(dataAll,path);
                        }
                    });

                    Log.e("BaseKeWenModel","MP3加载成功");
                }

                @Override
                public void onDownloading(int progress) {

                }

                @Override
                public void onDownloadFailed(Exception e) {
                    if(CustomDialog.isDialogShowing())
                        CustomDialog.dismissDialog();
                    callback.onFailure();
                    e.printStackTrace();
                    Log.e("BaseKeWenModel","MP3下在失败"+e.getMessage());
                }
            });
        }else{

            if (CustomDialog.isDialogShowing())
                CustomDialog.dismissDialog();
            callback.onFailure();
            ToastUtils.showShort(mContext,"无法连接到网络！");
        }

    }

    /**
     * Loads one lesson by book id and lesson id. It caches the raw JSON, then hands it to
     * setContentData, which in turn fetches the audio.
     */
    public void getContentData(String bid, String nid, final KeWenCallback call) {
        // path has no ".t" suffix and becomes the audio folder passed on as ext_key. The ext_key
        // below adds ".t" and names the cached JSON file.
        final String path="yy/scs/"+bid+"/"+SharePreferenceUtils.getString(mContext,"url","")+"/"+nid;
        final String ext_key="yy/scs/"+bid+"/"+SharePreferenceUtils.getString(mContext,"url","")+"/"+nid+".t";


        // A cache hit skips the network and the dialog. As in getMuLuData, an empty cached file
        // makes no callback.
        String checkFilePath = FileUtils.checkFilePath("/" + ext_key, SdCardInfo.getInstance().getSdCardsList());

        if(!TextUtils.isEmpty(checkFilePath)){

            String json = FileUtils.getStringByPath(checkFilePath);

            if(!TextUtils.isEmpty(json)){
                setContentData(json,call,path);


            }
        }else if(NetWorkUtil.noteIntent(mContext)){
            if (!CustomDialog.isDialogShowing())
                CustomDialog.show(mContext,"加载中",true,null);


            RequestParams params=new RequestParams("http://cp.service.example/web/getscs");
            String timestp = SharePreferenceUtils.getString(MyApplication.mContext, "timestp", "");
            AppSigning.addHeaderParams(params,timestp);

            params.addBodyParameter("bid",bid);
            params.addBodyParameter("nid",nid);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // The date is stamped before the status is checked, so any successful
                    // response, even one with a non-200 status, counts as a load for the cache
                    // day.
                    saveDate();

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Only 200 responses are written to the cache file and parsed.
                        if(200==jsonObject.getInt("status")){

                            FileUtils.writeStringFilePath(result,ext_key);
                            setContentData(result,call,path);


                        }else{
                            if (CustomDialog.isDialogShowing())
                                CustomDialog.dismissDialog();
                            // A non-200 status shows a "no data" toast, but no KeWenCallback
                            // method is called. A JSONException below also ends with no callback.
                            ToastUtils.showShort(mContext, "暂无数据");

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    if (CustomDialog.isDialogShowing())
                        CustomDialog.dismissDialog();
                    call.onFailure();

                }

                @Override
                public void onCancelled(CancelledException cex) {
                    if (CustomDialog.isDialogShowing())
                        CustomDialog.dismissDialog();
                }

                @Override
                public void onFinished() {

                }
            });

        }else{
            if (CustomDialog.isDialogShowing())
                CustomDialog.dismissDialog();
            call.onFailure();
            ToastUtils.showShort(mContext,"无法连接到网络！");
        }

    }


    /**
     * Flattens the navigation tree into one list of rows for a sticky-header list. Each category
     * becomes a title row followed by its children. Nothing is reported when data is null or its
     * status is not 200.
     */
    private  void setDatas(DirectorItemBean data, MuLuCallback callback){
        if (data!=null&&data.getStatus()==200) {

            List<DirectorItemBean.NavdataBean> navdata = data.getNavdata();
            List<StickyHeadEntity> stickyHeadEntities=new ArrayList<StickyHeadEntity>();


            //处理吸顶标题
            List<DirectorItemBean.NavdataBean.ChildBean> childBeen = new ArrayList<DirectorItemBean.NavdataBean.ChildBean>();


            for (int i = 0; i < navdata.size(); i++) {
                DirectorItemBean.NavdataBean classbean = navdata.get(i);
                List<DirectorItemBean.NavdataBean.ChildBean> children = classbean.getChildren();

                String classbeantitlename = classbean.getName();
                String classbeannid = classbean.getNid();
                String classbeanpid = classbean.getPid();
                String is_free = classbean.getIs_free();
                String is_dc1 = classbean.getIs_dc();



                // A category with children gets item type 2 as a sticky header, and one without
                // children gets type 1, like a plain item. For categories A with a1 and a2 and B
                // with none, the rows are A(2), a1(1), a2(1), B(1).
                if (children.size()!=0){
                    DirectorItemBean.NavdataBean.ChildBean title = new DirectorItemBean.NavdataBean.ChildBean();
                    title.setItemType(2);
                    title.setStickyHeadName(classbeantitlename);
                    title.setName(classbeantitlename);
                    title.setTitlename(classbeantitlename);
                    title.setNid(classbeannid);
                    title.setPid(classbeanpid);
                    title.setIs_free(is_free);
                    title.setIs_dc(is_dc1);
                    childBeen.add(title);
                }else{
                    DirectorItemBean.NavdataBean.ChildBean title = new DirectorItemBean.NavdataBean.ChildBean();
                    title.setItemType(1);
                    title.setStickyHeadName(classbeantitlename);
                    title.setName(classbeantitlename);
                    title.setTitlename(classbeantitlename);
                    title.setNid(classbeannid);
                    title.setPid(classbeanpid);
                    title.setIs_free(is_free);
                    title.setIs_dc(is_dc1);
                    childBeen.add(title);
                }

                // Children from the parsed bean are modified in place: each becomes type 1 and
                // records its category name as titlename, while its sticky head name stays as
                // parsed.
                for (int j = 0; j < children.size(); j++) {

                    DirectorItemBean.NavdataBean.ChildBean childBean = children.get(j);
                    childBean.setItemType(1);
                    childBean.setTitlename(classbeantitlename);
                    childBeen.add(childBean);
                }



            }

            // Each row is wrapped with its item type and sticky head name, keeping the flattened
            // order.
            for (int k = 0; k < childBeen.size(); k++) {
                StickyHeadEntity classbStickyHeadEntity = new StickyHeadEntity(childBeen.get(k), childBeen.get(k).getItemType(), childBeen.get(k).getStickyHeadName());
                stickyHeadEntities.add(classbStickyHeadEntity);
            }
            // An empty navdata list yields no rows and is reported as onFailure.
            if (stickyHeadEntities.size()!=0)
                callback.onSuccess((ArrayList) stickyHeadEntities);
            else
                callback.onFailure();
        }
    }
}
