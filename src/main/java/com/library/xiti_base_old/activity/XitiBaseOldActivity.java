/*
 * Runs an exercise lesson on top of an optional lesson video. It reads the course id, unit id and
 * launch options from the intent and asks the presenter for content. It then builds one page
 * fragment per item in a ViewPager that only code can move, and records each page's start time in
 * the shared video in datePoint. The page fragments call back through pageChangeCallback to check
 * answers, move on, seek, pause or resume the video. The activity answers with the correct or
 * wrong panels, the total progress bar and counter, and, after the last page, an end screen
 * offering next lesson, restart or back. The fields schedule, result, isNext and the MediaPlayer
 * are shared by touch handlers, player listeners and three Handlers. setViewsValue depends on
 * initData having set hasVideo and mPresenter, and anything that reads adapter needs setData to
 * have arrived first.
 */
package com.library.xiti_base_old.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.tools.chengji;
import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.library2019.utils.VoiceUtils;
import com.library.xiti_base_old.R;
import com.library.xiti_base_old.R2;
import com.obvovik.xxyw.adapter.VPFragmentAdapter;
import com.library.xiti_base_old.base.BaseFragmentActivity;
import com.library.xiti_base_old.contract.XitiContract;
import com.library.xiti_base_old.fragment.BaseXitiPageFragment;
import com.library.xiti_base_old.interfaces.PageCallback;
import com.library.xiti_base_old.model.BeanResponseUrl;
import com.library.xiti_base_old.model.CheckResultBean;
import com.library.xiti_base_old.model.ItemDataBase;
import com.library.xiti_base_old.model.OSSContentBean;
import com.library.xiti_base_old.model.XitiBean;
import com.library.xiti_base_old.presenter.XitiPresenter;
import com.library.xiti_base_old.utils.DateUtils;
import com.library.xiti_base_old.utils.L;
import com.library.xiti_base_old.utils.MediaPlayUtils;
import com.library.xiti_base.utils.MultiTypeJsonParser;
import com.library.xiti_base_old.utils.UIUtils;
import com.library.xiti_base.utils.singleclick.SingleClick;
import com.library.xiti_base_old.widget.ScrollableViewPager;
import com.library.xiti_base_old.widget.ShangfuQipaoView;
import com.library.xiti_base_old.widget.WaveView;
import com.yy.mobile.rollingtextview.RollingTextView;
import com.yy.mobile.rollingtextview.strategy.Direction;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Subclasses supply the fragment for each item and the JSON parser handed to the presenter, and
 * may reorder items through getItemDatas. Pages reach back into the activity through clickSubmit,
 * showTvContinue, hideTvContinue and the submit-button toggles.
 */
public abstract class XitiBaseOldActivity extends BaseFragmentActivity implements XitiContract.IView {

    /**
     * Message code for the handler that pushes the player position to the current page every
     * DELAY_SENDPROGRESS ms, from onPrepared until onDestroy.
     */
    private final static int WHAT_VIDEOPOSITION = 1;
    /**
     * Message code for the delayed auto-hide of the wrong-answer panel when a retry is allowed.
     */
    private final static int WHAT_HIDEERROR = 1001;

    /**
     * SharedPreferences keys under which initData stores the current course id and unit id.
     */
    public static final String XiTiCid = "XiTiCidKey";
    public static final String XiTiUid = "XiTiUidKey";

    @BindView(R2.id.tv_over_restart)
    TextView tvRestart;
    @BindView(R2.id.ivOverZ)
    ImageView ivOverZ;
    @BindView(R2.id.ivGaosi)
    ImageView ivGaosi;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.tvTotalProgress)
    RollingTextView tvTotalProgress;
    @BindView(R2.id.tvOverText)
    TextView tvOverText;
    @BindView(R2.id.tvContinue)
    TextView tvContinue;
    @BindView(R2.id.tvOverBack)
    TextView tvOverBack;
    @BindView(R2.id.cpbTotalProgress)
    ProgressBar cpbTotalProgress;
    @BindView(R2.id.ivPrepareLoad)
    ImageView ivPrepareLoad;
    @BindView(R2.id.ivOverXb)
    ImageView ivOverXb;
    @BindView(R2.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R2.id.vpXiti)
    ScrollableViewPager vpXiti;
    @BindView(R2.id.tv_over_nextlesson)
    TextView tvNextLesson;
    @BindView(R2.id.waveView)
    WaveView waveView;
    @BindView(R2.id.qipaoView)
    ShangfuQipaoView qipaoView;
    @BindView(R2.id.clCorrect)
    ConstraintLayout clCorrect;
    @BindView(R2.id.clError)
    ConstraintLayout clError;
    @BindView(R2.id.tvErrorAnswer)
    TextView tvErrorAnswer;
    @BindView(R2.id.tvErrorText)
    TextView tvErrorText;
    @BindView(R2.id.clOver)
    ConstraintLayout clOver;
    @BindView(R2.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R2.id.clCorrectBottom)
    ConstraintLayout clCorrectBottom;
    @BindView(R2.id.clErrorBottom)
    ConstraintLayout clErrorBottom;
    @BindView(R2.id.clPrepare)
    ConstraintLayout clPrepare;
    @BindView(R2.id.ttvVideo)
    TextureView ttvVideo;
    @BindView(R2.id.ivOverQ)
    ImageView ivOverQ;

    /**
     * itemDatas, fragments and datePoint are index-aligned: entry i in each describes the same
     * pager page.
     */
    private List<ItemDataBase> itemDatas;
    private VPFragmentAdapter adapter;
    private List<Fragment> fragments;
    /**
     * Delay before VideoStartHandler tells a newly selected page to start. It is 0 unless a
     * subclass calls setDelayMillis.
     */
    private long delayMillis = 0;

    private String cid;
    /**
     * Built from the int extra "unitId" with a default of 1, so a missing extra gives "1". It is
     * parsed back with Integer.parseInt when navigating.
     */
    protected String uid;

    /**
     * Set true between the player's BUFFERING_START and BUFFERING_END info events, and read
     * through videoIsCacheStatus().
     */
    private boolean videoIsCacheStatus = false;

    private MediaPlayer mediaPlayer;
    private BeanResponseUrl responseUrl;

    /**
     * Only setPresenter assigns this field.
     */
    private XitiContract.IPresenter mPresenter;

    /**
     * Only set from the canList JSON, so it stays false when canList is "1" or the JSON fails
     * before that key.
     */
    protected boolean hasVideo; // 是否带视频
    /**
     * The first texture delivered by the TextureView is kept for the whole activity. mSurface is
     * created from it once in play and reused for every later prepare.
     */
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    /**
     * Holds the most recent progress-bar animation. startAnim replaces it on each refresh.
     */
    private ValueAnimator animator;

    /**
     * Start time in milliseconds of each page within the video, filled by setData from each item's
     * start time.
     */
    private List<Integer> datePoint;

    private boolean isFree = false;

    /**
     * When fromCID is non-empty, the next-lesson, restart and end-screen logic use fromCID and
     * fromUID instead of cid and uid.
     */
    private String fromCID;
    private String fromUID;

    /**
     * Whether the last checked answer was correct. It selects which panel, correct or wrong, the
     * continue paths hide.
     */
    private boolean result;

    /**
     * 当前所在的题目页
     */
    public int schedule;

    public int progress = 0;

    /**
     * Delivers the delayed "start this page" messages built by playCurrentPagerVideo and
     * onPrepared.
     */
    private VideoStartHandler VideoStartHandler = new VideoStartHandler();

    @Override
    protected int getLayoutId() {
        // Tablets get a separate layout. Both layouts must contain every view bound above.
        if (CustomUtils.isPad(this)) {
            return R.layout.activity_pd_xitibase2_pad;
        }
        return R.layout.activity_pd_xitibase2;
    }

    @Override
    protected void initData() {
        // The player is created even when the lesson has no video. pageChangeCallback checks it
        // for null because onDestroy releases it and sets it to null.
        mediaPlayer = new MediaPlayer();
        datePoint = new ArrayList<>();

        VoiceUtils.getInstance().init();

        cid = getIntent().getStringExtra("cid");

        uid = getIntent().getIntExtra("unitId", 1) + "";

        SharePreferenceUtils.setString(this, XiTiCid, cid);
        SharePreferenceUtils.setString(this, XiTiUid, uid);

        // canList is either "1", meaning free with no other options, or a JSON object with cid,
        // uid, f and hasVideo. Keys are read in order, and a missing key throws. For example, JSON
        // lacking "hasVideo" still sets fromCID, fromUID and isFree, then leaves hasVideo false. A
        // null or malformed string changes none of them.
        if ("1".equals(getIntent().getStringExtra("canList"))) {
            isFree = true;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("canList"));

                fromCID = jsonObject.getString("cid");
                fromUID = jsonObject.getString("uid");
                isFree = jsonObject.getBoolean("f");
                hasVideo = jsonObject.getBoolean("hasVideo");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // The presenter receives the free flag, the video flag and the subclass parser.
        // getSchedule further down reads mPresenter, which only setPresenter assigns, so that
        // assignment must have happened by then.
        if (mPresenter == null) {
            new XitiPresenter(this, isFree, hasVideo, getJsonParser());
        }

        // The counter rolls its digits upward over 500 ms with ease-in-out whenever
        // refreshProgress sets new text.
        tvTotalProgress.setAnimationDuration(500L);
        tvTotalProgress.setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_UP));
        tvTotalProgress.addCharOrder("0123456789");
        tvTotalProgress.setAnimationInterpolator(new AccelerateDecelerateInterpolator());

        // Restores the saved page index for this course and unit. setData later resets it to 0 if
        // it is not below the page count.
        schedule = mPresenter.getSchedule(cid, uid);
    }

    @Override
    protected void setViewsValue() {
        // The end panel and each of its parts start hidden at alpha 0 so that showOverAnim can
        // fade them in to 1. This also resets the panel when restart calls this method again.
        clOver.setAlpha(0);
        clOver.setVisibility(View.GONE);
        ivOverQ.setAlpha(0);
        ivOverXb.setAlpha(0);
        ivOverZ.setAlpha(0);
        tvOverText.setAlpha(0);
        tvNextLesson.setAlpha(0);
        tvRestart.setAlpha(0);
        tvOverBack.setAlpha(0);

        ivOverQ.setImageDrawable(BitMapUtils.getDrawable(this, R.mipmap.vl_jgy_lh));
        ivOverXb.setImageDrawable(BitMapUtils.getDrawable(this, R.mipmap.vl_jgy_dz));

        // The preparing overlay stays visible until the player reports that video rendering has
        // started.
        if (hasVideo) {
            clPrepare.setVisibility(View.VISIBLE);
            clPrepare.setBackground(BitMapUtils.getDrawable(this, R.mipmap.prepare_beijing));

            Glide.with(getContext()).load(R.mipmap.prepare_loading).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // A loop count of -1 makes the loading GIF repeat until the overlay is hidden.
                    if (resource instanceof GifDrawable) {
                        ((GifDrawable) resource).setLoopCount(-1);
                    }
                    return false;
                }
            }).into(ivPrepareLoad);


            ttvVideo.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    // The first texture is kept. When the view later reports a new one, the saved
                    // texture is attached back, so the Surface built on it in play stays valid.
                    if (mSurfaceTexture == null) {
                        mSurfaceTexture = surface;
                    } else {
                        ttvVideo.setSurfaceTexture(mSurfaceTexture);
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Returning false while mSurfaceTexture still refers to the texture stops
                    // TextureView from releasing it. onDestroy releases it itself and nulls the
                    // field.
                    return mSurfaceTexture == null;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {

                }
            });
        } else {
            // Without video mSurfaceTexture stays null, so play logs and returns if a URL is ever
            // delivered.
            ttvVideo.setVisibility(View.GONE);
        }

        // Swiping is disabled, so pages change only through setCurrentItem calls in next and
        // onPrepared.
        vpXiti.setPagingEnabled(false);
        // 监听页面变化
        vpXiti.clearOnPageChangeListeners();
        vpXiti.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // schedule follows the selected page, and the page is then asked to start, after
                // delayMillis, through playCurrentPagerVideo.
                schedule = position;
                playCurrentPagerVideo(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The presenter answers through setData for the page content and setUrl for the video
        // source.
        mPresenter.requestContent(cid, uid);
    }

    @SingleClick
    @OnClick(R2.id.ivBack)
    public void onClickBack() {
        // A null adapter means content never arrived, so nothing is saved. When schedule equals
        // the count, as set by next after the last page, the index is saved directly instead of
        // looking up an item.
        if (adapter != null) {
            if (schedule < itemDatas.size()) {
                saveData(itemDatas.get(schedule).getType());
            } else {
                mPresenter.saveSchedule(cid, uid, schedule, adapter.getCount());
            }
        }
        UMUtils.postUMEventTime(getContext(), 0, "xue_xi_fan_hui_mu_lu", null, 0);
        // Posts the unit id string on EventBus before finishing, the same event the locked
        // next-lesson path uses.
        EventBus.getDefault().post(uid);
        finish();
    }

    /**
     * If the current page's type is neither "0" nor "1", schedule moves back to the nearest
     * earlier page whose type is one, and that index is saved. Index 0 is never examined. For
     * example, types ["0","3","2"] with schedule 2 check only indexes 2 and 1, so schedule stays
     * 2. The field itself is changed, not a copy.
     */
    private void saveData(String type) {
        if (!type.equals("0") && !type.equals("1")) {
            for (int i = schedule; i > 0; i--) {
                if (itemDatas.get(i).getType().equals("0") || itemDatas.get(i).getType().equals("1")) {
                    schedule = i;
                    break;
                }
            }

        }
        mPresenter.saveSchedule(cid, uid, schedule, adapter.getCount());
    }

    @SingleClick
    @OnTouch(R2.id.tvOverBack)
    boolean onTouchBackMulu(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                view.setPadding(0, 0, 0, 0);
                view.setBackground(getResources().getDrawable(R.drawable.border_c27_w1_st_b6b6b6_so_0000));
                onClickBack();
                break;
            case MotionEvent.ACTION_DOWN:
                view.setPadding(0, UIUtils.dp2px(this, 4), 0, 0);
                view.setBackground(getResources().getDrawable(R.drawable.border_c27_w1_st_a9a9a9a_so_0000));
                break;
            case MotionEvent.ACTION_CANCEL:
                view.setPadding(0, 0, 0, 0);
                view.setBackground(getResources().getDrawable(R.drawable.border_c27_w1_st_a9a9a9a_so_0000));
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isPad) {
                    if (event.getX() < view.getLeft() || event.getX() > view.getRight() || event.getY() < 0 || event.getY() > view.getHeight()) {
                        view.setPadding(0, 0, 0, 0);
                        view.setBackground(getResources().getDrawable(R.drawable.border_c27_w1_st_a9a9a9a_so_0000));
                    }
                }
                break;
        }
        return true;
    }

    /**
     * 下一课 重新学习
     */
    @SingleClick
    @OnTouch({R2.id.tv_over_restart, R2.id.tv_over_nextlesson})
    boolean onTouchOverBtn(View view, MotionEvent event) {
        // Same pressed-state handling as the back button, with blue backgrounds. On up the view id
        // decides between restarting and going to the next lesson.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                view.setPadding(0, 0, 0, 0);
                view.setBackground(getResources().getDrawable(R.drawable.border_c27_so_2b7bf8));
                if (view.getId() == R.id.tv_over_restart) {
                    onClickReStart();
                } else if (view.getId() == R.id.tv_over_nextlesson) {
                    onClickNextLesson();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                view.setPadding(0, UIUtils.dp2px(this, 4), 0, 0);
                view.setBackground(getResources().getDrawable(R.drawable.border_c27_so_2261c3));
                break;
            case MotionEvent.ACTION_CANCEL:
                view.setPadding(0, 0, 0, 0);
                view.setBackground(getResources().getDrawable(R.drawable.border_c27_so_2261c3));
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isPad) {
                    if (event.getX() < view.getLeft() || event.getX() > view.getRight() || event.getY() < 0 || event.getY() > view.getHeight()) {
                        view.setPadding(0, 0, 0, 0);
                        view.setBackground(getResources().getDrawable(R.drawable.border_c27_so_2261c3));
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Progress is saved first. The uid field (or fromUID) is then overwritten with the next unit.
     * If that unit is free, or the user is VIP, a loading screen opens for it: courses whose id
     * contains "pd" use the pd_type1/pd_xt_v3 route, others use video_pub. Otherwise the unit id
     * is posted on EventBus both as a String and as an Integer, and the activity finishes.
     */
    void onClickNextLesson() {
        mPresenter.saveSchedule(cid, uid, schedule, adapter.getCount());
        if (TextUtils.isEmpty(fromCID)) {
            uid = mPresenter.getNextLessonUid(cid, uid);

            if (mPresenter.isFreeByUid(cid, uid) || Constants.IsVip) {
                String openType = mPresenter.getFromFreeByUid(cid, uid);

                if (cid.contains("pd")) {
                    PageSkippingUtil.startLoadingActivity(this, "pd_type1", "pd_xt_v3", openType, Integer.parseInt(uid));
                } else {
                    PageSkippingUtil.startLoadingActivity(this, "video_pub", cid, openType, Integer.parseInt(uid));
                }
                finish();
            } else {
                EventBus.getDefault().post(uid);
                EventBus.getDefault().post(Integer.parseInt(uid));
                finish();
            }


        } else {
            fromUID = mPresenter.getFromNextLessonUid(fromCID, fromUID);

            String openType = mPresenter.getFromFreeByUid(fromCID, fromUID);

            if (mPresenter.isFreeByUid(fromCID, fromUID) || Constants.IsVip) {
                if (fromCID.contains("pd")) {
                    PageSkippingUtil.startLoadingActivity(this, "pd_type1", "pd_xt_v3", openType, Integer.parseInt(fromUID));
                } else {
                    PageSkippingUtil.startLoadingActivity(this, "video_pub", fromCID, openType, Integer.parseInt(fromUID));
                }
                finish();
            } else {
                EventBus.getDefault().post(fromUID);
                EventBus.getDefault().post(Integer.parseInt(fromUID));
                finish();
            }
        }
    }

    /**
     * Branches are tried in order. A "pd" course deletes the stored score and reopens itself. A
     * "ky" course only posts "reStudyCurrentCourse" and stays open. Without fromCID the lesson
     * restarts in place: schedule 0 and setViewsValue re-request content, and setData then builds
     * a new adapter. Three fixed fromCID values reopen through the xt_yf study route. Anything
     * else reopens fromCID/fromUID through video_pub.
     */
    void onClickReStart() {
        mPresenter.saveSchedule(cid, uid, schedule, adapter.getCount());
        String openType = mPresenter.getFromFreeByUid(fromCID, fromUID);

        if (cid.contains("pd")) {
            EventBus.getDefault().post("reStudyCurrentCourse");
            deleteChengJiCidUid(getCid(), getUid(), 0f);
            PageSkippingUtil.startLoadingActivity(this, "pd_type1", "pd_xt_v3", openType, Integer.parseInt(uid));
            finish();
        } else if (cid.contains("ky")) {
            EventBus.getDefault().post("reStudyCurrentCourse");
        } else if (TextUtils.isEmpty(fromCID)) {
            schedule = 0;
            setViewsValue();
        } else if (fromCID.equals("xt_yf1v1") || fromCID.equals("xt_yf2v1") || fromCID.equals("xt_yf3v1")) {
            deleteChengJiCidUid(getCid(), getUid(), 0f);
            String json = "{\"cid\":\"" + cid + "\",\"uid\":\"" + uid + "\",\"f\":\"true\"}";
            PageSkippingUtil.startStudyActivity(this, "xt_yf", cid, Integer.parseInt(uid), json);
            finish();
        } else {
            PageSkippingUtil.startLoadingActivity(this, "video_pub", fromCID, openType, Integer.parseInt(fromUID));
            finish();
        }
    }

    /**
     * 删除本地存储的评测成绩
     *
     * @param cid
     * @param uid
     * @param cj  成绩
     * @return 是否删除
     */
    public boolean deleteChengJiCidUid(String cid, String uid, float cj) {
        // Deletes the stored score for cid/uid when cj is 0 or not above the stored value, and
        // returns whether it deleted. With a stored value of 80, cj 0 or 70 deletes and returns
        // true, cj 90 keeps it and returns false. No stored record returns false.
        chengji mChengJi = new chengji(SdCardInfo.getInstance().sdCardsList);

        chengji.cj_u_INFO result = mChengJi.getCJ(cid, Integer.parseInt(uid));
        boolean has = false;
        if (result != null) {
            if (cj == 0 || cj <= result.value) {
                has = true;
                mChengJi.deleteCJCIDandUID(cid, Integer.parseInt(uid));
            }
        }
        return has;
    }

    @OnClick(R2.id.tvContinue)
    @SingleClick
    void onTouchContinueButton(View view) {
        if (isNext) {
            continueProgress(false);
            if (result) {
                clCorrect.setVisibility(View.GONE);
                clCorrectBottom.setTranslationY(-clCorrectBottom.getHeight());
            } else {
                clError.setVisibility(View.GONE);
                clErrorBottom.setTranslationY(-clErrorBottom.getHeight());
            }
            tvContinue.setVisibility(View.GONE);
        } else {
            waveView.setAlpha(1);
            tvContinue.setVisibility(View.GONE);
            waveView.startIncrease();
            waveView.setLoadOverListener(loadOverListener);
        }

    }

    @OnTouch(R2.id.tvSubmit)
    @SingleClick
    boolean onTouchContinuePage(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setPadding(0, UIUtils.dp2px(this, 4), 0, 0);
                if (getResources().getString(R.string.btn_submit).equals(tvSubmit.getText()) || (boolean) tvSubmit.getTag()) {
                    view.setBackground(getResources().getDrawable(R.drawable.btn_green_press));
                } else {
                    view.setBackground(getResources().getDrawable(R.drawable.btn_red_press));
                }

                break;
            case MotionEvent.ACTION_UP:
                view.setPadding(0, 0, 0, 0);
                if (getResources().getString(R.string.btn_submit).equals(tvSubmit.getText()) || (boolean) tvSubmit.getTag()) {
                    view.setBackground(getResources().getDrawable(R.drawable.btn_green_normal));
                } else {
                    view.setBackground(getResources().getDrawable(R.drawable.btn_red_normal));
                }

                if (getResources().getString(R.string.btn_submit).equals(tvSubmit.getText())) {
                    pageChangeCallback.performClickSubmit();
                } else if (getResources().getString(R.string.xiti_next).equals(tvSubmit.getText())) {
                    // Cancels a pending auto-hide so that retry is not triggered on the page the
                    // user is leaving.
                    if (hideErrorHandler.hasMessages(WHAT_HIDEERROR)) {
                        hideErrorHandler.removeMessages(WHAT_HIDEERROR);
                    }
                    result = (boolean) tvSubmit.getTag();
                    if (result) {
                        clCorrect.setVisibility(View.GONE);
                        clCorrectBottom.setTranslationY(clCorrectBottom.getHeight());
                    } else {
                        tvErrorAnswer.setText("");
                        clError.setVisibility(View.GONE);
                        clErrorBottom.setTranslationY(clErrorBottom.getHeight());
                    }

                    // A page that still has sub-questions advances inside itself and restarts its
                    // video segment. Otherwise the pager moves to the next page, or to the end
                    // screen.
                    fragmentHasNext = ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).hasNext();
                    pageChangeCallback.setWanchengButtom(false);

                    if (fragmentHasNext) {
                        ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).next();
                        playCurrentPagerVideo(vpXiti.getCurrentItem());
                    } else {
                        pageChangeCallback.next(false);
                    }

                    // Puts the button back into the submit state for the next question.
                    tvSubmit.setText(getResources().getString(R.string.btn_submit));
                    refreshProgress(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getX() < view.getLeft() || event.getX() > view.getRight() || event.getY() < 0 || event.getY() > view.getHeight()) {
                    view.setPadding(0, 0, 0, 0);
                    if (getResources().getString(R.string.btn_submit).equals(tvSubmit.getText()) || (boolean) tvSubmit.getTag()) {
                        view.setBackground(getResources().getDrawable(R.drawable.btn_green_normal));
                    } else {
                        view.setBackground(getResources().getDrawable(R.drawable.btn_red_normal));
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                view.setPadding(0, 0, 0, 0);
                if (getResources().getString(R.string.btn_submit).equals(tvSubmit.getText()) || (boolean) tvSubmit.getTag()) {
                    view.setBackground(getResources().getDrawable(R.drawable.btn_green_normal));
                } else {
                    view.setBackground(getResources().getDrawable(R.drawable.btn_red_normal));
                }
                break;
        }
        return true;
    }

    /**
     * hasFrontVideo is true when the page is the last one or the next page starts at a different
     * time. It is false when the next page shares this start time. For datePoint [0,5000,5000],
     * position 0 gives true, 1 gives false and 2 gives true. With an empty list, size-1 is -1, so
     * the first test is true and no element is read.
     */
    private void playCurrentPagerVideo(int position) {
        boolean hasFrontVideo = false;

        if (position >= datePoint.size() - 1
                || datePoint.get(position).intValue() != datePoint.get(position + 1).intValue()) {
            hasFrontVideo = true;
        }

        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putBoolean("hasFrontVideo", hasFrontVideo);
        message.setData(bundle);
        VideoStartHandler.sendMessageDelayed(message, delayMillis);
    }

    /**
     * Set from the current page's hasNext before each advance.
     */
    private boolean fragmentHasNext = false;//子fragment是否还有下一小题
    /**
     * Chooses the behaviour of the continue button: advance immediately, or run the wave animation
     * first.
     */
    private boolean isNext = true;//是否调用next()进入下一题

    /**
     * Lets the current page prepare through nextBefore, then runs the same check as pressing
     * submit, then shows the continue button.
     */
    public void clickSubmit(boolean isNext) {
        this.isNext = isNext;
        ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).nextBefore();
        pageChangeCallback.performClickSubmit();
        showTvContinue(isNext);
    }

    public void showTvContinue(boolean isNext) {
        this.isNext = isNext;
        tvContinue.setVisibility(View.VISIBLE);
    }

    /**
     * Question pages switch the wave and continue button to the blue style. Answer checks set
     * green or red again in performClickSubmit.
     */
    public void showTvContinue(boolean isNext, boolean isQuestion) {
        if (isQuestion) {
            waveView.setColorMode(2);
            tvContinue.setBackgroundResource(R.drawable.selector_continue_blue);
        }
        showTvContinue(isNext);
    }

    public void hideTvContinue() {
        tvContinue.setVisibility(View.GONE);
    }

    /**
     * Advances within the page or to the next page like the submit button. The progress display is
     * refreshed only when iterator is true.
     */
    public void continueProgress(boolean iterator) {
        fragmentHasNext = ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).hasNext();
        pageChangeCallback.setWanchengButtom(false);

        if (fragmentHasNext) {
            ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).next();
            playCurrentPagerVideo(vpXiti.getCurrentItem());
        } else {
            pageChangeCallback.next(false);
        }
        if (iterator) {
            refreshProgress(false);
        }
    }

    /**
     * Counts sub-questions reached over all sub-questions. Each earlier page counts its listScore
     * size, or 1 if empty. The target page counts its position+1. Every page adds its size, or 1,
     * to indexAll. For sizes 2, 0, 3 with page 1 at position 0: indexDefen = 2+1 = 3, indexAll =
     * 6, total = 50. On init schedule is used, because with video the pager is moved only after
     * the player is prepared.
     */
    public void refreshProgress(boolean isInit) {
        int iterator = vpXiti.getCurrentItem() + 1;
        if (isInit) {
            iterator = schedule + 1;
        }

        int indexDefen = 0;
        int indexAll = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            BaseXitiPageFragment baseXitiPageFragment = (BaseXitiPageFragment) adapter.getItem(i);
            List<Integer> listScore = baseXitiPageFragment.listScore;

            if (i == iterator - 1) {
                indexDefen += (baseXitiPageFragment.position + 1);
            } else if (i < iterator - 1) {
                if (listScore == null || listScore.size() == 0) {
                    indexDefen += 1;
                } else {
                    indexDefen += listScore.size();
                }
            }

            if (listScore != null && listScore.size() != 0) {
                indexAll += listScore.size();
            } else {
                indexAll += 1;
            }
        }

        // Each page adds at least 1 to indexAll, so the division below is defined whenever pages
        // exist, and it truncates to a whole percent.
        double defen = ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).getDefen();

        // 屏幕当前总进度
        int total = indexDefen * 100 / indexAll;
        startAnim(cpbTotalProgress.getProgress(), total, 500);
        // The counter shows the saved page index over the page count, not the percentage on the
        // bar.
        tvTotalProgress.setText(schedule + "/" + adapter.getCount());

        mPresenter.setDefen(vpXiti.getCurrentItem(), defen);
    }

    /**
     * Animates the bar from its current value to the new percent over the given milliseconds,
     * truncating each float frame to an int.
     */
    private void startAnim(int progressFrom, int progressTo, int during) {
        animator = ObjectAnimator.ofFloat(progressFrom, progressTo);
        animator.addUpdateListener(animation -> {
            int curValue = ((Float) animation.getAnimatedValue()).intValue();
            cpbTotalProgress.setProgress(curValue);
        });
        animator.setDuration(during);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Needs both the URL and the captured texture. reset lets the same player be reused for a new
     * data source. Preparation is asynchronous, and playback continues in onPreparedListener. An
     * IOException from setDataSource is only printed.
     */
    private void play() {
        if (responseUrl == null) {
            L.e("没有视频信息");
            return;
        }

        if (mSurfaceTexture == null) {
            L.e("没有mSurfaceTexture");
            return;
        }

        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(responseUrl.getSource());
            if (mSurface == null) {
                mSurface = new Surface(mSurfaceTexture);
            }
            mediaPlayer.setSurface(mSurface);
            mediaPlayer.setOnPreparedListener(onPreparedListener);
            mediaPlayer.setOnErrorListener(onErrorListener);
            mediaPlayer.setOnInfoListener(onInfoListener);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the preparing overlay once the first frame renders, and tracks buffering for
     * videoIsCacheStatus. Returning true marks every info event as handled.
     */
    private MediaPlayer.OnInfoListener onInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
            switch (i) {
                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    L.e("-main-", "开始播放");
                    if (clPrepare.getVisibility() == View.VISIBLE) {
                        clPrepare.setVisibility(View.GONE);
                    }

                    break;

                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    videoIsCacheStatus = true;
                    L.e("-main-", "开始缓存");
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    videoIsCacheStatus = false;
                    L.e("-main-", "缓存完成");
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    /**
     * Returning false makes MediaPlayer go on to call the completion listener after an error.
     */
    private MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
            L.e("mediaPlay error:what=" + i + ", extra=" + i1);
            return false;
        }
    };

    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            if (clOver.getVisibility() != View.VISIBLE) {
                L.e("-main-", "视频播放完成");
            }
        }
    };


    /**
     * Starts playback scaled to fill the view. The last page's end time is set to duration minus
     * 200 ms because no following page supplies it. Position polling starts, and any earlier poll
     * message is removed first so only one chain runs.
     */
    private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer player) {
            updateSizeCenterCrop();

            mediaPlayer.start();
            BaseXitiPageFragment lastPager = (BaseXitiPageFragment) adapter.getItem(adapter.getCount() - 1);
            lastPager.setEndTime(mediaPlayer.getDuration() - 200);

            if (handler.hasMessages(WHAT_VIDEOPOSITION)) {
                handler.removeMessages(WHAT_VIDEOPOSITION);
            }
            handler.sendEmptyMessageDelayed(WHAT_VIDEOPOSITION, DELAY_SENDPROGRESS);

            // Posted to the view's queue so that seeking and selecting the page happen after the
            // current callback. A saved page seeks to its start time and is selected, which
            // reaches playCurrentPagerVideo through onPageSelected. Page 0 is already current, so
            // the start message is built here instead.
            ttvVideo.post(new Runnable() {
                @Override
                public void run() {
                    if (schedule > 0) {
                        mediaPlayer.seekTo(datePoint.get(schedule));
                        vpXiti.setCurrentItem(schedule);
                    } else {
                        int position = vpXiti.getCurrentItem();

                        boolean hasFrontVideo = false;

                        if (position >= datePoint.size() - 1
                                || datePoint.get(position).intValue() != datePoint.get(position + 1).intValue()) {
                            hasFrontVideo = true;
                        }

                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", position);
                        bundle.putBoolean("hasFrontVideo", hasFrontVideo);
                        message.setData(bundle);
                        VideoStartHandler.sendMessageDelayed(message, delayMillis);
                    }
                }
            });
        }

    };

    /**
     * Each tick hands the player position to the current page and schedules the next tick 100 ms
     * later. The chain stops once destory is set.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (destory) {
                return;
            }
            int nowProgress = mediaPlayer.getCurrentPosition();
            BaseXitiPageFragment baseXitiPageFragment = (BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem());

            baseXitiPageFragment.setProgress(nowProgress);

            handler.sendEmptyMessageDelayed(WHAT_VIDEOPOSITION, DELAY_SENDPROGRESS);
        }
    };

    /**
     * Scales the video to cover the view and crops the overflow evenly. For a 1000x500 view and an
     * 800x600 video, sx = 1.25 and sy ≈ 0.83, so the larger value 1.25 is used. The translate and
     * pre-scale undo the default stretch to the view, and the frame then shows as 1000x750,
     * centred, with 125 px cut top and bottom.
     */
    private void updateSizeCenterCrop() {
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();

        float sx = (float) ttvVideo.getWidth() / (float) videoWidth;
        float sy = (float) ttvVideo.getHeight() / (float) videoHeight;
        Matrix matrix = new Matrix();
        float maxScale = Math.max(sx, sy);

        //第1步:把视频区移动到View区,使两者中心点重合.
        matrix.preTranslate((ttvVideo.getWidth() - videoWidth) / 2, (ttvVideo.getHeight() - videoHeight) / 2);

        //第2步:因为默认视频是fitXY的形式显示的,所以首先要缩放还原回来.
        matrix.preScale(videoWidth / (float) ttvVideo.getWidth(), videoHeight / (float) ttvVideo.getHeight());

        //第3步,等比例放大或缩小,直到视频区的一边和View一边相等.如果另一边和view的一边不相等，则留下空隙或者剪切掉.
        matrix.postScale(maxScale, maxScale, ttvVideo.getWidth() / 2, ttvVideo.getHeight() / 2);//后两个参数坐标是以整个View的坐标系统为参照的

        ttvVideo.setTransform(matrix);
        ttvVideo.postInvalidate();
    }

    /**
     * Supplies the bitmap that the end screen blurs and that each page receives in setData.
     */
    private GetCurFrameCallBack getCurFrameCallBack = new GetCurFrameCallBack() {
        @Override
        public Bitmap getCurFrame() {
            return mPresenter.getBg();
        }
    };

    /**
     * Rebuilds every page from the delivered content and replaces the adapter.
     */
    @Override
    public void setData(OSSContentBean<XitiBean> bean) {
        tvTitle.setText(bean.getData().getT());

        // datePoint is rebuilt here, so its indexes match the new itemDatas order returned by
        // getItemDatas.
        datePoint.clear();
        // 可以在此处进行习题排序
        itemDatas = getItemDatas(bean.getData().getItemDatas());

        fragments = new ArrayList<>();

        for (int i = 0; i < itemDatas.size(); i++) {
            ItemDataBase itemData = itemDatas.get(i);

            // 开始时间
            int startTime = DateUtils.string8ToMS(itemData.getStartTime());

            // Each page's end time is the next page's start time. With starts 0, 5000 and 12000,
            // the pages end at 5000 and 12000, and the last page ends at duration minus 200 once
            // the player is prepared.
            datePoint.add(startTime);

            BaseXitiPageFragment fragment = getFragment(itemData);
            // 播放结束时间会在视频播放的时候自动计算出来然后传递给视频播放的单元帧
            // 未用最后一个结束时间的地方 将其传递给默认结束时间
            fragment.setData(bean.getAddress(), itemData, pageChangeCallback, getCurFrameCallBack, i, itemDatas.get(i).getCount());
            fragments.add(fragment);

            if (i > 0) {
                BaseXitiPageFragment lastFragment = (BaseXitiPageFragment) fragments.get(i - 1);
                lastFragment.setEndTime(startTime);
            }
        }
        adapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
        vpXiti.setAdapter(adapter);

        // A saved index at or past the page count, such as the count stored after finishing,
        // starts the lesson again at page 0.
        if (this.schedule >= adapter.getCount()) {
            this.schedule = 0;
        }

        // Without video the saved page is selected here. With video onPrepared selects it after
        // seeking.
        if (!hasVideo && schedule > 0) {
            vpXiti.setCurrentItem(schedule);
        }

        refreshProgress(true);
    }

    /**
     * Keeps the source and starts preparing. play returns early if the texture is not available
     * yet.
     */
    @Override
    public void setUrl(BeanResponseUrl responseUrl) {
        this.responseUrl = responseUrl;
        play();
    }

    @Override
    public void setPresenter(XitiContract.IPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * Set only when onPause interrupts a playing video, so onResume resumes the page only in that
     * case.
     */
    private boolean outPause = false; // 视频播放的时候 是否调用了暂停 只有页面才处在暂停的时候 视频才有必要去回复

    /**
     * After the wave fill, the bubble animation plays. 1100 ms later the lesson advances with a
     * progress refresh, the wave resets, and the visible panel slides down by its height.
     */
    private WaveView.LoadOverListener loadOverListener = new WaveView.LoadOverListener() {
        @Override
        public void over(WaveView waveView) {
            qipaoView.start3Qipao();
            qipaoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    continueProgress(true);
                    waveView.setAlpha(0);
                    waveView.setProgress(0);
                    if (result) {
                        clCorrect.setVisibility(View.GONE);
                        clCorrectBottom.setTranslationY(clCorrectBottom.getHeight());
                    } else {
                        clError.setVisibility(View.GONE);
                        clErrorBottom.setTranslationY(clErrorBottom.getHeight());
                    }
                    tvContinue.setVisibility(View.GONE);
                }
            }, 1100);
        }
    };

    /**
     * Shows the blurred current frame and hides the next-lesson button when the unit is the last
     * one, checked on fromCID/fromUID when those are set. The fades chain as panel 200 ms, then
     * ivOverQ 300, then ivOverZ fade plus overshoot scale 500, then ivOverXb 500, then text 300,
     * then the three buttons together 300.
     */
    private void showOverAnim() {
        clOver.setVisibility(View.VISIBLE);
        UIUtils.setGaosiImageview(getCurFrameCallBack.getCurFrame(), ivGaosi);
        if (TextUtils.isEmpty(fromCID)) {
            boolean lastUid = mPresenter.isLastUid(cid, uid);
            if (lastUid) {
                tvNextLesson.setVisibility(View.GONE);
            }
        } else {
            boolean lastUid = mPresenter.isLastUid(fromCID, fromUID);
            if (lastUid) {
                tvNextLesson.setVisibility(View.GONE);
            }
        }

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(clOver, "alpha", 1f).setDuration(200);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(ivOverQ, "alpha", 1f).setDuration(300);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(ivOverZ, "alpha", 1f).setDuration(500);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(ivOverZ, "scaleX", 0f, 1f).setDuration(500);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(ivOverZ, "scaleY", 0f, 1f).setDuration(500);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(ivOverXb, "alpha", 1f).setDuration(500);
        animatorX.setInterpolator(new OvershootInterpolator());
        animatorY.setInterpolator(new OvershootInterpolator());
        ObjectAnimator animator5 = ObjectAnimator.ofFloat(tvOverText, "alpha", 1f).setDuration(300);
        ObjectAnimator animator6 = ObjectAnimator.ofFloat(tvNextLesson, "alpha", 1f).setDuration(300);
        ObjectAnimator animator7 = ObjectAnimator.ofFloat(tvRestart, "alpha", 1f).setDuration(300);
        ObjectAnimator animator8 = ObjectAnimator.ofFloat(tvOverBack, "alpha", 1f).setDuration(300);

        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.play(animator1).before(animator2);
        mAnimatorSet.play(animator2).before(animator3);
        mAnimatorSet.play(animator3).with(animatorX).with(animatorY);
        mAnimatorSet.play(animator3).before(animator4);
        mAnimatorSet.play(animator4).before(animator5);
        mAnimatorSet.play(animator5).before(animator6);
        mAnimatorSet.play(animator6).with(animator7).with(animator8);
        mAnimatorSet.start();
    }

    /**
     * Resumes the current page only if onPause paused it while the video was playing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (outPause) {
            outPause = false;
            ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).resume();
        }
    }

    /**
     * Remembers the interruption in outPause and lets the current page pause itself.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            outPause = true;
            ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).pause();
        }
    }

    /**
     * The callbacks every page receives in setData. Submission, advancing, seeking and video
     * control all go through here.
     */
    private PageCallback pageChangeCallback = new PageCallback() {
        // When hasVideo is set and the player has already been released, this does nothing.
        @Override
        public void next(boolean isEndTime) {
            if (hasVideo && mediaPlayer == null) {
                return;
            }
            // Past the last page, schedule is increased to the page count, which makes onClickBack
            // save directly, and the end screen is shown. When isEndTime is true, the video also
            // jumps to the new page's start time.
            int currentItem = vpXiti.getCurrentItem() + 1;
            if (currentItem == adapter.getCount()) {
                schedule++;
                showOverAnim();
                return;
            }
            vpXiti.setCurrentItem(currentItem);
            if (hasVideo && isEndTime) {
                int seekToPoint = datePoint.get(currentItem);
                L.e(seekToPoint + " = next");
                mediaPlayer.seekTo(seekToPoint);
            }

            refreshProgress(false);
        }

        @Override
        public void changeTitleColor(boolean currentPagerRightWrong) {

        }

        @Override
        public void seektoEnd(int endTime) {
            if (mediaPlayer == null) {
                return;
            }
            L.e(endTime + " = endTime");
            mediaPlayer.seekTo(endTime);
        }

        // Enables the submit button with the green background, or disables it with the grey one.
        @Override
        public void setWanchengButtom(boolean flag) {
            tvSubmit.setEnabled(flag);
            if (flag) {
                tvSubmit.setBackground(getResources().getDrawable(R.drawable.btn_green_normal));
            } else {
                tvSubmit.setBackground(getResources().getDrawable(R.drawable.btn_unable));
            }
        }

        // Checks the current page and turns the button into the next state with the result in its
        // tag. A correct answer slides up the green panel to 20 dp and plays the right sound. A
        // wrong one shows the correct answer, slides up the red panel to 50 dp and plays the wrong
        // sound. When retry is allowed, the try-again text is appended, for example "B" becomes "B
        // " plus that text, and after 2000 ms hideErrorHandler closes the panel and calls retry.
        @Override
        public void performClickSubmit() {
            setWanchengButtom(true);
            BaseXitiPageFragment baseXitiPageFragment = (BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem());
            CheckResultBean result = baseXitiPageFragment.checkResult();

            tvSubmit.setText(getResources().getString(R.string.xiti_next));
            tvSubmit.setTag(result.isResult());
            XitiBaseOldActivity.this.result = result.isResult();

            if (result.isResult()) {
                waveView.setColorMode(1);
                tvContinue.setBackgroundResource(R.drawable.selector_continue_green);
                clCorrect.setVisibility(View.VISIBLE);
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(clCorrectBottom, "translationY", clCorrectBottom.getHeight(), UIUtils.dip2px(XitiBaseOldActivity.this, 20));
                objectAnimator.setDuration(500);
                objectAnimator.setInterpolator(new OvershootInterpolator());
                objectAnimator.start();
                tvSubmit.setBackground(getResources().getDrawable(R.drawable.btn_green_normal));
                MediaPlayUtils.getInstance().play(XitiBaseOldActivity.this, "answer_right.mp3");
            } else {
                waveView.setColorMode(0);
                tvContinue.setBackgroundResource(R.drawable.selector_continue_red);
                clError.setVisibility(View.VISIBLE);
                String correctData = result.getCorrectData();
                if (TextUtils.isEmpty(correctData)) {
                    tvErrorText.setText(getResources().getString(R.string.text_error));
                } else {
                    tvErrorText.setText(getResources().getString(R.string.text_error1));
                }
                if (result.isRetry()) {
                    if (!TextUtils.isEmpty(correctData)) {
                        correctData = correctData + "  ";
                    }
                    correctData = correctData + XitiBaseOldActivity.this.getResources().getString(R.string.try_again);
                    hideErrorHandler.sendEmptyMessageDelayed(WHAT_HIDEERROR, 2000);
                }
                tvErrorAnswer.setText(correctData);
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(clErrorBottom, "translationY", clErrorBottom.getHeight(), UIUtils.dip2px(XitiBaseOldActivity.this, 50));
                objectAnimator.setDuration(500);
                objectAnimator.setInterpolator(new OvershootInterpolator());
                objectAnimator.start();
                tvSubmit.setBackground(getResources().getDrawable(R.drawable.btn_red_normal));
                MediaPlayUtils.getInstance().play(XitiBaseOldActivity.this, "answer_wrong.mp3");
            }
        }

        // Starts the player regardless of its position. Pages call this after pauseVideo.
        @Override
        public void resumeVideo() {
            L.e("resumeVideo");
            if (mediaPlayer == null) {
                return;
            }
            mediaPlayer.start();
        }

        @Override
        public void pauseVideo() {
            if (mediaPlayer == null) {
                return;
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    };

    /**
     * Polling is cancelled and destory is set before the player is released, so a queued tick
     * cannot read the released player. The surface is released before the texture it was built
     * from.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler.hasMessages(WHAT_VIDEOPOSITION)) {
            handler.removeMessages(WHAT_VIDEOPOSITION);
        }
        destory = true;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }

        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }

        MediaPlayUtils.getInstance().finalizeData();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void receiveEventBusMessage(Object event) {

    }

    private boolean destory;

    /**
     * The hardware back key behaves like the on-screen back button, saving progress and finishing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onClickBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 延迟多少ms发送进度
     */
    public static final int DELAY_SENDPROGRESS = 100;

    public String getCid() {
        return cid;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Used for the retry case: closes the wrong panel, disables submit and lets the current page
     * reset for another attempt.
     */
    private Handler hideErrorHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_HIDEERROR) {
                tvErrorAnswer.setText("");
                clError.setVisibility(View.GONE);
                clErrorBottom.setTranslationY(clErrorBottom.getHeight());
                pageChangeCallback.setWanchengButtom(false);
                ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).retry();
            }
        }
    };

    public void hideSubmitButton() {
        tvSubmit.setVisibility(View.GONE);
    }

    public void showSubmitButton() {
        tvSubmit.setVisibility(View.VISIBLE);
    }

    public void setAllBackColor(@ColorInt int color) {
        constraintLayout.setBackgroundColor(color);
    }

    /**
     * Applies only to start messages sent after the call.
     */
    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public boolean videoIsCacheStatus() {
        return videoIsCacheStatus;
    }

    public ProgressBar getCpbTotalProgress() {
        return cpbTotalProgress;
    }

    /***************************************************************************************************************/
    /***************************************************abstract get***********************************************/
    /***************************************************************************************************************/

    // 获取习题Fragment 用于子类实现该方法传递习题Fragment给父类加载
    protected abstract BaseXitiPageFragment getFragment(ItemDataBase itemDataBase);

    /***************************************************************************************************************/
    /***************************************************get***********************************************/
    /***************************************************************************************************************/
    protected List<ItemDataBase> getItemDatas(List<ItemDataBase> itemDatas) {
        // The default keeps the delivered order. A subclass that reorders the items also reorders
        // the pages and datePoint.
        return itemDatas;
    }

    /**
     * Called once in initData, and the result is passed to the presenter constructor.
     */
    protected abstract MultiTypeJsonParser<ItemDataBase> getJsonParser();

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Binding clicks to the result panels with an empty handler consumes taps on them, so views
     * underneath do not receive them.
     */
    @SingleClick
    @OnClick({R2.id.clCorrect, R2.id.clError})
    void onClickCorrectError() {

    }

    /**
     * 主要用于 TextureView绘制时 将一张Bitmap传递到当前Activity中使用
     * 如试卷高斯图
     */
    public interface GetCurFrameCallBack {
        /**
         * Passed to every page and used by the end screen for its blurred background.
         */
        Bitmap getCurFrame();
    }

    /**
     * Runs on the thread that created the activity and holds no state of its own. Each message
     * names the page and whether it has its own video segment.
     */
    private class VideoStartHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The page index must still be valid for the current adapter when the delayed message
            // arrives.
            int position = msg.getData().getInt("position");
            boolean hasFrontVideo = msg.getData().getBoolean("hasFrontVideo");

            ((BaseXitiPageFragment) adapter.getItem(position)).startPlay(hasFrontVideo);
        }
    }
}
