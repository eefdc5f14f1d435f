/*
 * Shows a member video in a VideoView built in code, with the presenter supplying the address, the
 * resume position and the teacher card through setPlayPosition, videoPlayer and loadTeacher. The
 * fields currentPosition and isplaying are shared by the lifecycle callbacks, the completion and
 * error listeners and the prepared listener. onPause reads the position and hands it to the
 * presenter, and onResume seeks back and restarts. For the catalogue, the button sets isClickMulu,
 * and EventBus events record the picked lesson in number. On return, onResume passes that lesson
 * to jumpUtils.isCheckVip, which may call back onChange to switch lessons here.
 */
package com.example.xxviedo.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.example.xxviedo.R;
import com.example.xxviedo.base.BaseActivity;
import com.example.xxviedo.bean.MuLuBean;
import com.example.xxviedo.bean.TeacherDataBean;
import com.example.xxviedo.contract.VideoPlayerContract;
import com.example.xxviedo.presenter.VideoPlayerPresenter;
import com.example.xxviedo.selfview.ImageViewPlus3;
import com.example.xxviedo.utils.CustomUtils;
import com.example.xxviedo.utils.VideoVipJumpUtils;
import com.example.yyfunction.bean.Event;
import com.example.yyfunction.bean.Grade;
import com.example.yyfunction.utils.EventBusUtil;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.utils.UIUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Player of a member (paid) video, the counterpart of {@link FreeVideoPlayerActivity}: the
 * presenter asks the server whether this user may play the video (check_play) and plays the
 * address it answers; a refused video never gets an address. Under the video, the free player's
 * function panel of the subject, built by its code. From the catalogue button the user may pick
 * another lesson: a member lesson switches here, a free one opens the free player.
 */
public class VideoPlayerActivity extends BaseActivity implements VideoPlayerContract.IView,
        VideoVipJumpUtils.ChangeVideoListener {
    /**
     * Created last in onCreate, after every view exists; setPresenter may replace it.
     */
    private VideoPlayerContract.IPresenter mPresenter;
    private Context mContext;
    private VideoView videoView;
    private LinearLayout basehome_center;
    private TextView vp_titleName;
    private ConstraintLayout layout_teachers;
    private VideoVipJumpUtils jumpUtils;
    /**
     * Lesson last picked in the catalogue, set by onEvent and kept until the next pick; onResume
     * hands it to jumpUtils together with isShowVip.
     */
    private MuLuBean.NavdataBean.ChildBean number;
    private View scrollView;

    private int xueke;
    private int unitPosition;
    private int childrenPosition;
    private String bid;
    private String mid;
    private String ename;
    /**
     * Playback position in milliseconds. setPlayPosition and onPause set it, completion zeroes it,
     * and the prepared listener and onResume seek to it.
     */
    private int currentPosition;
    /**
     * True from the prepared callback until completion, error or onChange. onPause leaves it true,
     * so onResume knows to restart.
     */
    private boolean isplaying;
    private boolean isClickMulu;
    /**
     * True only when a lesson other than the playing one was picked; onResume clears it after a
     * single check.
     */
    private boolean isShowVip;
    /**
     * Named as in the free player: true while this screen is in the foreground. VideoVipJumpUtils
     * drops a reply that arrives while it is.
     */
    public boolean isActivityPause = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so catalogue events still arrive while
        // this screen is covered; they are delivered on the main thread.
        EventBusUtil.register(this);
        setContentView(R.layout.activity_viedo_play);
        mContext = this;
        Intent intent = getIntent();
        // Missing extras leave -1 for the numbers and null for the strings.
        xueke = intent.getIntExtra("xueke", -1);
        unitPosition = intent.getIntExtra("unitPosition", -1);
        childrenPosition = intent.getIntExtra("childPosition", -1);
        bid = intent.getStringExtra("bid");
        mid = intent.getStringExtra("mid");
        ename = intent.getStringExtra("ename");
        String nid = intent.getStringExtra("nid");
        boolean hasFuctionView = intent.getBooleanExtra("hasFuctionView", false);

        basehome_center = findViewById(R.id.ll_basehome);
        vp_titleName = findViewById(R.id.vp_titleName);
        String unitName = intent.getStringExtra("unitName");
        // The unit name is used as the title, or the child name when the unit name is null or
        // empty.
        vp_titleName.setText(TextUtils.isEmpty(unitName) ? intent.getStringExtra("childName") : unitName);
        findViewById(R.id.vp_iv_return).setOnClickListener(v -> finish());

        RelativeLayout layoutVideo = findViewById(R.id.rl_layout);
        // The video box is 370dp high on a pad and 185dp on a phone.
        layoutVideo.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                UIUtils.dp2px(mContext, CustomUtils.isPad(mContext) ? 370 : 185)));
        videoView = new VideoView(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoView.setLayoutParams(params);
        layoutVideo.addView(videoView);
        MediaController controller = new MediaController(mContext);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        // Completion zeroes the position, reports 0 to the presenter and clears isplaying, so the
        // next start begins at zero and onResume does not restart the finished video.
        videoView.setOnCompletionListener(mp -> {
            isplaying = false;
            currentPosition = 0;
            mPresenter.saveProgress(0, false);
        });
        // Returning true marks the error as handled, so VideoView shows no error dialog of its
        // own; with isplaying cleared, onResume does not try to restart.
        videoView.setOnErrorListener((mp, what, extra) -> {
            videoView.stopPlayback();
            isplaying = false;
            return true;
        });

        // The catalogue button and jumpUtils exist only with isvideomulu; otherwise jumpUtils
        // stays null, and onResume and onActivityResult check for that.
        if (intent.getBooleanExtra("isvideomulu", false)) {
            jumpUtils = new VideoVipJumpUtils(mContext, basehome_center, xueke, bid,
                    CustomUtils.isPad(mContext), intent.getStringExtra("is_dc"), mid, ename, hasFuctionView, true);
            jumpUtils.setListener(this);
            ImageView vp_mulu = findViewById(R.id.vp_mulu);
            vp_mulu.setVisibility(View.VISIBLE);
            // isClickMulu is set before leaving, so onResume checks a pick instead of simply
            // resuming.
            vp_mulu.setOnClickListener(v -> {
                isClickMulu = true;
                Intent mulu = new Intent(mContext, TopMuluVideoActvity.class);
                mulu.putExtra("xueke", xueke);
                mulu.putExtra("bid", bid);
                mulu.putExtra("mid", mid);
                mulu.putExtra("ename", ename);
                mulu.putExtra("unitPosition", unitPosition);
                mulu.putExtra("childPosition", childrenPosition);
                startActivity(mulu);
            });
        }

        // The panel loads only when isShowExpand agrees and the two constants differ; otherwise
        // scrollView stays null and is passed as null to updateExpand and onExpandResult.
        if (FreeVideoPlayerActivity.isShowExpand(intent.getBooleanExtra("showExpand", false), hasFuctionView)
                && !TextUtils.equals(Constants.CHECK_GO_LINE, Constants.CHECK_IN)) {
            scrollView = FreeVideoPlayerActivity.loadExpand(this, basehome_center, xueke, bid, nid,
                    intent.getStringExtra("pid"), unitName, intent.getStringExtra("childName"), intent.getStringExtra("is_dc"),
                    hasFuctionView, (ArrayList<Grade>) intent.getSerializableExtra("gradeList"), unitPosition,
                    intent.getStringArrayListExtra("videoImg"));
            if (!CustomUtils.isPad(this)) {
                // On a phone the panels sit on the subject's background, as in the free player.
                basehome_center.setBackgroundResource(xueke == 0 ? R.mipmap.en_bg
                        : xueke == 1 ? R.mipmap.yuwen_bg : R.mipmap.math_bg);
            }
        }
        // Built after all views exist, so any callback the presenter makes into videoPlayer or
        // loadTeacher finds videoView and basehome_center in place.
        mPresenter = new VideoPlayerPresenter(this, xueke, bid, nid, hasFuctionView);
        mPresenter.setVideoMsg(intent.getStringExtra("vid"), intent.getStringExtra("vkname"),
                intent.getStringExtra("teacher_id"));
    }

    @Override
    public void setPresenter(VideoPlayerContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void setPlayPosition(int position) {
        currentPosition = position;
    }

    /**
     * Plays the address the server granted, from the saved position.
     */
    @Override
    public void videoPlayer(String url) {
        videoView.setVideoURI(Uri.parse(url));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Seeks only to a position strictly inside the new video: 0 starts from the
                // beginning, and a saved 90000 ms in a 60000 ms video is ignored.
                if (currentPosition > 0 && currentPosition < mp.getDuration()) {
                    videoView.seekTo(currentPosition);
                }
                videoView.start();
                isplaying = true;
            }
        });
    }

    @Override
    public void loadTeacher(TeacherDataBean.Teacher teacher) {
        // The teacher card is inflated and added to basehome_center once, with 21dp margins on the
        // left, top and right; later calls only refresh its picture and texts.
        if (layout_teachers == null) {
            boolean isPad = CustomUtils.isPad(mContext);
            layout_teachers = (ConstraintLayout) View.inflate(mContext,
                    isPad ? R.layout.layout_teacher_pad : R.layout.layout_teacher, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(UIUtils.dip2px(mContext, 21), UIUtils.dip2px(mContext, 21), UIUtils.dip2px(mContext, 21), 0);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            layout_teachers.setLayoutParams(params);
            basehome_center.addView(layout_teachers);
        }
        ImageViewPlus3 iv_head = layout_teachers.findViewById(R.id.iv_head);
        Glide.with(this).load(teacher.getImage()).into(iv_head);
        ((TextView) layout_teachers.findViewById(R.id.tv_name)).setText(teacher.getName());
        ((TextView) layout_teachers.findViewById(R.id.tv_title)).setText(teacher.getTitle());
        ((TextView) layout_teachers.findViewById(R.id.tv_introduce)).setText(teacher.getContent());
    }

    /**
     * Another lesson of the book, picked in the catalogue, plays here.
     */
    @Override
    public void onChange(MuLuBean.NavdataBean.ChildBean childBean, String vid, String vkName, String teacherId) {
        // Cleared so the next onResume takes the plain resume path instead of checking the pick
        // again.
        isClickMulu = false;
        unitPosition = childBean.getuPosition();
        childrenPosition = childBean.getcPosition();
        vp_titleName.setText(childBean.getTitlename());
        // The old video's progress is saved before stopPlayback, which would lose the position;
        // the presenter then gets the new lesson's identity.
        mPresenter.saveProgress(videoView.getCurrentPosition(), false);
        videoView.stopPlayback();
        isplaying = false;
        mPresenter.setVideoMsg(vid, vkName, teacherId);
        // The panel is refreshed with the new lesson's ids and covers; scrollView is null when no
        // panel was loaded.
        FreeVideoPlayerActivity.updateExpand(scrollView, bid, childBean.getNid(), childBean.getPid(), childBean.getName(),
                unitPosition, (ArrayList<String>) childBean.getVideocover());
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityPause = true;
        // A pending pick goes to jumpUtils once. Otherwise, playback resumes: paused at 42000 ms
        // while playing, onPause stored 42000 with isplaying still true, so here it seeks to 42000
        // and starts.
        if (isClickMulu && number != null && jumpUtils != null) {
            jumpUtils.isCheckVip(number, isShowVip);
            isShowVip = false;
        } else if (currentPosition > 0 && isplaying) {
            videoView.seekTo(currentPosition);
            videoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityPause = false;
        if (isplaying) {
            // The position is read before pausing. The presenter gets it together with whether the
            // video was playing, even when nothing was playing.
            currentPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
        mPresenter.saveProgress(currentPosition, isplaying);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        // Stops and releases the media player when the screen goes away.
        videoView.stopPlayback();
    }

    /**
     * 2236962: the catalogue closed without a pick. 5662294: a lesson was picked there; another
     * lesson than the one playing is checked (VIP, free) on return.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event.getCode() == 2236962) {
            isClickMulu = false;
        } else if (event.getCode() == 5662294) {
            number = (MuLuBean.NavdataBean.ChildBean) event.getData();
            // The same unit and child as the playing lesson means there is nothing to switch, so
            // no check runs on return.
            if (number.getuPosition() == unitPosition && number.getcPosition() == childrenPosition) {
                isClickMulu = false;
            } else {
                isShowVip = true;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to jumpUtils when it exists, and always to the expand panel helper.
        if (jumpUtils != null) {
            jumpUtils.onActivityResult(requestCode, resultCode, data);
        }
        FreeVideoPlayerActivity.onExpandResult(scrollView, requestCode, resultCode, data);
    }
}
