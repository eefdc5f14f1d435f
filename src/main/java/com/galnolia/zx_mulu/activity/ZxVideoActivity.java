/*
 * Plays one video in an activity with a custom seek bar, a half-screen and a full-screen layout,
 * auto-hiding controls, and resume from saved progress. onCreate reads the launch extras, builds
 * the views in initView, then passes the video ids to the presenter. videoPlayer is the view
 * callback that receives a path; its prepared listener restores a saved fraction, starts playback
 * and starts a 100 ms handler tick that moves the bar and the time label. Each delayed
 * DisAppearRunnable post raises disappearTime, and the controls hide only when count catches up
 * with it. onPause stores the position through the presenter and as a fraction keyed by bid and a
 * derived id.
 */
package com.galnolia.zx_mulu.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.example.xxviedo.base.BaseActivity;
import com.example.xxviedo.bean.TeacherDataBean;
import com.example.xxviedo.contract.VideoPlayerContract;
import com.example.xxviedo.presenter.VideoPlayerPresenter;
import com.example.xxviedo.selfview.Progress;
import com.example.xxviedo.utils.BitMapUtils;
import com.example.xxviedo.utils.Constant;
import com.example.xxviedo.utils.PhoneUtil;
import com.example.yyfunction.bean.Grade;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.UIUtils;
import com.umeng.analytics.MobclickAgent;
import com.galnolia.zx_mulu.R;

import java.util.ArrayList;

/**
 * Serves as the player contract's view and as the click listener for the back, full-screen and
 * play buttons. The handler, runnables and listeners all read and write the same fields, so a
 * change to one path's flags affects the others.
 */
public class ZxVideoActivity extends BaseActivity implements View.OnClickListener, VideoPlayerContract.IView {
    private VideoView videoView;//视频
    private   Progress progress;
    private RelativeLayout videoLayout;//视频布局
    private RelativeLayout videoLayoutContent;//进度条布局
    private ImageView videoPlay;//播放暂停
    private ImageView videoHalfull;//全屏
    private RelativeLayout videoProgessLayout;
    private TextView videoStartTime;//开始时间
    private TextView videoStartEnd;//结束时间
    private ImageView videoCenterFull;//中间播放暂停
    private ImageView videoLoaing;//加载框
    private ImageView textLoaing;//加载进度
    /**
     * Length in milliseconds from MediaPlayer.getDuration. It stays 0 until the prepared listener
     * runs, and setPosition, OnTouch and onPause divide or scale by it.
     */
    private  int Duration;//视频总长度
    private VideoPlayerContract.IPresenter mPresenter;
    private Context mContext;
    private String childTitle;
    private String unitTitle;
    private int unitPosition;
    private int childrenPosition;
    private String bid;
    private String nid;
    private String pid;
    String vid;//视频ID
    private String vkName;
    private String teacher_id;
    private  int  xueke;
    private ArrayList<String> videoImg;
    private boolean showExpand;
    private  ImageView zxVideoLogo;
    /**
     * Indexed by imgId % 3, so imgId 4 selects the second background. On a pad, onCreate replaces
     * this array with pad variants of the same length.
     */
    private int[] bgRes = {R.mipmap.iczx_jxtg_bg, R.mipmap.iczx_zsd_bg, R.mipmap.iczx_bkd_bg};
    private int[] iconRes = {R.mipmap.iczx_zxtg_video, R.mipmap.iczx_zsd_video, R.mipmap.iczx_bkd_video};
    private boolean isPad = false;
    private String is_dc;
    private TextView videoFullTitle;
    private TextView videoTitle;
    private RelativeLayout zxVideoTopLayout;
    private ArrayList<Grade> gradelists;
    private  boolean   hasFuctionView;
    private  boolean  isShowExpand = false;
    /**
     * Decides whether a pad opens in half-screen, and whether back in full-screen returns to
     * half-screen or finishes.
     */
    private  boolean  isShowHalf = true;
    /**
     * Device kind and background set are fixed before the layout is inflated. The extras must be
     * read before initView, because initView puts childTitle into both title views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a pad only the backgrounds change; the three icons are shared by both device kinds.
        if (CustomUtils.isPad(this)) {
            isPad = true;
            bgRes = new int[]{R.mipmap.iczx_jxtg_bg_pad, R.mipmap.iczx_zsd_bg_pad, R.mipmap.iczx_bkd_bg_pad};
        }
        CustomUtils.setPadMode(this, R.layout.activity_zxfree_video, R.layout.activity_zxfree_video_pad);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        mContext = this;
        Intent intent = getIntent();
        xueke = intent.getIntExtra("xueke",-1);
        videoImg = intent.getStringArrayListExtra("videoImg");
        showExpand = intent.getBooleanExtra("showExpand",false);
        childTitle = intent.getStringExtra("childName");
        unitTitle = intent.getStringExtra("unitName");
        unitPosition =intent.getIntExtra("unitPosition",-1);
        // Defaults to -1, which makes the factor (childrenPosition + 1) zero in the progress key
        // built in onPrepared and onPause.
        childrenPosition =intent.getIntExtra("childPosition",-1);
        bid = intent.getStringExtra("bid");
        nid = intent.getStringExtra("nid");
        is_dc = intent.getStringExtra("is_dc");
        // Unchecked cast of the serializable extra; the field is null when the extra is missing.
        gradelists = (ArrayList<Grade>) intent.getSerializableExtra("gradeList");
        hasFuctionView = intent.getBooleanExtra("hasFuctionView",false);
        pid = intent.getStringExtra("pid");
        vid = intent.getStringExtra("vid");
        vkName = intent.getStringExtra("vkname");
        teacher_id = intent.getStringExtra("teacher_id");

        // Views are built before the presenter is created, so any view callback the presenter
        // makes finds them bound.
        initView();
        mPresenter = new VideoPlayerPresenter(this,xueke,bid,hasFuctionView);
        mPresenter.setVideoMsg(vid, vkName, teacher_id);
    }

    private void initView() {
        zxVideoTopLayout = findViewById(R.id.zxVideoTopLayout);
        // With a translucent status bar the content starts under it, so the top bar is padded by
        // the status bar height.
        zxVideoTopLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(mContext), 0, 0);
        ImageView zxVideoBgIv = findViewById(R.id.zxVideoBgIv);
        ImageView zxVideoBack = findViewById(R.id.zxVideoBack);
        zxVideoBack.setColorFilter(getResources().getColor(R.color.ffffff));
        zxVideoBack.setOnClickListener(this);
        zxVideoLogo = findViewById(R.id.zxVideoLogo);
        int tabIconType = getIntent().getIntExtra("imgId",0);
        zxVideoBgIv.setBackgroundResource(bgRes[tabIconType % bgRes.length]);
        zxVideoLogo.setImageResource(iconRes[tabIconType % iconRes.length]);
        videoView = findViewById(R.id.videoView);
        videoFullTitle = findViewById(R.id.videoFullTitle);
        videoTitle = findViewById(R.id.videoTitle);
        videoFullTitle.setText(childTitle);
        videoTitle.setText(childTitle);
        videoLayout = findViewById(R.id.videoLayout);
        videoLayoutContent = findViewById(R.id.videoLayoutContent);
        videoProgessLayout = findViewById(R.id.videoProgessLayout);
        videoPlay =  findViewById(R.id.videoPlay);
        // The play button stays unclickable until the prepared listener enables it. Its tag "1"
        // means paused and "2" means playing, and videoResume and videoPause find it by these
        // tags.
        videoPlay.setClickable(false);
        videoPlay.setTag("1");
        videoPlay.setOnClickListener(this);
        videoLoaing =  findViewById(R.id.videoLoaing);
        textLoaing =  findViewById(R.id.textLoaing);
        videoCenterFull = findViewById(R.id.videoCenterFull);
        videoStartTime = findViewById(R.id.videoStartTime);
        videoStartEnd = findViewById(R.id.videoStartEnd);
        videoHalfull = findViewById(R.id.videoHalfull);
        videoHalfull.setOnClickListener(this);
        Glide.with(mContext).load(R.mipmap.loaing_icon).into(videoLoaing);
        // The custom bar fills videoProgessLayout. Its touch listener drags and seeks, while the
        // tick sets its width during playback.
        progress = new Progress(mContext);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        progress.setLayoutParams(lp);
        progress.setOnTouchListener(new OnTouch());
        videoProgessLayout.addView(progress);
        videoLayout.setOnClickListener(new LayoutClick());
        // Returning true marks the error as handled, so VideoView neither shows its own error
        // dialog nor calls a completion listener. Removing message 1 ends the 100 ms tick chain.
        videoView.setOnErrorListener((mp, what, extra) -> {
            LogUtils.i("播放出错");
            videoView.stopPlayback();
            handler.removeMessages(1);
            return true;
        });
        // textLoaing shows during buffering and hides at its end. For the audio-not-playing and
        // video-not-playing reports it shows and resume() is called. Every other info code hides
        // it.
        videoView.setOnInfoListener((mp, what, extra) -> {
            if(what == MediaPlayer.MEDIA_INFO_BUFFERING_START){
                textLoaing.setVisibility(View.VISIBLE);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                textLoaing.setVisibility(View.GONE);
            } else if (what == MediaPlayer.MEDIA_INFO_AUDIO_NOT_PLAYING) {
                textLoaing.setVisibility(View.VISIBLE);
                videoView.resume();
            } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_NOT_PLAYING) {
                textLoaing.setVisibility(View.VISIBLE);
                videoView.resume();
            } else {
                textLoaing.setVisibility(View.GONE);
            }

            return true;
        });

        //当前是 半屏 还是全屏
        isShowHalf();
        // A pad picks its layout from isShowHalf. A phone ties full-screen to landscape, so it
        // follows the current orientation instead.
        if (isPad) {
            if (isShowHalf) {
                setView_half();
            } else {
                setView_full();
            }
        } else {
            if (isLayoutLandscape()) {
                setView_full();
            } else {
                setView_half();
            }
        }
        // In landscape the navigation bar, if the device has one, is hidden so the video fills the
        // screen.
        if (isLayoutLandscape()&&PhoneUtil.hasNavBar(this)) {
            PhoneUtil.hideBottomUIMenu(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back finishes the activity from half-screen; from full-screen it only returns to
        // half-screen.
        if (v.getId() == R.id.zxVideoBack) {
            if (ishalf) {
                finish();
            } else {
                halfScreem();
            }
        }
        if (id == R.id.videoHalfull) {
            LogUtils.i("全屏播放");
            // A pad switches layout in place and keeps the tick running. A phone stops the tick
            // and requests landscape; the layout change and the tick restart come from
            // onConfigurationChanged when the rotation is delivered there.
            if (isPad) {
                handler.sendEmptyMessage(1);
                setView_full();
            } else {
                handler.removeMessages(1);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
        if (id == R.id.videoPlay) {
            switch ((String) v.getTag()) {
                case "1":

                    v.setTag("2");
                    // When starting from position 0, the bar and label are reset and the tick is
                    // restarted. removeMessages runs first so that only one tick chain is left.
                    if (currentPosition == 0) {
                        progress.setWidth(0);
                        videoStartTime.setText("00:00");
                        handler.removeMessages(1);
                        handler.sendEmptyMessage(1);
                    }
                    videoView.start();
                    isplaying = true;

                    // In full-screen, starting playback schedules the controls to hide after 5 s.
                    if (!ishalf){
                        disappearTime++;
                        handler.postDelayed(DisAppearRunnable,5000);
                    }
                    videoPlay.setImageResource(R.mipmap.half_zt);

                    break;
                case "2":
                    v.setTag("1");
                    videoView.pause();
                    isplaying = false;
                    videoPlay.setImageResource(R.mipmap.half_bofang);
                    // Cancels the pending auto-hide. Resetting both counters keeps disappearTime in
                    // step with the count of hides still expected to fire.
                    disappearTime = 0;
                    count = 0;
                    handler.removeCallbacks(DisAppearRunnable);

                    break;
            }

        }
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

    @Override
    public void videoPlayer(String path) {
        // The prepared listener is set after the URI, and everything in it waits until the player
        // knows its duration.
        videoView.setVideoURI(Uri.parse(path));
        videoView.setOnPreparedListener(mp -> {
            LogUtils.i("videoPlayer onPrepared");
            videoPlay.setClickable(true);
            bDoubleclick = true;
            Duration = mp.getDuration();
            // Builds the mm:ss end label; for example 125000 ms gives 2 min 5 s, shown as "02:05".
            // Minutes are not capped at 59, so a 65-minute video shows "65:00".
            int startEndM = mp.getDuration() / 1000 / 60;
            int startEndS = mp.getDuration() / 1000 % 60;
            String duration = "";
            if (startEndM > 9) {
                if (startEndS > 9) {
                    duration = startEndM + ":" + startEndS;
                } else {
                    duration = startEndM + ":0" + startEndS;
                }
            } else {
                if (startEndS > 9) {
                    duration = "0" + startEndM + ":" + startEndS;
                } else {
                    duration = "0" + startEndM + ":0" + startEndS;
                }
            }
            String current_id;
            if (TextUtils.isEmpty(nid)){
                // The progress key is the numeric id times (childrenPosition + 1); for example nid
                // empty, vid "12" and childrenPosition 2 give "36". parseInt throws
                // NumberFormatException for an id that is null or not a number.
                current_id = Integer.parseInt(vid)*(childrenPosition + 1) + "";
            }else {
                current_id = Integer.parseInt(nid)*(childrenPosition + 1) + "";
            }

            // Reads the fraction stored for this bid and key, the same pair onPause writes.
            float process = com.example.xxviedo.utils.CustomUtils.getProcess(bid, current_id);
            Log.d("test", " Process=" + process + "  " + Duration + "  " + Duration * process + "   " +currentPosition + "   "
                    + (currentPosition != 0 && process != 1.0 && currentPosition < Duration * process));
            // Only a saved fraction strictly between 0 and 1 that lies ahead of currentPosition is
            // applied. For example, Duration 200000, process 0.25 and currentPosition 10000 give a
            // new position of 50000. A fraction of exactly 1.0 is skipped, so a finished video
            // starts from the presenter's position.
            if (process != 1.0 && Duration * process > 0 && currentPosition < Duration * process && Duration * process < Duration) {
                currentPosition = (int) (process * Duration);
            }
            // A position at or past the end restarts from 0.
            if (currentPosition >= Duration) {
                currentPosition = 0;
            }
            Log.d("test", "----" + "getProcess==" + currentPosition);
            videoStartEnd.setText(duration);
            handler.removeMessages(1);
            handler.sendEmptyMessage(1);
            // A non-zero start seeks and draws the bar at once. videoResume then starts playback
            // either way and sets isplaying to true.
            if (currentPosition != 0) {
                videoView.seekTo(currentPosition);
                setPosition(currentPosition);
                isplaying= mPresenter.getHistoryPlaying();
                videoResume();
            } else {
                videoResume();
            }
        });
    }

    /**
     * Track width in pixels, equal to the bar's measured width minus 20 dp. getProgressWidth sets
     * it after layout; until then it is 0 and the bar draws at width 0.
     */
    int i_progress;
    void setPosition(int position){
        // Converts the position to bar pixels; for example 30000 ms of 120000 is 0.25, and with
        // i_progress 800 the width is 200 px.
        percent = (position * 1.0f) / Duration;
        progress.setWidth((int) (percent*i_progress));
        // Builds the mm:ss label from truncated seconds; for example 65432 ms is 65.432 s, shown
        // as "01:05".
        float f_startTime = position / 1000f;
        int startTimeM = (int) (f_startTime / 60);
        int startTimeS = (int) (f_startTime % 60);
        String currentTime = "";
        if (startTimeM > 9) {
            if (startTimeS > 9) {
                currentTime = startTimeM + ":" + startTimeS;
            } else {
                currentTime = startTimeM + ":0" + startTimeS;
            }
        } else {
            if (startTimeS > 9) {
                currentTime = "0" + startTimeM + ":" + startTimeS;
            } else {
                currentTime = "0" + startTimeM + ":0" + startTimeS;
            }
        }
        videoStartTime.setText(currentTime);
    }

    /**
     * Number of DisAppearRunnable posts still counted as pending. Every postDelayed of that
     * runnable increments it, and every removeCallbacks clears it.
     */
    int disappearTime = 0;
    /**
     * Ticks every 100 ms on message 1, moving the bar and label to the player's position. The
     * chain continues until removeMessages(1) is called.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (videoView != null) {
                int videoCurrentPosition = videoView.getCurrentPosition();

                // The loading image is hidden only once the player reports a position past the
                // last recorded one, which shows playback has moved.
                if (videoCurrentPosition > currentPosition) {
                    if (videoLoaing!=null) {
                        if (videoLoaing.getVisibility() == View.VISIBLE) {
                            videoLoaing.setVisibility(View.GONE);
                        }
                    }
                }
                // A reported 0 is ignored, so a restored or seeked position is not reset while the
                // player still reports 0.
                if (videoCurrentPosition != 0) {
                    currentPosition = videoCurrentPosition;
                }
                setPosition(currentPosition);
                handler.sendEmptyMessageDelayed(1, 100);
            }
        }
    };

    private int currentPosition = 0;//记录当前播放位置
    private boolean isplaying = false;//是否处于播放状态
    /**
     * A phone returns to half-screen by requesting portrait, and onConfigurationChanged does the
     * rest. A pad switches layout here; it cancels a pending auto-hide if the controls are
     * showing, or slides the controls back in if they are hidden.
     */
    private void halfScreem() {
        LogUtils.i("半屏播放");
        handler.removeMessages(1);
        if (!isPad) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setView_half();
            handler.sendEmptyMessage(1);
            if(bshow_hide){
                disappearTime = 0;
                count = 0;
                handler.removeCallbacks(DisAppearRunnable);
            }else {
                topTitle_show();
                bottomTitle_show();
            }
        }
    }

    /**
     * When Constant.XX_ZX equals "1", half-screen is forced. Otherwise a pad whose isShowExpand is
     * false opens full-screen, and a phone keeps the default of true.
     */
    public void isShowHalf(){
        if (TextUtils.equals("1", Constant.XX_ZX)){
            isShowHalf = true;
        } else if (isPad) {
            if (!isShowExpand){
                isShowHalf = false;
            }
        }
    }

    private boolean isLayoutLandscape() {
        Configuration configuration = getResources().getConfiguration();
        int orientation = configuration.orientation;
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
    /**
     * True in the half-screen layout. It gates auto-hide, the single-tap toggle and what back
     * does.
     */
    private  boolean ishalf;
    private void setView_full(){
        // Records the full-screen state under the preference key "ishor"; setView_half writes
        // false there.
        SharePreferenceUtils.setBoolean(mContext,"ishor",true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ishalf = false;
        videoFullTitle.setVisibility(View.VISIBLE);
        videoTitle.setVisibility(View.GONE);
        zxVideoLogo.setVisibility(View.GONE);
        // In full-screen the box fills the parent on black, a 61 dp control strip sits at the
        // bottom, and the video is centred.
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        videoLayout.setLayoutParams(layout);
        videoLayout.setBackgroundColor(getResources().getColor(R.color.c000000));
        RelativeLayout.LayoutParams layout_content = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(61));
        layout_content.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        videoLayoutContent.setLayoutParams(layout_content);
        RelativeLayout.LayoutParams videolayout_content = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        videolayout_content.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoView.setLayoutParams(videolayout_content);
        videoPlay.setColorFilter(getResources().getColor(R.color.ffffff));
        videoHalfull.setColorFilter(getResources().getColor(R.color.ffffff));
        videoStartEnd.setTextColor(getResources().getColor(R.color.ffffff));
        videoStartTime.setTextColor(getResources().getColor(R.color.ffffff));
        videoLayoutContent.setBackgroundResource(R.mipmap.bottom_jianbian);
        zxVideoTopLayout.setBackgroundResource(R.mipmap.top_jianbian);
        videoHalfull.setVisibility(View.GONE);
        /**
         * 全屏时候自动隐藏进度条
         * */
        disappearTime++;
        handler.postDelayed(DisAppearRunnable,5000);

        // The bar's width changes with the layout, so i_progress is measured again after the next
        // layout pass.
        getProgressWidth();

    }
    private  void setView_half(){
        SharePreferenceUtils.setBoolean(mContext,"ishor",false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ishalf = true;
        videoFullTitle.setVisibility(View.GONE);
        videoTitle.setVisibility(View.VISIBLE);
        zxVideoLogo.setVisibility(View.VISIBLE);
        // A pad uses a fixed 374x327 dp box with a 229 dp video. A phone uses a full-width 283 dp
        // box with a 180 dp video and side margins.
        if (isPad) {
            RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(UIUtils.dp2px(374), UIUtils.dp2px(327));
            layout.addRule(RelativeLayout.BELOW, R.id.zxVideoLogo);
            layout.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoLayout.setLayoutParams(layout);

            RelativeLayout.LayoutParams layout_v = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(229));
            layout_v.topMargin = UIUtils.dp2px(5);
            layout_v.leftMargin = UIUtils.dp2px(5);
            layout_v.rightMargin = UIUtils.dp2px(5);
            videoView.setLayoutParams(layout_v);
        }else {
            RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(283));
            layout.addRule(RelativeLayout.BELOW, R.id.zxVideoLogo);
            layout.topMargin = UIUtils.dp2px(23);
            layout.leftMargin = UIUtils.dp2px(16);
            layout.rightMargin = UIUtils.dp2px(16);
            videoLayout.setLayoutParams(layout);

            RelativeLayout.LayoutParams layout_v = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(180));
            layout_v.topMargin = UIUtils.dp2px(3);
            layout_v.leftMargin = UIUtils.dp2px(3);
            layout_v.rightMargin = UIUtils.dp2px(3);
            videoView.setLayoutParams(layout_v);
        }
        videoLayout.setBackgroundResource(R.drawable.border_c5_solid_fff);
        // The half-screen control strip is 98 dp high and keeps the blue tint applied below.
        RelativeLayout.LayoutParams layout_content = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(98));
        layout_content.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        videoLayoutContent.setLayoutParams(layout_content);
        videoLayoutContent.setBackgroundResource(R.mipmap.iczx_video_bg);
        videoPlay.setColorFilter(Color.parseColor("#0068F4"));
        videoHalfull.setColorFilter(Color.parseColor("#0068F4"));
        videoStartEnd.setTextColor(Color.parseColor("#0068F4"));
        videoStartTime.setTextColor(Color.parseColor("#0068F4"));
        videoHalfull.setVisibility(View.VISIBLE);
        zxVideoTopLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        getProgressWidth();
    }


    private  void getProgressWidth(){
        // A one-shot listener: it removes itself on the first layout pass, then records the width
        // that setPosition scales against.
        progress.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                progress.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                i_progress  = progress.getWidth() - UIUtils.dp2px(mContext,20);
                LogUtils.i("progress加载完成，i_progress:"+i_progress);
            }
        });
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.i("根据横竖屏设置布局");
        // The layout follows the new orientation. In portrait, a pending auto-hide is cancelled if
        // controls are showing, otherwise both bars are shown again. The tick is restarted
        // because the rotate paths removed it.
        if (isLayoutLandscape()) {
            setView_full();
        } else {
            setView_half();
            if(bshow_hide){
                disappearTime = 0;
                count = 0;
                handler.removeCallbacks(DisAppearRunnable);
            }else {
               topTitle_show();
               bottomTitle_show();
            }

        }
        handler.sendEmptyMessage(1);
    }

    /**
     * True while the controls are shown or sliding in. Each show and hide method sets it before
     * its animation starts, so a second tap during an animation sees the new state.
     */
    boolean bshow_hide = true;
    int count = 0;
    /**
     * Only the post that brings count level with disappearTime hides the controls. For example,
     * posts at 0 s and 3 s make disappearTime 2; the first fires at 5 s with count 1 and does
     * nothing, and the second fires at 8 s with count 2 and hides. Both counters then return to 0.
     */
    Runnable DisAppearRunnable = () -> {
        count++;
        LogUtils.e("视频count"+count+"dis"+disappearTime);
        if (count == disappearTime){
            count = 0;
            disappearTime = 0;
            if (bshow_hide) {
                bottomTitle_hide();
                topTitle_hide();
            }
        }
    };
    /**
     * Fades the centre icon out over 200 ms, then sets it to GONE and allows double taps again.
     */
    Runnable CenterIvRunnable = new Runnable() {
        @Override
        public void run() {

            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f); // 参数1：开始透明度 ， 参数2：结束透明度
            alphaAnimation.setDuration(200);

            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    bDoubleclick = true;
                    if (!ishalf) {
                        if (videoCenterFull.getVisibility() != View.GONE){
                            videoCenterFull.setVisibility(View.GONE);
                        }
                    } else {
                        if (videoCenterFull.getVisibility() != View.GONE){
                            videoCenterFull.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            if (!ishalf){
                if (videoCenterFull != null) {
                    videoCenterFull.startAnimation(alphaAnimation);
                }
            }else {
                if (videoCenterFull != null) {
                    videoCenterFull.startAnimation(alphaAnimation);
                }
            }
        }
    };

    /**
     * Slides the top bar down from 89 dp above into place; it is marked VISIBLE when the animation
     * ends.
     */
    void topTitle_show(){

        bshow_hide = true;
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -UIUtils.dp2px(mContext,89),0);
        translateAnimation.setDuration(200);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                zxVideoTopLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        zxVideoTopLayout.startAnimation(translateAnimation);
    }
    /**
     * Slides the top bar up by 89 dp and sets it to GONE when the animation ends.
     */
    void topTitle_hide(){

        bshow_hide = false;
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0,-UIUtils.dp2px(mContext,89));
        translateAnimation.setDuration(200);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                zxVideoTopLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        zxVideoTopLayout.startAnimation(translateAnimation);
    }
    /**
     * Also hides the centre icon and cancels its pending fade, so the fade does not run on a
     * hidden icon.
     */
    void bottomTitle_hide(){
        bshow_hide = false;
        if (ishalf) {
            if (videoCenterFull != null && videoCenterFull.getVisibility() == View.VISIBLE){
                videoCenterFull.setVisibility(View.GONE);
                handler.removeCallbacks(CenterIvRunnable);
            }
        }else {
            if (videoCenterFull != null && videoCenterFull.getVisibility() == View.VISIBLE) {
                videoCenterFull.setVisibility(View.GONE);
                handler.removeCallbacks(CenterIvRunnable);
            }
        }
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0,UIUtils.dp2px(mContext,89));
        translateAnimation.setDuration(200);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                videoLayoutContent.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

                videoLayoutContent.startAnimation(translateAnimation);
    }
    /**
     * Slides the control strip up from 89 dp below; it is marked VISIBLE when the animation ends.
     */
    void bottomTitle_show(){
        bshow_hide = true;
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, UIUtils.dp2px(mContext,89),0);
        translateAnimation.setDuration(200);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                videoLayoutContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        videoLayoutContent.startAnimation(translateAnimation);
    }

    /**
     * Any view under videoLayout tagged "1" is switched to "2" and the pause icon is shown, which
     * keeps the play button in step with onClick's tag switch.
     */
    void videoResume(){
        View viewWithTag = videoLayout.findViewWithTag("1");
        if (viewWithTag != null) {
            viewWithTag.setTag("2");
            videoPlay.setImageResource(R.mipmap.half_zt);
        }
        if (currentPosition == 0) {
            progress.setWidth(0);
            videoStartTime.setText("00:00");
            handler.removeMessages(1);
            handler.sendEmptyMessage(1);
        }
        videoView.start();
        isplaying = true;
    }
    /**
     * Mirror of videoResume: the view tagged "2" goes back to "1" with the play icon, then
     * playback pauses.
     */
    void videoPause(){
        View viewWithTag = videoLayout.findViewWithTag("2");
        if(viewWithTag!=null){
            viewWithTag.setTag("1");
            videoPlay.setImageResource(R.mipmap.half_bofang);
        }
        videoView.pause();
        isplaying = false;
    }


    /**
     * Time of the last tap still waiting to be treated as a single tap; 0 means none is waiting.
     */
    long lastTime = 0;
    /**
     * The fraction last drawn by setPosition; OnTouch uses its own local of the same name.
     */
    float percent;
    /**
     * While the bar is touched the tick is stopped, so it does not overwrite the finger position.
     * x is kept within 0 to the bar width, and a seek happens only on release or cancel.
     */
    class OnTouch implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            handler.removeMessages(1);
            int[] loc = new int[2];
            v.getLocationOnScreen(loc);
            int x =(int) (event.getRawX() - loc[0]);
            if (x >= 0 && x <= v.getWidth()) {
                ((Progress) v).setWidth(x);
            } else if (x < 0) {
                ((Progress) v).setWidth(0);
            } else {
                ((Progress) v).setWidth(v.getWidth());
            }
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // For example, with a width of 800 and x of 200 the percent is 25, and with
                // Duration 120000 the seek goes to 30001 ms.
                float percent = x * 100f / v.getWidth();
                if (percent <= 0.0f) {
                    percent = 0.0f;
                } else if (percent > 100f) {
                    percent = 100f;
                }
                videoView.seekTo((int) (Duration * percent / 100f)+1);
                handler.sendEmptyMessage(1);
            }
            // In full-screen every touch event adds a pending auto-hide. A drag of many moves
            // therefore hides the controls only 5 s after its last event.
            if (!ishalf){
                disappearTime++;
                handler.postDelayed(DisAppearRunnable,5000);
            }
            return true;
        }
    }


    /**
     * Two taps within 300 ms toggle play and pause. A lone tap is acted on after 300 ms, and only
     * in full-screen during playback, where it toggles the controls.
     */
    class LayoutClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            currentTime = System.currentTimeMillis();
            if (currentTime - lastTime < 300) {
                LogUtils.e("视频处于双击状态");
                LogUtils.e("视频是否可双击"+bDoubleclick);
                // bDoubleclick is false until the prepared listener runs, so double taps before
                // then do nothing.
                if (bDoubleclick) {
                    bDoubleclick = false;
                    LogUtils.e("视频是否播放状态"+isplaying);
                    if (!isplaying) {
                        LogUtils.i("视频双击开始");
                        videoResume();

                        if (ishalf) {
                            if (videoCenterFull.getVisibility() == View.GONE){
                                videoCenterFull.setVisibility(View.VISIBLE);
                                videoCenterFull.setBackground(BitMapUtils.getDrawable(getApplicationContext(), R.mipmap.center_bofang));
                                if (videoCenterFull != null) {
                                    videoCenterFull.setVisibility(View.GONE);
                                }
                            }
                        }else {
                            // Resuming in full-screen with the controls shown schedules them to
                            // hide again.
                            if(bshow_hide){
                                disappearTime++;
                                handler.postDelayed(DisAppearRunnable,5000);
                            }

                            if (videoCenterFull.getVisibility() == View.GONE){
                                videoCenterFull.setVisibility(View.VISIBLE);
                                videoCenterFull.setBackground(BitMapUtils.getDrawable(getApplicationContext(), R.mipmap.center_bofang));
                                if (videoCenterFull != null) {
                                    videoCenterFull.setVisibility(View.GONE);
                                }
                            }
                        }
                        bDoubleclick = true;
                        // The centre icon's fade is scheduled for 1.5 s after the toggle.
                        handler.postDelayed(CenterIvRunnable,1500);
                    } else {
                        LogUtils.i("视频双击暂停");
                        videoPause();


                        if (ishalf) {
                            if (videoCenterFull.getVisibility() == View.GONE){
                                videoCenterFull.setVisibility(View.VISIBLE);
                                videoCenterFull.setBackground(BitMapUtils.getDrawable(getApplicationContext(), R.mipmap.center_zhanting));
                                if (videoCenterFull != null) {
                                    videoCenterFull.setVisibility(View.GONE);
                                }
                            }
                        }else {
                            // Pausing in full-screen brings both bars back and cancels any pending
                            // auto-hide, so the controls stay visible while paused.
                            topTitle_show();
                            bottomTitle_show();
                            if (videoCenterFull.getVisibility() == View.GONE){
                                videoCenterFull.setVisibility(View.VISIBLE);
                                videoCenterFull.setBackground(BitMapUtils.getDrawable(getApplicationContext(), R.mipmap.center_zhanting));
                                if (videoCenterFull != null) {
                                    videoCenterFull.setVisibility(View.GONE);
                                }
                            }
                            disappearTime = 0;
                            count = 0;
                            handler.removeCallbacks(DisAppearRunnable);

                        }
                        bDoubleclick = true;
                        handler.postDelayed(CenterIvRunnable,1500);
                    }
                    // Clearing lastTime makes the next tap start a new single tap rather than
                    // pairing with this double tap.
                    lastTime = 0;

                }

            } else {
                LogUtils.e("视频处于单击状态");
                lastTime = currentTime;

                // Each tap overwrites currentTime, and a double tap sets lastTime to 0, so only
                // the last lone tap's check passes. For example, taps at 0 ms and 500 ms run two
                // checks, and only the one at 800 ms acts.
                handler.postDelayed(() -> {
                    if (currentTime == lastTime) {
                        lastTime = 0;
                        LogUtils.e("视频half"+ishalf +"/isplaying"+isplaying+"/bshow_hide"+bshow_hide);
                        if (!ishalf && isplaying) {

                            if (bshow_hide) {
                                LogUtils.i("视频隐藏进度");
                                bottomTitle_hide();
                                topTitle_hide();
                            } else {
                                LogUtils.i("视频显示进度");
                                disappearTime++;
                                handler.postDelayed(DisAppearRunnable,5000);
                                bottomTitle_show();
                                topTitle_show();
                            }

                        }
                    }
                }, 300);
            }
        }
    }


    /**
     * Shared with the delayed single-tap check, which compares it to lastTime.
     */
    long currentTime = 0;
    boolean bDoubleclick = false;
    private boolean isPalyFinish = false;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!ishalf){
                if (isShowHalf) {
                    halfScreem();
                }else {
                    finish();
                }
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("FreeVideoActivity", "onPause    " + currentPosition + "  " + Duration+"  "+(currentPosition / (Duration*1.0)));
        MobclickAgent.onPause(this);
        // The tick stops before the position is saved, so currentPosition cannot change during the
        // save.
        handler.removeMessages(1);
        mPresenter.saveProgress(currentPosition,isplaying);
        // Saved fraction; for example 90000 of 120000 gives 0.75. With Duration 0 the float
        // division gives NaN, which the next check replaces with 0. Values above 1 are clamped to
        // 1.
        float process = (float) currentPosition / (float) (Duration * 1.0);
        if (Duration == 0) {
            process = 0f;
        }
        if (isPalyFinish) {
            process = 1f;
        }
        if (process > 1f) {
            process = 1f;
        }
        // Uses the same key formula as the prepared listener, so the next launch reads back this
        // fraction.
        String current_id;
        if (TextUtils.isEmpty(nid)){
            current_id = Integer.parseInt(vid)*(childrenPosition + 1) + "";
        }else {
            current_id = Integer.parseInt(nid)*(childrenPosition + 1) + "";
        }
        com.example.xxviedo.utils.CustomUtils.setVideoProcess(bid, current_id, process, "");
        // Pausing comes after saveProgress, so the saved flag is the playing state from before the
        // pause.
        if (isplaying){
            videoPause();
        }
    }

    @Override
    public void loadTeacher(TeacherDataBean.Teacher teacher) {

    }
}
