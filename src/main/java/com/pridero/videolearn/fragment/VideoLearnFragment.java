/*
 * Plays a lesson video on a TextureView while a non-swipeable ViewPager of pages follows its
 * timeline, tracking how far the learner has got and ending with a completion overlay. initData
 * creates the player and presenter and reads the saved schedule; setViewsValue resets the
 * overlays, installs the surface and page listeners and asks the presenter for content. The
 * presenter answers through setData, which builds one page per item and fills datePoint with start
 * times, and setUrl, which stores the source. play needs both a URL and a surface texture, so
 * whichever of setUrl or onSurfaceTextureAvailable arrives second starts preparation. onPrepared
 * starts playback, begins a 100 ms handler loop that pushes the position to the current page, and
 * jumps to the saved page; pages report completion through pageChangeCallback.next, which advances
 * or shows the end overlay.
 */
package com.pridero.videolearn.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.library2019.utils.VoiceUtils;
import com.pridero.videolearn.R;
import com.pridero.videolearn.R2;
import com.pridero.videolearn.adapter.VPFragmentAdapter;
import com.pridero.videolearn.base.BaseFragment;
import com.pridero.videolearn.contract.VideoLearnContract;
import com.pridero.videolearn.interfaces.PageChangeCallback;
import com.library.xiti_base_old.model.BeanResponseUrl;
import com.pridero.videolearn.model.ItemDataBase;
import com.pridero.videolearn.model.ItemDataKanban;
import com.pridero.videolearn.model.ItemDataMultiChoice;
import com.pridero.videolearn.model.ItemDataRecord;
import com.pridero.videolearn.model.ItemDataSingleChoice;
import com.library.xiti_base_old.model.OSSContentBean;
import com.pridero.videolearn.model.VideoLearnBean;
import com.pridero.videolearn.presenter.VideoLearnPresenter;
import com.pridero.videolearn.utils.DateUtils;
import com.library.xiti_base.utils.UIUtils;
import com.pridero.videolearn.utils.singleclick.SingleClick;
import com.pridero.videolearn.widget.ScrollableViewPager;
import com.yy.mobile.rollingtextview.RollingTextView;
import com.yy.mobile.rollingtextview.strategy.Direction;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoLearnFragment extends BaseFragment implements VideoLearnContract.IView {
    /**
     * Also used by onPrepared, which ends the last page at twice this value (200 ms) before the
     * video's duration.
     */
    public final static int DELAY_SENDPROGRESS = 100;  //发送进度间隔
    /**
     * Lets pages fetch a background bitmap; the instance below simply returns the presenter's
     * getBg result.
     */
    public interface GetCurFrameCallBack {
        public Bitmap getCurFrame();
    }

    /**
     * Only one loop may be pending, so onPrepared removes any queued message with this code before
     * sending a new one.
     */
    private static final int WHAT_VIDEOPOSITION = 1;   //刷新视频进度
    private static final int progressDuration = 500;  //进度条动画时间

    /**
     * Filled through setPresenter; initData never assigns the new VideoLearnPresenter, so it
     * expects the presenter's construction to call setPresenter before getSchedule is used.
     */
    private VideoLearnContract.IPresenter mPresenter;

    @BindView(R2.id.ttv_video) TextureView ttvVideo;
    /**
     * Created in initData and released and nulled in onDestroy, which is why the callbacks check
     * it for null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Wraps mSurfaceTexture; created lazily once in play and reused across every reset of the
     * player.
     */
    private Surface mSurface;
    /**
     * The first texture the TextureView hands over; it is kept and reattached when the view is
     * recreated, and released only in onDestroy.
     */
    private SurfaceTexture mSurfaceTexture;
    private String cid;
    private String uid;
    /**
     * Set by setUrl; play does nothing until it is non-null.
     */
    private BeanResponseUrl responseUrl;
    //试题参数
    private boolean f;
    private String xitiCID = "";  //试题页面pageId
    private String xitiUID = "";  //试题页面uid

    /**
     * Start time in ms of each page, indexed by page position; neighbouring entries may be equal,
     * which decides whether a page animates on start.
     */
    private List<Integer> datePoint; //时间轴

    @BindView(R2.id.vp_videoLearn) ScrollableViewPager vpVideoLearn;
    private VPFragmentAdapter adapter;
    /**
     * Kept so that a second run of setViewsValue (next lesson, restart) can remove the old
     * listener first instead of stacking duplicates.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @BindView(R2.id.pb_totalProgress) ProgressBar pbTotalProgress;
    @BindView(R2.id.tv_totalProgress) RollingTextView tvTotalProgress;
    private ValueAnimator animator;

    /**
     * Overwritten with the selected position on every page change; a value equal to the page count
     * means the lesson is finished.
     */
    private int schedule; //当前完成的进度，已经学习了多少个页面

    @BindView(R2.id.iv_prepare_load) ImageView ivPrepareLoad;  //视频播放准备动画gif
    @BindView(R2.id.cl_prepare) ConstraintLayout clPrepare;    //视频准备页面

    @BindView(R2.id.tv_title) TextView tvTitle;  //标题
    @BindView(R2.id.cl_over) ConstraintLayout clOver;
    @BindView(R2.id.iv_overYH) ImageView ivOverYh;
    @BindView(R2.id.iv_overDZ) ImageView ivOverDz;
    @BindView(R2.id.tv_overText) TextView tvOverText;
    @BindView(R2.id.tv_nextLesson) TextView tvNextLesson;
    @BindView(R2.id.tv_restart) TextView tvRestart;
    @BindView(R2.id.tv_overBack) TextView tvOverBack;
    @BindView(R2.id.iv_gaosi) ImageView ivGaosi;  //背景高斯图片

    @BindView(R2.id.cl_toXiti) ConstraintLayout clToXiti;
    @BindView(R2.id.iv_toXiti_yh) ImageView ivToXitiYh;
    @BindView(R2.id.iv_toXiti_dz) ImageView ivToXitiDz;
    @BindView(R2.id.tv_toXiti_text) TextView tvToXitiText;
    @BindView(R2.id.tv_toXiti) TextView tvToXiti;
    @BindView(R2.id.iv_xt_gaosi) ImageView ivXtGaosi;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_learn;
    }

    @Override
    protected void initData() {
        // One player for the fragment's lifetime; play resets it for each new source.
        mediaPlayer = new MediaPlayer();
        datePoint = new ArrayList<>();
        VoiceUtils.getInstance().init();

        cid = getArguments().getString("cid");
        uid = getArguments().getString("unitId");
        f = getArguments().getBoolean("f");
        if (mPresenter == null) {
            new VideoLearnPresenter(this, f);
        }
        // Read before content is requested; setData later clamps it to the page count.
        schedule = mPresenter.getSchedule(cid, uid);
    }

    @Override
    protected void setViewsValue() {
        // setViewsValue runs on first setup and again for next lesson and restart, so it puts
        // every overlay back to hidden and transparent each time.
        clPrepare.setVisibility(View.VISIBLE);
        clPrepare.setBackground(BitMapUtils.getDrawable(mContext, R.mipmap.prepare_beijing));
        // A loop count of -1 repeats the GIF forever; returning false from both callbacks lets
        // Glide still put the result into the view.
        Glide.with(getContext())
                .load(R.mipmap.prepare_loading)
                .listener(new RequestListener() {
                    @Override public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        if (resource instanceof GifDrawable) {
                            ((GifDrawable) resource).setLoopCount(-1);
                        }
                        return false;
                    }
                })
                .into(ivPrepareLoad);

        // Both overlays start gone and at alpha 0; showOverAnim and showToXitiAnim fade them in to
        // 1.
        clOver.setAlpha(0);
        clOver.setVisibility(View.GONE);
        ivOverYh.setAlpha(0);
        ivOverDz.setAlpha(0);
        tvOverText.setAlpha(0);
        tvNextLesson.setAlpha(0);
        tvRestart.setAlpha(0);
        tvOverBack.setAlpha(0);
        ivOverYh.setImageDrawable(BitMapUtils.getDrawable(mContext, R.mipmap.vl_jgy_lh));
        ivOverDz.setImageDrawable(BitMapUtils.getDrawable(mContext, R.mipmap.vl_jgy_dz));

        clToXiti.setAlpha(0);
        clToXiti.setVisibility(View.GONE);
        ivToXitiYh.setAlpha(0);
        ivToXitiDz.setAlpha(0);
        tvToXitiText.setAlpha(0);
        tvToXiti.setAlpha(0);
        ivToXitiYh.setImageDrawable(BitMapUtils.getDrawable(mContext, R.mipmap.vl_jgy_lh));
        ivToXitiDz.setImageDrawable(BitMapUtils.getDrawable(mContext, R.mipmap.vl_jgy_dz));

        ttvVideo.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            // The first call stores the texture and tries to play; later calls come after the view
            // was recreated and reattach the retained texture so playback keeps its surface.
            @Override public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                logger.info("ttvVideo onSurfaceTextureAvailable mediaPlayer.setSurface");
                if (mSurfaceTexture == null) {
                    mSurfaceTexture = surface;
                    play();
                } else {
                    ttvVideo.setSurfaceTexture(mSurfaceTexture);
                }
            }

            @Override public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            // Returns true, letting the view release the texture, only when none is retained;
            // otherwise the fragment owns it until onDestroy.
            @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return mSurfaceTexture == null;
            }

            @Override public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });

        // Pages change only programmatically through setCurrentItem, never by swiping.
        vpVideoLearn.setPagingEnabled(false);
        if (pageChangeListener != null) vpVideoLearn.removeOnPageChangeListener(pageChangeListener);
        vpVideoLearn.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                schedule = position;
                // animStart is true for the last page or when the next page starts at a different
                // time; the first test short-circuits so get(position + 1) is never read past the
                // end. Example with datePoint [0, 5000, 5000]: position 1 gives 5000 - 5000 = 0,
                // so false; position 2 is last, so true.
                boolean animStart = (position >= datePoint.size() - 1 || datePoint.get(position) - datePoint.get(position + 1) != 0);
                ((BaseVideoPageFragment) adapter.getItem(position)).startPlay(animStart);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Rolling counter for the "done/total" text; each digit scrolls upward through the order 0
        // to 9 over 500 ms.
        tvTotalProgress.setAnimationDuration(500);
        tvTotalProgress.setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_UP));
        tvTotalProgress.addCharOrder("0123456789");
        tvTotalProgress.setAnimationInterpolator(new AccelerateDecelerateInterpolator());

        // Content comes back asynchronously through setData and setUrl.
        mPresenter.requestContent(cid, uid);
    }

    @Override
    public void setPresenter(VideoLearnContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override public boolean isActive() {
        // Reports whether the fragment is still attached, so callbacks are not delivered to a
        // detached view.
        return isAdded();
    }

    @SingleClick
    @OnClick({R2.id.iv_backBtn, R2.id.tv_overBack})
    public void onClickBack() {
        // With no adapter the content never loaded, so no schedule is saved; the uid is still
        // posted on the EventBus and the activity closes.
        if (adapter != null) {
            mPresenter.saveSchedule(cid, uid, schedule, adapter.getCount());
        }
        EventBus.getDefault().post(uid);
        UMUtils.postUMEventTime(getContext(), 0, "xue_xi_fan_hui_mu_lu", null, 0);
        getActivity().finish();
    }

    @SingleClick
    @OnClick(R2.id.tv_toXiti)
    void onClickToXiti() {
        mPresenter.saveSchedule(cid, uid, schedule, adapter.getCount());
        // Hand-built JSON carrying the current lesson ids and f, so the next screen can find its
        // way back.
        String msg = "{\"cid\":\"" + cid + "\",\"uid\":\"" + uid + "\",\"f\":\"" + f + "\"}";
        // Requires xitiUID from setData to be an integer string, since Integer.parseInt throws
        // otherwise.
        PageSkippingUtil.startStudyActivity(getActivity(), "xt_yb", xitiCID, Integer.parseInt(xitiUID), msg);
        getActivity().finish();
    }

    @SingleClick
    @OnClick(R2.id.tv_nextLesson)
    void onClickNextLesson() {
        // Saved before uid is replaced, so the progress lands on the lesson just finished.
        mPresenter.saveSchedule(cid, uid, schedule, adapter.getCount());
        uid = mPresenter.getNextLessonUid(cid, uid);
        // A free lesson or a VIP user reloads in place with that lesson's saved schedule
        // (setViewsValue requests its content); otherwise the new uid is posted both as a String
        // and as an Integer and the activity closes.
        if (mPresenter.isFreeByUid(cid, uid) || Constants.IsVip) {
            schedule = mPresenter.getSchedule(cid, uid);
            setViewsValue();
        } else {
            EventBus.getDefault().post(uid);
            EventBus.getDefault().post(Integer.parseInt(uid));
            getActivity().finish();
        }
    }

    @SingleClick
    @OnClick(R2.id.tv_restart)
    void onClickReStart() {
        // Saves the current progress, then zeroes it and records a new start time in preferences
        // under cid + "startTime" before reloading.
        mPresenter.saveSchedule(cid, uid, schedule, adapter.getCount());
        schedule = 0;
        SharePreferenceUtils.setLong(mView.getContext(),cid + "startTime", System.currentTimeMillis());
        setViewsValue();
    }

    @Override public boolean setData(OSSContentBean<VideoLearnBean> bean) {
        // Cleared because setData runs again for every lesson loaded into this fragment.
        datePoint.clear();
        tvTitle.setText(bean.getData().getT());
        xitiCID = bean.getData().getXitiCID();
        xitiUID = bean.getData().getXitiUID();

        List<ItemDataBase> items = bean.getData().getItemDatas();
        List<Fragment> fragments = new ArrayList<>();
        // Each item's start text becomes milliseconds via DateUtils.string8ToMS, and its class
        // picks the page type; any unrecognised item gets an EmptyFragment.
        for (int i = 0; i < items.size(); i++) {
            ItemDataBase item = items.get(i);
            int startTime = DateUtils.string8ToMS(item.getStartTime());
            datePoint.add(startTime);
            BaseVideoPageFragment frag;
            if (item instanceof ItemDataKanban) {
                frag = new KanbanFragment();
            } else if (item instanceof ItemDataRecord) {
                frag = new RecordFragment();
            } else if (item instanceof ItemDataMultiChoice) {
                frag = new ChoiceMultiFragment();
            } else if (item instanceof ItemDataSingleChoice) {
                frag = new ChoiceSingleFragment();
            } else {
                frag = new EmptyFragment();
            }
            frag.setData(bean.getAddress(), item, pageChangeCallback, getCurFrameCallBack);
            fragments.add(frag);
            // Each page ends where the next begins; the last page has no successor, so onPrepared
            // gives it an end time from the video duration.
            if (i > 0) {
                ((BaseVideoPageFragment) fragments.get(i - 1)).setEndTime(startTime);
            }
        }
        adapter = new VPFragmentAdapter(getFragmentManager(), fragments);
        vpVideoLearn.setAdapter(adapter);

        if (schedule >= adapter.getCount()) schedule = 0; //进度超出总页数时重置为0
        // Integer percentage; e.g. schedule 3 of 8 pages gives 300 / 8 = 37.
        pbTotalProgress.setProgress((schedule * 100) / adapter.getCount());
        tvTotalProgress.setText(schedule + "/" + adapter.getCount());
        return false;
    }

    @Override public void setUrl(BeanResponseUrl url) {
        responseUrl = url;
        play();
    }

    /**
     * Animates the progress bar linearly from x to y percent, truncating each float frame to an
     * int.
     */
    private void startAnim(int x, int y, int duration) {
        // ofFloat here is the static ValueAnimator factory, so the animator has no target and only
        // drives the update listener.
        animator = ObjectAnimator.ofFloat(x, y);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                int value = ((Float) animation.getAnimatedValue()).intValue();
                pbTotalProgress.setProgress(value);
            }
        });
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    private PageChangeCallback pageChangeCallback = new PageChangeCallback() {
        @Override
        public void next(boolean seekto) {
            // Count of finished pages, the current index plus one. Example: index 2 of 5 gives 3,
            // so the bar animates to 60 and the text reads "3/5".
            final int schedule = vpVideoLearn.getCurrentItem() + 1;

            startAnim(pbTotalProgress.getProgress(), (schedule * 100) / adapter.getCount(), progressDuration);
            tvTotalProgress.setText(schedule + "/" + adapter.getCount());
            //保存当前页得分
            mPresenter.setDefen(vpVideoLearn.getCurrentItem(), ((BaseVideoPageFragment) adapter.getItem(vpVideoLearn.getCurrentItem())).getDefen());

            // The 500 ms delay lets the progress animation play before the page changes.
            vpVideoLearn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After the last page onPageSelected left the field at count - 1, so the
                    // increment raises it to count; saveSchedule then records completion and a
                    // later onPrepared stops instead of replaying.
                    if (schedule == adapter.getCount()) {
                        logger.info("\u8bfe\u7a0b\u5b66\u4e60\u5b8c\u6210");
                        VideoLearnFragment.this.schedule++;
                        showOverAnim();
                        return;
                    }
                    // seekto jumps the video to the next page's start; without it the video simply
                    // keeps running into the next page.
                    if (seekto) {
                        int seekPoint = datePoint.get(schedule);
                        logger.info("mediaplayer seekto:" + seekPoint);
                        if (mediaPlayer == null) return;
                        mediaPlayer.seekTo(seekPoint);
                    }
                    // Switching without smooth scroll fires onPageSelected, which starts the new
                    // page.
                    vpVideoLearn.setCurrentItem(schedule, false);
                }
            }, 500L);
        }

        @Override
        public void pauseVideo() {
            // Pauses only a playing player, leaving other states untouched.
            if (mediaPlayer == null) return;
            if (mediaPlayer.isPlaying()) {
                logger.info("pause video");
                mediaPlayer.pause();
            }
        }

        @Override
        public void resumeVideo() {
            if (mediaPlayer == null) return;
            mediaPlayer.start();
        }

        @Override
        public void seektoEnd(int time) {
            // Lets a page jump the video to a time it chooses, such as its own end.
            if (mediaPlayer == null) return;
            logger.info("mediaplayer seekto2:" + time);
            mediaPlayer.seekTo(time);
        }

        @Override
        public void changeTitleColor(boolean hasHandInput) {

        }
    };

    /**
     * Used to hide the preparation layer on the first rendered frame; returning true marks each
     * info event as handled.
     */
    private MediaPlayer.OnInfoListener onInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            logger.info("what:" + what + ", extra:" + extra);
            switch (what) {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START: //开始缓存，暂停播放
                    logger.info("\u5f00\u59cb\u7f13\u5b58\uff0c\u6682\u505c\u64ad\u653e");
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END: //缓存完成，继续播放
                    logger.info("\u7f13\u5b58\u5b8c\u6210\uff0c\u7ee7\u7eed\u64ad\u653e");
                    break;
                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START: //视频开始播放，取消prepareview和准备的进度条显示
                    logger.info("\u5f00\u59cb\u64ad\u653e");
                    if (clPrepare.getVisibility() == View.VISIBLE) {
                        clPrepare.setVisibility(View.GONE);
                    }
                    break;
            }
            return true;
        }
    };

    private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override public void onPrepared(MediaPlayer mp) {
            logger.info("mediaPlayer onPrepared");
            // The video's size is known only once preparation has finished.
            updateSizeCenterCrop();
            // After starting, the last page is given an end time of duration minus 200 ms; e.g. a
            // 60000 ms video ends it at 59800.
            mediaPlayer.start();

            ((BaseVideoPageFragment) adapter.getItem(adapter.getCount() - 1)).setEndTime(mediaPlayer.getDuration() - DELAY_SENDPROGRESS * 2);

            // Clearing a queued message first keeps a re-prepare from running two position loops
            // at once.
            if (handler.hasMessages(WHAT_VIDEOPOSITION)) {
                handler.removeMessages(WHAT_VIDEOPOSITION);
            }
            handler.sendEmptyMessageDelayed(WHAT_VIDEOPOSITION, DELAY_SENDPROGRESS);
            // Posted so the pager and adapter are laid out before a page is chosen; the three
            // branches below cover finished, resumed and fresh lessons.
            ttvVideo.post(new Runnable() {
                @Override public void run() {
                    logger.info("ttvVideo post startPlay");
                    // The blurred frame goes into the exercise overlay's background view,
                    // ivXtGaosi.
                    if (schedule >= adapter.getCount()) {   //已全部学完，停止播放
                        UIUtils.setGaosiImageview(getCurFrameCallBack.getCurFrame(), ivXtGaosi);
                        clPrepare.setVisibility(View.GONE);
                        mediaPlayer.stop();
                        return;
                    }

                    // Resuming mid-lesson seeks to the saved page's start and selects it; since
                    // this moves away from page 0, onPageSelected starts that page.
                    if (schedule > 0) {   //当前不是第一页
                        logger.info("mediaplayer seekto1:" + datePoint.get(schedule));
                        mediaPlayer.seekTo(datePoint.get(schedule));
                        vpVideoLearn.setCurrentItem(schedule, false);
                        return;
                    }

                    // On page 0 no page change fires, so the page is started directly using the
                    // same animStart rule as onPageSelected.
                    int curPosition = vpVideoLearn.getCurrentItem();
                    boolean startAnim = (curPosition >= datePoint.size() - 1 || !datePoint.get(curPosition).equals(datePoint.get(curPosition + 1)));
                    ((BaseVideoPageFragment) adapter.getItem(curPosition)).startPlay(startAnim);
                }
            });
        }
    };

    /**
     * Position loop: every 100 ms sends the player position to the current page and reschedules
     * itself until destory is set.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message already dispatched after onDestroy must not touch the released player.
            if (destory) {
                return;
            }
            int cur = mediaPlayer.getCurrentPosition();
            ((BaseVideoPageFragment) adapter.getItem(vpVideoLearn.getCurrentItem())).setProgress(cur);
            handler.sendEmptyMessageDelayed(WHAT_VIDEOPOSITION, DELAY_SENDPROGRESS);
        }
    };

    /**
     * Only logs; returning false means the player then calls the completion listener.
     */
    private MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override public boolean onError(MediaPlayer mp, int what, int extra) {
            logger.info("mediaplay error:what=" + what + ", extra=" + extra);
            return false;
        }
    };

    /**
     * Only logs completion, and only while the end overlay is not showing.
     */
    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override public void onCompletion(MediaPlayer mp) {
            if (clOver.getVisibility() != View.VISIBLE)
                logger.info("\u89c6\u9891\u64ad\u653e\u5b8c\u6210");
        }
    };

    /**
     * Called from both setUrl and onSurfaceTextureAvailable; each returns early until the other
     * has supplied its half.
     */
    private void play() {
        if (responseUrl == null) {
            logger.info("\u6ca1\u6709\u89c6\u9891\u4fe1\u606f");
            return;
        }
        if (mSurfaceTexture == null) {
            logger.info("\u6ca1\u6709mSurfaceTexture");
            return;
        }
        try {
            // reset returns the player to idle so a new data source is accepted on every reload.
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
            // Preparation is asynchronous and continues in onPreparedListener.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Centre-crop: TextureView stretches the video to the view, so preScale undoes the stretch to
     * native size, preTranslate centres it, and postScale by the larger ratio about the centre
     * fills the view and crops the overflow. Example: view 1080x1920, video 1920x1080 gives sx
     * 0.5625, sy 1.778; the offset is (-420, 420) and the frame is scaled to about 3413x1920.
     */
    private void updateSizeCenterCrop() {
        int mVideoWidth = mediaPlayer.getVideoWidth();
        int mVideoHeight = mediaPlayer.getVideoHeight();
        float sx = (float) ttvVideo.getWidth() / (float) mVideoWidth;
        float sy = (float) ttvVideo.getHeight() / (float) mVideoHeight;

        Matrix matrix = new Matrix();

        float maxScale = Math.max(sx, sy);

        matrix.preTranslate((ttvVideo.getWidth() - mVideoWidth) / 2, (ttvVideo.getHeight() - mVideoHeight) / 2);
        matrix.preScale(mVideoWidth / (float) ttvVideo.getWidth(), mVideoHeight / (float) ttvVideo.getHeight());
        matrix.postScale(maxScale, maxScale, ttvVideo.getWidth() / 2, ttvVideo.getHeight() / 2);

        ttvVideo.setTransform(matrix);
        ttvVideo.postInvalidate();
    }

    private GetCurFrameCallBack getCurFrameCallBack = new GetCurFrameCallBack() {
        @Override
        public Bitmap getCurFrame() {
            return mPresenter.getBg();
        }
    };

    /**
     * Shows the end overlay over a blurred background and hides the next-lesson button on the last
     * unit. Sequence: container 200 ms, then the first image 300 ms, then the second image fading
     * and overshoot-scaling for 500 ms, then the text 300 ms, then the three buttons together for
     * 300 ms.
     */
    private void showOverAnim() {
        clOver.setVisibility(View.VISIBLE);
        UIUtils.setGaosiImageview(getCurFrameCallBack.getCurFrame(), ivGaosi);
        if (mPresenter.isLastUid(cid, uid)) {
            tvNextLesson.setVisibility(View.GONE);
        }
        ObjectAnimator alphaCl = ObjectAnimator.ofFloat(clOver, "alpha", 1f).setDuration(200);

        ObjectAnimator alphaYH = ObjectAnimator.ofFloat(ivOverYh, "alpha", 1f).setDuration(300);
        ObjectAnimator alphaDZ = ObjectAnimator.ofFloat(ivOverDz, "alpha", 1f).setDuration(500);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivOverDz, "scaleX", 0, 1f).setDuration(500);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivOverDz, "scaleY", 0, 1f).setDuration(500);
        scaleX.setInterpolator(new OvershootInterpolator());
        scaleY.setInterpolator(new OvershootInterpolator());
        ObjectAnimator alphaOT = ObjectAnimator.ofFloat(tvOverText, "alpha", 1f).setDuration(300);
        ObjectAnimator alphaNL = ObjectAnimator.ofFloat(tvNextLesson, "alpha", 1f).setDuration(300);
        ObjectAnimator alphaRS = ObjectAnimator.ofFloat(tvRestart, "alpha", 1f).setDuration(300);
        ObjectAnimator alphaOB = ObjectAnimator.ofFloat(tvOverBack, "alpha", 1f).setDuration(300);

        AnimatorSet set = new AnimatorSet();
        set.play(alphaCl).before(alphaYH);
        set.play(alphaYH).before(alphaDZ);
        set.play(alphaDZ).with(scaleX).with(scaleY);
        set.play(alphaDZ).before(alphaOT);
        set.play(alphaOT).before(alphaNL);
        set.play(alphaNL).with(alphaRS).with(alphaOB);
        set.start();
    }

    /**
     * Same staging for the exercise overlay: container, first image, second image with overshoot
     * scaling, title, then the exercise button, each after the previous.
     */
    private void showToXitiAnim() {
        clToXiti.setVisibility(View.VISIBLE);
        UIUtils.setGaosiImageview(getCurFrameCallBack.getCurFrame(), ivXtGaosi);
        ObjectAnimator alphaCl = ObjectAnimator.ofFloat(clToXiti, "alpha", 1f).setDuration(200);

        ObjectAnimator alphaYH = ObjectAnimator.ofFloat(ivToXitiYh, "alpha", 1f).setDuration(300);
        ObjectAnimator alphaDZ = ObjectAnimator.ofFloat(ivToXitiDz, "alpha", 1f).setDuration(500);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivToXitiDz, "scaleX", 0, 1f).setDuration(500);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivToXitiDz, "scaleY", 0, 1f).setDuration(500);
        scaleX.setInterpolator(new OvershootInterpolator());
        scaleY.setInterpolator(new OvershootInterpolator());
        ObjectAnimator alphaTitle = ObjectAnimator.ofFloat(tvToXitiText, "alpha", 1f).setDuration(300);
        ObjectAnimator alphaXiti = ObjectAnimator.ofFloat(tvToXiti, "alpha", 1f).setDuration(300);

        AnimatorSet set = new AnimatorSet();
        set.play(alphaCl).before(alphaYH);
        set.play(alphaYH).before(alphaDZ);
        set.play(alphaDZ).with(scaleX).with(scaleY);
        set.play(alphaDZ).before(alphaTitle);
        set.play(alphaTitle).before(alphaXiti);
        set.play(alphaXiti);
        set.start();
    }

    /**
     * Set by onPause only when the video was actually playing, so onResume resumes only what the
     * pause stopped.
     */
    private boolean outPause = false;

    @Override public void onResume() {
        super.onResume();
        if (outPause) {
            outPause = false;
            ((BaseVideoPageFragment) adapter.getItem(vpVideoLearn.getCurrentItem())).resume();
        }
    }

    @Override public void onPause() {
        super.onPause();
        // The current page is told to pause rather than the player directly, so the page's own
        // state stays in step.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            outPause = true;
            ((BaseVideoPageFragment) adapter.getItem(vpVideoLearn.getCurrentItem())).pause();
        }
    }

    /**
     * Set in onDestroy and read by the handler to end the position loop.
     */
    private boolean destory;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loop is stopped and the flag set before the player is released, so no position read
        // reaches a released player; then the surface and texture are freed.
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

        mPresenter.onDestroy();
    }
}
