/*
 * Presenter for free videos. setVideoMsg stores the video, restores its saved play position into
 * the view, and posts vid, bid and nid to the free-video endpoint. A response with status true
 * hands its "source" URL to the view. Depending on flags, it then looks up the video's teacher in
 * a local teachers file and passes any match to the view. Progress and the playing flag are kept
 * in shared preferences keyed by video id, so setVideoMsg must run before the history and save
 * methods, which read videoMsg.
 */
package com.example.xxviedo.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.example.xxviedo.bean.BeanVideoMsg;
import com.example.xxviedo.bean.TeacherDataBean;
import com.example.xxviedo.contract.FreeVideoPlayerContract;
import com.example.xxviedo.tools.CustomProgres;
import com.example.xxviedo.utils.Constant;
import com.pridero.library2019.AppSigning;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * @ClassName : FreeVideoPlayerPresenter
 * @Description : 免费视频播放presenter
 */
public class FreeVideoPlayerPresenter implements FreeVideoPlayerContract.IPresenter {
    /**
     * Null until setVideoMsg is called; every preference method below dereferences it.
     */
    private BeanVideoMsg.VideoMsg videoMsg;
    private Gson gson = new Gson();
    private FreeVideoPlayerContract.IView mView;
    private int xueke;
    private String bid;
    private String nid;
    /**
     * When false, a successful response also triggers the local teacher lookup.
     */
    private boolean hasFuctionView;

    public FreeVideoPlayerPresenter(FreeVideoPlayerContract.IView mView, int xueke,
                                    String bid, String nid, boolean hasFuctionView) {
        this.mView = mView;
        this.xueke = xueke;
        this.bid = bid;
        this.nid = nid;
        this.hasFuctionView = hasFuctionView;
        mView.setPresenter(this);
    }

    /**
     * nid stays null with this constructor.
     */
    public FreeVideoPlayerPresenter(FreeVideoPlayerContract.IView mView, int xueke,
                                    String bid, boolean hasFuctionView) {
        this.mView = mView;
        this.xueke = xueke;
        this.bid = bid;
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
        RequestParams requestParams = new RequestParams("http://api.example/freevideo/getFreeVideoByVid");
        // Request headers are signed with the stored "timestp" value, or "" if none is saved.
        AppSigning.addHeaderParams(requestParams, SharePreferenceUtils.getString(MyApplication.mContext, "timestp", ""));
        requestParams.addBodyParameter("vid", videoMsg.getId());
        requestParams.addBodyParameter("bid", bid);
        requestParams.addBodyParameter("nid", nid);
        Log.e("视频", "vid" + videoMsg.getId() + "/" + videoMsg.getVkname());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("视频url==" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    boolean status = jsonObject.getBoolean("status");
                    // With status false no URL reaches the view, but the teacher lookup below
                    // still runs.
                    if (status) {
                        String url = jsonObject.getString("source");
                        mView.videoPlayer(url);
                    }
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
                    // A response that is not valid JSON or lacks "status" or "source" ends here
                    // with the progress indicator dismissed.
                    e.printStackTrace();
                    CustomProgres.dismissProgress();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
        // Example: xueke 3 and bid "12" give "/viedo/scs/3/12/teachers.t", which is resolved with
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
        // Key is "progress" plus the video id, e.g. "progress87"; an unseen video starts at 0.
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
