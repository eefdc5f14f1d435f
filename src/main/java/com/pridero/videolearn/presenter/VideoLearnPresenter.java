/*
 * Runs a video lesson screen: reads a unit's JSON through DataManager, parses it into typed items
 * and hands it to the view, and if the view does not accept it, resolves a playable video URL by
 * one of three routes. It also keeps learning progress: getSchedule loads the stored record and
 * per-item scores into defenArray and stamps a start time, setDefen adds scores, and saveSchedule
 * writes the record back and submits statistics using that start time. The catalog is loaded
 * lazily into one field that the navigation queries and saveSchedule share. The background bitmap
 * is made by the URL routes and released in onDestroy.
 */
package com.pridero.videolearn.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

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
import com.pridero.videolearn.R;
import com.pridero.videolearn.contract.VideoLearnContract;
import com.library.xiti_base_old.model.BeanResponseUrl;
import com.pridero.videolearn.model.CatalogDataBean;
import com.pridero.videolearn.model.EnumType;
import com.pridero.videolearn.model.ItemDataBase;
import com.pridero.videolearn.model.ItemDataEmpty;
import com.pridero.videolearn.model.ItemDataKanban;
import com.pridero.videolearn.model.ItemDataMultiChoice;
import com.pridero.videolearn.model.ItemDataRecord;
import com.pridero.videolearn.model.ItemDataSingleChoice;
import com.pridero.videolearn.model.JinduDetailBean;
import com.library.xiti_base_old.model.OSSContentBean;
import com.pridero.videolearn.model.VideoBean;
import com.pridero.videolearn.model.VideoLearnBean;
import com.pridero.videolearn.utils.DateUtils;
import com.pridero.videolearn.utils.MultiTypeJsonParser;
import com.library.xiti_base.utils.UIUtils;
import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class VideoLearnPresenter implements VideoLearnContract.IPresenter {
    private Logger logger = Logger.getLogger(getClass());
    private VideoLearnContract.IView mView;
    /**
     * Filled by loadCatalog the first time a catalog query needs it, then reused for the
     * presenter's lifetime, so later cid arguments do not reload it.
     */
    private CatalogDataBean catalogDataBean;
    /**
     * Local record store built from the SD card list; read by getSchedule and getValue, written by
     * saveSchedule.
     */
    private chengji chengji;
    private Gson gson;
    /**
     * Scores keyed by item id as a string; replaced wholesale by getSchedule, added to by
     * setDefen, serialized inside the record by saveSchedule.
     */
    private Map<String, Double> defenArray = new HashMap<>();
    /**
     * Kept by requestContent so modHandler can re-read the same unit when its message arrives.
     */
    private String cid;
    private String uid;
    /**
     * Chooses which endpoint reqVideoUrl posts to.
     */
    private boolean free;
    /**
     * False when the first read in requestContent found nothing; modHandler only reports a failed
     * download in that case.
     */
    private boolean hasData = false;
    /**
     * Owned here: recycled before being replaced in reqVideoUrl and in onDestroy.
     */
    private Bitmap bg;

    public VideoLearnPresenter(VideoLearnContract.IView view, boolean free) {
        mView = view;
        this.free = free;
        // The view is given this presenter before the record store and Gson exist, so it must not
        // call back into them during setPresenter.
        mView.setPresenter(this);
        chengji = new chengji(SdCardInfo.getInstance().getSdCardsList());
        gson = new Gson();
    }

    @Override
    public Context getContext() {
        return mView.getContext();
    }

    @Override
    public void onDestroy() {
        if (bg != null) {
            bg.recycle();
            bg = null;
        }
    }

    /**
     * The stored info is either a bare integer or JSON of JinduDetailBean; when JSON parsing
     * yields null, info is read as the integer schedule and scores restart empty, e.g. info "3"
     * gives schedule 3. With no record the schedule is 0 and defenArray is left as it was.
     */
    @Override
    public int getSchedule(String cid, String uid) {
        int schedule = 0;
        chengji.cj_u_INFO u_info = chengji.getCJ(cid, Integer.parseInt(uid));
        if (u_info != null && !TextUtils.isEmpty(u_info.info)) {
            JinduDetailBean detailBean = GsonUtils.parseJsonToBean(u_info.info, JinduDetailBean.class);
            if (detailBean == null) {
                schedule = Integer.parseInt(u_info.info);
                defenArray = new HashMap<>();
            } else {
                schedule = detailBean.getSchedule();
                defenArray = detailBean.getDefenMap();
            }
        }
        // Stamped even when no record exists; saveSchedule reads this key to compute the study
        // duration and then resets it, so getSchedule should run before saveSchedule.
        SharePreferenceUtils.setLong(mView.getContext(), cid + "startTime", System.currentTimeMillis());
        return schedule;
    }

    /**
     * Returns -1 when there is no record; otherwise the stored value is truncated to a whole
     * number first, so 0.75 comes back as 0.
     */
    @Override
    public float getValue(String cid, String uid) {
        float value = -1;
        chengji.cj_u_INFO u_info = chengji.getCJ(cid, Integer.parseInt(uid));
        if (u_info != null) {
            value = (int) u_info.value;
        }
        return value;
    }

    @Override
    public void saveSchedule(String cid, String uid, int schedule, int total) {
        // Ratio of progress capped at 1, e.g. schedule 3 of total 4 gives 0.75 and info "0.75@8@"
        // followed by the JSON of schedule and scores.
        float value = schedule * 1f / total;
        if (value > 1) {
            value = 1;
        }
        JinduDetailBean detailBean = new JinduDetailBean(schedule, defenArray);
        String info = value + "@8@" + gson.toJson(detailBean);
        String result = "0";
        // Only a finished unit gets a result: the overall result times 100 as an integer, also
        // appended to info after another "@8@" separator.
        if (value == 1) {
            result = String.valueOf((int) (detailBean.getResult() * 100));
            info += "@8@" + detailBean.getResult();
        }
        chengji.addCJ(cid, Integer.parseInt(uid), info);
        // 统计提交
        DataManager dataManager = DataManager.getInstance();
        // Only checks whether a catalog exists; ccount stays 1 without one, otherwise it becomes
        // the number of entries across all groups, e.g. groups of 3 and 4 give 7.
        String catalogStr = dataManager.getDir(1, cid, new Handler());
        int ccount = 1;
        if (!TextUtils.isEmpty(catalogStr)) {
            if (catalogDataBean == null) {
                loadCatalog(cid);
            }
            ccount = 0;
            List<CatalogDataBean.UdataBean> udata = catalogDataBean.getUdata();
            for (CatalogDataBean.UdataBean byBean : udata) {
                ccount += byBean.getUs().size();
            }
        }

        long startTime = SharePreferenceUtils.getLong(mView.getContext(), cid + "startTime", 0);
        // Whole seconds since the stamp from getSchedule; a zero stamp means the time since the
        // epoch.
        int duration = (int) ((System.currentTimeMillis() - startTime) / 1000);
        // The uid is submitted multiplied by 3, and both ratios go as percentages rounded up, so
        // 0.75 becomes "75".
        SubmitProgressUtils.setProgress(cid, String.valueOf(Integer.parseInt(uid) * 3),
                String.valueOf((int) Math.ceil(chengji.fenTongji(cid, ccount) * 100)),
                String.valueOf((int) Math.ceil(value * 100)),
                result,
                String.valueOf(startTime),
                String.valueOf(duration));
        //结束后时间设置为0
        SharePreferenceUtils.setLong(mView.getContext(), cid + "startTime", 0);
    }

    /**
     * modHandler is passed so that later messages 4 and 5 can re-read the unit or report failure;
     * an empty first read returns without parsing.
     */
    @Override
    public void requestContent(String cid, String uid) {
        this.cid = cid;
        this.uid = uid;
        String unitData = DataManager.getInstance().getUnitData(1, cid, Integer.parseInt(uid), modHandler);
        if (TextUtils.isEmpty(unitData)) {
            hasData = false;
            logger.info("没找到数据文件" + uid + ".abb");
            return;
        }
        hasData = true;
        parseUnitData(unitData);
    }

    @Override
    public void start() {

    }

    /**
     * Message 4 re-reads the stored cid and uid, this time with no handler, and parses only
     * non-empty data; message 5 shows a toast only if the first read found nothing. Other codes
     * are ignored.
     */
    private Handler modHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            switch (msg.what) {
                case 4:
                    String unitData = DataManager.getInstance().getUnitData(1, cid, Integer.parseInt(uid), null);
                    if (!TextUtils.isEmpty(unitData)) {
                        parseUnitData(unitData);
                    }
                    return;
                case 5:
                    if (!hasData) {
                        mView.toast("下载mod失败");
                    }
                    break;

            }
        }
    };

    /**
     * A hand-built OSSContentBean<VideoLearnBean> type lets the parser fill the generic wrapper,
     * and each item is turned into one of five ItemData classes according to its "type" field.
     */
    private void parseUnitData(String unitData) {
        ParameterizedType type = type(OSSContentBean.class, new Class[]{VideoLearnBean.class});
        OSSContentBean<VideoLearnBean> result = new MultiTypeJsonParser.Builder<OSSContentBean<VideoLearnBean>>()
                .registerTypeElementName("type")
                .registerTargetClass(ItemDataBase.class)
                .registerTargetUpperLevelClass(ItemDataBase.class)
                .registerTypeElementValueWithClassType(EnumType.empty.getType(), ItemDataEmpty.class)
                .registerTypeElementValueWithClassType(EnumType.kanban_hassound.getType(), ItemDataKanban.class)
                .registerTypeElementValueWithClassType(EnumType.sound_and_record.getType(), ItemDataRecord.class)
                .registerTypeElementValueWithClassType(EnumType.soundlist_and_multichoice.getType(), ItemDataMultiChoice.class)
                .registerTypeElementValueWithClassType(EnumType.sound_and_singlechoice.getType(), ItemDataSingleChoice.class)
                .build()
                .fromJson(unitData, type);
        // DateUtils.type is set from the URL before the view sees the data, whichever route
        // follows.
        if (result.getData().getUrl().contains("type2=")) {
            DateUtils.type = 1;
        } else {
            DateUtils.type = 0;
        }
        // Routes are tried in order, so a URL holding both ".mp4" and "type2=" is played directly
        // from address plus URL; a "type2=" URL has the marker removed and is looked up by
        // getType2Url; anything else is sent to reqVideoUrl as a video id.
        if (!mView.setData(result)) {
            if (result.getData().getUrl().contains(".mp4")) {
                mView.setUrl(new BeanResponseUrl(result.getAddress() + result.getData().getUrl()));
            } else if (result.getData().getUrl().contains("type2=")) {//不是阿里云视频
                getType2Url(result.getData().getUrl().replaceAll("type2=", ""));//视频id
            } else {
                reqVideoUrl(result.getData().getUrl());
            }
        }
    }

    /**
     * Posts the user id and the video id with signing headers built from the stored timestamp; the
     * view gets the URL only after the cover image has loaded.
     */
    private void reqVideoUrl(String url) {
        String urlprefix = "https://cp.example/get_videos_aliyun/get_yinbiao_vip_video";
        if (free) {
            urlprefix = "https://cp.example/get_videos_aliyun/get_yinbiao_free_video";
        }
        final String encryTimestp = SharePreferenceUtils.getString(MyApplication.mContext, "timestp", "");
        RequestParams params = new RequestParams(urlprefix);
        AppSigning.addHeaderParams(params, encryTimestp);
        params.addBodyParameter("uid", ProjectInfo.getUserId());
        params.addBodyParameter("vid", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("reqVideoUrl:" + result);
                final BeanResponseUrl bean = gson.fromJson(result, BeanResponseUrl.class);
                Glide.with(mView.getContext())
                        .asBitmap()
                        .load(bean.getCover())
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                if (bg != null) {
                                    bg.recycle();
                                    bg = null;
                                }
                                // Scaled to 200 pixels wide with the screen's aspect ratio, e.g. a
                                // 1080x1920 screen gives 200x355 because 200*1920/1080 is 355.5,
                                // truncated.
                                bg = Bitmap.createScaledBitmap(resource, 200,
                                        (int) (200f * UIUtils.getScreenH() / UIUtils.getScreenW()), true);
                                mView.setUrl(bean);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.toast("获取视频信息失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    @Override
    public Bitmap getBg() {
        return bg;
    }


    private void getType2Url(String queryname) {
        // The query is a small JSON object with the name and type "2", Base64-encoded before
        // sending.
        String data = Base64Utils.getBase64("{\"queryname\":\"" + queryname + "\",\"type\":\"2\"}");
        NetWorkApiAli.getUrl("https://hs.example", "/math-getvideo", data, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The first and last characters of the response are dropped before parsing it as a
                // VideoBean.
                VideoBean videoBean = JSONObject.parseObject(result.substring(1, result.length() - 1), VideoBean.class);
                // This route always uses the bundled videobg image as the background, scaled the
                // same way as in reqVideoUrl.
                Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.videobg);
                bg = Bitmap.createScaledBitmap(bitmap, 200,
                        (int) (200f * UIUtils.getScreenH() / UIUtils.getScreenW()), true);

                if (mView != null)
                    mView.setUrl(new BeanResponseUrl(videoBean.getVideourl()));
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showShort(getContext(), "暂无视频信息");

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Compares uid with the last entry of the last group, so it needs at least one group and a
     * non-empty last group.
     */
    @Override
    public boolean isLastUid(String cid, String uid) {
        if (catalogDataBean == null) {
            loadCatalog(cid);
        }
        List<CatalogDataBean.UdataBean> udata = catalogDataBean.getUdata();
        List<CatalogDataBean.UdataBean.UsBean> us = udata.get(udata.size() - 1).getUs();
        return uid.equals(us.get(us.size() - 1).getU());
    }

    /**
     * The flag is set on the match and the very next entry is returned, even across a group
     * boundary: for groups [a, b] and [c], uid b gives c. Returns "0" when uid is last or not
     * found.
     */
    @Override
    public String getNextLessonUid(String cid, String uid) {
        if (catalogDataBean == null) {
            loadCatalog(cid);
        }
        List<CatalogDataBean.UdataBean> udata = catalogDataBean.getUdata();
        boolean hasReadOne = false;  //读取到下一个记录uid
        for (CatalogDataBean.UdataBean udataBean : udata) {
            List<CatalogDataBean.UdataBean.UsBean> us = udataBean.getUs();
            for (CatalogDataBean.UdataBean.UsBean usBean : us) {
                if (hasReadOne) {
                    return usBean.getU();
                }
                if (uid.equals(usBean.getU())) {
                    hasReadOne = true;
                }
            }
        }
        return "0";
    }

    /**
     * The first entry whose getU() equals uid decides the answer; an unknown uid gives false.
     */
    @Override
    public boolean isFreeByUid(String cid, String uid) {
        if (catalogDataBean == null) {
            loadCatalog(cid);
        }
        List<CatalogDataBean.UdataBean> udata = catalogDataBean.getUdata();
        for (CatalogDataBean.UdataBean udataBean : udata) {
            List<CatalogDataBean.UdataBean.UsBean> us = udataBean.getUs();
            for (CatalogDataBean.UdataBean.UsBean usBean : us) {
                if (uid.equals(usBean.getU())) {
                    return "1".equals(usBean.getF());
                }
            }
        }
        return false;
    }

    /**
     * A score of -1 is not recorded; the same pids stored again overwrites the earlier score.
     */
    @Override
    public void setDefen(int pids, double defen) {
        if (defen == -1)
            return;
        defenArray.put(pids + "", defen);
    }

    /**
     * Reads the catalog with no handler and parses it as OSSContentBean<CatalogDataBean> through
     * the same hand-built generic type.
     */
    private void loadCatalog(String cid) {
        DataManager dataManager = DataManager.getInstance();
        String catalogStr = dataManager.getDir(1, cid, null);
        ParameterizedType catalogType = type(OSSContentBean.class, new Class[]{CatalogDataBean.class});
        OSSContentBean<CatalogDataBean> ossContentBean = gson.fromJson(catalogStr, catalogType);
        catalogDataBean = ossContentBean.getData();
    }

    /**
     * Minimal ParameterizedType with no owner, letting Gson and MultiTypeJsonParser build generic
     * wrappers whose element class is chosen at runtime.
     */
    private ParameterizedType type(final Class raw, final Type... args) {
        return new ParameterizedType() {
            @Override
            public Type getRawType() {
                return raw;
            }

            @Override
            public Type[] getActualTypeArguments() {
                return args;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
    }
}
