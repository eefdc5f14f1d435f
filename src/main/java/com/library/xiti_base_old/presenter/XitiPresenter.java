/*
 * Drives an exercise screen. It loads a lesson's exercise data, either from a local unit file or
 * from fetched text content, builds an OSSContentBean<XitiBean> and hands it to the view through
 * setData, then finds a video address and passes it through setUrl. Progress and per-question
 * scores are read from and written to the chengji store: setDefen fills defenArray, the
 * saveSchedule variants trim and save it and submit totals through SubmitProgressUtils.
 * getSchedule or getNewSchedule store a start time in shared preferences, which saveSchedule reads
 * to count seconds spent and then resets to 0. Navigation questions (last lesson, next uid, free
 * flag) are answered from the fetched menu list when present, otherwise from catalogs loaded
 * lazily from DataManager directory JSON.
 */
package com.library.xiti_base_old.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pridero.library2019.AppSigning;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.tools.DataManager;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.tools.chengji;
import com.pridero.library2019.utils.Base64Utils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.NetWorkApiAli;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.SubmitProgressUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.views.CustomDialog;
import com.google.gson.Gson;
import com.library.xiti_base_old.R;
import com.library.xiti_base_old.contract.XitiContract;
import com.library.xiti_base_old.interfaces.ContentCallback;
import com.library.xiti_base_old.interfaces.MenuCallBack;
import com.library.xiti_base_old.model.BaseXitiBean;
import com.library.xiti_base_old.model.BeanResponseUrl;
import com.library.xiti_base_old.model.CatalogDataBean;
import com.example.yyfunction.bean.DirectorItemBean;
import com.library.xiti_base_old.model.EnumType2;
import com.library.xiti_base_old.model.ItemDataBase;
import com.library.xiti_base_old.model.ItemDataKanban;
import com.library.xiti_base_old.model.ItemDataMultiChoice;
import com.library.xiti_base_old.model.ItemDataRecord;
import com.library.xiti_base_old.model.ItemDataSingleChoice;
import com.library.xiti_base_old.model.JinduDetailBean;
import com.pridero.orallanguagelibrary.bean.KyCourseDataBean;
import com.library.xiti_base_old.model.OSSContentBean;
import com.example.yyfunction.bean.StickyHeadEntity;
import com.example.yyfunction.bean.TextContentBean;
import com.example.yyfunction.bean.VideoBean;
import com.library.xiti_base_old.model.XitiBean;
import com.library.xiti_base_old.utils.Constant;
import com.library.xiti_base_old.utils.DateUtils;
import com.library.xiti_base.utils.MultiTypeJsonParser;
import com.library.xiti_base_old.utils.OtherDataUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class XitiPresenter implements XitiContract.IPresenter {
    private XitiContract.IView mView;
    private chengji chengji;
    /**
     * Per-question scores keyed by the question index as a decimal string ("0", "1", ...).
     * getSchedule and getNewSchedule replace the whole map from the stored record, setDefen adds
     * to it, and saveSchedule trims and saves it.
     */
    private Map<String, Double> defenArray = new HashMap<String, Double>();
    private Gson gson;
    /**
     * Catalog for the current cid, filled lazily by loadCatalog; it stays null when the directory
     * JSON cannot be parsed, which the navigation methods check before use.
     */
    private CatalogDataBean catalogDataBean;
    /**
     * A separate catalog cache for the course key passed to the getFrom and isFromLastUid methods;
     * it is loaded once and never reloaded, so the first key given decides its content.
     */
    private CatalogDataBean fromCatalogDataBean;
    /**
     * Parser supplied by the caller and used by the three-argument parseUnitData; the one-argument
     * variant builds its own parser.
     */
    private MultiTypeJsonParser<ItemDataBase> multiTypeJsonParser;
    private boolean isFree;
    private String cid;
    /**
     * Scaled cover or background bitmap, 200 px wide with a height that follows the screen's
     * height-to-width ratio; set by the video callbacks, returned by getBg, recycled in onDestroy.
     */
    private Bitmap bg;
    /**
     * True once a unit file was read directly in requestContent; unitHandler checks it on message
     * 5 to decide whether to show the download-failure toast.
     */
    private boolean hasData = false;
    private String uid;
    /**
     * Comma-joined cids whose data comes from local unit files. Membership is tested with
     * String.contains on the whole string, so any substring such as "ky_xt" also matches.
     */
    private String allFrom = "ky_xt3,ky_xt4,ky_xt7,pd_xt_v3,xt_yf1v1,yb1";
    /**
     * Cids that, like "yb0", go through the one-argument parseUnitData; also tested by substring.
     */
    private String allYfFrom = "yf_zm,yf_dc,yf_jz";
    private boolean hasVideo = false;
    /**
     * Set when the requested cid contained "card_pd"; it selects the card branch of the
     * three-argument parseUnitData and is passed on to getContentData.
     */
    private boolean isCardPd = false;
    /**
     * Menu list received from getMuLuData; when it is non-null, isLastUid and getNextLessonUid use
     * it instead of the catalog.
     */
    private ArrayList<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> allItemData;

    /**
     * The view receives the presenter before chengji and gson are created, so anything
     * setPresenter calls back into must not need them. The chengji store is built over the SD card
     * list.
     */
    public XitiPresenter(XitiContract.IView view, boolean isFree, boolean hasVideo, MultiTypeJsonParser<ItemDataBase> multiTypeJsonParser) {
        this.mView = view;
        this.isFree = isFree;
        this.hasVideo = hasVideo;
        this.multiTypeJsonParser = multiTypeJsonParser;
        mView.setPresenter(this);
        chengji = new chengji(SdCardInfo.getInstance().getSdCardsList());
        gson = new Gson();
    }

    /**
     * Does nothing; loading begins with requestContent.
     */
    @Override
    public void start() {

    }

    @Override
    public Context getContext() {
        return mView.getContext();
    }

    /**
     * After this runs, getBg returns null until a video callback sets a new bitmap.
     */
    @Override
    public void onDestroy() {
        if (bg != null) {
            bg.recycle();
            bg = null;
        }
    }

    /**
     * Reads the stored record for cid and the numeric uid (Integer.parseInt throws on non-numeric
     * text). If the info text parses to a JinduDetailBean, its schedule and score map are used; if
     * parsing yields null, the info is read as a plain integer, e.g. "3" gives schedule 3, and
     * scores start empty. With no record it returns 0 and leaves defenArray unchanged.
     */
    @Override
    public int getSchedule(String cid, String uid) {
        int schedule = 0;
        chengji.cj_u_INFO cj = chengji.getCJ(cid, Integer.parseInt(uid));
        if (cj != null && !TextUtils.isEmpty(cj.info)) {
            JinduDetailBean jsonToBean = GsonUtils.parseJsonToBean(cj.info, JinduDetailBean.class);
            if (jsonToBean == null) {
                schedule = Integer.parseInt(cj.info);
                defenArray = new HashMap<String, Double>();
            } else {
                schedule = jsonToBean.getSchedule();
                defenArray = jsonToBean.getDefenMap();
            }
        }
        // The start time is saved under cid + "startTime"; saveSchedule subtracts it from the
        // current time to get seconds spent.
        SharePreferenceUtils.setLong(mView.getContext(), cid + "startTime",
                              System.currentTimeMillis());
        return schedule;
    }

    /**
     * Works like getSchedule but returns the progress value: the bean's getProgress, or the
     * record's own progress field when the info text is not a bean.
     */
    @Override
    public int getNewSchedule(String cid, String uid) {
        int schedule = 0;
        chengji.cj_u_INFO cj = chengji.getCJ(cid, Integer.parseInt(uid));
        if (cj != null && !TextUtils.isEmpty(cj.info)) {
            JinduDetailBean jsonToBean = GsonUtils.parseJsonToBean(cj.info, JinduDetailBean.class);
            if (jsonToBean == null) {
                schedule = cj.progress;
                defenArray = new HashMap<String, Double>();
            } else {
                schedule = jsonToBean.getProgress();
                defenArray = jsonToBean.getDefenMap();
            }
        }
        SharePreferenceUtils.setLong(mView.getContext(), cid + "startTime",
                              System.currentTimeMillis());
        return schedule;
    }

    /**
     * Saves progress for one lesson together with answer counts and per-question results, then
     * submits overall and lesson percentages. The stored score map is trimmed to indices
     * 0..schedule first.
     */
    @Override
    public void saveSchedule(String cid, String uid, int schedule, int progress,
                             int questionCount, int totalCount, List<Integer> resultBooleanList) {
        // Fraction answered, capped at 1 below; e.g. 3 of 4 gives 0.75. With totalCount 0, a
        // positive count gives Infinity, which is capped to 1, while 0/0 gives NaN, which is not
        // capped and becomes 0 when cast to int in the submitted percentage.
        float finishPross = (float) questionCount * 1 / totalCount;
        // Joins the results with commas and drops the trailing comma, e.g. [1, 0, 1] becomes
        // "1,0,1"; an empty list gives "".
        StringBuilder sb = new StringBuilder();
        for (Integer resultBoolean : resultBooleanList){
            sb.append(resultBoolean.intValue()).append(",");
        }
        String resultBooleans = "";
        if (sb.length() != 0) {
            resultBooleans = sb.substring(0, sb.length() - 1);
        }
        if (finishPross > 1) {
            finishPross = 1;
        }
        JinduDetailBean jinduDetailBean = new JinduDetailBean(schedule, defenArray,
                                                              questionCount, totalCount,
                                                              resultBooleans);
        // Keeps only the score keys "0" to schedule. For example, schedule 2 with keys 0 to 4
        // (size 5, and 5 - 1 != 2) keeps keys 0, 1 and 2. A key missing from the map is
        // skipped.
        if (schedule > 0) {
            //重新计算defenArray的长度
            if (jinduDetailBean.getDefenMap().size() - 1 != schedule) {
                Map<String, Double> defenMap = jinduDetailBean.getDefenMap();
                Map<String, Double> resultMap = new HashMap<>();
                if (defenMap != null) {
                    // Indices run up to schedule whatever the map size, so gaps in the keys do not
                    // cut off later scores.
                    for (int i = 0; i <= schedule; i++) {
                        if (defenMap.containsKey(String.valueOf(i))) {
                            Double value = defenMap.get(String.valueOf(i));
                            resultMap.put(String.valueOf(i), value);
                        }
                    }
                }
                jinduDetailBean.setDefenMap(resultMap);
            }
        }
        // Stored text is the fraction, "@8@", and the bean JSON, e.g. "0.75@8@{...}"; a finished
        // lesson also gets "@8@" and the bean's result.
        String json = finishPross + "@8@" + gson.toJson(jinduDetailBean);
        String needFinishPro = "0";
        // Exact float equality holds when the fraction was capped or the counts are equal (4/4 is
        // exactly 1.0f). needFinishPro is the result times 100, truncated, e.g. 0.876 gives "87".
        if (finishPross == 1) {
            json += "@8@" + jinduDetailBean.getResult();
            needFinishPro = String.valueOf((int) (jinduDetailBean.getResult()*100));
        }

        // This addCJ overload also stores the counts and the joined result string.
        chengji.addCJ(cid, Integer.parseInt(uid), json,questionCount,totalCount,resultBooleans);
        // Lesson count passed to fenTongji: 1 when the course has no catalog directory, otherwise
        // the total number of lessons over all units, e.g. units of 3 and 5 lessons give 8.
        int From_pass = 1;
        if (!TextUtils.isEmpty(DataManager.getInstance().getDir(1, cid, new Handler()))) {
            if (catalogDataBean == null) {
                // The catalog is loaded on the first save only when it is not yet cached.
                loadCatalog(cid);
            }
            From_pass = 0;
            for (CatalogDataBean.UdataBean udataBean : catalogDataBean.getUdata()) {
                From_pass += udataBean.getUs().size();
            }
        }

        // If no start time was stored, or an earlier save reset it to 0, startTime is 0 and
        // userTime is the number of seconds since the epoch.
        long startTime = SharePreferenceUtils.getLong(mView.getContext(), cid + "startTime",
                                               0L);
        int userTime = (int) ((System.currentTimeMillis() - startTime) / 1000);
        // Submits the cid, the uid multiplied by 3 as text (e.g. "5" gives "15"), the rounded-up
        // overall percentage from fenTongji, the rounded-up lesson percentage, needFinishPro, the
        // start time and the seconds used.
        SubmitProgressUtils.setProgress(cid, String.valueOf(Integer.parseInt(uid) *
                                                          3),
                                     String.valueOf((int) Math.ceil(chengji.fenTongji(cid, From_pass) * 100)),String.valueOf((int) Math.ceil(finishPross * 100)), needFinishPro,
                                     String.valueOf(startTime), String.valueOf(userTime));

        // Resets the start time so the next save measures from a new getSchedule or getNewSchedule
        // call.
        SharePreferenceUtils.setLong(mView.getContext(), cid + "startTime", 0L);
    }

    /**
     * Same as the longer overload except that the fraction is schedule / progress, e.g. 6 of 10
     * gives 0.6, and no counts or result list are stored.
     */
    @Override
    public void saveSchedule(String cid, String uid, int schedule, int progress) {
        float finishPross = (float) schedule * 1 / progress;
        if (finishPross > 1) {
            finishPross = 1;
        }
        JinduDetailBean jinduDetailBean = new JinduDetailBean(schedule, defenArray);
        if (schedule > 0) {
            //重新计算defenArray的长度
            if (jinduDetailBean.getDefenMap().size() - 1 != schedule) {
                Map<String, Double> defenMap = jinduDetailBean.getDefenMap();
                Map<String, Double> resultMap = new HashMap<>();
                if (defenMap != null) {
                    for (int i = 0; i <= schedule; i++) {
                        if (defenMap.containsKey(String.valueOf(i))) {
                            Double value = defenMap.get(String.valueOf(i));
                            resultMap.put(String.valueOf(i), value);
                        }
                    }
                }
                jinduDetailBean.setDefenMap(resultMap);
            }
        }
        String json = finishPross + "@8@" + gson.toJson(jinduDetailBean);
        String needFinishPro = "0";
        if (finishPross == 1) {
            json += "@8@" + jinduDetailBean.getResult();
            needFinishPro = String.valueOf((int) (jinduDetailBean.getResult()*100));
        }
        // This overload of addCJ stores only the text, with no counts.
        chengji.addCJ(cid, Integer.parseInt(uid), json);
        int From_pass = 1;
        if (!TextUtils.isEmpty(DataManager.getInstance().getDir(1, cid, new Handler()))) {
            if (catalogDataBean == null) {
                loadCatalog(cid);
            }
            From_pass = 0;
            for (CatalogDataBean.UdataBean udataBean : catalogDataBean.getUdata()) {
                From_pass += udataBean.getUs().size();
            }
        }
        long startTime = SharePreferenceUtils.getLong(mView.getContext(), cid + "startTime",
                                               0L);
        int userTime = (int) ((System.currentTimeMillis() - startTime) / 1000);
        // Same submission as the longer overload; the lesson percentage here comes from schedule /
        // progress.
        SubmitProgressUtils.setProgress(cid, String.valueOf(Integer.parseInt(uid) *
                                                          3),
                                     String.valueOf((int) Math.ceil(chengji.fenTongji(cid, From_pass) * 100)),String.valueOf((int) (Math.ceil(finishPross * 100))), needFinishPro,
                                     String.valueOf(startTime), String.valueOf(userTime));
        SharePreferenceUtils.setLong(mView.getContext(), cid + "startTime", 0L);
    }

    /**
     * Picks one of three routes. "yb0" and the yf cids read a unit file and use the one-argument
     * parser. Cids outside allFrom fetch the menu and then the text content over the network. The
     * remaining cids read a unit file and use the three-argument parser. If a unit file is not yet
     * local, getUnitData gets unitHandler, which parses the file once message 4 arrives.
     */
    @Override
    public void requestContent(String cid, String uid) {
        this.cid = cid;
        // skipColor is a static field on the contract shared by every screen; each request resets
        // it to blue, and pd_xt cids switch it to white further down.
        XitiContract.skipColor = "#2b7bf8";
        if (this.cid.equals("yb0") || allYfFrom.contains(this.cid)) {
            this.uid = uid;
            String data = DataManager.getInstance().getUnitData(1,
                                                                this.cid, Integer.parseInt(uid),

                                                                unitHandler);
            // Empty text means the unit file is not available yet; parsing is left to unitHandler.
            if (TextUtils.isEmpty(data)) {
                hasData = false;
                return;
            }
            hasData = true;
            parseUnitData(data);
        } else {
            // Removes "card_pd" from the cid, e.g. "card_pdyy1" becomes "yy1". The stored cid no
            // longer contains the marker, so later code relies on isCardPd to find card mode.
            if (cid.contains("card_pd")) {
                isCardPd = true;
                cid = cid.replace("card_pd", "");
                this.cid = cid;
            } else {
                isCardPd = false;
                this.cid = cid;
            }
            this.uid = uid;
            // The cid tested here is the one with "card_pd" already removed.
            if (!allFrom.contains(this.cid)) {
                CustomDialog.show(getContext(), "加载中", true, null);
                // Content is requested only after the menu list arrives and is stored in
                // allItemData, so the navigation methods see the menu list by the time content is
                // shown. The loading dialog is dismissed on content success or failure.
                OtherDataUtils.getInstance().getMuLuData(getContext(), this.cid, true, new MenuCallBack() {
                    @Override
                    public void onSuccess(ArrayList<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> allItemData) {
                        XitiPresenter.this.allItemData = allItemData;
                        OtherDataUtils.getInstance().getContentData(getContext(), XitiPresenter.this.cid, uid, isCardPd, new ContentCallback() {
                            @Override
                            public void onSuccess(List<TextContentBean> textContent, String time) {
                                CustomDialog.dismissDialog();
                                // Data is null here, so the three-argument parser takes its
                                // content-based branch.
                                parseUnitData(null, textContent, time);
                            }

                            @Override
                            public void onFail() {

                                CustomDialog.dismissDialog();
                                ToastUtils.showShort(getContext(), "暂无数据");
                            }
                        });
                    }
                });
            } else {
                if (this.cid.contains("pd_xt")) {
                    XitiContract.skipColor = "#FFFFFF";
                }
                // Same local-file route as the yb0 case, followed by the three-argument parser.
                String data = DataManager.getInstance().getUnitData(1
                        , this.cid
                        , Integer.parseInt(uid),
                        unitHandler);
                if (TextUtils.isEmpty(data)) {
                    hasData = false;
                    LogUtils.e("没找到数据文件" + uid + ".abb");
                    return;
                }
                hasData = true;
                parseUnitData(data, null, null);
            }

        }

    }

    /**
     * Builds its own parser that maps the "type" value of each item to a class, then deserializes
     * the wrapper. The data URL then decides the video source: ".mp4" is joined to the address and
     * set directly, "type2=" is removed and looked up through getType2Url (e.g. "type2=abc" gives
     * "abc"), and any other value is sent to reqVideoUrl as a video id.
     */
    private void parseUnitData(String data) {
        // The hand-built ParameterizedType tells the parser that the wrapper's generic argument is
        // XitiBean.
        ParameterizedType pararetType = type(OSSContentBean.class, new Class[] {XitiBean.class});
        OSSContentBean<XitiBean> realData = new MultiTypeJsonParser.Builder<ItemDataBase>()
                .registerTypeElementName("type")
                .registerTargetClass(ItemDataBase.class).registerTargetUpperLevelClass(ItemDataBase.class)
                .registerTypeElementValueWithClassType(EnumType2.empty.getType(), BaseXitiBean.class)
                .registerTypeElementValueWithClassType(EnumType2.kanban_hassound.getType(), ItemDataKanban.class)
                .registerTypeElementValueWithClassType(EnumType2.sound_and_record.getType(), ItemDataRecord.class)
                .registerTypeElementValueWithClassType(EnumType2.soundlist_and_multichoice.getType(),
                                                       ItemDataMultiChoice.class)
                .registerTypeElementValueWithClassType(EnumType2.sound_and_singlechoice.getType(),
                                                       ItemDataSingleChoice.class)
                .registerTypeElementValueWithClassType(EnumType2.write_word.getType(), BaseXitiBean.class)
                .registerTypeElementValueWithClassType(EnumType2.drag_word.getType(), BaseXitiBean.class)
                .build()
                .fromJson(data, pararetType);
        // DateUtils.type is a static value read elsewhere; it records whether this lesson uses the
        // "type2=" form.
        if (realData.getData().getUrl().contains("type2=")) {
            DateUtils.type = 1;
        } else {
            DateUtils.type = 0;
        }
        // The view gets the data before the URL; the URL may arrive later from a network callback.
        mView.setData(realData);
        if (realData.getData().getUrl().contains(".mp4")) {
            mView.setUrl(new BeanResponseUrl(realData.getAddress() + realData.getData().getUrl()));
        } else {
            if (realData.getData().getUrl().contains("type2=")) {
                // replaceAll takes a regex, but "type2=" has no special characters, so every
                // occurrence is removed literally.
                getType2Url(realData.getData().getUrl().replaceAll("type2=", ""));
            } else {
                reqVideoUrl(realData.getData().getUrl());
            }
        }
    }

    /**
     * Builds the exercise data either from the unit file or from the loaded text content.
     */
    private void parseUnitData(String data, List<TextContentBean> list, String time) {
        // The built-item branch runs for ky_xt or card_pd cids and whenever data is empty, which
        // covers all content-based requests. Other cids take the typed parse in the else branch.
        if (cid.contains("ky_xt") || cid.contains("card_pd") || TextUtils.isEmpty(data)) {
            // fastjson returns null for null or empty text, so for content-based requests
            // kyCourseDataBean is null and dataBeans stays null.
            KyCourseDataBean kyCourseDataBean = JSON.parseObject(data, KyCourseDataBean.class);
            XitiBean xitiBean = new XitiBean();
            // Empty title and URL, so a view reading them gets "" rather than null.
            xitiBean.setT("");
            xitiBean.setUrl("");
            List<KyCourseDataBean.DataBean> dataBeans = null;
            if (kyCourseDataBean != null) {
                dataBeans = kyCourseDataBean.getData();
            }
            OSSContentBean<XitiBean> realData;
            List<BaseXitiBean.ItemBean> mores = new ArrayList<>();

            BaseXitiBean baseXitiBean;
            // Card mode builds one item of type "22". Each content entry becomes the question
            // "en@ch" with its fid, e.g. "cat@猫". Entries whose English text contains an
            // apostrophe are left out of mores.
            if (isCardPd) {
                baseXitiBean = new BaseXitiBean("22", "", "");
                if (list != null) {
                    // The array has one slot per entry, so a left-out entry leaves a null slot,
                    // which StringBuilder writes as the text null inside quotes.
                    final String[] quernames = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        BaseXitiBean.ItemBean itemBean = new BaseXitiBean.ItemBean();

                        itemBean.setQuestion(list.get(i).getEn() + "@" + list.get(i).getCh());
                        itemBean.setFid(list.get(i).getFid());
                        if (list.get(i).getEn().contains("'")) {

                        } else {
                            quernames[i] = list.get(i).getEn();
                            mores.add(itemBean);
                        }
                    }
                    // Builds a JSON string array such as ["cat","dog"]; the closing bracket is
                    // added with the last element, so for an empty list the text is only "[".
                    StringBuilder array = new StringBuilder();
                    array.append("[");
                    for (int i = 0; i < quernames.length; i++) {
                        if (i < quernames.length - 1) {
                            array.append("\"");
                            array.append(quernames[i]);
                            array.append("\",");
                        } else {
                            array.append("\"");
                            array.append(quernames[i]);
                            array.append("\"]");
                        }

                    }
                    // The request body is the Base64 form of {"querynames":[...],"type":"1"}; in
                    // card mode the view gets data only from this callback.
                    NetWorkApiAli.getUrl("http://hs.lessons.example", "/math-getvideo",
                                         Base64Utils.getBase64("{\"querynames\":" +
                                                                       array + ",\"type\":\"1\"}"
                                         ), new Callback.CommonCallback<String>() {
                                @Override
                                public void onSuccess(String result) {
                                    // The reply is parsed as a JSON array of VideoBean; an empty
                                    // or unparsable reply ends with a toast and no data.
                                    List<VideoBean> array = JSONArray.parseArray(result,
                                                                                 VideoBean.class);
                                    if (array == null || array.size() == 0) {
                                        ToastUtils.showShort(getContext(), "暂无视频信息");
                                        return;
                                    }
                                    // For each item, finds the first video whose name equals the
                                    // English part before "@". An empty video URL removes the
                                    // item, and i-- keeps the index on the next item. Otherwise ch
                                    // becomes the video URL and the question becomes
                                    // "wordyy@wordfy". Items with no match stay as they are.
                                    for (int i = 0; i < mores.size(); i++) {
                                        for (int j = 0; j < array.size(); j++) {
                                            String[] name = mores.get(i).getQuestion().split("@");
                                            if (name.length != 0 && name[0].equals(array.get(j).getName())) {
                                                if (TextUtils.isEmpty(array.get(j).getVideourl())) {
                                                    mores.remove(i);
                                                    i--;
                                                } else {
                                                    mores.get(i).setCh(array.get(j).getVideourl());
                                                    mores.get(i).setQuestion(array.get(j).getWordyy() + "@" + array.get(j).getWordfy());
                                                }
                                                break;
                                            }
                                        }
                                    }
                                    baseXitiBean.setMores(mores);
                                    xitiBean.setItemDatas(Collections.singletonList(baseXitiBean));
                                    OSSContentBean<XitiBean> realData = new OSSContentBean<>();
                                    realData.setData(xitiBean);
                                    mView.setData(realData);
                                }

                                @Override
                                public void onError(Throwable ex, boolean isOnCallback) {
                                    // On a network error only a toast is shown; setData is not
                                    // called for card mode.
                                    ToastUtils.showShort(getContext(), "暂无视频信息");
                                }

                                @Override
                                public void onCancelled(Callback.CancelledException cex) {
                                }

                                @Override
                                public void onFinished() {
                                }
                            }
                    );
                }

                // Returns early so the shared setData below does not send a second result before
                // the network reply.
                return;
            } else if (TextUtils.isEmpty(data)) {
                // Text-content mode builds an item of type "21". Each question is
                // "en&ch&entryTime&time", where the last part is the time passed in for the whole
                // lesson. The list must be non-null here; the content callback supplies it.
                baseXitiBean = new BaseXitiBean("21", "", "");
                for (int i = 0; i < list.size(); i++) {
                    BaseXitiBean.ItemBean itemBean = new BaseXitiBean.ItemBean();
                    itemBean.setQuestion(list.get(i).getEn() + "&" + list.get(i).getCh() + "&" + list.get(i).getTime() + "&" + time);
                    mores.add(itemBean);
                }
            } else {
                // Unit-file mode for ky_xt builds an item of type "20" from the N entries, each as
                // "e&c&s&m". It needs dataBeans to hold at least one block.
                baseXitiBean = new BaseXitiBean("20", "", "");
                // only the first data block is used
                for (int i = 0; i < 1; i++) {
                    List<KyCourseDataBean.DataBean.NBean> nDatas = dataBeans.get(i).getN();
                    for (int j = 0; j < nDatas.size(); j++) {
                        BaseXitiBean.ItemBean itemBean = new BaseXitiBean.ItemBean();
                        itemBean.setQuestion(nDatas.get(j).getE() + "&" + nDatas.get(j).getC() + "&" + nDatas.get
                                (j).getS() + "&" + nDatas.get(j).getM());
                        mores.add(itemBean);
                    }
                }
            }

            // The two non-card branches end the same way: a single BaseXitiBean holding all
            // entries becomes the only item.
            baseXitiBean.setMores(mores);
            xitiBean.setItemDatas(Collections.singletonList(baseXitiBean));
            realData = new OSSContentBean<>();
            realData.setData(xitiBean);
            mView.setData(realData);

        } else {
            // Typed parse with the parser supplied to the constructor.
            ParameterizedType pararetType = type(OSSContentBean.class, new Class[] {XitiBean.class});
            OSSContentBean<XitiBean> realData = multiTypeJsonParser.fromJson(data, pararetType);
            List<ItemDataBase> itemDatas = realData.getData().getItemDatas();
            List<ItemDataBase> iterrator = new ArrayList<>();
            // For "pd_xt_v3", each type "6" BaseXitiBean with k entries is split into k items,
            // each with one entry and the same type, title and start time; e.g. one item with 3
            // entries becomes 3 items. All other items are copied in order.
            for (int i = 0; i < itemDatas.size(); i++) {
                if (cid.equals("pd_xt_v3") && itemDatas.get(i).getType().equals("6")
                        && itemDatas.get(i) instanceof BaseXitiBean) {//把judge拆分成多个来使用
                    for (int j = 0; j < ((BaseXitiBean) itemDatas.get(i)).getMores().size(); j++) {
                        BaseXitiBean baseXitiBean = new BaseXitiBean(itemDatas.get(i).getType(), itemDatas
                                .get(i).getTitle(), itemDatas.get(i)
                                                                                             .getStartTime());
                        List<BaseXitiBean.ItemBean> itemBeans = new ArrayList<>();
                        itemBeans.add(((BaseXitiBean) itemDatas.get(i)).getMores().get(j));
                        baseXitiBean.setMores(itemBeans);
                        iterrator.add(baseXitiBean);
                    }
                } else {
                    iterrator.add(itemDatas.get(i));
                }
            }
            realData.getData().setItemDatas(iterrator);
            mView.setData(realData);
            // With video enabled, pd_xt cids look up the URL through the video service. Other cids
            // use a local path under the first SD card, e.g. cid "ky_xt3" and uid "5" give <card>
            // + FILE_PATH + "/ky_xt3/5/5.mp4".
            if (hasVideo) {
                if (cid.contains("pd_xt")) {
                    getVideoUrl(realData.getData().getUrl());
                } else {
                    mView.setUrl(new BeanResponseUrl(SdCardInfo.getInstance().sdCardsList.get
                            (0)

                            + Constant.FILE_PATH +
                            "/" + cid + "/" + uid + "/" + uid + ".mp4"));
                }
            }
        }
    }

    /**
     * Sends the Base64 form of {"queryname":"<values>","type":"2"}. The reply is treated as a
     * one-element JSON array: its first and last characters are cut off and the rest is parsed as
     * one VideoBean.
     */
    private void getType2Url(String values) {

        NetWorkApiAli.getUrl("http://hs.lessons.example", "/math-getvideo", Base64Utils.getBase64
                                     ("{\"queryname\":" +
                                              "\"" + values + "\",\"type\":\"2\"}"), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                VideoBean videoBean = JSONObject.parseObject(result.substring(1, result.length() - 1), VideoBean.class);
                // bg is built from the bundled videobg image, 200 px wide with height 200 ×
                // screenH / screenW, e.g. 200 × 1920 / 1080 = 355 after truncation. It is set
                // before setUrl, so getBg already has it when the view reads it.
                Bitmap resource = BitmapFactory.decodeResource(getContext().getResources(),
                                                               R.mipmap.videobg);
                bg = Bitmap.createScaledBitmap(resource, 200, (int) (UIUtils.getScreenH() * 200.0F / UIUtils.getScreenW
                        ()), true);
                if (mView != null && videoBean != null) {
                    mView.setUrl(new BeanResponseUrl(videoBean.getVideourl()));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure only a toast is shown and no URL is set.
                ToastUtils.showShort(getContext(), "暂无视频信息");

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Same request and reply handling as getType2Url, but with the video_mask image. Errors and
     * cancellations do nothing, so a failed lookup leaves the view with no URL and no message.
     */
    private void getVideoUrl(String values) {
        NetWorkApiAli.getUrl("http://hs.lessons.example", "/math-getvideo", Base64Utils.getBase64
                                     ("{\"queryname\":" +
                                              "\"" + values + "\",\"type\":\"2\"}"), new Callback.CommonCallback<String>() {
                                 @Override
                                 public void onCancelled(Callback.CancelledException cex) {
                                 }

                                 @Override
                                 public void onError(Throwable ex, boolean isOnCallback) {
                                 }

                                 @Override
                                 public void onFinished() {
                                 }

                                 @Override
                                 public void onSuccess(String result) {
                                     VideoBean videoBean = JSONObject.parseObject(result.substring(1, result.length() - 1), VideoBean.class);
                                     Bitmap resource = BitmapFactory.decodeResource(getContext().getResources(),
                                                                                    R.mipmap.video_mask);
                                     bg = Bitmap.createScaledBitmap(resource, 200, (int) (UIUtils.getScreenH() * 200.0F / UIUtils.getScreenW
                                             ()), true);
                                     if (mView != null && videoBean != null) {
                                         mView.setUrl(new BeanResponseUrl(videoBean.getVideourl()));
                                     }
                                 }
                             }
        );
    }

    /**
     * The isFree flag picks the free or the VIP endpoint. Headers are signed with the stored
     * "timestp" value. The body sends the logged-in user id from ProjectInfo, not the lesson uid,
     * and the video id.
     */
    private void reqVideoUrl(String vid) {
        RequestParams params = new RequestParams(isFree?"http://cp.lessons.example/get_videos_aliyun/get_yinbiao_free_video": "http://cp.lessons.example/get_videos_aliyun/get_yinbiao_vip_video");
        AppSigning.addHeaderParams(params, SharePreferenceUtils.getString(MyApplication.mContext, "timestp", ""));
        params.addBodyParameter("uid", ProjectInfo.getUserId());
        params.addBodyParameter("vid", vid);
        // The post runs asynchronously; the view gets the URL only from the callback.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("reqVideoUrl:" + result);
                // The reply is parsed with Gson into a BeanResponseUrl that carries both the video
                // URL and the cover URL.
                final BeanResponseUrl urlBean = gson.fromJson(result, BeanResponseUrl.class);
                // The cover is loaded before setUrl, so getBg already returns the scaled cover
                // when the view reads it. If the cover fails to load, setUrl is called without it.
                Glide.with(mView.getContext()).asBitmap().load(urlBean.getCover()).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The previous bitmap is recycled before it is replaced, so repeated
                        // requests do not keep old covers.
                        if (bg != null) {
                            bg.recycle();
                            bg = null;
                        }
                        bg = Bitmap.createScaledBitmap(resource, 200, (int) (UIUtils.getScreenH() * 200.0F / UIUtils.getScreenW()), true);
                        mView.setUrl(urlBean);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        mView.setUrl(urlBean);
                    }
                });
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On request failure a toast is shown and setUrl is not called.
                mView.toast("获取视频信息失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Tells whether uid is the last lesson of the last unit in the "from" catalog, e.g. units
     * [[1,2],[3,4]] give true only for "4". It returns true when that catalog cannot be loaded.
     */
    @Override
    public boolean isFromLastUid(String courseKey, String uid) {
        if (fromCatalogDataBean == null) {
            loadFromCatalog(courseKey);
            if (fromCatalogDataBean == null) {
                return true;
            }
        }
        List<CatalogDataBean.UdataBean> udata = fromCatalogDataBean.getUdata();
        List<CatalogDataBean.UdataBean.UsBean> us = udata.get(udata.size() - 1).getUs();
        return uid.equals(us.get(us.size() - 1).getU());
    }

    /**
     * Walks the "from" catalog in unit order and returns the lesson after nextId, crossing unit
     * boundaries; e.g. units [[1,2],[3]] with "2" give "3". It returns "0" when nextId is last or
     * not found, and "1" when the catalog cannot be loaded.
     */
    @Override
    public String getFromNextLessonUid(String cid, String nextId) {
        if (fromCatalogDataBean == null) {
            loadFromCatalog(cid);
            if (fromCatalogDataBean == null) {
                return "1";
            }
        }
        List<CatalogDataBean.UdataBean> udata = fromCatalogDataBean.getUdata();
        boolean getNext = false;
        for (CatalogDataBean.UdataBean udataBean : udata) {
            List<CatalogDataBean.UdataBean.UsBean> us = udataBean.getUs();
            for (int i = 0; i < us.size(); i++) {
                if (getNext) {
                    return us.get(i).getU();
                }
                if (nextId.equals(us.get(i).getU())) {
                    getNext = true;
                }
            }
        }
        return "0";
    }


    /**
     * With a menu list, a list without type 2 items is flat and only its last nid counts. For
     * card_pd, the list is scanned from the end down to index 1 for the last type 2 item, and true
     * is returned if none is found. Otherwise the last nid counts. Without a menu list the current
     * catalog is used, and true is returned when it cannot be loaded.
     */
    @Override
    public boolean isLastUid(String cid, String uid) {
        if (allItemData != null) {
            // isUnit ends false at the first type 2 item and stays true only when no item has type
            // 2.
            boolean isUnit = true;
//              判断是否有单元结构而不是2层
            for (int i = 0; i < allItemData.size(); i++) {
                if (allItemData.get(i).getItemType() == 2) {
                    isUnit = false;
                    break;
                } else {
                    isUnit = true;
                }
            }
            if (isUnit) {
                return uid.equals(allItemData.get(allItemData.size() - 1).getData().getNid());
            } else {
//              是pdcard单独处理
                if (cid.contains("card_pd")) {
                    for (int i = allItemData.size() - 1; i > 0; i--) {
                        if (allItemData.get(i).getItemType() == 2) {
                            return uid.equals(allItemData.get(i).getData().getNid());
                        }
                    }
                    return true;
                }

                return uid.equals(allItemData.get(allItemData.size() - 1).getData().getNid());

            }
        } else {
            if (catalogDataBean == null) {
                loadCatalog(cid);
                if (catalogDataBean == null) {
                    return true;
                }
            }
            List<CatalogDataBean.UdataBean> udata = catalogDataBean.getUdata();
            List<CatalogDataBean.UdataBean.UsBean> us = udata.get(udata.size() - 1).getUs();
            return uid.equals(us.get(us.size() - 1).getU());
        }
    }

    /**
     * Unlike isLastUid, isUnit starts false here, so an empty menu list goes to the nested branch.
     */
    @Override
    public String getNextLessonUid(String cid, String nextId) {
        if (allItemData != null) {

            boolean isUnit = false;
//              判断是否有单元结构而不是2层
            for (int i = 0; i < allItemData.size(); i++) {
                if (allItemData.get(i).getItemType() == 2) {
                    isUnit = false;
                    break;
                } else {
                    isUnit = true;
                }
            }
            // Flat list: returns the nid right after nextId, or "0" when nextId is last or not
            // found.
            if (isUnit) {
                boolean getNext = false;
                for (int i = 0; i < allItemData.size(); i++) {
                    if (getNext) {
                        return allItemData.get(i).getData().getNid();
                    }
                    if (allItemData.get(i).getData().getNid().equals(nextId)) {
                        getNext = true;
                    }
                }
                return "0";
            } else{

//                判断是不是pdcard自己的逻辑
                if (cid.contains("card_pd")) {
                    boolean getNext = false;
                    for (int i = 0; i < allItemData.size(); i++) {
                        if (getNext) {
                            if (allItemData.get(i).getItemType() == 2) {
                                return allItemData.get(i).getData().getNid();
                             }
                        }
                        if (allItemData.get(i).getData().getNid().equals(nextId) && allItemData.get
                                (i)
                                .getItemType() == 2) {
                            getNext = true;
                        }
                    }
                    return "0";
                }
                // Other nested lists return the nid of the item right after the match, whatever
                // its type.
                for (int i = 0; i < allItemData.size(); i++) {
                    if (allItemData.get(i).getData().getNid().equals(nextId)) {
                        return allItemData.get(i + 1).getData().getNid();
                    }
                }
                return "0";
            }

        } else {
            // Without a menu list, the current catalog is searched the same way as in
            // getFromNextLessonUid; "1" is returned when it cannot be loaded.
            if (catalogDataBean == null) {
                loadCatalog(cid);
                if (catalogDataBean == null) {
                    return "1";
                }
            }
            List<CatalogDataBean.UdataBean> udata = catalogDataBean.getUdata();
            boolean getNext = false;
            for (CatalogDataBean.UdataBean udataBean : udata) {
                List<CatalogDataBean.UdataBean.UsBean> us = udataBean.getUs();
                for (int i = 0; i < us.size(); i++) {
                    if (getNext) {
                        return us.get(i).getU();
                    }
                    if (nextId.equals(us.get(i).getU())) {
                        getNext = true;
                    }
                }
            }
            return "0";
        }
    }

    /**
     * Returns the raw free flag text of uid from the "from" catalog, or "0" when the uid or the
     * catalog is missing.
     */
    @Override
    public String getFromFreeByUid(String courseKey, String uid) {
        if (fromCatalogDataBean == null) {
            loadFromCatalog(courseKey);
            if (fromCatalogDataBean == null) {
                return "0";
            }
        }
        List<CatalogDataBean.UdataBean> udata = fromCatalogDataBean.getUdata();
        for (CatalogDataBean.UdataBean udataBean : udata) {
            List<CatalogDataBean.UdataBean.UsBean> us = udataBean.getUs();
            for (int i = 0; i < us.size(); i++) {
                if (uid.equals(us.get(i).getU())) {
                    return us.get(i).getF();
                }
            }
        }
        return "0";
    }

    /**
     * Free only when the flag text is exactly "1"; putting the literal first means a null flag
     * gives false. A missing uid or catalog also gives false.
     */
    @Override
    public boolean isFreeByUid(String cid, String uid) {
        if (catalogDataBean == null) {
            loadCatalog(cid);
            if (catalogDataBean == null) {
                return false;
            }
        }
        List<CatalogDataBean.UdataBean> udata = catalogDataBean.getUdata();
        for (CatalogDataBean.UdataBean udataBean : udata) {
            List<CatalogDataBean.UdataBean.UsBean> us = udataBean.getUs();
            for (int i = 0; i < us.size(); i++) {
                if (uid.equals(us.get(i).getU())) {
                    return "1".equals(us.get(i).getF());
                }
            }
        }
        return false;
    }

    /**
     * A result of -1 is ignored, so an earlier score for that index is kept. Otherwise the score
     * is stored or replaced under the index text, e.g. (2, 0.8) sets "2" to 0.8.
     */
    @Override
    public void setDefen(int currentPadingQuestion, double result) {
        if (result == -1) {
            return;
        }
        defenArray.put("" +currentPadingQuestion, result);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter, so the
     * presenter must be created on a Looper thread. Message 5 shows a toast only if no data was
     * shown yet, message 4 parses the unit file, and messages 4, 5 and 6 all dismiss the loading
     * dialog.
     */
    private Handler unitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {


                switch (msg.what) {
                    case 5:
                        if (!hasData) {
                            mView.toast("下载unit失败");
                        }
                        CustomDialog.dismissDialog();
                        break;
                    case 4:
                        // Re-reads the unit file, this time with no handler, and parses it through
                        // the same route requestContent would choose for this cid.
                        String unitData = DataManager.getInstance().getUnitData(1,
                                                                                cid, Integer
                                                                                        .parseInt
                                                                                        (uid),
                                                                                null);
                        if (!TextUtils.isEmpty(unitData)) {
                            if (cid.equals("yb0") || allYfFrom.contains(cid)) {
                                parseUnitData(unitData);
                            } else {
                                parseUnitData(unitData, null, null);
                            }
                        }
                        CustomDialog.dismissDialog();
                        break;
                    case 6:
                        CustomDialog.dismissDialog();
                        break;
                }
            }
        }
    };


    /**
     * May be null before any video callback has run or after onDestroy.
     */
    @Override
    public Bitmap getBg() {
        return bg;
    }


    /**
     * Parses the directory JSON with Gson into the generic wrapper. Gson gives null for null or
     * empty text, and then the cached catalog is left unchanged.
     */
    private void loadCatalog(String cid) {
        String dir = DataManager.getInstance().getDir(1, cid, null);//加载这个资源
        ParameterizedType pararetType = type(OSSContentBean.class, new Class[] {CatalogDataBean.class});
        OSSContentBean<CatalogDataBean> realData = (OSSContentBean<CatalogDataBean>) gson.fromJson(dir, pararetType);
        if (realData == null) {
            return;
        }
        catalogDataBean = realData.getData();
    }

    /**
     * Same as loadCatalog but fills the separate "from" cache.
     */
    private void loadFromCatalog(String cid) {
        String dir = DataManager.getInstance().getDir(1, cid, null);//加载这个资源
        ParameterizedType pararetType = type(OSSContentBean.class, new Class[] {CatalogDataBean.class});
        OSSContentBean<CatalogDataBean> realData = (OSSContentBean<CatalogDataBean>) gson.fromJson(dir, pararetType);
        if (realData == null) {
            return;
        }
        fromCatalogDataBean = realData.getData();
    }

    /**
     * A minimal ParameterizedType with no owner type, so Gson and the multi-type parser can
     * deserialize generic wrappers such as OSSContentBean<XitiBean>.
     */
    private ParameterizedType type(final Class raw, final Type... args) {
        return new ParameterizedType() {
            public Type getRawType() {
                return raw;
            }

            public Type[] getActualTypeArguments() {
                return args;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }
}
