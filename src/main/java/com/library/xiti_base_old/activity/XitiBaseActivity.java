/*
 * Runs an exercise lesson as a ViewPager of question page fragments, optionally kept in step with
 * one background video played by a MediaPlayer onto a TextureView. initData reads the lesson ids
 * and flags from the intent and loads saved progress through the presenter. setViewsValue prepares
 * the overlays and requests content, which comes back through setData (pages, video start points)
 * and setUrl (video source). The submit button, pageChangeCallback and the fragments drive each
 * step: check an answer, show correct or wrong feedback, then move to the fragment's next sub-item
 * or to the next page. After the last page an end screen offers going back, restarting or the next
 * lesson.
 */
package com.library.xiti_base_old.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.pridero.library2019.utils.LogUtils;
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
import com.library.xiti_base_old.model.BaseXitiBean;
import com.library.xiti_base_old.model.BeanResponseUrl;
import com.library.xiti_base_old.model.CheckResultBean;
import com.library.xiti_base_old.model.ItemDataBase;
import com.library.xiti_base_old.model.OSSContentBean;
import com.library.xiti_base_old.model.XitiBean;
import com.library.xiti_base_old.presenter.XitiPresenter;
import com.library.xiti_base_old.utils.DateUtils;
import com.library.xiti_base_old.utils.MediaPlayUtils;
import com.library.xiti_base.utils.MultiTypeJsonParser;
import com.library.xiti_base_old.utils.UIUtils;
import com.library.xiti_base.utils.singleclick.SingleClick;
import com.library.xiti_base.widget.ColorProgressBar;
import com.library.xiti_base_old.widget.ScrollableViewPager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Subclasses supply the JSON parser and one fragment per item, and may turn on split lists, a
 * start delay or accurate progress mode.
 */
public abstract class XitiBaseActivity extends BaseFragmentActivity implements XitiContract.IView {

    public static final int DELAY_SENDPROGRESS = 100;
    /**
     * Preference keys under which initData stores the current cid and uid.
     */
    public static final String XiTiCid = "XiTiCidKey";
    public static final String XiTiUid = "XiTiUidKey";

    @BindView(R2.id.vp_xiti)
    ScrollableViewPager vpXiti;
    @BindView(R2.id.ttv_video)
    TextureView ttvVideo;
    @BindView(R2.id.cpb_total_progress)
    ColorProgressBar cpbTotalProgress;
    @BindView(R2.id.cl_prepare)
    ConstraintLayout clPrepare;
    @BindView(R2.id.iv_prepare_load)
    ImageView ivPrepareLoad;
    @BindView(R2.id.cl_over)
    ConstraintLayout clOver;

    @BindView(R2.id.iv_over_q)
    ImageView ivOverQ;
    @BindView(R2.id.iv_over_z)
    ImageView ivOverZ;
    @BindView(R2.id.iv_over_xb)
    ImageView ivOverXb;
    @BindView(R2.id.tv_over_text)
    TextView tvOverText;
    @BindView(R2.id.tv_over_back)
    TextView tvOverBack;
    @BindView(R2.id.tv_over_restart)
    TextView tvRestart;
    @BindView(R2.id.tv_over_nextlesson)
    TextView tvNextLesson;

    @BindView(R2.id.cl_correct)
    ConstraintLayout clCorrect;
    @BindView(R2.id.cl_correct_bottom)
    ConstraintLayout clCorrectBottom;
    @BindView(R2.id.cl_error)
    ConstraintLayout clError;
    @BindView(R2.id.cl_error_bottom)
    ConstraintLayout clErrorBottom;
    @BindView(R2.id.tv_error)
    TextView tvErrorText;
    @BindView(R2.id.tv_error_answer)
    TextView tvErrorAnswer;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @BindView(R2.id.cl_xitibase)
    ConstraintLayout constraintLayout;


    /**
     * Parsed from the "canList" JSON extra; stays false when that extra is missing or malformed,
     * because the parse errors are caught.
     */
    private boolean isFree = false;
    private String cid;
    private XitiContract.IPresenter mPresenter;
    /**
     * Origin lesson ids from "canList"; an empty fromCID selects the in-place branches of next
     * lesson, restart and the end screen.
     */
    private String fromCID, fromUID;
    /**
     * Delay in ms before a page's startPlay message is handled, applied both on page selection and
     * on first play.
     */
    private long delayMillis = 0;
    /**
     * When true, setData turns each BaseXitiBean page with N sub-items into N pages of one
     * sub-item each.
     */
    private boolean isSplitList = false;

    /**
     * Index of the current page: set on every page selection, loaded and saved through the
     * presenter, and raised to the page count when the last page is finished, so a saved value
     * equal to the count means the lesson was completed.
     */
    public int schedule;
    /**
     * Number of finished sub-items across all pages, used only in accurate progress mode.
     */
    public int progress = 0;
    private BeanResponseUrl responseUrl;
    /**
     * Kept after the first surface appears so the video keeps its texture when the TextureView is
     * recreated; released only in onDestroy.
     */
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    private MediaPlayer mediaPlayer;
    /**
     * Video start time in ms of each page, by page index; page i runs from datePoint[i] to
     * datePoint[i+1].
     */
    private List<Integer> datePoint;
    private VPFragmentAdapter adapter;
    /**
     * When true, progress is tracked per sub-item (inner position, count and scores of each
     * fragment) instead of per page.
     */
    private boolean accurateProgressMode = false;

    private final static int WHAT_VIDEOPOSITION = 0x01;
    private VideoStartHandler VideoStartHandler = new VideoStartHandler();
    /**
     * Set in onDestroy so the position polling handler stops once the player is released.
     */
    private boolean destory;
    private List<Fragment> fragments;
    private boolean fragmentHasNext = false;
    /**
     * Shared by all three touch handlers: set when a touch leaves the button or is cancelled, so
     * the ACTION_UP that follows does nothing.
     */
    private boolean moveOutCancel = false;
    private NextDelayedComplete nextDelayedComplete = new NextDelayedComplete();



    protected String uid;
    /**
     * From "canList"; decides in setViewsValue whether the video surface and loading overlay are
     * set up at all.
     */
    private boolean hasVideo;

    /**
     * Callbacks handed to every page fragment in setData; through them fragments reach the player,
     * the pager, the progress bar and the submit button.
     */
    private PageCallback pageChangeCallback = new PageCallback() {
        @Override
        public void seektoEnd(int position) {
            // The player is null after onDestroy, so calls arriving then are ignored.
            if (mediaPlayer == null){
                return;
            }
            mediaPlayer.seekTo(position);
        }

        // Ends the current page: updates the total bar, records the page's defen, then either
        // shows the end screen or moves to the next page; it returns early while a video lesson
        // has no player.
        @Override
        public void next(boolean seekToNext) {
            //有视频时没有初始化完成暂时不执行
            if (hasVideo && mediaPlayer == null){
                return;
            }
            // The bar shows pages passed over the page count, e.g. leaving page 0 of 3 shows 1 *
            // 100 / 3 = 33; its flag is true only when the page's defen is exactly 1.
            int nextItem = vpXiti.getCurrentItem() + 1;
            double defen = ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).getDefen();
            cpbTotalProgress.setProgress(nextItem * 100 / adapter.getCount(), defen == 1);
            mPresenter.setDefen(vpXiti.getCurrentItem(), defen);

            // Finishing the last page raises schedule from its index to the page count, the value
            // later saved, which setData turns back into 0 on the next load.
            if (nextItem == adapter.getCount()) {
                LogUtils.i("课程学习完成");
                schedule++;
                showOverAnim();
                return;
            }
            // With seekToNext the video jumps to the next page's start point; without it playback
            // simply continues.
            if (hasVideo && seekToNext) {
                //跳到下个定位点时间
                int point = datePoint.get(nextItem);
                mediaPlayer.seekTo(point);
            }
            //滑动到下一页
            vpXiti.setCurrentItem(nextItem);
            MediaPlayUtils.getInstance().play(XitiBaseActivity.this, "paopao.mp3");
        }

        @Override
        public void resumeVideo() {
            if (mediaPlayer == null){
                return;
            }
            mediaPlayer.start();
        }

        @Override
        public void pauseVideo() {
            if (mediaPlayer == null){
                return;
            }
            if (mediaPlayer.isPlaying()){
                LogUtils.i("pause video");
                mediaPlayer.pause();
            }
        }

        // Fragments call this to allow or block submitting; only the enabled state and background
        // change, never the text.
        @Override
        public void setWanchengButtom(boolean enable) {
            tvSubmit.setEnabled(enable);
            if (enable){
                tvSubmit.setBackground(getResources().getDrawable(R.drawable.btn_green_normal));
            }else {
                tvSubmit.setBackground(getResources().getDrawable(R.drawable.btn_unable));
            }
        }

        @Override
        public void changeTitleColor(boolean isNight) {

        }

        // Checks the current page's answer, turns the submit button into the next button and
        // stores the boolean result in its tag, which the touch handlers later read to choose
        // green or red and which overlay to hide.
        @Override
        public void performClickSubmit() {
            // The button is enabled here because it now serves as the next button, whatever state
            // the page left it in.
            setWanchengButtom(true);
            CheckResultBean checkResultBean = ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).checkResult();
            tvSubmit.setText(getResources().getString(R.string.xiti_next));
            tvSubmit.setTag(checkResultBean.isResult());
            if (checkResultBean.isResult()) {
                //正确
                clCorrect.setVisibility(View.VISIBLE);
                // The bottom panel slides from one panel height down up to 20 dp, overshooting a
                // little before it settles.
                ObjectAnimator translateCorrectBottom = ObjectAnimator.ofFloat(clCorrectBottom,
                        "translationY",
                        clCorrectBottom.getHeight(),
                        UIUtils.dip2px(XitiBaseActivity.this, 20)).setDuration(500);
                translateCorrectBottom.setInterpolator(new OvershootInterpolator());
                translateCorrectBottom.start();
                tvSubmit.setBackground(getResources().getDrawable(R.drawable.btn_green_normal));
                MediaPlayUtils.getInstance().play(XitiBaseActivity.this, "answer_right.mp3");
            } else {
                //错误
                clError.setVisibility(View.VISIBLE);
                String text = checkResultBean.getCorrectData();
                // An empty or null correct answer picks the plain error text; otherwise the other
                // error string is used and the answer is shown in tvErrorAnswer.
                if (TextUtils.isEmpty(text)) {
                    tvErrorText.setText(getResources().getString(R.string.text_error));
                } else {
                    tvErrorText.setText(getResources().getString(R.string.text_error1));
                }
                // Retry pages append the try-again text and reset themselves after 2 s through
                // hideErrorHandler; pressing next before then cancels that reset.
                if (checkResultBean.isRetry()) {
                    if (!TextUtils.isEmpty(text)) {
                        text += "  ";
                    }
                    text += (getResources().getString(R.string.try_again));
                    //2秒后重置页面
                    hideErrorHandler.sendEmptyMessageDelayed(WHAT_HIDEERROR, 2000);
                }
                tvErrorAnswer.setText(text);

                // The error panel stops at 50 dp, higher than the correct panel's 20 dp.
                ObjectAnimator translateCorrectBottom = ObjectAnimator.ofFloat(clErrorBottom,
                        "translationY",
                        clErrorBottom.getHeight(),
                        UIUtils.dip2px(XitiBaseActivity.this, 50)).setDuration(500);
                translateCorrectBottom.setInterpolator(new OvershootInterpolator());
                translateCorrectBottom.start();
                tvSubmit.setBackground(getResources().getDrawable(R.drawable.btn_red_normal));
                MediaPlayUtils.getInstance().play(XitiBaseActivity.this, "answer_wrong.mp3");
            }
        }
    };

    /**
     * Message code for the delayed reset of a wrongly answered retry page.
     */
    private final static int WHAT_HIDEERROR = 1001;
    private Handler hideErrorHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Undoes the wrong-answer feedback, disables submitting and lets the current fragment
            // reset itself for another try.
            if (msg.what == WHAT_HIDEERROR) {
                tvErrorAnswer.setText("");
                clError.setVisibility(View.GONE);
                clErrorBottom.setTranslationY(clErrorBottom.getHeight());
                pageChangeCallback.setWanchengButtom(false);
                ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).retry();
            }
        }
    };
    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (clOver.getVisibility() != View.VISIBLE) {
                LogUtils.i("视频播放完成");
            }
        }
    };
    /**
     * Hides the loading overlay once the first video frame is drawn; buffering events are only
     * logged. Returning true marks each info event as handled.
     */
    private MediaPlayer.OnInfoListener onInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            LogUtils.e("what:" + what + ", extra:" + extra);
            switch (what) {
                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    LogUtils.i("开始播放");
                    if (clPrepare.getVisibility() == View.VISIBLE) {
                        clPrepare.setVisibility(View.GONE);
                    }
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    LogUtils.i("开始缓存，暂停播放");
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    LogUtils.i("缓存完成，继续播放");
                    break;
            }
            return true;
        }
    };
    /**
     * Runs when prepareAsync from play finishes: crops the video to the view, starts it, fixes the
     * last page's end time and starts the 100 ms position polling.
     */
    private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            LogUtils.i("mediaPlayer onPrepared");
            updateSizeCenterCrop();
            mediaPlayer.start();
            //最后一页没有下一页，要设置结束时间

            ((BaseXitiPageFragment) adapter.getItem(adapter.getCount() - 1)).setEndTime(mediaPlayer.getDuration() - 200);

            // An earlier polling message is removed first, so only one polling loop runs after a
            // second prepare.
            if (handler.hasMessages(1)) {
                handler.removeMessages(1);
            }
            handler.sendEmptyMessageDelayed(1, 100);
            // Deferred to the view's queue; it reads datePoint and the adapter, so setData must
            // have filled them before the video is prepared.
            ttvVideo.post(new Runnable() {
                @Override
                public void run() {
                    LogUtils.i("ttvVideo post startPlay");
                    // Resuming mid-lesson: seek to the saved page's start and move the pager
                    // there, whose onPageSelected then sends the startPlay message.
                    if (schedule > 0) {
                        LogUtils.e("mediaplayer seekto1:" + datePoint.get(schedule));

                        mediaPlayer.seekTo(datePoint.get(schedule));

                        vpXiti.setCurrentItem(schedule);
                    } else {
                        // Starting on the page already shown: no page change happens, so the
                        // startPlay message is sent from here instead of from onPageSelected.
                        int curItem = vpXiti.getCurrentItem();
                        boolean hasFrontVideo;
                        // A page has a front video when its start differs from the next page's,
                        // and the last page always has one. E.g. points [0, 5000, 5000]: page 0
                        // true, page 1 false, page 2 true.
                        if (curItem < datePoint.size() - 1) {
                            //有前一个视频片段
                            hasFrontVideo = !datePoint.get(curItem).equals(datePoint.get(curItem + 1));
                        } else {
                            hasFrontVideo = true;
                        }
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", curItem);
                        bundle.putBoolean("hasFrontVideo", hasFrontVideo);
                        msg.setData(bundle);
                        VideoStartHandler.sendMessageDelayed(msg, delayMillis);
                    }
                }
            });
        }
    };
    /**
     * Only logs; returning false lets MediaPlayer go on to call the completion listener.
     */
    private MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            LogUtils.e("mediaplay error:what=" + what + ", extra=" + extra);
            return false;
        }
    };
    /**
     * Polls every 100 ms, handing the player's position to the current page so it can follow the
     * video; it re-posts itself until destory is set.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (destory) {
                return;
            }
            int curPosition = mediaPlayer.getCurrentPosition();
            //匹配viewPager的具体定位
            ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).setProgress(curPosition);
            handler.sendEmptyMessageDelayed(1, 100);
        }
    };
    /**
     * Lets fragments get the background bitmap held by the presenter.
     */
    private XitiBaseOldActivity.GetCurFrameCallBack getCurFrameCallBack = new XitiBaseOldActivity.GetCurFrameCallBack() {
        @Override
        public Bitmap getCurFrame() {
            return mPresenter.getBg();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xitibase;
    }

    /**
     * Reads lesson ids and flags from the intent and loads saved progress; setViewsValue later
     * reads hasVideo and mPresenter, both set here.
     */
    @Override
    protected void initData() {

        mediaPlayer = new MediaPlayer();
        datePoint = new ArrayList<>();
        VoiceUtils.getInstance().init();
        cid = getIntent().getStringExtra("cid");
        // unitId defaults to 1 and is kept as text; onClickNextLesson and deleteChengJiCidUid
        // parse it back with Integer.parseInt.
        uid = getIntent().getIntExtra("unitId", 1) + "";
        SharePreferenceUtils.setString(this, XiTiCid, cid);
        SharePreferenceUtils.setString(this, XiTiUid, uid);
        // A missing key or bad JSON stops the parse at that point, leaving the later fields at
        // their defaults.
        try {
            String canList = getIntent().getStringExtra("canList");
            JSONObject object = new JSONObject(canList);
            fromCID = object.getString("cid");
            fromUID = object.getString("uid");
            isFree = object.getBoolean("f");
            hasVideo = object.getBoolean("hasVideo");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // mPresenter is read right after, so it must already be set through setPresenter, the only
        // place in this class that assigns it.
        if (mPresenter == null) {
            new XitiPresenter(this, isFree, hasVideo, getJsonParser());
        }
        schedule = mPresenter.getSchedule(cid, uid);

        if (accurateProgressMode) {
            progress = mPresenter.getNewSchedule(cid, uid);
        }
    }

    /**
     * Parser handed to the presenter for reading the lesson content.
     */
    protected abstract MultiTypeJsonParser<ItemDataBase> getJsonParser();

    /**
     * Resets the end screen to hidden and fully transparent for showOverAnim, sets up the video or
     * hides it, and requests content; onClickNextLesson and onClickReStart call it again to load a
     * lesson in place.
     */
    @Override
    protected void setViewsValue() {
        clOver.setAlpha(0f);
        clOver.setVisibility(View.GONE);
        ivOverQ.setAlpha(0f);
        ivOverXb.setAlpha(0f);
        ivOverZ.setAlpha(0f);
        tvOverText.setAlpha(0f);
        tvNextLesson.setAlpha(0f);
        tvRestart.setAlpha(0f);
        tvOverBack.setAlpha(0f);
        ivOverQ.setImageDrawable(BitMapUtils.getDrawable(this, R.mipmap.xiti_jsy_q));
        ivOverXb.setImageDrawable(BitMapUtils.getDrawable(this, R.mipmap.xiti_jsy_xb));
        ivOverZ.setImageDrawable(BitMapUtils.getDrawable(this, R.mipmap.xiti_jsy_z));

        if (hasVideo) {
            clPrepare.setVisibility(View.VISIBLE);
            clPrepare.setBackground(BitMapUtils.getDrawable(this, R.mipmap.prepare_beijing));
            // A loop count of -1 makes the loading GIF repeat until the overlay is hidden on the
            // first video frame.
            Glide.with(getContext()).load(R.mipmap.prepare_loading).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (resource instanceof GifDrawable) {
                        GifDrawable gifDrawable = ((GifDrawable) resource);
                        gifDrawable.setLoopCount(-1);
                    }
                    return false;
                }
            }).into(ivPrepareLoad);

            ttvVideo.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
                    LogUtils.i("ttvVideo onSurfaceTextureAvailable mediaPlayer.setSurface");
                    // The first texture starts playback; a later call comes from a recreated view,
                    // which gets the stored texture back so playback is not started again.
                    if (mSurfaceTexture == null) {
                        mSurfaceTexture = surfaceTexture;
                        play();
                    } else {
                        ttvVideo.setSurfaceTexture(mSurfaceTexture);
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                    // Returning false once a texture is stored keeps the view from releasing it,
                    // so it can be reattached; onDestroy releases it.
                    return mSurfaceTexture == null;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

                }
            });
        } else {
            ttvVideo.setVisibility(View.GONE);
        }

        // Swiping is off; pages change only through setCurrentItem calls made by code.
        vpXiti.setPagingEnabled(false);
        // Clearing first stops a reload through setViewsValue from adding a second listener.
        vpXiti.clearOnPageChangeListeners();
        vpXiti.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                schedule = i;
                boolean hasFrontVideo;
                // Same front-video rule as in onPrepared, tested by subtraction.
                if (i < datePoint.size() - 1) {
                    //有前一个视频片段
                    hasFrontVideo = datePoint.get(i) - datePoint.get(i + 1) != 0;
                } else {
                    hasFrontVideo = true;
                }
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putInt("position", i);
                bundle.putBoolean("hasFrontVideo", hasFrontVideo);
                msg.setData(bundle);
                VideoStartHandler.sendMessageDelayed(msg, delayMillis);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Content comes back later through setData and, for video lessons, the source through
        // setUrl.
        mPresenter.requestContent(cid, uid);
    }

    /**
     * Builds one fragment per item together with the video start points and each page's end time,
     * then restores the saved page and refreshes the bar.
     */
    @Override
    public void setData(OSSContentBean<XitiBean> beanXitiContent) {
        datePoint.clear();
        List<ItemDataBase> lstItem = getItemDatas(beanXitiContent.getData().getItemDatas());
        // Split mode: e.g. a bean with 3 sub-items becomes 3 beans sharing its type, title and
        // start time, each holding one sub-item; items that are not BaseXitiBean are dropped.
        if (isSplitList) {
            List<ItemDataBase> tmpList = new ArrayList<>();
            for (int i = 0; i < lstItem.size(); i++) {
                if (lstItem.get(i) instanceof BaseXitiBean) {
                    BaseXitiBean baseBean = (BaseXitiBean) lstItem.get(i);
                    for (int j = 0; j < baseBean.getMores().size(); j++) {
                        BaseXitiBean.ItemBean item = baseBean.getMores().get(j);
                        BaseXitiBean bean = new BaseXitiBean(
                                lstItem.get(i).getType(),
                                lstItem.get(i).getTitle(),
                                lstItem.get(i).getStartTime());
                        List<BaseXitiBean.ItemBean> list = new ArrayList<>();
                        list.add(item);
                        bean.setMores(list);
                        tmpList.add(bean);
                    }

                }
            }
            lstItem = tmpList;
        }

        fragments = new ArrayList<>();
        for (int i = 0; i < lstItem.size(); i++) {
            ItemDataBase item = lstItem.get(i);
            // Start time text is converted to ms, so index i of datePoint matches page i.
            int point = DateUtils.string8ToMS(item.getStartTime());
            datePoint.add(point);

            BaseXitiPageFragment baseXitiFragment = getFragment(item);
            // Sub-items on all earlier pages, counting a page that is not a BaseXitiBean as one;
            // e.g. pages with 3, 2 and 4 sub-items give 0, 3 and 5.
            int totalNumber = 0;
            for (int j = 0; j < i; j++) {
                if (lstItem.get(j) instanceof BaseXitiBean) {
                    totalNumber += ((BaseXitiBean) lstItem.get(j)).getMores().size();
                } else {
                    totalNumber++;
                }
            }
            baseXitiFragment.setData(beanXitiContent.getAddress(), item, pageChangeCallback, getCurFrameCallBack, i, totalNumber);
            fragments.add(baseXitiFragment);

            // Accurate mode restores inner positions from progress: earlier pages sit on their
            // last sub-item, the saved page on progress minus earlier sub-items. E.g. sub-items 3,
            // 2, 4, schedule 1, progress 6: page 1 gets 3, above its size 2, so it takes 1 and
            // schedule becomes 2; page 2 then gets 6 - 5 = 1. The casts require every page to be a
            // BaseXitiBean here.
            if (accurateProgressMode) {
                if (i < schedule) {
                    baseXitiFragment.position = ((BaseXitiBean) lstItem.get(i)).getMores().size() - 1;
                } else if (i == schedule) {
                    int curItemProgress = progress - totalNumber;
                    if (curItemProgress > ((BaseXitiBean) lstItem.get(i)).getMores().size()) {
                        schedule++;
                        baseXitiFragment.position = ((BaseXitiBean) lstItem.get(i)).getMores().size() - 1;
                    } else {
                        baseXitiFragment.position = curItemProgress;
                    }
                }
            }
            // Each page ends where the next begins; the last page's end comes from the video
            // length in onPrepared.
            if (i > 0) {
                ((BaseXitiPageFragment) fragments.get(i - 1)).setEndTime(point);
            }
        }

        adapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
        vpXiti.setAdapter(adapter);
        // A saved schedule at or past the page count, as left by a finished lesson, starts again
        // at page 0.
        if (schedule >= adapter.getCount()) {
            //进度归0
            schedule = 0;
        }
        // Without video the pager jumps to the saved page here; with video onPrepared does it
        // together with the seek.
        if (!hasVideo && schedule > 0) {
            vpXiti.setCurrentItem(schedule);
        }
        refreshProgress();
    }

    /**
     * Subclass hook for the item list; the base returns it unchanged.
     */
    protected List<ItemDataBase> getItemDatas(List<ItemDataBase> itemDatas) {
        return itemDatas;
    }

    /**
     * play runs only once both the source and the surface texture exist, so whichever of setUrl
     * and onSurfaceTextureAvailable comes second starts the video.
     */
    @Override
    public void setUrl(BeanResponseUrl responseUrl) {
        this.responseUrl = responseUrl;
        play();
    }

    @Override
    public void setPresenter(XitiContract.IPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Saves progress only once content has loaded, then posts the uid on EventBus and closes; the
     * back key and the end screen's back button come here too.
     */
    @SingleClick
    @OnClick(R2.id.iv_back)
    public void onClickBack() {

        if (adapter != null) {
            if (accurateProgressMode) {
                saveData();
            } else {
                mPresenter.saveSchedule(cid, uid, schedule, adapter.getCount());
            }
        }

        UMUtils.postUMEventTime(getContext(), 0, "xue_xi_fan_hui_mu_lu", null, 0);
        EventBus.getDefault().post(uid);
        finish();
    }

    /**
     * Sums inner positions and counts over all pages and gathers every page's scores, then saves
     * them along with the page schedule.
     */
    private void saveData() {
        List<Integer> listScore = new ArrayList<>();
        int position = 0;
        int count = 0;
        for (int i = 0; i < fragments.size(); i++) {
            position += ((BaseXitiPageFragment) adapter.getItem(i)).position;
            count += ((BaseXitiPageFragment) adapter.getItem(i)).count;
            listScore.addAll(((BaseXitiPageFragment) adapter.getItem(i)).listScore);
        }
        mPresenter.saveSchedule(cid, uid, schedule, adapter.getCount(), position, count, listScore);
    }

    @SingleClick
    @OnClick({R2.id.cl_correct, R2.id.cl_error})
    void onClickCorrectError() {

    }

    /**
     * Press feedback: 4 dp top padding and a pressed background on down, restored when the finger
     * leaves the view or the touch is cancelled; only an up with no cancel before it triggers the
     * action. Returning true keeps the whole gesture here.
     */
    @SingleClick
    @OnTouch(R2.id.tv_over_back)
    boolean onTouchBackMulu(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPadding(0, UIUtils.dp2px(this, 4f), 0, 0);
                v.setBackground(getResources().getDrawable(R.drawable.btn_gray_press));
                moveOutCancel = false;
                break;
            case MotionEvent.ACTION_MOVE:
                //手指移出按钮范围时取消
                if (event.getX() < 0 || event.getX() > v.getWidth()
                        || event.getY() < 0 || event.getY() > v.getHeight()) {
                    v.setPadding(0, 0, 0, 0);
                    v.setBackground(getResources().getDrawable(R.drawable.btn_gray_normal));
                    moveOutCancel = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                v.setPadding(0, 0, 0, 0);
                v.setBackground(getResources().getDrawable(R.drawable.btn_gray_normal));
                moveOutCancel = true;
                break;
            case MotionEvent.ACTION_UP:
                if (!moveOutCancel) {
                    v.setPadding(0, 0, 0, 0);
                    v.setBackground(getResources().getDrawable(R.drawable.btn_gray_normal));
                    onClickBack();
                }
                break;
        }
        return true;
    }

    /**
     * Same press handling as onTouchBackMulu with green backgrounds; the view id picks restart or
     * next lesson.
     */
    @SingleClick
    @OnTouch({R2.id.tv_over_restart, R2.id.tv_over_nextlesson})
    boolean onTouchOverBtn(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPadding(0, UIUtils.dp2px(this, 4f), 0, 0);
                v.setBackground(getResources().getDrawable(R.drawable.btn_green_press));
                moveOutCancel = false;
                break;
            case MotionEvent.ACTION_MOVE:
                //手指移出按钮范围时取消
                if (event.getX() < 0 || event.getX() > v.getWidth()
                        || event.getY() < 0 || event.getY() > v.getHeight()) {
                    v.setPadding(0, 0, 0, 0);
                    v.setBackground(getResources().getDrawable(R.drawable.btn_green_normal));
                    moveOutCancel = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                v.setPadding(0, 0, 0, 0);
                v.setBackground(getResources().getDrawable(R.drawable.btn_green_normal));
                moveOutCancel = true;
                break;
            case MotionEvent.ACTION_UP:
                if (!moveOutCancel) {
                    v.setPadding(0, 0, 0, 0);
                    v.setBackground(getResources().getDrawable(R.drawable.btn_green_normal));
                    if (v.getId() == R.id.tv_over_restart) {
                        onClickReStart();
                    } else if (v.getId() == R.id.tv_over_nextlesson) {
                        onClickNextLesson();
                    }
                }
                break;
        }
        return true;
    }


    //下一节课
    void onClickNextLesson() {
        // Saves progress, then opens the next unit of this course or of the origin course.
        if (accurateProgressMode) {
            saveData();
        } else {
            mPresenter.saveSchedule(cid, uid, schedule, adapter.getCount());
        }
        // No origin course: if the next unit is free or the user is VIP it loads in place through
        // setViewsValue with its own saved schedule; otherwise the uid is posted as text and as
        // Integer and the screen closes.
        if (TextUtils.isEmpty(fromCID)) {
            uid = mPresenter.getNextLessonUid(cid, uid);
            if (mPresenter.isFreeByUid(cid, uid) || Constants.IsVip) {
                schedule = mPresenter.getSchedule(cid, uid);
                setViewsValue();
            } else {
                //非免费且非会员：发送消息后退出
                EventBus.getDefault().post(uid);
                EventBus.getDefault().post(Integer.parseInt(uid));
                finish();
            }
        } else {
            // Origin course: fromUID moves to the origin's next unit; fromUID must hold a number
            // for parseInt.
            fromUID = (mPresenter.getFromNextLessonUid(fromCID, fromUID));
            String nextF = mPresenter.getFromFreeByUid(fromCID, fromUID);
            if (mPresenter.isFreeByUid(fromCID, fromUID)  || Constants.IsVip) {
                String canList = "{\"cid\":\"yb1\",\"uid\":\"" + uid + "\",\"f\":\"" + nextF + "\"}";
                PageSkippingUtil.startStudyActivity(XitiBaseActivity.this, "xt_yb", "yb1", Integer.parseInt(fromUID), canList);
                finish();
            } else {
                //非免费且非会员：发送消息后退出
                EventBus.getDefault().post(fromUID);
                EventBus.getDefault().post(Integer.parseInt(fromUID));
                finish();
            }
        }
    }

    //重新学习
    void onClickReStart() {
        // Saves progress, then restarts in one of several ways, tested in order on cid and
        // fromCID.
        if (accurateProgressMode) {
            saveData();
        } else {
            mPresenter.saveSchedule(cid, uid, schedule, adapter.getCount());
        }

        // A cid containing pd or ky restarts through an EventBus message; this screen stays open.
        if (cid.contains("pd")){
            EventBus.getDefault().post("reStudyCurrentCourse");
        }else if (cid.contains("ky")){
            EventBus.getDefault().post("reStudyCurrentCourse");
        }else if (TextUtils.isEmpty(fromCID)) {
            schedule = 0;
            progress = 0;
            setViewsValue();
        } else if (cid.contains("yb")) {
            deleteChengJiCidUid(getCid(), getUid(), 0);
            //预备的重学，使用原来的Uid
            PageSkippingUtil.startLoadingActivity(XitiBaseActivity.this, "xt_yb", cid, String.valueOf(isFree), Integer.parseInt(uid));
            finish();
        } else if (fromCID.equals("xt_yf1v1") || fromCID.equals("xt_yf2v1") || fromCID.equals("xt_yf3v1")) {
            deleteChengJiCidUid(getCid(), getUid(), 0);
            String canList = "{\"cid\":\""+cid+"\",\"uid\":\""+uid+"\",\"f\":\"true\"}";
            PageSkippingUtil.startStudyActivity(XitiBaseActivity.this, "xt_yf", cid, Integer.parseInt(uid), canList);
            finish();
        } else {
            // Any other origin reopens the origin course's loading screen with its free flag and
            // fromUID.
            String nextF = mPresenter.getFromFreeByUid(fromCID, fromUID);
            //这里使用fromUID，区别于上面的使用uid开始
            PageSkippingUtil.startLoadingActivity(XitiBaseActivity.this, "video_pub", fromCID, nextF, Integer.parseInt(fromUID));
            finish();
        }
    }

    /**
     * Deletes the stored record for cid and uid when one exists and value is 0 or not above its
     * stored value, and reports whether it deleted. E.g. stored 80: value 90 keeps it and returns
     * false; value 70 or 0 deletes it and returns true. uid must parse as an int.
     */
    public boolean deleteChengJiCidUid(String cid, String uid, float value) {
        chengji cj = new chengji(SdCardInfo.getInstance().sdCardsList);
        chengji.cj_u_INFO cj_u = cj.getCJ(cid, Integer.parseInt(uid));
        if (cj_u != null) {
            //value为0或不高于原成绩时删除原成绩
            if (value == 0) {
                cj.deleteCJCIDandUID(cid, Integer.parseInt(uid));
                return true;
            }
            if (value <= cj_u.value) {
                cj.deleteCJCIDandUID(cid, Integer.parseInt(uid));
                return true;
            }
        }
        return false;
    }

    /**
     * The submit button has two roles read from its text: submit runs the answer check, next hides
     * the feedback and advances. It is green for submit or after a correct answer and red after a
     * wrong one.
     */
    @OnTouch(R2.id.tv_submit)
    @SingleClick
    boolean onTouchContinuePage(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPadding(0, UIUtils.dp2px(this, 4f), 0, 0);
                // The || stops before the tag cast while the text is the submit label, so the tag
                // is read only after performClickSubmit has set it.
                if (getResources().getString(R.string.btn_submit).equals(tvSubmit.getText())
                        || (boolean) tvSubmit.getTag()) {
                    v.setBackground(getResources().getDrawable(R.drawable.btn_green_press));
                } else {
                    v.setBackground(getResources().getDrawable(R.drawable.btn_red_press));
                }
                moveOutCancel = false;
                break;
            case MotionEvent.ACTION_MOVE:
                //手指移出按钮范围时取消
                if (event.getX() < 0 || event.getX() > v.getWidth()
                        || event.getY() < 0 || event.getY() > v.getHeight()) {
                    v.setPadding(0, 0, 0, 0);
                    if (getResources().getString(R.string.btn_submit).equals(tvSubmit.getText())
                            || (boolean) tvSubmit.getTag()) {
                        v.setBackground(getResources().getDrawable(R.drawable.btn_green_normal));
                    } else {
                        v.setBackground(getResources().getDrawable(R.drawable.btn_red_normal));
                    }
                    moveOutCancel = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                v.setPadding(0, 0, 0, 0);
                if (getResources().getString(R.string.btn_submit).equals(tvSubmit.getText())
                        || (boolean) tvSubmit.getTag()) {
                    v.setBackground(getResources().getDrawable(R.drawable.btn_green_normal));
                } else {
                    v.setBackground(getResources().getDrawable(R.drawable.btn_red_normal));
                }
                moveOutCancel = true;
                break;
            case MotionEvent.ACTION_UP:
                if (!moveOutCancel) {
                    v.setPadding(0, 0, 0, 0);
                    if (getResources().getString(R.string.btn_submit).equals(tvSubmit.getText())
                            || (boolean) tvSubmit.getTag()) {
                        v.setBackground(getResources().getDrawable(R.drawable.btn_green_normal));
                    } else {
                        v.setBackground(getResources().getDrawable(R.drawable.btn_red_normal));
                    }
                    //如果是提交按钮，就给出对应的反馈动画
                    if (getResources().getString(R.string.btn_submit).equals(tvSubmit.getText())) {
                        pageChangeCallback.performClickSubmit();
                    } else if (getResources().getString(R.string.xiti_next).equals(tvSubmit.getText())) {
                        // A pending retry reset is dropped so it cannot act on the page shown
                        // after advancing.
                        if (hideErrorHandler.hasMessages(WHAT_HIDEERROR)) {
                            hideErrorHandler.removeMessages(WHAT_HIDEERROR);
                        }
                        if ((boolean) tvSubmit.getTag()) {
                            clCorrect.setVisibility(View.GONE);
                            clCorrectBottom.setTranslationY(clCorrectBottom.getHeight());
                        } else {
                            tvErrorAnswer.setText("");
                            clError.setVisibility(View.GONE);
                            clErrorBottom.setTranslationY(clErrorBottom.getHeight());
                        }
                        // A fragment with more sub-items moves on inside itself; otherwise the
                        // pager goes to the next page without seeking the video.
                        fragmentHasNext = ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).hasNext();
                        pageChangeCallback.setWanchengButtom(false);
                        if (fragmentHasNext) {
                            ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).next();
                            MediaPlayUtils.getInstance().play(XitiBaseActivity.this, "paopao.mp3");
                        } else {
                            pageChangeCallback.next(false);
                        }
                        tvSubmit.setText(getResources().getString(R.string.btn_submit));
                        refreshProgress();
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Submits from code and, 800 ms later, advances through NextDelayedComplete just as pressing
     * next would.
     */
    public void clickSubmit() {
        if (getResources().getString(R.string.btn_submit).equals(tvSubmit.getText())) {
            pageChangeCallback.performClickSubmit();
            nextDelayedComplete.sendEmptyMessageDelayed(0, 800);
        } else if (getResources().getString(R.string.xiti_next).equals(tvSubmit.getText())) {
        }
    }

    /**
     * Delayed second half of clickSubmit: hides the feedback shown by performClickSubmit, advances
     * and refreshes progress; it reads the tag that call set.
     */
    private class NextDelayedComplete extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (hideErrorHandler.hasMessages(WHAT_HIDEERROR)) {
                hideErrorHandler.removeMessages(WHAT_HIDEERROR);
            }
            if ((boolean) tvSubmit.getTag()) {
                clCorrect.setVisibility(View.GONE);
                clCorrectBottom.setTranslationY(clCorrectBottom.getHeight());
            } else {
                tvErrorAnswer.setText("");
                clError.setVisibility(View.GONE);
                clErrorBottom.setTranslationY(clErrorBottom.getHeight());
            }
            fragmentHasNext = ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).hasNext();
            pageChangeCallback.setWanchengButtom(false);
            if (fragmentHasNext) {
                ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).next();
            } else {
                pageChangeCallback.next(false);
            }
            tvSubmit.setText(getResources().getString(R.string.btn_submit));
            refreshProgress();
            MediaPlayUtils.getInstance().play(XitiBaseActivity.this, "paopao.mp3");
        }
    }

    /**
     * Advances without any answer feedback; leaving a page also makes the submit button visible
     * again.
     */
    public void continueProgress() {
        fragmentHasNext = ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).hasNext();
        pageChangeCallback.setWanchengButtom(false);
        if (fragmentHasNext) {
            ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).next();
        } else {
            showSubmitButton();
            pageChangeCallback.next(false);
        }
        refreshProgress();
        MediaPlayUtils.getInstance().play(XitiBaseActivity.this, "paopao.mp3");
    }

    /**
     * Overall progress over the sub-items of BaseXitiBean pages; any other page counts as one, as
     * setData counts it. Example: pages with 3, 2 and 4 mores, on page 2 at inner position 0,
     * give (3 + 1) * 100 / 9 = 44.
     */
    public void refreshProgress() {
        // page is 1-based, so i == page - 1 is the current page, whose finished count is its inner
        // position plus one.
        int page = vpXiti.getCurrentItem() + 1;
        int progress = 0;
        int total = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            BaseXitiPageFragment frag = ((BaseXitiPageFragment) adapter.getItem(i));
            int moreSize;
            if (frag.data instanceof BaseXitiBean) {
                if (i == page - 1) {
                    progress += frag.position + 1;
                } else if (i < page - 1) {
                    progress += ((BaseXitiBean) frag.data).getMores().size();
                }
                moreSize = ((BaseXitiBean) frag.data).getMores().size();
                total += moreSize;
            } else {
                progress += i < page ? 1 : 0;
                total++;
            }
        }
        // Also records the current page's defen with the presenter; the bar's flag is true only
        // for a defen of exactly 1.
        double defen = ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).getDefen();
        cpbTotalProgress.setProgress(progress * 100 / total, defen == 1);
        mPresenter.setDefen(vpXiti.getCurrentItem(), defen);
    }

    /**
     * Tells the page named in the message to start, passing whether it has its own video segment;
     * messages come from onPageSelected and onPrepared.
     */
    private class VideoStartHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int i = msg.getData().getInt("position");
            boolean hasBg = msg.getData().getBoolean("hasFrontVideo");
            ((BaseXitiPageFragment) adapter.getItem(i)).startPlay(hasBg);
        }
    }

    /**
     * reset lets the same player take a new source on a later call; the Surface is made once from
     * the kept texture and reused afterwards.
     */
    private void play() {
        if (responseUrl == null) {
            LogUtils.e("没有视频信息");
            return;
        }
        if (mSurfaceTexture == null) {
            LogUtils.e("没有mSurfaceTexture");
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

    public String getCid() {
        return cid;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Scales the video to fill the view while keeping its aspect ratio, cutting off the overflow.
     * E.g. view 1080x1920, video 1280x720: sx = 0.84, sy = 2.67; the larger sy wins, so the video
     * is drawn at 3413x1920, centred, with its sides cut off.
     */
    private void updateSizeCenterCrop() {
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();

        float sx = (float) ttvVideo.getWidth() / (float) videoWidth;
        float sy = (float) ttvVideo.getHeight() / (float) videoHeight;

        Matrix matrix = new Matrix();

        //第1步:把视频区移动到View区,使两者中心点重合.
        matrix.preTranslate((ttvVideo.getWidth() - videoWidth) / 2, (ttvVideo.getHeight() - videoHeight) / 2);
        //第2步:因为默认视频是fitXY的形式显示的,所以首先要缩放还原回来.
        matrix.preScale(videoWidth / (float) ttvVideo.getWidth(), videoHeight / (float) ttvVideo.getHeight());
        //第3步,按较大的比例等比例缩放,使视频区铺满View(居中裁剪)
        if (sx >= sy) {
            matrix.postScale(sx, sx, ttvVideo.getWidth() / 2, ttvVideo.getHeight() / 2);
        } else {
            matrix.postScale(sy, sy, ttvVideo.getWidth() / 2, ttvVideo.getHeight() / 2);
        }
        ttvVideo.setTransform(matrix);
        ttvVideo.postInvalidate();
    }

    /**
     * Shows the end screen, hiding next lesson when the unit is the last one, then fades parts in
     * one after another: overlay 200 ms, ivOverQ 300, ivOverZ with an overshooting scale 500,
     * ivOverXb 500, text 300, then the three buttons together 300, about 2.1 s in all.
     */
    private void showOverAnim() {
        clOver.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(fromCID)) {
            if (mPresenter.isLastUid(cid, uid)) {
                tvNextLesson.setVisibility(View.GONE);
            }
        } else {
            if (mPresenter.isLastUid(fromCID, fromUID)) {
                tvNextLesson.setVisibility(View.GONE);
            }
        }

        ObjectAnimator alphaOver = ObjectAnimator.ofFloat(clOver, "alpha", 1f).setDuration(200);

        ObjectAnimator alphaQ = ObjectAnimator.ofFloat(ivOverQ, "alpha", 1f).setDuration(300);

        ObjectAnimator alphaZ = ObjectAnimator.ofFloat(ivOverZ, "alpha", 1f).setDuration(500);
        ObjectAnimator scaleXZ = ObjectAnimator.ofFloat(ivOverZ, "scaleX", 0.0f, 1.0f).setDuration(500);
        ObjectAnimator scaleYZ = ObjectAnimator.ofFloat(ivOverZ, "scaleY", 0.0f, 1.0f).setDuration(500);

        ObjectAnimator alphaXb = ObjectAnimator.ofFloat(ivOverXb, "alpha", 1f).setDuration(500);
        scaleXZ.setInterpolator(new OvershootInterpolator());
        scaleYZ.setInterpolator(new OvershootInterpolator());

        ObjectAnimator alphaText = ObjectAnimator.ofFloat(tvOverText, "alpha", 1f).setDuration(300);
        ObjectAnimator alphaNext = ObjectAnimator.ofFloat(tvNextLesson, "alpha", 1f).setDuration(300);
        ObjectAnimator alphaRestart = ObjectAnimator.ofFloat(tvRestart, "alpha", 1f).setDuration(300);
        ObjectAnimator alphaBack = ObjectAnimator.ofFloat(tvOverBack, "alpha", 1f).setDuration(300);

        AnimatorSet set = new AnimatorSet();
        set.play(alphaOver).before(alphaQ);
        set.play(alphaQ).before(alphaZ);
        set.play(alphaZ).with(scaleXZ).with(scaleYZ);
        set.play(alphaZ).before(alphaXb);
        set.play(alphaXb).before(alphaText);
        set.play(alphaText).before(alphaNext);
        set.play(alphaNext).with(alphaRestart).with(alphaBack);
        set.start();
    }

    /**
     * Set only when onPause paused a playing video, so onResume resumes only what it paused.
     */
    private boolean outPause = false;

    @Override
    public void onResume() {
        super.onResume();
        if (outPause) {
            outPause = false;
            ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing and resuming go through the current fragment rather than the player directly.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            outPause = true;
            ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).pause();
        }
    }

    /**
     * Polling is stopped and destory set before the player is nulled, so the handler never reaches
     * a released player. The texture kept in mSurfaceTexture was not released by the view, so it
     * is released here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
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

    /**
     * The back key saves and leaves through onClickBack instead of the default finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onClickBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void hideSubmitButton() {
        tvSubmit.setVisibility(View.GONE);
    }

    public void showSubmitButton() {
        tvSubmit.setVisibility(View.VISIBLE);
    }

    public void setAllBackColor(int color) {
        constraintLayout.setBackgroundColor(color);
    }

    /**
     * Creates the fragment for one content item; setData calls it once per page.
     */
    protected abstract BaseXitiPageFragment getFragment(ItemDataBase item);

    /**
     * Read in setData, so it must be set before content arrives.
     */
    protected void setSplitList(boolean isSplitList) {
        this.isSplitList = isSplitList;
    }

    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    /**
     * Read in initData and setData, so it must be set before both run.
     */
    public void setAccurateProgressMode(boolean b) {
        accurateProgressMode = b;
    }

    @Override
    public void receiveEventBusMessage(Object data) {

    }
}
