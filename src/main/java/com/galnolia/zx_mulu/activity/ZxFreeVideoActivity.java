/*
 * Plays one free lesson video in a VideoView with a custom progress bar, switching between a
 * half-screen card layout and a full-screen layout. onCreate reads the lesson extras, builds the
 * views and hands the ids to a FreeVideoPlayerContract presenter, which can call back through the
 * IView methods such as setPlayPosition and videoPlayer. Once the video is prepared, a Handler
 * loop that polls every 100 ms keeps currentPosition, the bar width and the time label in step,
 * while taps, double taps and bar drags start, pause or seek. In full screen the top and bottom
 * bars hide after 5 s through DisAppearRunnable, guarded by the disappearTime/count pair. onPause
 * stores the watched fraction under a key built from bid and nid or vid, the same key onPrepared
 * reads to resume.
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
import com.example.xxviedo.contract.FreeVideoPlayerContract;
import com.example.xxviedo.presenter.FreeVideoPlayerPresenter;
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

public class ZxFreeVideoActivity extends BaseActivity implements View.OnClickListener, FreeVideoPlayerContract.IView {
    private Context mContext;
    private VideoView videoView;
    private ImageView videoPlay, videoLoaing, videoHalfull, videoCenterFull;
    private ImageView textLoaing;
    private RelativeLayout videoLayout, videoLayoutContent, videoProgessLayout, zxVideoTopLayout;
    private TextView videoStartTime, videoStartEnd, videoTitle, videoFullTitle;
    private Progress progress;

    /**
     * ishalf holds the layout in force now (true = half-screen card). isShowHalf tells whether a
     * half-screen layout may be used at all; it drives the initial pad layout and the back key.
     */
    private boolean ishalf, isShowHalf;
    private ImageView zxVideoLogo;
    private int xueke;
    private String is_dc;
    private ArrayList<Grade> gradelists;
    private String bid;
    private String nid;
    private boolean hasFuctionView;
    private String pid;
    String vid;
    private String vkName;
    private String teacher_id;
    /**
     * Background and icon drawables are picked by the "imgId" extra modulo the array length, so
     * the arrays are indexed in step; onCreate swaps bgRes for pad variants before initView reads
     * it.
     */
    private int[] bgRes = {R.mipmap.iczx_jxtg_bg, R.mipmap.iczx_zsd_bg, R.mipmap.iczx_bkd_bg};
    private int[] iconRes = {R.mipmap.iczx_zxtg_video, R.mipmap.iczx_zsd_video, R.mipmap.iczx_bkd_video};
    private ArrayList<String> videoImg;
    private boolean isPad = false;
    private boolean showExpand = false;
    private boolean isShowExpand = false;
    private String childTitle;
    private String unitTitle;
    private int unitPosition;
    private int childrenPosition;
    private FreeVideoPlayerContract.IPresenter mPresenter;

    /**
     * Order matters here: the pad check must swap bgRes before initView uses it, every extra must
     * be read before initView (titles, expand flag), and the presenter is built last so its
     * callbacks find the views already in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isShowHalf = true;//是否显示半屏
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
        xueke = intent.getIntExtra("xueke", -1);
        videoImg = intent.getStringArrayListExtra("videoImg");
        showExpand = intent.getBooleanExtra("showExpand", false);
        // isShowExpand is the copy that isShowHalf() consults; on a pad without expand it forces
        // the full-screen layout.
        isShowExpand = showExpand;
        childTitle = intent.getStringExtra("childName");
        unitTitle = intent.getStringExtra("unitName");
        unitPosition = intent.getIntExtra("unitPosition", -1);
        childrenPosition = intent.getIntExtra("childPosition", -1);
        bid = intent.getStringExtra("bid");
        nid = intent.getStringExtra("nid");
        is_dc = intent.getStringExtra("is_dc");
        gradelists = (ArrayList<Grade>) intent.getSerializableExtra("gradeList");
        hasFuctionView = intent.getBooleanExtra("hasFuctionView", false);
        pid = intent.getStringExtra("pid");
        vid = intent.getStringExtra("vid");
        vkName = intent.getStringExtra("vkname");
        teacher_id = intent.getStringExtra("teacher_id");
        initView();

        mPresenter = new FreeVideoPlayerPresenter(this, xueke, bid, hasFuctionView);
        mPresenter.setVideoMsg(vid, vkName, teacher_id);
    }

    //初始化view
    private void initView() {
        // The top bar is padded by the status bar height because the status bar is made
        // translucent and the root no longer fits system windows.
        zxVideoTopLayout = (RelativeLayout) findViewById(R.id.zxVideoTopLayout);
        zxVideoTopLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(mContext), 0, 0);
        ImageView bgView = findViewById(R.id.zxVideoBgIv);
        ImageView backView = findViewById(R.id.zxVideoBack);
        backView.setColorFilter(getResources().getColor(R.color.ffffff));
        backView.setOnClickListener(this);
        zxVideoLogo = findViewById(R.id.zxVideoLogo);
        int imgId = getIntent().getIntExtra("imgId", 0);
        // Example: imgId 4 gives 4 % 3 = 1, so the second background and icon are used; the
        // default 0 picks the first.
        bgView.setBackgroundResource(bgRes[imgId % bgRes.length]);
        zxVideoLogo.setImageResource(iconRes[imgId % iconRes.length]);
        videoView = (VideoView) findViewById(R.id.videoView);
        videoFullTitle = (TextView) findViewById(R.id.videoFullTitle);
        videoTitle = (TextView) findViewById(R.id.videoTitle);
        videoFullTitle.setText(childTitle);
        videoTitle.setText(childTitle);
        videoLayout = (RelativeLayout) findViewById(R.id.videoLayout);
        videoLayoutContent = (RelativeLayout) findViewById(R.id.videoLayoutContent);
        videoProgessLayout = (RelativeLayout) findViewById(R.id.videoProgessLayout);
        videoPlay = (ImageView) findViewById(R.id.videoPlay);
        // The play button stays unclickable until onPrepared enables it, so play cannot be pressed
        // before a source is ready; its tag "1" means "paused, press to play" and "2" means
        // "playing".
        videoPlay.setClickable(false);
        videoPlay.setTag("1");
        videoPlay.setOnClickListener(this);
        videoLoaing = (ImageView) findViewById(R.id.videoLoaing);
        textLoaing = (ImageView) findViewById(R.id.textLoaing);
        videoCenterFull = (ImageView) findViewById(R.id.videoCenterFull);
        videoStartTime = (TextView) findViewById(R.id.videoStartTime);
        videoStartEnd = (TextView) findViewById(R.id.videoStartEnd);
        videoHalfull = (ImageView) findViewById(R.id.videoHalfull);
        videoHalfull.setOnClickListener(this);
        Glide.with(mContext).load(R.mipmap.loaing_icon).into(videoLoaing);//设置加载动画
        progress = new Progress(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        progress.setLayoutParams(params);
        // The bar is created in code and filled to the parent; OnTouch turns drags on it into
        // seeks.
        progress.setOnTouchListener(new OnTouch());

        videoProgessLayout.addView(progress);
        videoLayout.setOnClickListener(new LayoutClick());

        // On a player error the polling loop is stopped too, since it would keep reading a stopped
        // player; returning true marks the error handled, so VideoView shows no error dialog of
        // its own.
        videoView.setOnErrorListener((mp, what, extra) -> {
            LogUtils.i("播放出错");
            videoView.stopPlayback();
            handler.removeMessages(1);
            return true;
        });
        // Buffering start and the "not playing" infos show the loading text, and the "not playing"
        // case also calls resume() on the VideoView; buffering end and every other info hide it.
        videoView.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                textLoaing.setVisibility(View.VISIBLE);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                textLoaing.setVisibility(View.GONE);
            } else if (what == MediaPlayer.MEDIA_INFO_AUDIO_NOT_PLAYING || what == MediaPlayer.MEDIA_INFO_VIDEO_NOT_PLAYING) {
                textLoaing.setVisibility(View.VISIBLE);
                videoView.resume();
            } else {
                textLoaing.setVisibility(View.GONE);
            }
            return true;
        });

        // isShowHalf() must run before the layout choice below, because the pad branch depends on
        // the flag it sets.
        isShowHalf();

        if (isPad) {
            if (isShowHalf) {
                setView_half();
            } else {
                setView_full();
            }
        } else {
            // On a phone the layout simply follows the current orientation, so an activity created
            // in landscape opens full screen.
            if (isLayoutLandscape()) {
                setView_full();
            } else {
                setView_half();
            }
        }

        if (isLayoutLandscape() && PhoneUtil.hasNavBar(this)) {
            PhoneUtil.hideBottomUIMenu(this);
        }
    }

    /**
     * Back finishes from half screen but only leaves full screen otherwise. The full-screen button
     * differs by device: a pad switches layout in place, while a phone only requests landscape and
     * lets onConfigurationChanged apply setView_full.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (v.getId() == R.id.zxVideoBack) {
            if (ishalf) {
                finish();
            } else {
                halfScreem();
            }
        }
        if (id == R.id.videoHalfull) {//全屏播放
            LogUtils.i("全屏播放");
            if (isPad) {
                handler.sendEmptyMessage(1);
                setView_full();
            } else {
                handler.removeMessages(1);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
        if (id == R.id.videoPlay) {//按钮播放和暂停
            String tag = (String) v.getTag();
            switch (tag) {
                // Starting from position 0 resets the bar and the time label and restarts the
                // polling loop; removing message 1 first keeps two loops from running at once.
                case "1":           //开始播放
                    v.setTag("2");
                    if (currentPosition == 0) {
                        progress.setWidth(0);
                        videoStartTime.setText("00:00");
                        handler.removeMessages(1);
                        handler.sendEmptyMessage(1);
                    }
                    videoView.start();
                    isplaying = true;
                    // In full screen each play press arms a new 5 s hide timer, counted in
                    // disappearTime so only the latest one hides the bars.
                    if (!ishalf) {//全屏执行计数任务
                        disappearTime++;
                        handler.postDelayed(DisAppearRunnable, 5000);
                    }
                    videoPlay.setImageResource(R.mipmap.half_zt);
                    break;
                case "2":
                    v.setTag("1");
                    videoView.pause();
                    isplaying = false;
                    videoPlay.setImageResource(R.mipmap.half_bofang);
                    // Pausing drops all pending hide timers so the bars stay visible while paused.
                    disappearTime = 0;//暂停后让计数停止,不用再执行线程
                    count = 0;
                    handler.removeCallbacks(DisAppearRunnable);
                    break;
            }
        }
    }

    @Override
    public void setPresenter(FreeVideoPlayerContract.IPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void setPlayPosition(int i) {
        this.currentPosition = i;
    }

    /**
     * Sets the source, then does all timing work in onPrepared, where the duration is known. Any
     * position passed in earlier through setPlayPosition is used as the resume point.
     */
    @Override
    public void videoPlayer(String path) {//视频播放
        videoView.setVideoURI(Uri.parse(path));
        videoView.setOnPreparedListener(mp -> {
            LogUtils.i("videoPlayer onPrepared");
            // Play and double tap are allowed only from here on, since Duration is set here.
            videoPlay.setClickable(true);
            bDoubleclick = true;
            Duration = mp.getDuration();
            // Formats the length as mm:ss with zero padding, e.g. 754000 ms gives 754 s = 12 min
            // 34 s, "12:34", and 65000 ms gives "01:05"; minutes over 99 just print more digits.
            int second = mp.getDuration() / 1000;
            int i_Minute = second / 60;
            int i_Second = second % 60;
            String endTime;
            // 设置结束时间
            if (i_Minute > 9 && i_Second > 9) {
                endTime = i_Minute + ":" + i_Second;
            } else if (i_Minute < 10 && i_Second > 9) {
                endTime = "0" + i_Minute + ":" + i_Second;
            } else if (i_Minute > 9) {
                endTime = i_Minute + ":0" + i_Second;
            } else {
                endTime = "0" + i_Minute + ":0" + i_Second;
            }
            // The progress key is the numeric nid (or vid when nid is empty) times
            // childrenPosition + 1, e.g. nid "7" and childrenPosition 2 give "21". Whichever is
            // used must parse as an int, or Integer.parseInt throws. onPause builds the same key,
            // so both must change together.
            String mid = "";
            if (TextUtils.isEmpty(nid)) {
                mid += (Integer.parseInt(vid) * (childrenPosition + 1));
            } else {
                mid += (Integer.parseInt(nid) * (childrenPosition + 1));
            }
            float process = com.example.xxviedo.utils.CustomUtils.getProcess(bid, mid);
            Log.d("test", " Process=" + process + "  " + Duration + "  " + Duration * process + "   " + currentPosition + "   " + (currentPosition != 0 && process != 1.0 && currentPosition < (Duration * process)));
            // A stored fraction moves the start forward only when it lies strictly between 0 and
            // the full length and beyond the current position. Example: Duration 200000 and
            // process 0.4 give 80000, so a position of 30000 becomes 80000; a fraction of 1.0
            // (finished) is ignored.
            if (process != 1.0 && Duration * process > 0 && currentPosition < (Duration * process)&&Duration * process<Duration) {
                currentPosition = (int) (process * Duration);
            }
            // A position at or past the end would play nothing, so it restarts from 0.
            if (currentPosition >= Duration) {//上次播放位置不小于总时长则从头播放
                currentPosition = 0;
            }
            Log.d("test", "----getProcess==" + currentPosition);
            videoStartEnd.setText(endTime);
            // The loop is restarted on each prepare; removing first keeps a single loop alive.
            handler.removeMessages(1);
            handler.sendEmptyMessage(1);

            // A nonzero start seeks and draws the bar at once; the loop keeps it, since a reported
            // 0 never overwrites currentPosition.
            if (currentPosition != 0) {
                videoView.seekTo(currentPosition);
                setPosition(currentPosition);
                isplaying = mPresenter.getHistoryPlaying();
                videoResume();
            } else {
                videoResume();
            }
        });
    }

    private int currentPosition = 0;
    private int Duration;
    private boolean isplaying = false;

    float percent;

    /**
     * Draws the bar as cur / Duration of the measured width i_progress and writes the time as
     * mm:ss. Example: cur 125000 gives 125 s = 2 min 5 s, "02:05". It relies on Duration from
     * onPrepared and on i_progress from getProgressWidth.
     */
    void setPosition(int cur) {//设置进度长度和播放时间
        float top = cur * 1f;
        percent = top / Duration;
        progress.setWidth((int) (percent * i_progress));
        float cu = top / 1000;
        int i_Minute = (int) (cu / 60);
        int i_Second = (int) (cu % 60);
        String currentTime;
        if (i_Minute > 9 && i_Second > 9) {
            currentTime = i_Minute + ":" + i_Second;
        } else if (i_Minute < 10 && i_Second > 9) {
            currentTime = "0" + i_Minute + ":" + i_Second;
        } else if (i_Minute > 9) {
            currentTime = i_Minute + ":0" + i_Second;
        } else {
            currentTime = "0" + i_Minute + ":0" + i_Second;
        }
        videoStartTime.setText(currentTime);
    }

    /**
     * i_progress is the usable bar width in pixels: the measured bar width less 20 dp; it is 0
     * until the first layout pass after a layout switch.
     */
    int i_progress;

    /**
     * Leaves full screen. A phone only asks for portrait and does the layout in
     * onConfigurationChanged; a pad applies the half layout here, then either cancels pending hide
     * timers if the bars are shown or slides them back in if hidden.
     */
    private void halfScreem() {
        LogUtils.i("半屏播放");
        handler.removeMessages(1);
        if (!isPad) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//手机半屏
        } else {
            //全屏切换半屏
            setView_half();
            handler.sendEmptyMessage(1);
            if (bshow_hide) {
                disappearTime = 0;
                count = 0;
                handler.removeCallbacks(DisAppearRunnable);
            } else {
                topTitle_show();
                bottomTitle_show();
            }
        }
    }
    /**
     * Half screen is always allowed when Constant.XX_ZX is "1"; otherwise a pad without the expand
     * extra is locked to full screen, and a phone keeps the true set in onCreate.
     */
    public void isShowHalf() {
        if (TextUtils.equals("1", Constant.XX_ZX)) {
            isShowHalf = true;
        } else {
            if (isPad) {//平板
                if (!isShowExpand) {
                    isShowHalf = false;
                }
            }
        }
    }

    private boolean isLayoutLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Switches to full screen: the flag is stored under "ishor", the window goes full screen, the
     * video fills a black layout with a 61 dp bottom bar over it, controls turn white, and a 5 s
     * hide timer is armed. The bar width is measured again because the layout changed.
     */
    private void setView_full() {
        SharePreferenceUtils.setBoolean(mContext, "ishor", true);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);// 全屏

        ishalf = false;
        videoFullTitle.setVisibility(View.VISIBLE);
        videoTitle.setVisibility(View.GONE);
        zxVideoLogo.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        videoLayout.setLayoutParams(layoutParams);
        videoLayout.setBackgroundColor(getResources().getColor(R.color.c000000));

        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(61));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        videoLayoutContent.setLayoutParams(layoutParams);//视频底部的控件

        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoView.setLayoutParams(layoutParams);//视频播放布局

        videoPlay.setColorFilter(getResources().getColor(R.color.ffffff));
        videoHalfull.setColorFilter(getResources().getColor(R.color.ffffff));
        videoStartEnd.setTextColor(getResources().getColor(R.color.ffffff));
        videoStartTime.setTextColor(getResources().getColor(R.color.ffffff));

        videoLayoutContent.setBackgroundResource(R.mipmap.bottom_jianbian);
        zxVideoTopLayout.setBackgroundResource(R.mipmap.top_jianbian);
        videoHalfull.setVisibility(View.GONE);

        disappearTime++;
        handler.postDelayed(DisAppearRunnable, 5000);

        getProgressWidth();

    }

    /**
     * Switches to the half-screen card: pads get a fixed 420 x 327 dp card with a 229 dp video,
     * phones a full-width 283 dp card with a 180 dp video; in both the 98 dp control strip sits
     * below the video, tinted blue. The bar width is measured again afterwards.
     */
    private void setView_half() {
        SharePreferenceUtils.setBoolean(mContext, "ishor", false);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);// 取消全屏

        ishalf = true;
        videoFullTitle.setVisibility(View.GONE);
        videoTitle.setVisibility(View.VISIBLE);
        zxVideoLogo.setVisibility(View.VISIBLE);
        videoLayout.setBackgroundResource(R.drawable.border_c5_solid_fff);

        RelativeLayout.LayoutParams layoutParams;
        if (isPad) {//适应平板
            layoutParams = new RelativeLayout.LayoutParams(UIUtils.dp2px(420), UIUtils.dp2px(327));
            layoutParams.addRule(RelativeLayout.BELOW, R.id.zxVideoLogo);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoLayout.setLayoutParams(layoutParams);//视频布局

            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(229));
            layoutParams.topMargin = UIUtils.dp2px(5);
            layoutParams.leftMargin = UIUtils.dp2px(5);
            layoutParams.rightMargin = UIUtils.dp2px(5);
            videoView.setLayoutParams(layoutParams);//视频播放布局
        } else {
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(283));
            layoutParams.addRule(RelativeLayout.BELOW, R.id.zxVideoLogo);
            layoutParams.topMargin = UIUtils.dp2px(23);
            layoutParams.leftMargin = UIUtils.dp2px(16);
            layoutParams.rightMargin = UIUtils.dp2px(16);
            videoLayout.setLayoutParams(layoutParams);//视频布局

            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(180));
            layoutParams.topMargin = UIUtils.dp2px(3);
            layoutParams.leftMargin = UIUtils.dp2px(3);
            layoutParams.rightMargin = UIUtils.dp2px(3);
            videoView.setLayoutParams(layoutParams);//视频播放布局
        }

        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(98));
        layoutParams.addRule(RelativeLayout.BELOW, R.id.videoView);
        videoLayoutContent.setLayoutParams(layoutParams);//视频底部的控件
        videoLayoutContent.setBackgroundResource(R.mipmap.iczx_video_bg);

        videoPlay.setColorFilter(Color.parseColor("#0068F4"));
        videoHalfull.setColorFilter(Color.parseColor("#0068F4"));
        videoStartEnd.setTextColor(Color.parseColor("#0068F4"));
        videoStartTime.setTextColor(Color.parseColor("#0068F4"));
        videoHalfull.setVisibility(View.VISIBLE);
        zxVideoTopLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

        getProgressWidth();
    }

    /**
     * The bar width is known only after layout, so it is read in the next global layout callback;
     * the listener removes itself so it runs once per call.
     */
    private void getProgressWidth() {//获取进度条宽度

        progress.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                progress.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                i_progress = progress.getWidth() - UIUtils.dp2px(mContext, 20);
                LogUtils.i("progress加载完成，i_progress:" + i_progress);
            }
        });
    }

    /**
     * Runs for rotations this activity handles itself; layout follows the new orientation. Back in
     * portrait, pending hide timers are cancelled if the bars are shown, or the bars are slid back
     * in if they were hidden, so half screen never stays without controls.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.i("根据横竖屏设置布局");
        if (isLayoutLandscape()) {
            setView_full();
        } else {
            setView_half();
            if (bshow_hide) {
                disappearTime = 0;
                count = 0;
                handler.removeCallbacks(DisAppearRunnable);
            } else {
                topTitle_show();
                bottomTitle_show();
            }
        }
        // Restarts polling, which halfScreem and the full-screen button stopped before the
        // rotation.
        handler.sendEmptyMessage(1);
    }

    /**
     * disappearTime counts how many DisAppearRunnable posts are outstanding. Each post increments
     * it and each cancel clears it, so the runnable acts only on the last pending post.
     */
    int disappearTime = 0;

    /**
     * Polling loop: every message, whatever its what, reads the player position, updates the bar,
     * and posts message 1 again after 100 ms, so it runs until message 1 is removed. The loading
     * image is hidden once the player passes the stored position, i.e. once playback really moves.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (videoView != null) {
                int cur = videoView.getCurrentPosition();
                if (cur > currentPosition) {
                    if (videoLoaing != null) {
                        if (videoLoaing.getVisibility() == View.VISIBLE) {
                            videoLoaing.setVisibility(View.GONE);//去掉加载图片
                        }
                    }
                }
                // A reported 0 is ignored so a resume point or the last position is not lost while
                // the player has not started moving.
                if (cur != 0)
                    currentPosition = cur;
                setPosition(currentPosition);
                handler.sendEmptyMessageDelayed(1, 100);
            }
        }
    };
    boolean bshow_hide = true;//显示和隐藏进度
    int count = 0;
    /**
     * Example: three 5 s timers armed one after another set disappearTime to 3; the first two runs
     * bring count to 1 and 2 and do nothing, the third matches, resets both counters and hides the
     * bars if they are shown.
     */
    Runnable DisAppearRunnable = () -> {
        count++;
        LogUtils.e("视频count" + count + "dis" + disappearTime);
        if (count == disappearTime) {
            count = 0;
            disappearTime = 0;
            if (bshow_hide) {
                bottomTitle_hide();
                topTitle_hide();
            }
        }
    };

    /**
     * Fades the center icon out over 200 ms, 1.5 s after a double tap, then hides it and allows
     * double taps again.
     */
    Runnable CenterIvRunnable = new Runnable() {
        @Override
        public void run() {
            AlphaAnimation animation1 = new AlphaAnimation(1.0f, 0.0f);
            animation1.setDuration(200);

            animation1.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    bDoubleclick = true;
                    if (!ishalf) {
                        if (videoCenterFull.getVisibility() != View.GONE) {
                            videoCenterFull.setVisibility(View.GONE);//隐藏中间图标
                        }
                    } else {
                        if (videoCenterFull.getVisibility() != View.GONE) {
                            videoCenterFull.setVisibility(View.GONE);//隐藏中间图标
                        }
                    }
                }
            });

            if (!ishalf) {
                if (videoCenterFull != null) {
                    videoCenterFull.startAnimation(animation1);
                }
            } else {
                if (videoCenterFull != null) {
                    videoCenterFull.startAnimation(animation1);
                }
            }

        }
    };
    /**
     * lastTime is the time of a pending single tap (0 when none); currentTime is the latest tap;
     * both are compared to tell a single tap from a double tap.
     */
    long lastTime = 0;
    long currentTime = 0;
    boolean bDoubleclick = false;   //是否允许双击

    /**
     * Taps on the video area: a second tap within 300 ms toggles play and pause, while a lone tap
     * is judged 300 ms later and toggles the full-screen bars. Double taps do nothing until
     * onPrepared sets bDoubleclick.
     */
    class LayoutClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            currentTime = System.currentTimeMillis();
            if ((currentTime - lastTime) < 300) {
                LogUtils.e("视频处于双击状态");
                LogUtils.e("视频是否可双击" + bDoubleclick);
                if (bDoubleclick) {
                    // bDoubleclick is cleared while a toggle is handled and set again afterwards,
                    // so a burst of taps cannot toggle twice at once.
                    bDoubleclick = false;
                    LogUtils.e("视频是否播放状态" + isplaying);
                    if (!isplaying) {//暂停状态
                        LogUtils.i("视频双击开始");
                        videoResume();
                        if (ishalf) {
                            if (videoCenterFull.getVisibility() == View.GONE) {
                                videoCenterFull.setVisibility(View.VISIBLE);
                                videoCenterFull.setBackground(BitMapUtils.getDrawable(getApplicationContext(), R.mipmap.center_bofang));
                                if (videoCenterFull != null) {
                                    videoCenterFull.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // Resuming in full screen with the bars shown arms a new hide timer.
                            if (bshow_hide) {
                                disappearTime++;
                                handler.postDelayed(DisAppearRunnable, 5000);
                            }
                            if (videoCenterFull.getVisibility() == View.GONE) {
                                videoCenterFull.setVisibility(View.VISIBLE);
                                videoCenterFull.setBackground(BitMapUtils.getDrawable(getApplicationContext(),R.mipmap.center_bofang));
                                if (videoCenterFull != null) {
                                    videoCenterFull.setVisibility(View.GONE);
                                }
                            }
                        }
                        bDoubleclick = true;
                        handler.postDelayed(CenterIvRunnable, 1500);
                    } else {//播放状态切换暂停
                        LogUtils.i("视频双击暂停");
                        videoPause();
                        if (ishalf) {
                            if (videoCenterFull.getVisibility() == View.GONE) {
                                videoCenterFull.setVisibility(View.VISIBLE);
                                videoCenterFull.setBackground(BitMapUtils.getDrawable(getApplicationContext(), R.mipmap.center_zhanting));
                                if (videoCenterFull != null) {
                                    videoCenterFull.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            topTitle_show();
                            bottomTitle_show();
                            if (videoCenterFull.getVisibility() == View.GONE) {
                                videoCenterFull.setVisibility(View.VISIBLE);
                                videoCenterFull.setBackground(BitMapUtils.getDrawable(getApplicationContext(), R.mipmap.center_zhanting));
                                if (videoCenterFull != null) {
                                    videoCenterFull.setVisibility(View.GONE);
                                }
                            }
                            // Pausing in full screen shows the bars and cancels every pending hide
                            // timer so they stay up.
                            disappearTime = 0;//暂停后让计数停止,不用再执行线程
                            count = 0;
                            handler.removeCallbacks(DisAppearRunnable);
                        }
                        bDoubleclick = true;
                        handler.postDelayed(CenterIvRunnable, 1500);
                    }
                    // Clearing lastTime stops the delayed single-tap check from also firing for
                    // this double tap.
                    lastTime = 0;
                }
            } else {//单击事件
                LogUtils.e("视频处于单击状态");
                lastTime = currentTime;//把上次时间变为当前时间
                // The single tap acts only if no later tap changed currentTime within 300 ms; it
                // toggles the bars only in full screen while playing, and showing them arms a 5 s
                // hide timer.
                handler.postDelayed(() -> {
                    if (currentTime == lastTime) {
                        lastTime = 0;

                        LogUtils.e("视频half" + ishalf + "/isplaying" + isplaying + "/bshow_hide" + bshow_hide);

                        if (ishalf) {//半屏
                        } else {//全屏隐藏显示进度条
                            if (isplaying) {
                                if (bshow_hide) {
                                    LogUtils.i("视频隐藏进度");
                                    bottomTitle_hide();
                                    topTitle_hide();
                                } else {
                                    LogUtils.i("视频显示进度");
                                    disappearTime++;
                                    handler.postDelayed(DisAppearRunnable, 5000);
                                    bottomTitle_show();
                                    topTitle_show();
                                }
                            }
                        }
                    }
                }, 300);
            }
        }
    }

    /**
     * The four show/hide methods slide a bar 89 dp in or out over 200 ms. bshow_hide is set at
     * once to the target state, while visibility changes only when the animation ends.
     */
    void topTitle_show() {
        bshow_hide = true;
        TranslateAnimation top_trans = new TranslateAnimation(0, 0, -UIUtils.dp2px(mContext, 89), 0);
        top_trans.setDuration(200);
        top_trans.setAnimationListener(new Animation.AnimationListener() {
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
        zxVideoTopLayout.startAnimation(top_trans);
    }

    void topTitle_hide() {
        bshow_hide = false;
        TranslateAnimation top_trans = new TranslateAnimation(0, 0, 0, -UIUtils.dp2px(mContext, 89));
        top_trans.setDuration(200);
        top_trans.setAnimationListener(new Animation.AnimationListener() {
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
        zxVideoTopLayout.startAnimation(top_trans);
    }

    /**
     * Hiding the bottom bar also hides the center icon and cancels its pending fade.
     */
    void bottomTitle_hide() {
        bshow_hide = false;
        if (ishalf) {//半屏
            if (videoCenterFull != null && videoCenterFull.getVisibility() == View.VISIBLE) {
                videoCenterFull.setVisibility(View.GONE);//隐藏中间图标
                handler.removeCallbacks(CenterIvRunnable);
            }
        } else {//全屏
            if (videoCenterFull != null && videoCenterFull.getVisibility() == View.VISIBLE) {
                videoCenterFull.setVisibility(View.GONE);//隐藏中间图标
                handler.removeCallbacks(CenterIvRunnable);
            }
        }

        TranslateAnimation trans = new TranslateAnimation(0, 0, 0, UIUtils.dp2px(mContext, 89));
        trans.setDuration(200);
        trans.setAnimationListener(new Animation.AnimationListener() {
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
        videoLayoutContent.startAnimation(trans);
    }

    void bottomTitle_show() {
        bshow_hide = true;
        TranslateAnimation trans = new TranslateAnimation(0, 0, UIUtils.dp2px(mContext, 89), 0);
        trans.setDuration(200);
        trans.setAnimationListener(new Animation.AnimationListener() {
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
        videoLayoutContent.startAnimation(trans);
    }

    // 触摸进度条
    class OnTouch implements View.OnTouchListener {
        /**
         * Dragging on the bar: polling stops so it cannot overwrite the dragged width, and the
         * drawn width is clamped to 0..bar width.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            handler.removeMessages(1);
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int width = (int) (event.getRawX() - location[0]);
            if (width >= 0 && width <= v.getWidth()) {
                ((Progress) v).setWidth(width);
            } else if (width < 0) {
                ((Progress) v).setWidth(0);
            } else {
                ((Progress) v).setWidth(v.getWidth());
            }
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                //用于百分比计算的
                float fl_percent = width * 100f / v.getWidth();
                if (fl_percent <= 0)
                    fl_percent = 0;
                else if (fl_percent > 100)
                    fl_percent = 100f;
                videoView.seekTo((int) (Duration * fl_percent / 100) + 1);
                handler.sendEmptyMessage(1);
            }
            // In full screen every touch event arms a hide timer; with the disappearTime count
            // only the last one acts, so bars hide 5 s after the final touch.
            if (!ishalf) {//全屏执行计数任务
                disappearTime++;
                handler.postDelayed(DisAppearRunnable, 5000);
            }
            return true;
        }
    }

    /**
     * Starts playback and flips the play button to the "playing" tag and icon if it was in the
     * paused state; videoLayout.findViewWithTag looks up the view carrying tag "1" under it. From
     * position 0 it also resets the bar and restarts polling.
     */
    void videoResume() {//播放
        View item = videoLayout.findViewWithTag("1");
        if (item != null) {
            item.setTag("2");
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
     * Mirror of videoResume: flips tag "2" back to "1" with the play icon and pauses the player.
     */
    void videoPause() {//暂停
        View item = videoLayout.findViewWithTag("2");
        if (item != null) {
            item.setTag("1");
            videoPlay.setImageResource(R.mipmap.half_bofang);
        }
        videoView.pause();
        isplaying = false;
    }

    /**
     * Back leaves full screen only when half screen is allowed; a pad locked to full screen
     * finishes directly. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!ishalf && isShowHalf) {
                halfScreem();
            } else {
                finish();
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public void loadTeacher(TeacherDataBean.Teacher mTeacher) {

    }

    /**
     * Stops polling, passes the position and play state to the presenter, then saves the watched
     * fraction under the same key onPrepared reads, and pauses if playing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.e("FreeVideoActivity", "onPause    " + currentPosition + "  " + Duration + "  " + ((1.0 * currentPosition) / (Duration * 1.0)));
        MobclickAgent.onPause(this);
        handler.removeMessages(1);
        mPresenter.saveProgress(currentPosition, isplaying);
        // Example: 45000 of 180000 ms gives 0.25. A zero Duration (not yet prepared) is stored as
        // 0, a finished flag stores 1, and values over 1 are capped at 1.
        float process = (1.0f * currentPosition) / (Duration * 1.0f);
        if (Duration == 0) {
            process = 0;
        }
        if (isPalyFinish) {
            process = 1.0f;
        }
        if (process > 1) {
            process = 1;
        }
        // Same key rule as in onPrepared: nid or vid times childrenPosition + 1, and the string
        // must parse as an int.
        String mid = "";
        if (TextUtils.isEmpty(nid)) {
            mid += (Integer.parseInt(vid) * (childrenPosition + 1));
        } else {
            mid += (Integer.parseInt(nid) * (childrenPosition + 1));
        }
        com.example.xxviedo.utils.CustomUtils.setVideoProcess(bid, mid, process, "");
        if (isplaying) {
            videoPause();
        }
    }

    /**
     * When true, onPause stores the fraction as 1.0, which onPrepared then skips when choosing a
     * resume point.
     */
    private boolean isPalyFinish = false;


}
