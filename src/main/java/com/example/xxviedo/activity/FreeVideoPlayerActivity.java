package com.example.xxviedo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.example.xxviedo.R;
import com.example.xxviedo.base.BaseActivity;
import com.example.xxviedo.bean.MuLuBean;
import com.example.xxviedo.bean.TeacherDataBean;
import com.example.xxviedo.contract.FreeVideoPlayerContract;
import com.example.xxviedo.presenter.FreeVideoPlayerPresenter;
import com.example.xxviedo.selfview.ImageViewPlus3;
import com.example.xxviedo.selfview.Progress;
import com.obvovik.xxyw.utils.singleclick.SingleClick;
import com.example.xxviedo.utils.Constant;
import com.example.xxviedo.utils.CustomUtils;
import com.example.xxviedo.utils.PhoneUtil;
import com.example.xxviedo.utils.VideoVipJumpUtils;
import com.example.yyfunction.activity.VPFuction;
import com.example.yyfunction.bean.Event;
import com.example.yyfunction.bean.Grade;
import com.example.yyfunction.utils.EventBusUtil;
import com.example.yyfunction.utils.StatusBarUtils;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.DataManager;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.xxsx.course.widget.SXVideoBottomView;
import com.library.xiti_base.utils.BitmapUtil;
import com.library.xiti_base.widget.SXVideoBottomNewView;
import com.umeng.analytics.MobclickAgent;
import com.obvovik.xxyw.widget.YWVideoBottomView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 大视频页面
 */

public class FreeVideoPlayerActivity extends BaseActivity implements FreeVideoPlayerContract.IView, VideoVipJumpUtils.ChangeVideoListener {
    /**
     * Built in onCreate from the subject and book ids; setPresenter can replace it.
     */
    private FreeVideoPlayerContract.IPresenter mPresenter;
    Context mContext;
    /**
     * Last known playback position in milliseconds. The tick loop writes it only from non-zero
     * reads, setPlayPosition and onPrepared set it, and completion resets it to 0, which makes
     * videoResume and the play button restart the bar from 00:00.
     */
    private int currentPosition = 0;
    VideoView videoView;
    /**
     * True from a start call until a pause call; it gates the scheduling of auto-hides and whether
     * onPause pauses the video.
     */
    private boolean isplaying = false;
    RelativeLayout layout_top_rl;
    LinearLayout layout_bottom_ll;
    RelativeLayout rlFullscreen;
    TextView tv_video_progress, tv_video_total_time, tv_videoname;
    private String unitTitle, childTitle;
    /**
     * Whether the top and bottom bars count as shown; the show and hide methods set it when their
     * 200 ms slide starts, not when it ends.
     */
    boolean bshow_hide = true;
    /**
     * Count of 5-second DisAppearRunnable posts queued since the last reset; each post adds one
     * here.
     */
    int disappearTime = 0;
    /**
     * i_progress is the drawable track width in pixels, measured after layout as the bar width
     * minus 20 dp; Duration is the video length in milliseconds from onPrepared and stays 0 until
     * then.
     */
    int i_progress, Duration;
    /**
     * Fraction of Duration that setPosition last drew.
     */
    float percent;
    /**
     * Lets a double tap play or pause. It stays false until onPrepared, and LayoutClick clears it
     * while it handles a double tap and sets it again before posting the icon fade.
     */
    boolean bDoubleclick = false;
    /**
     * The player container from the layout; on pad it also holds the return button and the frame
     * image behind the video.
     */
    private RelativeLayout layoutpad;
    /**
     * layout_2 is the video frame holding the VideoView, loading icons, both bars and the centre
     * icons; layout_progress hosts the draggable progress bar.
     */
    RelativeLayout layout_2, layout_progress;
    Progress progress;
    /**
     * Centre icons created lazily, the full one by setView_full and the half one by setView_half;
     * either may still be null.
     */
    ImageView iv_center_full, iv_center_half;
    private ImageView iv_fh;
    private TextView vp_titleName;
    private ImageView vp_iv_return;
    private ImageView vp_mulu;
    /**
     * Set once in onCreate; pads are locked to landscape, so they change layout by calling
     * setView_half and setView_full directly rather than by rotating.
     */
    private boolean isPad = false;
    /**
     * Play/pause button. Its tag "1" means paused with the play icon shown and "2" means playing
     * with the pause icon; it stays unclickable until onPrepared.
     */
    RelativeLayout rlPlay;
    private LinearLayout ll_title_vp;
    /**
     * Tapping it goes to Click under id index6; setView_full shows it and setView_half hides it on
     * pad.
     */
    private RelativeLayout rl_back;            //全屏返回键
    /**
     * videoLoaing stays up until the tick loop sees the position pass currentPosition; textLoaing
     * shows while the player reports buffering.
     */
    private ImageView videoLoaing, textLoaing;
    //判断是否半屏播放
    private boolean ishalf;

    /**
     * Root column from the layout; the subject panel and teacher card are appended to it, and
     * videoResume, videoPause and OnComplete find the play button in it by tag.
     */
    LinearLayout basehome_center;

    /**
     * Subject index from the extras, -1 if absent; it picks the background (0, 1, anything else)
     * and which panel loadExpand builds.
     */
    private int xueke;
    /**
     * Catalogue positions, -1 if absent; childrenPosition + 1 multiplies the id in the progress
     * key, so a missing position gives the key "0".
     */
    private int unitPosition;
    private int childrenPosition;
    private ImageView im_db;

    /**
     * Book and lesson ids from the extras; onChange replaces nid and pid after a catalogue pick.
     */
    private String bid;
    private String nid;
    private String is_dc;
    private String pid;
    private String mid;
    private String ename;
    /**
     * Used in place of nid for the progress key when nid is empty.
     */
    String vid;

    /**
     * Subject panel built by loadExpand, or null when none applies; visible only in the half
     * layout.
     */
    private View scrollView;
    private ArrayList<Grade> gradelists;
    //视频预览图
    private ArrayList<String> videoImg;

    /**
     * 是否显示拓展页，由之前列表页传来
     */
    private boolean showExpand;
    /**
     * 功能页面是否有数据
     */
    private boolean hasFuctionView;
    /**
     * 是否显示拓展页
     */
    private boolean isShowExpand = false;
    /**
     * Whether the half layout is allowed; back from full screen returns to it only when true,
     * otherwise the page closes.
     */
    private boolean isShowHalf = true;

    private Typeface typeFace;
    private ConstraintLayout layout_teachers;
    /**
     * Created only when the isvideomulu extra is true, so it is null otherwise.
     */
    private VideoVipJumpUtils jumpUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // EventBus registration comes first so events arrive for the whole life of the page;
        // onDestroy unregisters.
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        Log.e("FreeVideoActivity", "onCreat");
        setContentView(R.layout.activity_viedo_play);
        Intent intent = getIntent();
        // A missing extra gives -1, which takes the last branch of each subject switch, so phones
        // fall back to the maths background.
        xueke = intent.getIntExtra("xueke", -1);
        ismulu = intent.getBooleanExtra("isvideomulu", false);
        videoImg = intent.getStringArrayListExtra("videoImg");
        mContext = this;
        basehome_center = findViewById(R.id.ll_basehome);
        ll_title_vp = findViewById(R.id.ll_title_vp);
        vp_iv_return = findViewById(R.id.vp_iv_return);
        vp_titleName = findViewById(R.id.vp_titleName);
        vp_mulu = findViewById(R.id.vp_mulu);
        // Pads get a landscape-locked 370 dp stage with a return button and a frame image; phones
        // get a 185 dp card below a transparent status bar.
        if (CustomUtils.isPad(mContext)) {//pad横屏
            StatusBarUtils.with(this).init();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            isPad = true;
            ll_title_vp.setVisibility(View.GONE);
            layoutpad = findViewById(R.id.rl_layout);
            LinearLayout.LayoutParams relativeParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            UIUtils.dp2px(mContext, 370));
            layoutpad.setLayoutParams(relativeParams);
            layoutpad.setBackground(BitMapUtils.getDrawable(mContext, R.mipmap.sp_vpbj));
            iv_fh = new ImageView(mContext);
            // 54 dp return button whose id iv_fanhui_pad routes its taps to onPressBack through
            // Click.
            RelativeLayout.LayoutParams params_iv_fh = new RelativeLayout.LayoutParams(UIUtils.dp2px(mContext,
                    54), UIUtils.dp2px(mContext, 54));
            params_iv_fh.topMargin = UIUtils.dp2px(mContext, 34);
            params_iv_fh.leftMargin = UIUtils.dp2px(mContext, 38);
            iv_fh.setId(R.id.iv_fanhui_pad);
            iv_fh.setImageDrawable(BitMapUtils.getDrawable(mContext, R.mipmap.sp_fanhui));
            iv_fh.setLayoutParams(params_iv_fh);
            iv_fh.setOnClickListener(new Click());
            layoutpad.addView(iv_fh);

            im_db = new ImageView(mContext);
            // Frame image 285 dp tall with a 16:9 width computed in integer pixels; for 570 px
            // tall the width is 570 * 16 / 9 = 9120 / 9 = 1013 px.
            RelativeLayout.LayoutParams params_im_db = new RelativeLayout.LayoutParams(UIUtils.dp2px(mContext,
                    285) * 16 / 9, UIUtils.dp2px(mContext,
                    285));
            params_im_db.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params_im_db.topMargin = UIUtils.dp2px(mContext, 28);
            im_db.setImageDrawable(BitMapUtils.getDrawable(mContext, R.mipmap.sp_vpdb));
            layoutpad.addView(im_db);
            im_db.setLayoutParams(params_im_db);

            // Video frame 15 dp shorter than the frame image and 8 dp lower, with the same 16:9
            // rule, so it sits inside that image; setView_half restores these exact sizes.
            layout_2 = new RelativeLayout(mContext);
            RelativeLayout.LayoutParams params_layout_2 = new RelativeLayout.LayoutParams(UIUtils.dp2px(mContext,
                    270) * 16 / 9, UIUtils.dp2px(mContext,
                    270));
            params_layout_2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params_layout_2.topMargin = UIUtils.dp2px(mContext, 36);
            layout_2.setLayoutParams(params_layout_2);
            layoutpad.addView(layout_2);
        } else {//手机竖屏
            StatusBarUtil.setTranslucentStatus(this);
            // Padding by the status bar height keeps the content below the translucent status bar;
            // setView_full removes it and setView_half puts it back.
            basehome_center.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
            vp_iv_return.setImageResource(R.mipmap.back_1);
            vp_titleName.setTextColor(getResources().getColor(R.color.ffffff));
            if (xueke == 0) {
                basehome_center.setBackgroundResource(R.mipmap.en_bg);
            } else if (xueke == 1) {
                basehome_center.setBackgroundResource(R.mipmap.yuwen_bg);
            } else  {
                basehome_center.setBackgroundResource(R.mipmap.math_bg);
            }
            layoutpad = findViewById(R.id.rl_layout);
            LinearLayout.LayoutParams relativeParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            UIUtils.dp2px(mContext, 185));
            layoutpad.setLayoutParams(relativeParams);
            // Black 180 dp frame inside the 185 dp container.
            layout_2 = new RelativeLayout(mContext);
            layout_2.setBackgroundColor(getResources().getColor(R.color.c000000));
            RelativeLayout.LayoutParams params_layout_2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    UIUtils.dp2px(mContext, 180));
            layout_2.setLayoutParams(params_layout_2);
            layoutpad.addView(layout_2);
        }

        //视频播放区域
        videoView = new VideoView(mContext);
        // The four align rules stretch the video to every edge of the frame.
        RelativeLayout.LayoutParams layoutParams_video = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams_video.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams_video.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams_video.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams_video.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        videoView.setLayoutParams(layoutParams_video);
        videoView.setOnCompletionListener(new OnComplete());
        layout_2.addView(videoView);
        // On a playback error the video stops and the tick loop ends so it does not keep polling;
        // returning true marks the error handled, so the completion listener is not called.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                LogUtils.i("\u64ad\u653e\u51fa\u9519");
                videoView.stopPlayback();
                handler.removeMessages(1);
                return true;
            }
        });
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Start of buffering shows the badge and its end hides it.
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    textLoaing.setVisibility(View.VISIBLE);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    textLoaing.setVisibility(View.GONE);
                } else if (what == MediaPlayer.MEDIA_INFO_AUDIO_NOT_PLAYING || what == MediaPlayer.MEDIA_INFO_VIDEO_NOT_PLAYING) { // 音频或视频未在播放时显示加载并恢复播放
                    textLoaing.setVisibility(View.VISIBLE);
                    // Besides showing the badge, resume is called on the view when the player
                    // reports that audio or video is not playing.
                    videoView.resume();
                } else {
                    // Any other info code hides the badge.
                    textLoaing.setVisibility(View.GONE);
                }
                return true;
            }
        });
        // Taps on the frame go to LayoutClick, which tells single from double taps.
        layout_2.setOnClickListener(new LayoutClick());

        //加载中图标
        videoLoaing = new ImageView(mContext);
        RelativeLayout.LayoutParams params_videoLoaing = new RelativeLayout.LayoutParams(UIUtils.dp2px(getContext(), 65),
                UIUtils.dp2px(getContext(), 65));
        params_videoLoaing.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoLoaing.setLayoutParams(params_videoLoaing);
        Glide.with(getContext()).load(R.mipmap.loaing_icon).into(videoLoaing);
        layout_2.addView(videoLoaing);

        // Buffering badge in the top right corner, hidden until onInfo reports buffering.
        textLoaing = new ImageView(mContext);
        RelativeLayout.LayoutParams params_textLoaing = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params_textLoaing.rightMargin = UIUtils.dip2px(mContext, 20);
        params_textLoaing.topMargin = UIUtils.dip2px(mContext, 15);
        textLoaing.setImageResource(R.mipmap.video_loaing_v);
        params_textLoaing.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        textLoaing.setLayoutParams(params_textLoaing);
        textLoaing.setVisibility(View.GONE);
        layout_2.addView(textLoaing);

        // The progress bar must exist before setView, which adds it to layout_progress; its touch
        // listener drags to seek.
        progress = new Progress(mContext);
        RelativeLayout.LayoutParams params_progress = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        progress.setLayoutParams(params_progress);
        progress.setOnTouchListener(new OnTouch());

        //拓展页是否显示
        showExpand = intent.getBooleanExtra("showExpand", false);
        childTitle = intent.getStringExtra("childName");//传入Title
        unitTitle = intent.getStringExtra("unitName");//传入Title
        unitPosition = intent.getIntExtra("unitPosition", -1);
        childrenPosition = intent.getIntExtra("childPosition", -1);
        bid = intent.getStringExtra("bid");
        nid = intent.getStringExtra("nid");
        //是否单独收费
        is_dc = intent.getStringExtra("is_dc");
        mid = intent.getStringExtra("mid");
        ename = intent.getStringExtra("ename");

        // Null when the extra is absent; VPFuction receives it as given.
        gradelists = (ArrayList<Grade>) intent.getSerializableExtra("gradeList");
        hasFuctionView = intent.getBooleanExtra("hasFuctionView", false);
        vp_titleName.setText(unitTitle);
        typeFace = Typeface.createFromAsset(mContext.getAssets(),"fonts/arialroundedmtbold.ttf");
        vp_titleName.setTypeface(typeFace);
        vp_iv_return.setOnClickListener(new Click());
        Log.e("FreeViedoPlay", "is_dc" + is_dc);
        pid = intent.getStringExtra("pid");
        vid = intent.getStringExtra("vid");
        String vkname = intent.getStringExtra("vkname");
        String teacher_id = intent.getStringExtra("teacher_id");
        // The presenter gets the ids before setVideoMsg hands it the video id, video name and
        // teacher id.
        mPresenter = new FreeVideoPlayerPresenter(this, xueke, bid, nid, hasFuctionView);
        mPresenter.setVideoMsg(vid, vkname, teacher_id);
        // The catalogue button exists only when the page was opened with isvideomulu.
        if (ismulu) {
            jumpUtils = new VideoVipJumpUtils(mContext, basehome_center, xueke, bid,
                    isPad, is_dc, mid, ename, hasFuctionView, false);
            jumpUtils.setListener(this);
            vp_mulu.setVisibility(View.VISIBLE);
            vp_mulu.setColorFilter(getResources().getColor(R.color.white));
            vp_mulu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While set, onResume skips its normal resume and onActivityResult hands
                    // results to jumpUtils; onChange and two event codes clear it.
                    isClickMulu = true;
                    Intent intent = new Intent(mContext, TopMuluVideoActvity.class);
                    intent.putExtra("xueke", xueke);
                    intent.putExtra("bid", bid);
                    intent.putExtra("mid", mid);
                    intent.putExtra("ename", ename);
                    intent.putExtra("unitPosition", unitPosition);
                    intent.putExtra("childPosition", childrenPosition);
                    startActivity(intent);
                    // Pads and phones use different slide-in animations for the catalogue.
                    if (CustomUtils.isPad(mContext)) {
                        overridePendingTransition(com.example.yyfunction.R.anim.actionsheet_dialog_in_pad, 0);
                    } else {
                        overridePendingTransition(com.example.yyfunction.R.anim.actionsheet_dialog_in, 0);
                    }
                }
            });
        }

        // isShowHalf() reads isShowExpand, so this order must stay.
        isShowExpand();
        isShowHalf();

        //有拓展页商品包权限，并且非学习中
        if (isShowExpand && (!TextUtils.equals(Constants.CHECK_GO_LINE, Constants.CHECK_IN))) {
            loadExpand();
        }

        //设置标题和中间部分
        setView();
        // Pads choose by isShowHalf; phones follow the current orientation, so a phone opened in
        // landscape starts full screen.
        if (isPad) {
            if (isShowHalf) {
                setView_half();
            } else {
                setView_full();
            }
        } else if (isLayoutLandscape()) {
            setView_full();
        } else {
            setView_half();
        }
        // Starting in landscape also hides the on-screen navigation bar when the device has one.
        if (isLayoutLandscape()) {
            if (PhoneUtil.hasNavBar(this)) {
                //隐藏底部虚拟导航栏，刘海屏
                PhoneUtil.hideBottomUIMenu(this);
            }
        }
    }

    public void isShowExpand() {
        // Stores the shared rule's result for isShowHalf and the panel check in onCreate.
        isShowExpand = isShowExpand(showExpand, hasFuctionView);
    }

    /**
     * Whether a player shows the function panel for these extras; the member player asks it too.
     */
    public static boolean isShowExpand(boolean showExpand, boolean hasFuctionView) {
        // When Constant.XX_ZX is "1" the result follows hasFuctionView, when it is "0" it follows
        // showExpand, and any other value gives false; for example XX_ZX "0", showExpand true,
        // hasFuctionView false gives true.
        boolean isShowExpand = false;
        //新学校
        if (TextUtils.equals("1", Constant.XX_ZX)) {
            if (hasFuctionView) {//用于控制功能入口
                isShowExpand = true;
            }
        } else if (TextUtils.equals("0", Constant.XX_ZX)) {
            //老学校
            if (showExpand) {
                isShowExpand = true;
            }
        }
        return isShowExpand;
    }

    /**
     * With Constant.XX_ZX "1" the half layout is allowed; otherwise a pad with no panel plays full
     * screen only; any other case keeps the current value, which starts true.
     */
    public void isShowHalf() {
        //新学校可半屏播放
        if (TextUtils.equals("1", Constant.XX_ZX)) {
            isShowHalf = true;
        } else if (isPad && !isShowExpand) {//老学校PAD全屏播放
            isShowHalf = false;
        }
    }

    private boolean isLayoutLandscape() {
        // Reads the orientation currently applied, not the one last requested, so it is correct
        // inside onConfigurationChanged.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Builds the overlay bars once. The ids index6, rl_play and index3 are what Click dispatches
     * on, and both bars are added after the VideoView so they draw above it.
     */
    private void setView() {
        //标题部分
        layout_top_rl = new RelativeLayout(this);
        layout_2.addView(layout_top_rl);
        // The top bar is 79 dp tall; the show and hide slides move it 89 dp, enough to clear it
        // fully.
        RelativeLayout.LayoutParams params_layout_top_rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(mContext, 79));
        layout_top_rl.setLayoutParams(params_layout_top_rl);
        layout_top_rl.setBackground(BitMapUtils.getDrawable(getApplicationContext(), R.mipmap.top_jianbian));
        rl_back = new RelativeLayout(mContext);
        layout_top_rl.addView(rl_back);
        rl_back.setOnClickListener(new Click());
        rl_back.setId(R.id.index6);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(UIUtils.dp2px(mContext, 42), RelativeLayout.LayoutParams.MATCH_PARENT);
        rl_back.setLayoutParams(relativeLayoutParams);
        ImageView iv_back = new ImageView(mContext);
        rl_back.addView(iv_back);
        RelativeLayout.LayoutParams params_iv_back = new RelativeLayout.LayoutParams(UIUtils.dp2px(mContext, 32),
                UIUtils.dp2px(mContext, 32));
        params_iv_back.leftMargin = UIUtils.dp2px(mContext, 10);
        params_iv_back.topMargin = UIUtils.dp2px(mContext, 14);//上下左右各阴影10分
        if (isPad) {
            iv_back.setBackground(BitMapUtils.getDrawable(getApplicationContext(), R.mipmap.half_back));
        } else {
            iv_back.setBackground(BitMapUtils.getDrawable(getApplicationContext(), R.mipmap.back_1));
        }
        iv_back.setLayoutParams(params_iv_back);
        tv_videoname = new TextView(mContext);
        tv_videoname.setGravity(Gravity.CENTER_VERTICAL);
        tv_videoname.setText(childTitle);
        // px2sp turns a pixel size into the sp value setTextSize expects here.
        tv_videoname.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(mContext, 34));
        tv_videoname.setTextColor(getResources().getColor(R.color.ffffff));
        RelativeLayout.LayoutParams params_tv_videoname = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, UIUtils.dp2px(mContext, 32));
        params_tv_videoname.addRule(RelativeLayout.RIGHT_OF, R.id.index6);
        params_tv_videoname.topMargin = UIUtils.dp2px(mContext, 14);
        params_tv_videoname.leftMargin = UIUtils.dp2px(mContext, 8);
        tv_videoname.setLayoutParams(params_tv_videoname);
        layout_top_rl.addView(tv_videoname);

        //底部交互部分
        layout_bottom_ll = new LinearLayout(mContext);
        layout_bottom_ll.setBackground(BitMapUtils.getDrawable(getApplicationContext(), R.mipmap.bottom_jianbian));
        layout_2.addView(layout_bottom_ll);
        RelativeLayout.LayoutParams params_layout_bottom_ll = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(mContext, 79));
        params_layout_bottom_ll.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout_bottom_ll.setLayoutParams(params_layout_bottom_ll);
        layout_bottom_ll.setGravity(Gravity.BOTTOM);
        rlPlay = new RelativeLayout(mContext);
        // The button starts in the paused state, with tag "1" and the play icon, and stays
        // unclickable until onPrepared.
        rlPlay.setTag("1");
        rlPlay.setOnClickListener(new Click());
        rlPlay.setClickable(false);
        rlPlay.setId(R.id.rl_play);
        LinearLayout.LayoutParams relativeLayoutParams_rl_play = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rlPlay.setLayoutParams(relativeLayoutParams_rl_play);
        layout_bottom_ll.addView(rlPlay);
        ImageView iv = new ImageView(mContext);
        rlPlay.addView(iv);
        RelativeLayout.LayoutParams params_iv = new RelativeLayout.LayoutParams(UIUtils.dp2px(mContext, 32),
                UIUtils.dp2px(mContext, 32));
        params_iv.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params_iv.leftMargin = UIUtils.dp2px(mContext, 8);
        params_iv.bottomMargin = UIUtils.dp2px(mContext, 15);//上下左右各阴影10分
        iv.setBackground(BitMapUtils.getDrawable(getApplicationContext(), R.mipmap.half_bofang));
        iv.setLayoutParams(params_iv);
        tv_video_progress = new TextView(mContext);
        tv_video_progress.setId(R.id.layout_phone);
        layout_bottom_ll.addView(tv_video_progress);
        LinearLayout.LayoutParams params_tv_video_progress = new LinearLayout.LayoutParams(UIUtils.dp2px(mContext, 40), UIUtils.dp2px(mContext, 32));
        params_tv_video_progress.bottomMargin = UIUtils.dp2px(mContext, 7);
        params_tv_video_progress.leftMargin = UIUtils.dp2px(mContext, 12);//上下左右各阴影10分
        tv_video_progress.setTextColor(getResources().getColor(R.color.ffffff));
        tv_video_progress.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(mContext, 22));
        tv_video_progress.setText("00:00");
        tv_video_progress.setGravity(Gravity.CENTER);
        tv_video_progress.setLayoutParams(params_tv_video_progress);
        layout_progress = new RelativeLayout(mContext);
        layout_bottom_ll.addView(layout_progress);
        layout_progress.addView(progress);
        LinearLayout.LayoutParams params_layout_progress = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(mContext, 32));
        params_layout_progress.leftMargin = UIUtils.dp2px(mContext, 10);
        params_layout_progress.rightMargin = UIUtils.dp2px(mContext, 10);
        params_layout_progress.bottomMargin = UIUtils.dp2px(mContext, 15);
        // Weight 1 lets the progress area take the width left between the two time labels and the
        // fullscreen button.
        params_layout_progress.weight = 1;
        layout_progress.setLayoutParams(params_layout_progress);
        tv_video_total_time = new TextView(mContext);
        tv_video_total_time.setId(R.id.tv_video_total_time);
        tv_video_total_time.setGravity(Gravity.CENTER);
        layout_bottom_ll.addView(tv_video_total_time);
        LinearLayout.LayoutParams params_tv_video_total = new LinearLayout.LayoutParams(UIUtils.dp2px(mContext, 40), UIUtils.dp2px(mContext, 32));
        params_tv_video_total.bottomMargin = UIUtils.dp2px(mContext, 7);
        params_tv_video_total.rightMargin = UIUtils.dp2px(mContext, 12);//上下左右各阴影10分
        tv_video_total_time.setTextColor(getResources().getColor(R.color.ffffff));
        tv_video_total_time.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(mContext, 22));
        tv_video_total_time.setText("00:00");
        tv_video_total_time.setLayoutParams(params_tv_video_total);
        // Fullscreen button, id index3; setView_full hides it and setView_half shows it.
        rlFullscreen = new RelativeLayout(mContext);
        rlFullscreen.setId(R.id.index3);
        LinearLayout.LayoutParams rlFullscreenParams = new LinearLayout.LayoutParams(UIUtils.dp2px(mContext, 42), RelativeLayout.LayoutParams.MATCH_PARENT);
        rlFullscreen.setLayoutParams(rlFullscreenParams);
        layout_bottom_ll.addView(rlFullscreen);
        ImageView iv1 = new ImageView(mContext);
        rlFullscreen.setOnClickListener(new Click());
        rlFullscreen.addView(iv1);
        RelativeLayout.LayoutParams params_iv1 = new RelativeLayout.LayoutParams(UIUtils.dp2px(mContext, 32),
                UIUtils.dp2px(mContext, 32));
        params_iv1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params_iv1.bottomMargin = UIUtils.dp2px(mContext, 15);//上下左右各阴影10分
        iv1.setBackground(BitMapUtils.getDrawable(getApplicationContext(), R.mipmap.half_quanping));
        iv1.setLayoutParams(params_iv1);
    }

    /**
     * 设置全屏布局
     * 视频区域等高，比例16:9，所以全屏后视频宽度=高度*16/9
     */
    private void setView_full() {
        // The "ishor" preference records the last layout so onResume can tell full screen from
        // half.
        SharePreferenceUtils.setBoolean(mContext, "ishor", true);
        // The fullscreen window flag hides the status bar; setView_half clears it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ishalf = false;
        rlFullscreen.setVisibility(View.GONE);
        layout_top_rl.setVisibility(View.VISIBLE);
        rl_back.setVisibility(View.VISIBLE);
        ll_title_vp.setVisibility(View.GONE);
        // The panel, teacher card and half-screen icon are hidden in full screen; each may still
        // be null, hence the checks.
        if (scrollView != null) {
            scrollView.setVisibility(View.GONE);
        }
        if (layout_teachers != null) {
            layout_teachers.setVisibility(View.GONE);
        }
        if (iv_center_half != null) {
            iv_center_half.setVisibility(View.GONE);
        }
        if (isPad) {
            LinearLayout.LayoutParams relativeParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);
            layoutpad.setLayoutParams(relativeParams);
            // Pad frame spans the screen height with a 16:9 width, centred vertically; for a 1200
            // px screen height the width is 1200 * 16 / 9 = 2133 px.
            RelativeLayout.LayoutParams params_vp = new RelativeLayout.LayoutParams(UIUtils.getScreenH() * 16 / 9, ViewGroup.LayoutParams.MATCH_PARENT);
            params_vp.addRule(RelativeLayout.CENTER_VERTICAL);
            layout_2.setLayoutParams(params_vp);
        } else {
            // Phone frame fills the screen width with the status bar padding removed, and the
            // video is re-centred in it.
            basehome_center.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutpad.setLayoutParams(params);
            layoutpad.setPadding(0, 0, 0, 0);
            RelativeLayout.LayoutParams params_vp = new RelativeLayout.LayoutParams(UIUtils.getScreenW(), ViewGroup.LayoutParams.MATCH_PARENT);
            layout_2.setLayoutParams(params_vp);
            if (!isPad) {
                RelativeLayout.LayoutParams params_video = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params_video.addRule(RelativeLayout.CENTER_IN_PARENT);
                videoView.setLayoutParams(params_video);
            }
        }
        // If playing, one auto-hide is queued for 5 seconds after the switch.
        if (isplaying) {
            disappearTime++;
            handler.postDelayed(DisAppearRunnable, 5000);
        }
        if (isPad) {
            basehome_center.setBackgroundColor(getResources().getColor(R.color.a000000));
        } else {
            if (xueke == 0) {
                basehome_center.setBackgroundResource(R.mipmap.en_bg);
            } else if (xueke == 1) {
                basehome_center.setBackgroundResource(R.mipmap.yuwen_bg);
            } else  {
                basehome_center.setBackgroundResource(R.mipmap.math_bg);
            }
        }
        //全屏中央图标播放/暂停
        if (null == iv_center_full) {
            iv_center_full = new ImageView(mContext);
            RelativeLayout.LayoutParams params_iv_center = new RelativeLayout.LayoutParams(UIUtils.dp2px(mContext, 71),
                    UIUtils.dp2px(mContext, 71));
            params_iv_center.addRule(RelativeLayout.CENTER_IN_PARENT);
            iv_center_full.setLayoutParams(params_iv_center);
            layout_2.addView(iv_center_full);
        }
        // The frame width has changed, so the track width is measured again after the next layout
        // pass.
        getProgressWidth();
    }

    /**
     * 设置半屏或竖屏布局
     * 视频区域等高，比例16:9
     */
    private void setView_half() {
        // Records the half layout for onResume and brings the status bar back.
        SharePreferenceUtils.setBoolean(mContext, "ishor", false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ishalf = true;
        rlFullscreen.setVisibility(View.VISIBLE);
        // Pads keep the overlay top bar but hide its back arrow; phones hide the overlay bar and
        // show the title row instead.
        if (isPad) {//PAD只显示返回箭头
            ll_title_vp.setVisibility(View.GONE);
            rl_back.setVisibility(View.GONE);
        } else {
            layout_top_rl.setVisibility(View.GONE);
            ll_title_vp.setVisibility(View.VISIBLE);
        }
        if (scrollView != null) {
            scrollView.setVisibility(View.VISIBLE);
        }
        if (layout_teachers != null) {
            layout_teachers.setVisibility(View.VISIBLE);
        }
        if (iv_center_full != null) {
            iv_center_full.setVisibility(View.GONE);
        }
        if (isPad) {
            LinearLayout.LayoutParams relativeParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            UIUtils.dp2px(mContext, 370));
            layoutpad.setLayoutParams(relativeParams);
            // Same 16:9 frame as the pad setup in onCreate, 270 dp tall and 36 dp from the top.
            RelativeLayout.LayoutParams params_vp = new RelativeLayout.LayoutParams(UIUtils.dp2px(mContext, 270) * 16 / 9, UIUtils.dp2px(mContext, 270));
            params_vp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params_vp.topMargin = UIUtils.dp2px(mContext, 36);
            layout_2.setLayoutParams(params_vp);
        } else {
            // Phones get back the status bar padding, the bordered 185 dp card with margins, and a
            // video stretched to every edge of the frame.
            basehome_center.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
            LinearLayout.LayoutParams relativeParams =
                    new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            UIUtils.dp2px(mContext, 185));
            relativeParams.leftMargin = (int) mContext.getResources().getDimension(R.dimen.dp_16);
            relativeParams.rightMargin = (int) mContext.getResources().getDimension(R.dimen.dp_16);
            relativeParams.topMargin = (int) mContext.getResources().getDimension(R.dimen.dp_16);
            relativeParams.bottomMargin = (int) mContext.getResources().getDimension(R.dimen.dp_5);
            layoutpad.setLayoutParams(relativeParams);
            layoutpad.setBackgroundResource(R.drawable.border_c5_solid_fff);
            layoutpad.setPadding((int) mContext.getResources().getDimension(R.dimen.dp_3),
                    (int) mContext.getResources().getDimension(R.dimen.dp_3),
                    (int) mContext.getResources().getDimension(R.dimen.dp_3),
                    (int) mContext.getResources().getDimension(R.dimen.dp_3));
            RelativeLayout.LayoutParams params_vp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params_vp.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout_2.setLayoutParams(params_vp);
            RelativeLayout.LayoutParams params_video = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            params_video.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params_video.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params_video.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params_video.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            videoView.setLayoutParams(params_video);
        }
        if (isPad) {
            basehome_center.setBackgroundColor(getResources().getColor(R.color.ececec));
        } else {
            if (xueke == 0) {
                basehome_center.setBackgroundResource(R.mipmap.en_bg);
            } else if (xueke == 1) {
                basehome_center.setBackgroundResource(R.mipmap.yuwen_bg);
            } else  {
                basehome_center.setBackgroundResource(R.mipmap.math_bg);
            }
        }

        //半屏中央图标播放/暂停
        if (null == iv_center_half) {
            iv_center_half = new ImageView(mContext);
            RelativeLayout.LayoutParams params_iv_center = new RelativeLayout.LayoutParams(UIUtils.dp2px(mContext, 60),
                    UIUtils.dp2px(mContext, 60));
            params_iv_center.addRule(RelativeLayout.CENTER_IN_PARENT);
            iv_center_half.setLayoutParams(params_iv_center);
            layout_2.addView(iv_center_half);
        }
        getProgressWidth();
    }

    /**
     * 获取进度条宽度，这里不能同步获取，在OnGlobalLayoutListener中进度条View加载完成执行
     */
    private void getProgressWidth() {
        // Width cannot be read before layout, so it is read in the next global layout callback.
        // The listener removes itself on its first call, so each call measures once; for example a
        // 640 px bar with 20 dp = 40 px gives i_progress 600.
        progress.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                progress.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                i_progress = progress.getWidth() - UIUtils.dp2px(mContext, 20);
                LogUtils.i("progress\u52a0\u8f7d\u5b8c\u6210\uff0ci_progress:" + i_progress);
            }
        });
    }

    @Override
    public void onChange(MuLuBean.NavdataBean.ChildBean number, String vid, String videoId, String teacher_id) {
        isClickMulu = false;
        childTitle = number.getName();
        unitTitle = number.getStickyHeadName();
        vp_titleName.setText(unitTitle);
        nid = number.getNid();
        pid = number.getPid();
        unitPosition = number.getuPosition();
        childrenPosition = number.getcPosition();
        this.vid = vid;
        videoImg = (ArrayList<String>) number.getVideocover();
        if (tv_videoname != null) {
            tv_videoname.setText(childTitle);
        }
        mPresenter.setVideoMsg(vid, videoId, teacher_id);
        updateExpand(scrollView, bid, nid, pid, childTitle, unitPosition, videoImg);
    }

    /**
     * The panel follows the lesson picked in the catalogue; the member player's too.
     */
    public static void updateExpand(View scrollView, String bid, String nid, String pid, String childTitle,
                                    int unitPosition, ArrayList<String> videoImg) {
        // Only an SXVideoBottomNewView is refreshed, and only when the book version check passes
        // and Constants.XX_ZX is "0"; other panels keep their first data, and a null view does
        // nothing.
        if (scrollView != null) {
            if (DataManager.getInstance().requestSXBookVersion(bid)) {
                if (TextUtils.equals("0", Constants.XX_ZX)) {
                    //老学校
                    if (scrollView instanceof SXVideoBottomNewView) {
                        ((SXVideoBottomNewView) scrollView).updateDate(bid, nid, pid, childTitle, unitPosition, videoImg);
                    }
                }
            }
        }
    }

    //标题栏
    void topTitle_show() {
        // The flag changes at once so taps during the 200 ms slide see the new state; the slide
        // starts 89 dp above, the bar's 79 dp height plus 10 dp.
        bshow_hide = true;
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
                -UIUtils.dp2px(mContext, 89), 0);
        translateAnimation.setDuration(200);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layout_top_rl.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        layout_top_rl.startAnimation(translateAnimation);
    }

    //标题栏
    void topTitle_hide() {
        // Slides the bar up 89 dp and sets it GONE only when the slide ends.
        bshow_hide = false;
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
                0, -UIUtils.dp2px(mContext, 89));
        translateAnimation.setDuration(200);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layout_top_rl.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        layout_top_rl.startAnimation(translateAnimation);
    }

    //播放进度条
    void bottomTitle_hide() {
        // Hiding the bottom bar also drops the centre icon for the current layout and cancels its
        // pending fade.
        bshow_hide = false;
        if (ishalf) {
            if (iv_center_half != null && iv_center_half.getVisibility() == View.VISIBLE) {
                iv_center_half.setVisibility(View.GONE);
                handler.removeCallbacks(CenterIvRunnable);
            }
        } else {
            if (iv_center_full != null && iv_center_full.getVisibility() == View.VISIBLE) {
                iv_center_full.setVisibility(View.GONE);
                handler.removeCallbacks(CenterIvRunnable);
            }
        }
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0,
                UIUtils.dp2px(mContext, 89));
        translateAnimation.setDuration(200);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layout_bottom_ll.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        layout_bottom_ll.startAnimation(translateAnimation);
    }

    //播放进度条
    void bottomTitle_show() {
        // Slides the bar up from 89 dp below and sets it VISIBLE when the slide ends.
        bshow_hide = true;
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
                UIUtils.dp2px(mContext, 89), 0);
        translateAnimation.setDuration(200);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layout_bottom_ll.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        layout_bottom_ll.startAnimation(translateAnimation);
    }

    /**
     * 恢复播放
     */
    void videoResume() {
        // findViewWithTag returns the first view under basehome_center tagged "1", the paused play
        // button; if the button already holds "2" the icon is left alone. Its child 0 is the icon
        // image.
        View view = basehome_center.findViewWithTag("1");
        if (view != null) {
            view.setTag("2");
            ((RelativeLayout) view).getChildAt(0).setBackground(BitMapUtils.getDrawable(getApplicationContext(), R.mipmap.half_zt));
        }
        // At position 0 the bar and label reset and the tick loop restarts; removing message 1
        // first keeps a single loop running.
        if (currentPosition == 0) {
            progress.setWidth(0);
            tv_video_progress.setText("00:00");
            handler.removeMessages(1);
            handler.sendEmptyMessage(1);
        }
        videoView.start();
        isplaying = true;
        // Clearing this keeps onPause from recording the lesson as finished once playback resumes.
        isPalyFinish = false;
    }

    /**
     * 暂停播放
     */
    void videoPause() {
        // Mirrors videoResume: flips the playing button back to "1" with the play icon, then
        // pauses.
        View view = basehome_center.findViewWithTag("2");
        if (view != null) {
            view.setTag("1");
            ((RelativeLayout) view).getChildAt(0).setBackground(BitMapUtils.getDrawable(getApplicationContext(), R.mipmap.half_bofang));
        }
        videoView.pause();
        isplaying = false;
    }

    /**
     * 设置Presenter
     */
    @Override
    public void setPresenter(FreeVideoPlayerContract.IPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * 获取视图上下文
     */
    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * 设置视频播放位置
     */
    @Override
    public void setPlayPosition(int position) {
        // Saved position from the presenter; onPrepared may move it further by the stored
        // fraction.
        currentPosition = position;
    }

    boolean ismulu;

    /**
     * 获取视频地址开始播放
     */
    @Override
    public void videoPlayer(String url) {
        // Preparation happens later, so all setup that needs the length waits in onPrepared.
        videoView.setVideoURI(Uri.parse(url));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                LogUtils.i("videoPlayer onPrepared");
                // Controls and double taps are enabled only once the length is known.
                rlPlay.setClickable(true);//视频Ready后给pause按钮状态和点击事件
                bDoubleclick = true; //视频和双击事件可点
                Duration = mp.getDuration();
                // Length formatted as mm:ss with zero padding; 125000 ms gives 2 and 5, so
                // "02:05", and 605000 ms gives 10 and 5, so "10:05".
                int minutes = mp.getDuration() / 1000 / 60;
                int seconds = mp.getDuration() / 1000 % 60;
                String time;
                if (minutes > 9 && seconds > 9) {
                    time = minutes + ":" + seconds;
                } else if (minutes < 10 && seconds > 9) {
                    time = "0" + minutes + ":" + seconds;
                } else if (minutes > 9) {
                    time = minutes + ":0" + seconds;
                } else time = "0" + minutes + ":0" + seconds;
                String s;
                // Progress key is the numeric id times childrenPosition + 1; nid "12" at
                // childrenPosition 2 gives "36". onPause builds the same key.
                if (TextUtils.isEmpty(nid)) {
                    s = Integer.parseInt(vid) * (childrenPosition + 1) + "";
                } else {
                    s = Integer.parseInt(nid) * (childrenPosition + 1) + "";
                }

                float process = CustomUtils.getProcess(bid, s);
                Log.d("test", " Process=" + process + "  " + Duration + "  " + Duration * process + "   " + currentPosition + "   " +
                        (currentPosition != 0 && process != 1.0f && currentPosition < Duration * process));
                // Resume from the stored fraction when it is neither 0 nor 1 and lies ahead of
                // currentPosition; with Duration 200000, fraction 0.5 and currentPosition 0,
                // playback resumes at 100000.
                if (process != 1.0f && Duration * process > 0 && currentPosition < Duration * process
                        && Duration * process < Duration) {
                    currentPosition = (int) (Duration * process);
                }
                // A position at or past the end starts the video over.
                if (currentPosition >= Duration) {
                    currentPosition = 0;
                }
                //发送总时间
                Log.d("test", "----getProcess==" + currentPosition);
                tv_video_total_time.setText(time);
                // Restart the tick loop with one message so the total and current time show at
                // once.
                handler.removeMessages(1);
                handler.sendEmptyMessage(1);
                // Seek and draw the bar before starting so the label does not flash 00:00 on a
                // resumed video.
                if (0 != currentPosition) {
                    videoView.seekTo(currentPosition);
                    setPosition(currentPosition);
                    isplaying = mPresenter.getHistoryPlaying();
                    videoResume();
                } else {
                    videoResume();
                }
            }
        });
    }

    public void loadExpand() {
        // Built at most once; later calls keep the first panel.
        if (scrollView == null) {
            scrollView = loadExpand(this, basehome_center, xueke, bid, nid, pid, unitTitle, childTitle, is_dc,
                    hasFuctionView, gradelists, unitPosition, videoImg);
        }
    }

    /**
     * Adds the subject's function panel (0 English, 1 Chinese, 2 maths) under the video and returns
     * it, or null for another subject. The member player builds its panel here too.
     */
    public static View loadExpand(Activity activity, LinearLayout basehome_center, int xueke, String bid, String nid,
                                  String pid, String unitTitle, String childTitle, String is_dc, boolean hasFuctionView,
                                  ArrayList<Grade> gradelists, int unitPosition, ArrayList<String> videoImg) {
        // Any subject other than 0, 1 or 2 returns null and adds nothing to the column.
        View scrollView = null;
        switch (xueke) {
            case 0:
                scrollView = new VPFuction().getView(activity, bid, nid, pid, unitTitle, is_dc, hasFuctionView, gradelists);
                basehome_center.addView(scrollView);
                break;
            case 1:
                YWVideoBottomView VideoBottomView = new YWVideoBottomView(activity, bid, nid, childTitle, activity, is_dc);
                scrollView = VideoBottomView.getView();
                // On phones the Chinese panel gets a transparent background.
                if (!CustomUtils.isPad(activity)) {
                    scrollView.setBackgroundColor(activity.getResources().getColor(R.color.touming));
                }
                basehome_center.addView(scrollView);
                break;
            case 2:
                // Maths uses the new panel only when the book version check passes and
                // Constants.XX_ZX is "0"; every other case uses the older panel.
                if (DataManager.getInstance().requestSXBookVersion(bid)) {
                    if (TextUtils.equals("0", Constants.XX_ZX)) {
                        SXVideoBottomNewView newVideoBottomView = new SXVideoBottomNewView(activity);
                        scrollView = newVideoBottomView.setData(bid, nid, pid, childTitle, unitPosition, videoImg, activity);
                    } else {
                        SXVideoBottomView oldVideoBottomView = new SXVideoBottomView(activity);
                        scrollView = oldVideoBottomView.setData(bid, nid, pid, childTitle, unitPosition, videoImg, activity);
                    }
                } else {
                    SXVideoBottomView oldVideoBottomView = new SXVideoBottomView(activity);
                    scrollView = oldVideoBottomView.setData(bid, nid, pid, childTitle, unitPosition, videoImg, activity);
                }
                basehome_center.addView(scrollView);
                break;
        }
        return scrollView;
    }

    @Override
    public void loadTeacher(TeacherDataBean.Teacher teacher) {
        // The first call inflates the card for pad or phone, adds it under the video and binds the
        // image, name, title and text; later calls only show the existing card again, keeping what
        // was bound first.
        if (layout_teachers == null) {
            LinearLayout.LayoutParams params;
            if (isPad) {
                layout_teachers = (ConstraintLayout) View.inflate(mContext, R.layout.layout_teacher_pad, null);
                params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 684), ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = UIUtils.dip2px(mContext, 21);
                params.gravity = Gravity.CENTER_HORIZONTAL;
            } else {
                layout_teachers = (ConstraintLayout) View.inflate(mContext, R.layout.layout_teacher, null);
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(UIUtils.dip2px(mContext, 21), UIUtils.dip2px(mContext, 21), UIUtils.dip2px(mContext, 21), 0);
            }
            layout_teachers.setLayoutParams(params);
            basehome_center.addView(layout_teachers);
            ImageViewPlus3 iv_head = layout_teachers.findViewById(R.id.iv_head);
            Glide.with(this).load(teacher.getImage()).into(iv_head);
            TextView tv_name = layout_teachers.findViewById(R.id.tv_name);
            tv_name.setText(teacher.getName());
            TextView tv_title = layout_teachers.findViewById(R.id.tv_title);
            tv_title.setText(teacher.getTitle());
            TextView tv_introduce = layout_teachers.findViewById(R.id.tv_introduce);
            tv_introduce.setText(teacher.getContent());
        } else {
            layout_teachers.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        // Rotation lands here; landscape gets the full layout and portrait the half layout.
        super.onConfigurationChanged(config);
        LogUtils.i("\u6839\u636e\u6a2a\u7ad6\u5c4f\u8bbe\u7f6e\u5e03\u5c40");
        if (isLayoutLandscape()) {
            setView_full();
        } else {
            setView_half();
            // If the bars were hidden in full screen, the bottom bar slides back for the half
            // layout.
            if (bshow_hide) {
                // removeCallbacks drops every pending DisAppearRunnable, so both counters go
                // back to zero with it.
                disappearTime = 0;
                count = 0;
                handler.removeCallbacks(DisAppearRunnable);
            } else {
                bottomTitle_show();
            }
        }
        // halfScreem and the fullscreen button remove message 1 before asking for a rotation, so
        // the loop restarts here.
        handler.sendEmptyMessage(1);
    }

    /**
     * 半屏播放并更新界面
     */
    private void halfScreem() {
        LogUtils.i("\u534a\u5c4f\u64ad\u653e");
        // The tick loop stops while the layout changes. Phones request portrait and finish the
        // switch in onConfigurationChanged; pads switch at once and restart the loop themselves.
        handler.removeMessages(1);
        if (!isPad) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setView_half();
            handler.sendEmptyMessage(1);
            // If the bars are shown, pending hides are cancelled with both counters reset; if
            // hidden, both bars slide back.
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
     * 设置当前位置
     */
    void setPosition(int i) {
        // Draws the bar and label for position i in milliseconds; for i = 65000, Duration 200000
        // and i_progress 600 the width is 195 px and the label is "01:05".
        percent = i * 1.0f / Duration;
        progress.setWidth((int) (percent * i_progress));
        float time = i * 1.0f / 1000;
        int cheng = (int) (time / 60);
        int yu = (int) (time % 60);
        String timef;
        if (cheng > 9 && yu > 9) {
            timef = cheng + ":" + yu;
        } else if (cheng < 10 && yu > 9) {
            timef = "0" + cheng + ":" + yu;
        } else if (cheng > 9) {
            timef = cheng + ":0" + yu;
        } else {
            timef = "0" + cheng + ":0" + yu;
        }
        tv_video_progress.setText(timef);
    }

    /**
     * Set by the catalogue button and cleared by onChange and two event codes.
     */
    private boolean isClickMulu = false;
    public boolean isActivityPause = false;

    @Override
    protected void onResume() {
        super.onResume();
        isActivityPause = true;
        // Marks this page for isStatistics, which acts only while GOTO_FUNCTION is 2.
        Constant.GOTO_FUNCTION = 2;
        String id = "";
        if (TextUtils.isEmpty(nid)) {
            id = vid;
        } else {
            id = nid;
        }

        // The normal path restarts the loading icon, auto-hide and tick loop; the catalogue path
        // only runs the VIP check for a new pick.
        if (!isClickMulu) {
            Log.e("FreeVideoActivity", "onResume");
            MobclickAgent.onResume(this);
            if (null != videoLoaing) {
                videoLoaing.setVisibility(View.VISIBLE);
            }
            boolean ishor = SharePreferenceUtils.getBoolean(mContext, "ishor", false);
            Log.e("FreeVideoActivity", ishor + "/" + mPresenter.getHistoryPlaying() + "/" + bshow_hide + "  " + !handler.hasMessages(1));
            // Queue an auto-hide only if the last layout was full screen, the presenter reports it
            // was playing and the bars are shown.
            if (ishor && mPresenter.getHistoryPlaying() && bshow_hide) {
                disappearTime++;
                handler.postDelayed(DisAppearRunnable, 5000);
            }
            if (!handler.hasMessages(1)) {//判断进度条循环是否已经发起了，没有发起进度条转起来
                handler.sendEmptyMessage(1);
            }
        } else {
            // number holds the last pick from an event, and isShowVip is true only when that pick
            // was a different lesson; the flag is reset so the check runs once.
            if (number != null) {
                jumpUtils.isCheckVip(number, isShowVip);
                isShowVip = false;
            }
        }
    }

    /**
     * Last catalogue lesson received through EventBus.
     */
    MuLuBean.NavdataBean.ChildBean number;

    @Override
    protected void onPause() {
        super.onPause();
        isActivityPause = false;
        Log.e("FreeVideoActivity", "onPause    " + currentPosition + "  " + Duration + "  "
                + currentPosition / (Duration * 1.0));
        MobclickAgent.onPause(this);
        // Stopping the tick loop first keeps currentPosition fixed while it is saved.
        handler.removeMessages(1);
        mPresenter.saveProgress(currentPosition, isplaying);
        float process;
        // Fraction watched: 0 when the length is unknown, 1 once finished, else capped at 1; 50000
        // of 200000 ms stores 0.25.
        if (Duration == 0) {
            process = 0;
        } else {
            process = currentPosition / (Duration * 1.0f);
        }
        if (isPalyFinish) {
            process = 1;
        }
        if (process > 1) {
            process = 1;
        }
        String s;
        if (TextUtils.isEmpty(nid)) {
            s = Integer.parseInt(vid) * (childrenPosition + 1) + "";
        } else {
            s = Integer.parseInt(nid) * (childrenPosition + 1) + "";
        }
        //保存视频进度
        CustomUtils.setVideoProcess(bid, s, process, "");
        // Pausing last keeps isplaying true for the saveProgress call above.
        if (isplaying) {
            videoPause();
        }
    }

    /**
     * 点击键盘事件
     * 如果全屏播放，返回半屏播放
     * 否则关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Back from full screen returns to half when allowed; otherwise the page closes.
            // Returning true consumes the key in both cases.
            if (!ishalf && isShowHalf) {
                halfScreem();
            } else {
                onPressBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        //返回时统计
        if (UMUtils.JUMP_EXIT == 0) {
            UMUtils.postUMEventTime(mContext, 0, "xue_xi_fan_hui_mu_lu", null, 0);
        } else if (UMUtils.JUMP_EXIT == 1) {
            UMUtils.postUMEventTime(mContext, 0, UMUtils.XIN_QU_ZHUANG_XUE_XI, null, 0);
        }
        super.onDestroy();
        EventBusUtil.unregister(this);
        // Resolves the BitmapUtil.pathImage folder against the mounted card list and deletes its
        // files.
        List<String> mounthPath = SdCardInfo.getInstance().sdCardsList;
        String assetsPath = FileUtils.checkFilePath(BitmapUtil.pathImage, mounthPath);
        //删除文件夹内所有文件
        FileUtils.deleteFolderFile(assetsPath, true);
    }

    //友盟统计
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUMStatistics(Object o) {
        // Receives every posted object on the main thread; Event codes are handled here and plain
        // strings below.
        if (o instanceof Event) {
            Event event = (Event) o;
            switch (event.getCode()) {
                case 6710886:
                    // This code passes the event data as a string to isStatistics.
                    isStatistics(event.getData().toString());
                    break;
                case 2236962:
                    // This code clears isClickMulu and resumes playback.
                    isClickMulu = false;
                    videoResume();
                    break;
                case 5662294:
                    //视频目录选中一个视频跳转过来状态
                    number = (MuLuBean.NavdataBean.ChildBean) event.getData();
                    // The same lesson as playing just resumes; a different one is flagged so
                    // onResume runs the VIP check.
                    if (TextUtils.equals(nid, number.getNid())
                            && unitPosition == number.getuPosition()
                            && childrenPosition == number.getcPosition()) {
                        isClickMulu = false;
                        videoResume();
                    } else {
                        isShowVip = true;
                    }
                    break;
            }
        }
        // Plain string events go to the same statistics check.
        if (o instanceof String) {
            isStatistics(o.toString());
        }
    }

    private boolean isShowVip = false;

    private void isStatistics(String isStatus) {
        // Sends the event only while this page set GOTO_FUNCTION to 2 and the stored
        // FUNCTION_IS_STATUS equals the given string; removing the key first makes it fire once
        // per stored value.
        if (Constant.GOTO_FUNCTION == 2 && //2=大视频页
                SharePreferenceUtils.getString(mContext, "FUNCTION_IS_STATUS", "")
                        .equals(isStatus)) {
            Log.d("test", "\u8fdb\u5165\u4e86:\u529f\u80fd->\u5b66\u4e60");
            SharePreferenceUtils.remove(mContext, "FUNCTION_IS_STATUS");
            UMUtils.postUMEventTime(mContext, 0, "gong_neng_fan_hui_xue_xi", null, 0);
        }
    }

    /**
     * 关闭页面
     */
    private void onPressBack() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the catalogue was opened its results go to jumpUtils only; other results go to the
        // panel.
        if (isClickMulu && jumpUtils != null) {
            jumpUtils.onActivityResult(requestCode, resultCode, data);
            return;
        }
        onExpandResult(scrollView, requestCode, resultCode, data);
    }

    /**
     * A result for the panel (the maths panels' pay box); the member player hands its own here too.
     */
    public static void onExpandResult(View scrollView, int requestCode, int resultCode, Intent data) {
        // Only the two maths panels take results; a null or other panel matches neither check.
        if (scrollView instanceof SXVideoBottomView) {
            ((SXVideoBottomView) scrollView).onActivityResult(requestCode, resultCode, data);
        }
        if (scrollView instanceof SXVideoBottomNewView) {
            ((SXVideoBottomNewView) scrollView).onActivityResult(requestCode, resultCode, data);
        }
    }

    class Click implements View.OnClickListener {
        @Override
        @SingleClick
        public void onClick(View v) {
            // Taps are told apart by view id: play button, fullscreen button, overlay back, title
            // back and pad back.
            int id = v.getId();
            if (id == R.id.rl_play) {
                String tag = (String) v.getTag();
                // The tag holds the button state, "1" paused and "2" playing, kept in step with
                // videoResume and videoPause.
                switch (tag) {
                    case "1"://暂停状态
                        v.setTag("2");
                        if (currentPosition == 0) {
                            progress.setWidth(0);
                            tv_video_progress.setText("00:00");
                            handler.removeMessages(1);
                            handler.sendEmptyMessage(1);
                        }
                        videoView.start();
                        isplaying = true;
                        isPalyFinish = false;
                        //全屏5秒后隐藏标题栏和进度条
                        if (!ishalf) {
                            disappearTime++;
                            handler.postDelayed(DisAppearRunnable, 5000);
                        }
                        ((RelativeLayout) v).getChildAt(0).setBackground(BitMapUtils.getDrawable(getApplicationContext(),
                                R.mipmap.half_zt));
                        break;
                    case "2"://播放状态
                        v.setTag("1");
                        videoView.pause();
                        isplaying = false;
                        ((RelativeLayout) v).getChildAt(0).setBackground(BitMapUtils.getDrawable(getApplicationContext(),
                                R.mipmap.half_bofang));
                        // removeCallbacks cancels every pending hide, so both counters go back to
                        // zero with it, or DisAppearRunnable will never reach count == disappearTime.
                        disappearTime = 0;
                        count = 0;
                        handler.removeCallbacks(DisAppearRunnable);
                        break;
                }
            } else if (id == R.id.index3) {//全屏播放按钮
                LogUtils.i("\u5168\u5c4f\u64ad\u653e");
                if (isPad) {
                    handler.sendEmptyMessage(1);
                    setView_full();
                } else {
                    handler.removeMessages(1);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            } else if (id == R.id.index6) {//VP返回
                if (isShowHalf) {
                    halfScreem();
                } else {
                    onPressBack();
                }
            } else if (id == R.id.vp_iv_return) {//半屏返回
                onPressBack();
            } else if (id == R.id.iv_fanhui_pad) {
                onPressBack();
            }
        }
    }

    /**
     * 触屏事件：实现进度拖拽功能
     */
    class OnTouch implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The tick loop stops during a drag so it does not redraw the bar under the finger.
            handler.removeMessages(1);
            int location[] = new int[2];                //获取View在屏幕上坐标值
            v.getLocationOnScreen(location);
            // Finger x within the bar; the drawn width is clamped to 0 through the bar width.
            int x = (int) (event.getRawX() - location[0]);  //event.getRawX()算的是相对屏幕最左侧的位置
            if (x >= 0 && x <= v.getWidth()) {
                ((Progress) v).setWidth(x);
            } else if (x < 0) {
                ((Progress) v).setWidth(0);
            } else {
                ((Progress) v).setWidth(v.getWidth());
            }
            // The seek happens only on release or cancel, after which the loop restarts.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                float percent = x * 100.0f / v.getWidth();
                if (percent <= 0) {
                    percent = 0;
                } else if (percent > 100) {
                    percent = 100;
                }
                // With a bar width of 600, x = 150 gives 25 percent, 50000 ms of a 200000 ms
                // video, and a seek to 50001.
                float position = Duration * percent / 100;
                videoView.seekTo((int) position + 1);
                handler.sendEmptyMessage(1);
            }
            // In full screen each touch event, moves included, queues one more 5-second hide.
            if (!ishalf) {
                disappearTime++;
                handler.postDelayed(DisAppearRunnable, 5000);
            }
            return true;
        }

    }

    private boolean isPalyFinish = false;

    class OnComplete implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer player) {
            LogUtils.i("\u89c6\u9891\u64ad\u653e\u5b8c\u6210");
            // Draws the bar full and marks the lesson finished, so onPause saves 1 as the
            // fraction.
            setPosition(player.getDuration());
            isPalyFinish = true;
            handler.removeMessages(1);
            // Position 0 restarts the next play from the beginning; the presenter is told playback
            // stopped.
            currentPosition = 0;
            mPresenter.saveProgress(currentPosition, false);
            // Button flips back to the paused "1" state with the play icon.
            View view1 = basehome_center.findViewWithTag("2");
            if (view1 != null) {
                view1.setTag("1");
                ((RelativeLayout) view1).getChildAt(0).setBackground(BitMapUtils.getDrawable(getApplicationContext(), R.mipmap.half_bofang));
            }
            // In full screen, on a phone in landscape or a pad in the full layout, the bars slide
            // back so controls can be seen.
            if (!isPad && isLayoutLandscape()) {
                topTitle_show();
                bottomTitle_show();
            } else if (isPad && !ishalf) {
                topTitle_show();
                bottomTitle_show();
            }
        }
    }

    /**
     * 布局点击事件：双击播放/暂停，全屏播放时单击显示/隐藏标题栏和进度条
     */
    class LayoutClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Two taps within 300 ms count as a double tap and toggle play and pause; a single tap
            // waits 300 ms before acting.
            currentTime = System.currentTimeMillis();
            if (currentTime - lastTime < 300) {
                LogUtils.e("\u89c6\u9891\u5904\u4e8e\u53cc\u51fb\u72b6\u6001");
                LogUtils.e("\u89c6\u9891\u662f\u5426\u53ef\u53cc\u51fb" + bDoubleclick);
                if (bDoubleclick) {
                    bDoubleclick = false;
                    LogUtils.e("\u89c6\u9891\u662f\u5426\u64ad\u653e\u72b6\u6001" + isplaying);
                    if (!isplaying) {
                        LogUtils.i("\u89c6\u9891\u53cc\u51fb\u5f00\u59cb");
                        videoResume();
                        if (ishalf) {
                            if (iv_center_half.getVisibility() == View.GONE) {
                                iv_center_half.setVisibility(View.VISIBLE);
                                iv_center_half.setBackground(BitMapUtils.getDrawable(getApplicationContext(), R.mipmap.center_bofang));
                                if (iv_center_full != null) {
                                    iv_center_full.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // Resuming in full screen with bars shown queues a hide in 5 seconds.
                            if (bshow_hide) {
                                disappearTime++;
                                handler.postDelayed(DisAppearRunnable, 5000);
                            }
                            if (iv_center_full.getVisibility() == View.GONE) {
                                iv_center_full.setVisibility(View.VISIBLE);
                                iv_center_full.setBackground(BitMapUtils.getDrawable(getApplicationContext(), R.mipmap.center_bofang));
                                if (iv_center_half != null) {
                                    iv_center_half.setVisibility(View.GONE);
                                }
                            }
                        }
                        bDoubleclick = true;
                        // The centre icon fades after 1.5 seconds.
                        handler.postDelayed(CenterIvRunnable, 1500);
                    } else {   //暂停播放
                        LogUtils.i("\u89c6\u9891\u53cc\u51fb\u6682\u505c");
                        videoPause();
                        if (ishalf) {
                            if (iv_center_half.getVisibility() == View.GONE) {
                                iv_center_half.setVisibility(View.VISIBLE);
                                iv_center_half.setBackground(BitMapUtils.getDrawable(getApplicationContext(), R.mipmap.center_zhanting));
                                if (iv_center_full != null) {
                                    iv_center_full.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // Pausing in full screen brings both bars back and cancels all pending
                            // hides.
                            topTitle_show();
                            bottomTitle_show();
                            if (iv_center_full.getVisibility() == View.GONE) {
                                iv_center_full.setVisibility(View.VISIBLE);
                                iv_center_full.setBackground(BitMapUtils.getDrawable(getApplicationContext(), R.mipmap.center_zhanting));
                                if (iv_center_half != null) {
                                    iv_center_half.setVisibility(View.GONE);
                                }
                            }
                            disappearTime = 0;
                            count = 0;
                            handler.removeCallbacks(DisAppearRunnable);
                        }
                        bDoubleclick = true;
                        handler.postDelayed(CenterIvRunnable, 1500);
                    }
                    // Clearing lastTime makes the next tap start a new pair.
                    lastTime = 0;
                }
            } else {
                LogUtils.e("\u89c6\u9891\u5904\u4e8e\u5355\u51fb\u72b6\u6001");
                // The delayed check acts only if no later tap changed currentTime, so the first
                // tap of a double tap does nothing.
                lastTime = currentTime;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (currentTime == lastTime) {
                            lastTime = 0;
                            LogUtils.e("\u89c6\u9891half" + ishalf + "/isplaying" + isplaying + "/bshow_hide" + bshow_hide);
                            // A single tap toggles the bars only in full screen while playing;
                            // showing them also queues a hide.
                            if (!ishalf && isplaying) {
                                if (bshow_hide) {
                                    LogUtils.i("\u89c6\u9891\u9690\u85cf\u8fdb\u5ea6");
                                    bottomTitle_hide();
                                    topTitle_hide();
                                } else {
                                    LogUtils.i("\u89c6\u9891\u663e\u793a\u8fdb\u5ea6");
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
     * Tap times in milliseconds shared by LayoutClick and its delayed single-tap check.
     */
    long lastTime = 0;
    long currentTime = 0;

    /**
     * Number of queued hides that have fired since the last reset.
     */
    int count = 0;

    /**
     * 隐藏进度条
     */
    Runnable DisAppearRunnable = new Runnable() {
        @Override
        public void run() {
            count++;
            LogUtils.e("\u89c6\u9891count" + count + "dis" + disappearTime);
            // Hide only when count reaches disappearTime, so only the most recent of several
            // queued 5-second posts hides the bars. Every post increments disappearTime and every
            // cancel clears both, and count follows how many posts have fired. For example, two
            // taps queue two posts, so disappearTime is 2. The first post to fire makes count 1
            // and does nothing. The second makes count 2 and hides the bars.
            if (count == disappearTime) {
                count = 0;
                disappearTime = 0;
                // Hide only if the bars are still shown, so a tap that already hid them is not
                // undone.
                if (bshow_hide) {
                    bottomTitle_hide();
                    topTitle_hide();
                }
            }
        }
    };

    /**
     * 隐藏中央播放按键
     */
    Runnable CenterIvRunnable = new Runnable() {
        @Override
        public void run() {
            // Fades the centre icon of the current layout over 200 ms, then sets it GONE and
            // allows double taps again.
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(200);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    bDoubleclick = true;
                    if (!ishalf) {
                        if (iv_center_full.getVisibility() != View.GONE) {
                            iv_center_full.setVisibility(View.GONE);
                        }
                    } else {
                        if (iv_center_half.getVisibility() != View.GONE) {
                            iv_center_half.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // The icon may not exist yet for the current layout, so nothing runs when it is null.
            if (!ishalf) {//全屏
                if (iv_center_full != null) {
                    iv_center_full.startAnimation(alphaAnimation);
                }
            } else {
                if (iv_center_half != null) {
                    iv_center_half.startAnimation(alphaAnimation);
                }
            }
        }
    };

    /**
     * 实时回调视频位置
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Reads the player position; once it passes the stored position the loading icon goes
            // away.
            if (videoView != null) {
                int i = videoView.getCurrentPosition();
                if (i > currentPosition && videoLoaing != null && videoLoaing.getVisibility() == View.VISIBLE) {
                    videoLoaing.setVisibility(View.GONE);
                }
                // A read of 0 is ignored so a saved position is not lost before playback has
                // moved.
                if (0 != i) {
                    currentPosition = i;
                }
                setPosition(currentPosition);
                // Re-posts itself every 100 ms until some path removes message 1.
                handler.sendEmptyMessageDelayed(1, 100);
            }
        }
    };
}
