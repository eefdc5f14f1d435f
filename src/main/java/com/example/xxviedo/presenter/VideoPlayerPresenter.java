/*
 * Presenter for paid videos. setVideoMsg stores the video, restores its saved play position into
 * the view, and posts the video id and name, user id, bid, nid and an sqid to the play-check
 * endpoint. The URL at result.url is handed to the view. Depending on flags, it then looks up the
 * teacher in a local teachers file. Progress and the playing flag are kept in shared preferences
 * keyed by video id, using the same key format as FreeVideoPlayerPresenter, and the history and
 * save methods require setVideoMsg to have run first.
 */
package com.example.xxviedo.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.example.xxviedo.bean.BeanVideoMsg;
import com.example.xxviedo.bean.TeacherDataBean;
import com.example.xxviedo.contract.VideoPlayerContract;
import com.example.xxviedo.tools.CustomProgres;
import com.example.xxviedo.utils.Constant;
import com.pridero.library2019.AppSigning;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.SqIdUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class VideoPlayerPresenter implements VideoPlayerContract.IPresenter {
    private Gson gson = new Gson();

    /**
     * Null until setVideoMsg is called; every preference method below dereferences it.
     */
    private BeanVideoMsg.VideoMsg videoMsg;
    private VideoPlayerContract.IView mView;
    private int xueke;
    /**
     * Both are sent as body parameters with each play request.
     */
    String bid;
    String nid;
    private boolean hasFuctionView;

    public VideoPlayerPresenter(VideoPlayerContract.IView mView, int xueke, String bid,
                                String nid, boolean hasFuctionView) {
        this.mView = mView;
        this.bid = bid;
        this.nid = nid;
        this.xueke = xueke;
        this.hasFuctionView = hasFuctionView;
        mView.setPresenter(this);
    }

    /**
     * nid stays null with this constructor.
     */
    public VideoPlayerPresenter(VideoPlayerContract.IView mView, int xueke,
                                String bid, boolean hasFuctionView) {
        this.mView = mView;
        this.bid = bid;
        this.xueke = xueke;
        this.hasFuctionView = hasFuctionView;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void setVideoMsg(String id, String vkname, String teacherId) {
        videoMsg = new BeanVideoMsg.VideoMsg();
        videoMsg.setId(id);
        videoMsg.setVkname(vkname);
        videoMsg.setTeacher_id(teacherId);
        requestVideoUrl();
    }

    private void requestVideoUrl() {
        // The saved position is handed to the view before the request, so it is in place when the
        // URL arrives.
        mView.setPlayPosition(getHistoryProgress());
        RequestParams requestParams = new RequestParams("http://api.example/pay_ret/check_play");
        AppSigning.addHeaderParams(requestParams, SharePreferenceUtils.getString(MyApplication.mContext, "timestp", ""));
        // The user id is sent as returned by ProjectInfo, including an empty value.
        String userId = ProjectInfo.getUserId();
        requestParams.addBodyParameter("vid", videoMsg.getId());
        requestParams.addBodyParameter("vkname", videoMsg.getVkname());
        requestParams.addBodyParameter("uid", userId);
        requestParams.addBodyParameter("bid", bid);
        requestParams.addBodyParameter("nid", nid);
        // Falls back to sqid "1" when no stored sqid is available.
        if (!TextUtils.isEmpty(SqIdUtils.getSqId(mView.getContext().getApplicationContext()))) {
            requestParams.addBodyParameter("sqid", SqIdUtils.getSqId(mView.getContext().getApplicationContext()));
        } else {
            requestParams.addBodyParameter("sqid", "1");
        }
        Log.e("视频", requestParams.toString());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("test", "视频url==" + "vid==" + videoMsg.getId() + "vkname==" + videoMsg.getVkname());
                Log.e("test", "视频url==" + result);
                try {
                    // There is no status check here: the response must contain a "result" object
                    // with a "url" string. If either is missing, a JSONException skips playback
                    // and the teacher lookup and dismisses the progress indicator.
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject jsonResult = jsonObject.getJSONObject("result");
                    String url = jsonResult.getString("url");
                    mView.videoPlayer(url);
                    // The teacher lookup runs only when XX_ZX is "1", hasFuctionView is false and
                    // the video has a non-empty teacher id.
                    if (TextUtils.equals("1", Constant.XX_ZX)) {
                        if (!hasFuctionView) {
                            String teacher_id = videoMsg.getTeacher_id();
                            if (!TextUtils.isEmpty(teacher_id)) {
                                getTeacher(teacher_id);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CustomProgres.dismissProgress();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures are logged with the exception message, and the progress
                // indicator is dismissed.
                Log.e("test", "视频url==" + ex.getMessage());
                CustomProgres.dismissProgress();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void getTeacher(String teacher_id) {
        // Example: xueke 2 and bid "5" give "/viedo/scs/2/5/teachers.t", which is resolved with
        // the list of storage roots. An empty result or empty file content means no teacher is
        // loaded.
        String path = "viedo/scs/" + xueke + "/"
                + bid + "/teachers.t";
        List<String> sdPath = SdCardInfo.getInstance().getSdCardsList();
        path = "/" + path;
        String realPath = FileUtils.checkFilePath(path, sdPath);
        if (!TextUtils.isEmpty(realPath)) {
            String teacherJson = FileUtils.getStringByPath(realPath);
            if (!TextUtils.isEmpty(teacherJson)) {
                List<TeacherDataBean.Teacher> teacherBeanList = gson.fromJson(teacherJson, new TypeToken<List<TeacherDataBean.Teacher>>() {
                }.getType());
                // Every teacher whose id matches is passed to the view, so duplicate ids would
                // call loadTeacher more than once.
                for (TeacherDataBean.Teacher teacher : teacherBeanList) {
                    if (teacher.getId().equals(teacher_id)) {
                        //设置老师详情信息
                        mView.loadTeacher(teacher);
                    }
                }
            }
        }
    }

    @Override
    public int getHistoryProgress() {
        // Key is "progress" plus the video id; an unseen video starts at 0.
        return SharePreferenceUtils.getInt(mView.getContext(), "progress" + videoMsg.getId(), 0);
    }

    @Override
    public boolean getHistoryPlaying() {
        // Defaults to true, so a video with no saved state is treated as playing.
        return SharePreferenceUtils.getBoolean(mView.getContext(), "playing" + videoMsg.getId(), true);
    }

    @Override
    public void saveProgress(int progress, boolean playing) {
        // Position and playing flag are written together under the same id-based keys the getters
        // read.
        SharePreferenceUtils.setInt(mView.getContext(), "progress" + videoMsg.getId(), progress);
        SharePreferenceUtils.setBoolean(mView.getContext(), "playing" + videoMsg.getId(), playing);
    }

    @Override
    public void onDestroy() {

    }
}
