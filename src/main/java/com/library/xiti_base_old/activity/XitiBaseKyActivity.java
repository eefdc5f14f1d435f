/*
 * Runs a paged question screen for one lesson: a pager whose paging is switched off shows one
 * fragment per content item, and the screen can play a streamed video alongside it. initData reads
 * the intent and creates the presenter and saved page index. setViewsValue wires the video surface
 * and the page listener, then asks the presenter for content. The presenter answers through
 * setData, which builds the fragments and their start times, and setUrl, which starts the video.
 * The bottom button switches between a submit label and a next label; fragments report back
 * through the shared pageChangeCallback. Finishing the last page plays the end panel, whose
 * buttons lead back, restart, or move to the next lesson.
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
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.tools.chengji;
import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.GsonUtils;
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
import com.library.xiti_base_old.model.JinduDetailBean;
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
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Subclasses must supply getFragment and getJsonParser, and may reshape the parsed list in
 * getItemDatas. Paging options (setSplitList, setDelayMillis, setAccurateProgressMode) must be set
 * before the code that reads them runs.
 */
public abstract class XitiBaseKyActivity extends BaseFragmentActivity implements XitiContract.IView {

    @BindView(R2.id.vp_xiti)
    ScrollableViewPager vpXiti;
    @BindView(R2.id.cl_xitibase_pre)
    protected ConstraintLayout constraintLayout;
    @BindView(R2.id.cl_prepare)
    ConstraintLayout clPrepare;
    @BindView(R2.id.tv_xitibase_submit)
    TextView tvSubmit;
    @BindView(R2.id.ttv_video)
    TextureView ttvVideo;
    @BindView(R2.id.cl_over)
    ConstraintLayout clOver;
    @BindView(R2.id.iv_overq)
    ImageView ivOverQ;
    @BindView(R2.id.iv_overxb)
    ImageView ivOverXb;
    @BindView(R2.id.iv_overz)
    ImageView ivOverZ;
    @BindView(R2.id.iv_prepare_load)
    ImageView ivPrepareLoad;
    @BindView(R2.id.cl_correct)
    ConstraintLayout clCorrect;
    @BindView(R2.id.cl_correct_bottom)
    ConstraintLayout clCorrectBottom;
    @BindView(R2.id.cl_error)
    ConstraintLayout clError;
    @BindView(R2.id.cl_error_bottom)
    ConstraintLayout clErrorBottom;
    @BindView(R2.id.cpb_xitibase_totalprogress)
    ColorProgressBar cpbTotalProgress;
    @BindView(R2.id.tv_error_text)
    TextView tvErrorText;
    @BindView(R2.id.tv_error_answer)
    TextView tvErrorAnswer;
    @BindView(R2.id.tv_over_text)
    TextView tvOverText;
    @BindView(R2.id.tv_over_back)
    TextView tvOverBack;
    @BindView(R2.id.tv_over_restart)
    TextView tvRestart;
    @BindView(R2.id.tv_over_nextlesson)
    TextView tvNextLesson;

    /**
     * Preference keys under which initData stores the current cid and uid.
     */
    public static final String XiTiCid = "XiTiCidKey";
    public static final String XiTiUid = "XiTiUidKey";
    protected String uid;
    private String cid;
    private String fromCID;
    private String fromUID;
    private String nowUid;
    private XitiContract.IPresenter mPresenter;
    private BeanResponseUrl responseUrl;
    private Surface mSurface;
    private MediaPlayer mediaPlayer;
    /**
     * Start time in milliseconds of each page, indexed by pager position; filled in setData and
     * used both to seek the video and to decide hasFrontVideo.
     */
    private List<Integer> datePoint;
    private SurfaceTexture mSurfaceTexture;
    /**
     * Interval in milliseconds of the loop that pushes the player position to the current
     * fragment.
     */
    public static final int DELAY_SENDPROGRESS = 100;
    private static final int WHAT_HIDEERROR = 1001;
    private static final int WHAT_VIDEOPOSITION = 1;
    /**
     * Delay applied before a newly shown page's startPlay is called; zero unless a subclass calls
     * setDelayMillis.
     */
    private long delayMillis = 0;
    /**
     * Set in onDestroy so the position-polling handler stops rescheduling itself.
     */
    private boolean destory;
    protected VPFragmentAdapter adapter;
    private boolean isFree = false;
    private boolean hasVideo;
    /**
     * Page index, first loaded from the presenter, then kept equal to the selected page and raised
     * by one when the last page completes.
     */
    public int schedule;
    /**
     * When true, setData gives every sub-item of a BaseXitiBean its own page.
     */
    private boolean isSplitList = false;
    public int progress =0;
    /**
     * Only read in initData, so changing it later has no effect on progress.
     */
    private boolean accurateProgressMode = false;
    protected PayBoxMenuManager payBoxMenu;
    @OnClick({R2.id.cl_correct,R2.id.cl_error})
    @SingleClick
    void onClickCorrectError(){

    }

    /**
     * Field shares its name with the handler class; it receives one message per selected page and
     * calls that page's startPlay.
     */
    private VideoStartHandler VideoStartHandler = new VideoStartHandler();

    /**
     * Records whether the current fragment still had an inner step the last time the button
     * advanced.
     */
    private boolean fragmentHasNext = false;

    @Override
    protected int getLayoutId() {
        // CustomUtils.isPad selects between the tablet and phone layout.
        return CustomUtils.isPad(this) ? R.layout.activity_ky_xitibase_pad : R.layout.activity_ky_xitibase;
    }

    @Override
    protected void initData() {
        mediaPlayer = new MediaPlayer();
        datePoint = new ArrayList<>();
        VoiceUtils.getInstance().init();

        // cid may be null if the extra is missing; it is still written to preferences.
        cid = getIntent().getStringExtra("cid");
        // unitId defaults to 1 and is kept as a decimal string, e.g. 12 becomes "12".
        uid = getIntent().getIntExtra("unitId", 1) + "";
        SharePreferenceUtils.setString(this, XiTiCid, cid);
        SharePreferenceUtils.setString(this, XiTiUid, uid);

        // Any failure here, including a missing canList extra, leaves the remaining fields at
        // their defaults: fromCID null, isFree and hasVideo false. Fields read before the failing
        // key keep their parsed values.
        try {
            JSONObject obj = new JSONObject(getIntent().getStringExtra("canList"));
            fromCID = obj.getString("cid");
            fromUID = obj.getString("uid");
            isFree = obj.getBoolean("f");
            hasVideo = obj.getBoolean("hasVideo");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // mPresenter is assigned only in setPresenter, and the next line already calls it. So
        // constructing XitiPresenter has to end in that callback.
        if (mPresenter == null) {
            new XitiPresenter(this, isFree, hasVideo, getJsonParser());
        }
        // The saved page index; setData resets it to 0 when it is at or past the page count.
        schedule = mPresenter.getSchedule(cid, uid);
        if (accurateProgressMode) progress = mPresenter.getNewSchedule(cid, uid);

        // 下面这一串的代码是设置标题栏距离顶部正确的距离
        int statusBarHeight = getStatusBarHeight();
        // A height of 0 means the platform resource was not found, and the back button keeps its
        // layout margin. Otherwise its top margin is replaced, not increased, by the status bar
        // height.
        if (statusBarHeight != 0) {
            int topMargin;
            ConstraintLayout.LayoutParams layoutParams;
            layoutParams = (ConstraintLayout.LayoutParams) findViewById(R.id.iv_xitibase_back).getLayoutParams();
            topMargin = statusBarHeight;
            layoutParams.topMargin = topMargin;
            findViewById(R.id.iv_xitibase_back).setLayoutParams(layoutParams);
        }
    }

    /**
     * 获取通知栏高度
     *
     * @return 通知栏高度
     */
    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimen by name; an identifier of 0 means it does not exist, so the
        // method returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected void setViewsValue() {
        // The end panel and each of its children start fully transparent, so that showOverAnim can
        // fade every one of them up to 1.
        clOver.setAlpha(0);
        clOver.setVisibility(View.GONE);
        ivOverQ.setAlpha(0f);
        ivOverXb.setAlpha(0f);
        ivOverZ.setAlpha(0f);
        tvOverText.setAlpha(0f);
        tvNextLesson.setAlpha(0f);
        tvRestart.setAlpha(0f);
        tvOverBack.setAlpha(0f);
        ivOverQ.setImageDrawable(BitMapUtils.getDrawable(this,R.mipmap.complete_step1));
        ivOverXb.setImageDrawable(BitMapUtils.getDrawable(this,R.mipmap.complete_step2_star3));
        // With video, the loading layer stays until onInfo reports
        // MEDIA_INFO_VIDEO_RENDERING_START and hides it.
        if (hasVideo) {
            clPrepare.setVisibility(View.VISIBLE);
           clPrepare.setBackground(BitMapUtils.getDrawable(this,R.mipmap.prepare_beijing));
            // The loading GIF is set to loop forever; returning false from both callbacks lets
            // Glide put the drawable into the view as usual.
            Glide.with(getContext()).load(R.mipmap.prepare_loading).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (resource instanceof GifDrawable) {
                        GifDrawable drawable = ((GifDrawable) resource);
                        drawable.setLoopCount(GifDrawable.LOOP_FOREVER);
                    }
                    return false;
                }
            }).into(ivPrepareLoad);

            ttvVideo.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
                    LogUtils.i("ttvVideo onSurfaceTextureAvailable mediaPlayer.setSurface");
                    // The first texture is kept and play() is tried, because play() needs both a
                    // texture and responseUrl. If the view later gets a new texture, the kept one
                    // is put back so that the existing Surface stays valid.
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
                    // Returning false while a texture is kept stops TextureView from releasing it;
                    // onDestroy releases it and nulls the field, after which this returns true.
                    return mSurfaceTexture == null;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
                }
            });
        } else {
            ttvVideo.setVisibility(View.GONE);
        }

        // Swiping is off, so pages change only through setCurrentItem calls in this class.
        vpXiti.setPagingEnabled(false);
        vpXiti.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // 检测位于当前的第几个position
            @Override
            public void onPageSelected(int schedule) {
                XitiBaseKyActivity.this.schedule = schedule;
                boolean hasFrontVideo = true;

                // hasFrontVideo is false only when this page and the next share a start time; the
                // last page is always true. Example: datePoint [0, 5000, 5000] gives true, false,
                // true.
                if (!(schedule >= datePoint.size() - 1)) {
                    hasFrontVideo = datePoint.get(schedule) - datePoint.get(schedule + 1) != 0;
                }

                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putInt("position", schedule);
                bundle.putBoolean("hasFrontVideo", hasFrontVideo);
                message.setData(bundle);
                // Deferred through VideoStartHandler by delayMillis before the fragment starts
                // playing.
                VideoStartHandler.sendMessageDelayed(message, delayMillis);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The presenter responds with setData and, for video lessons, setUrl; both can arrive in
        // either order relative to the surface.
        mPresenter.requestContent(cid, uid);
    }

    @Override
    public void setData(OSSContentBean<XitiBean> data) {
        //横向滑动的ViewPager需要记录选项时间点
        datePoint.clear();

        List<ItemDataBase> xitiBeans = getItemDatas(data.getData().getItemDatas());
        // 每个小题拆分成单独的一页
        if (isSplitList) {
            List<ItemDataBase> list = new ArrayList<>();
            for (int i = 0; i < xitiBeans.size(); i++) {
                if (xitiBeans.get(i) instanceof BaseXitiBean) {
                    BaseXitiBean baseXitiBean = (BaseXitiBean) xitiBeans.get(i);
                    for (int j = 0; j < baseXitiBean.getMores().size(); j++) {
                        BaseXitiBean.ItemBean itemBean = baseXitiBean.getMores().get(j);
                        BaseXitiBean xitiBean = new BaseXitiBean(xitiBeans.get(i).getType(), xitiBeans.get(i).getTitle(), xitiBeans.get(i).getStartTime());
                        List<BaseXitiBean.ItemBean> itemBeans = new ArrayList<>();
                        itemBeans.add(itemBean);
                        xitiBean.setMores(itemBeans);
                        list.add(xitiBean);
                    }
                }
            }
            xitiBeans = list;
        }

        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < xitiBeans.size(); i++) {
            ItemDataBase xitiBean = xitiBeans.get(i);
            // 考试内容时间赋值
            int startTime = DateUtils.string8ToMS(xitiBean.getStartTime());
            datePoint.add(startTime);

            BaseXitiPageFragment fragment = getFragment(xitiBean);
            // index is the number of sub-items on all earlier pages, i.e. the global offset of
            // this page's first sub-item. Example: counts [3, 2, 4] give index 5 for page 2.
            int index = 0;
            for (int j = 0; j < i; j++) {
                index += ((BaseXitiBean) xitiBeans.get(j)).getMores().size();
            }
            // Every fragment gets the same pageChangeCallback and frame callback, so all of them
            // report to this activity.
            fragment.setData(data.getAddress(), xitiBean, pageChangeCallback, getCurFrameCallBack, i, index);
            fragmentList.add(fragment);
            // A page ends where the next page starts; the last page's end is set in onPrepared
            // from the video duration.
            if (i > 0) ((BaseXitiPageFragment) fragmentList.get(i - 1)).setEndTime(startTime);
        }
        adapter = new VPFragmentAdapter(getSupportFragmentManager(), fragmentList);
        vpXiti.setAdapter(adapter);

        //如果是最后一页，默认从第一页开始做题
        if (schedule >= adapter.getCount()) {
            schedule = 0;
        }
        // Without video the saved page is shown at once; with video the jump waits for onPrepared
        // so the player can seek first.
        if (!hasVideo) {
            if (schedule > 0) {
                vpXiti.setCurrentItem(schedule);
            }
        }
        refreshProgress();
    }

    @Override
    public void setUrl(BeanResponseUrl url) {
        // play() needs both the URL and the surface texture, so whichever of setUrl and
        // onSurfaceTextureAvailable comes second starts playback.
        responseUrl = url;
        play();
    }

    @Override
    public void receiveEventBusMessage(Object message) {
        if (message instanceof String) {
            String msg = (String) message;
            // Also called directly from onClickNextLesson for card_pd lessons; opens the pay box
            // inside constraintLayout and logs an analytics event.
            if (msg.equals("showVip")) {
                String fu = CustomUtils.getFu(XitiBaseKyActivity.this, 0, null);
                UMUtils.postUMEventTime(this, 0, "tan_chu_fu_fei_chuang_kou", UMUtils.getMap(new String[]{"describe"}, new String[]{"英语背单词-付费窗口"}), 0);
                payBoxMenu = PayBoxMenuManager.makeMenu(constraintLayout, "", fu, Constants.PAY_VERSION).show();
                payBoxMenu.setCallback(new PayBoxMenuManager.PayCallback() {
                    @Override
                    public void dismissPay() {
                        // Clearing the reference on dismiss leaves payBoxMenu null whenever no pay
                        // box is showing.
                        payBoxMenu = null;
                    }

                    @Override
                    public void listItemClick(HashMap<String, PayBean.PayxmlBean> payMap, ArrayList<String> paixuArrayList, int index) {

                    }

                    @Override
                    public void restore() {

                    }

                    @Override
                    public void tipAlert() {

                    }
                });
            }
        }
    }

    @Override
    public void setPresenter(XitiContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 所有xiti部分共用的点击事件
     */
    @OnClick(R2.id.iv_xitibase_back)
    @SingleClick
    public void onClickBack() {
        // Progress is saved only once content has loaded. The current fragment's position, count
        // and listScore are passed along with the page index and page count.
        if (adapter != null) {
            mPresenter.saveSchedule(cid,
                    uid,
                    schedule,
                    adapter.getCount(),
                    ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).position,
                    ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).count,
                    ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).listScore
            );
        }
        UMUtils.postUMEventTime(getContext(), 0, "xue_xi_fan_hui_mu_lu", null, 0);
        // The uid string is posted before finishing, for whatever screen listens on EventBus.
        EventBus.getDefault().post(uid);
        finish();
    }

    /**
     * Saves progress, then chooses the next lesson. With no fromCID it moves within cid; otherwise
     * it advances fromUID within fromCID and opens the loading screen.
     */
    void onClickNextLesson() {
        mPresenter.saveSchedule(cid, uid,
                schedule,
                adapter.getCount(),
                ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).position,
                ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).count,
                ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).listScore
        );
        if (TextUtils.isEmpty(fromCID)) {
            // nowUid remembers the current lesson so it can be restored if the next one is locked.
            nowUid = uid;
            uid = mPresenter.getNextLessonUid(cid, uid);
            // The presenter returns "0" when there is no next lesson, in which case the screen
            // simply closes.
            if (uid.equals("0")) {
                finish();
                return;
            }
            // A locked lesson for a non-VIP user either shows the pay box and stays on the current
            // uid (card_pd), or posts show_vip_menu plus the uid as String and Integer and closes.
            boolean free = mPresenter.isFreeByUid(cid, uid);
            if (!free) {
                if (!Constants.IsVip) {
                    //回到目录界面
                    if (cid.contains("card_pd")) {
                        receiveEventBusMessage("showVip");
                        uid = nowUid;
                    } else {
                        EventBus.getDefault().post("show_vip_menu");
                        EventBus.getDefault().post(uid);
                        EventBus.getDefault().post(Integer.parseInt(uid));
                        finish();
                    }
                    return;
                }
            }
            // The current screen finishes and the next lesson opens with the matching type string
            // and no transition animation.
            if (cid.contains("card_pd")) {
                finish();
                PageSkippingUtil.startStudyActivity(this, "card_pd", cid, Integer.parseInt(uid), "");
                overridePendingTransition(0, 0);
            } else {
                finish();
                PageSkippingUtil.startStudyActivity(this, "ky_xt", cid, Integer.parseInt(uid), "");
                overridePendingTransition(0, 0);
            }
        } else {
            // fromUID is advanced before the lock check, so the field already points at the next
            // lesson even when the check returns early.
            fromUID = mPresenter.getFromNextLessonUid(fromCID, fromUID);
            String fromCID1 = mPresenter.getFromFreeByUid(fromCID, fromUID);
            boolean free = mPresenter.isFreeByUid(fromCID, fromUID);
            if (!free) {
                if (!Constants.IsVip) {
                    //回到目录界面
                    if (cid.contains("card_pd")) {
                        receiveEventBusMessage("showVip");
                        uid = nowUid;
                    } else {
                        EventBus.getDefault().post(fromUID);
                        EventBus.getDefault().post(Integer.parseInt(fromUID));
                        finish();
                    }
                    return;
                }
            }
            // fromCID1, from getFromFreeByUid, is passed alongside fromCID to the loading screen.
            PageSkippingUtil.startLoadingActivity(this, "video_pub", fromCID, fromCID1, Integer.parseInt(fromUID));
            finish();
        }
    }

    /**
     * Saves progress, then posts reStudyCurrentCourse when cid contains "pd" or "ky", or otherwise
     * only when fromCID is empty; it does not finish the screen itself.
     */
    void onClickReStart() {//重新学习本课程
        mPresenter.saveSchedule(cid, uid,
                schedule,
                adapter.getCount(),
                ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).position,
                ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).count,
                ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).listScore
        );
        // The "pd" and "ky" branches post the same message.
        if (cid.contains("pd")) {
            EventBus.getDefault().post("reStudyCurrentCourse");
        } else if (cid.contains("ky")) {
            EventBus.getDefault().post("reStudyCurrentCourse");
        } else {
            if (TextUtils.isEmpty(fromCID)) {
                EventBus.getDefault().post("reStudyCurrentCourse");
            }
        }
    }

    /**
     * Shared by the three touch handlers below; once the finger leaves the view or the gesture is
     * cancelled, ACTION_UP does nothing.
     */
    private boolean moveOutCancel;

    @SingleClick
    @OnTouch(R2.id.tv_over_back)
    boolean onTouchBackMulu(View view, MotionEvent motionEvent) {
        // Press lowers the label by 4dp of top padding and swaps in the pressed drawable; every
        // exit path restores zero padding and the normal drawable.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setPadding(0, UIUtils.dp2px(this, 4), 0, 0);
                view.setBackground(getResources().getDrawable(R.drawable.btn_gray_press));
                moveOutCancel = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging outside cancels only when isPad is false; on tablets only ACTION_CANCEL
                // cancels.
                if (!isPad) {
                    if (motionEvent.getX() < 0 || motionEvent.getX() > view.getWidth() || motionEvent.getY() < 0 || motionEvent.getY() > view.getHeight()) {
                        view.setPadding(0, 0, 0, 0);
                        view.setBackground(getResources().getDrawable(R.drawable.btn_gray_normal));
                        moveOutCancel = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moveOutCancel) {
                    view.setPadding(0, 0, 0, 0);
                    view.setBackground(getResources().getDrawable(R.drawable.btn_gray_normal));
                    onClickBack();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                view.setPadding(0, 0, 0, 0);
                view.setBackground(getResources().getDrawable(R.drawable.btn_gray_normal));
                moveOutCancel = true;
                break;
        }
        // Consuming every event keeps the whole gesture, including ACTION_UP, coming to this
        // handler.
        return true;
    }

    @SingleClick
    @OnTouch({R2.id.tv_over_restart, R2.id.tv_over_nextlesson})
    boolean onTouchOverBtn(View view, MotionEvent motionEvent) {
        // Same press behaviour as onTouchBackMulu with the green drawables, shared by the restart
        // and next-lesson buttons.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setPadding(0, UIUtils.dp2px(this, 4), 0, 0);
                view.setBackground(getResources().getDrawable(R.drawable.btn_green_press));
                moveOutCancel = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isPad) {
                    if (motionEvent.getX() < 0 || motionEvent.getX() > view.getWidth() || motionEvent.getY() < 0 || motionEvent.getY() > view.getHeight()) {
                        view.setPadding(0, 0, 0, 0);
                        view.setBackground(getResources().getDrawable(R.drawable.btn_green_normal));
                        moveOutCancel = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moveOutCancel) {
                    view.setPadding(0, 0, 0, 0);
                    view.setBackground(getResources().getDrawable(R.drawable.btn_green_normal));
                    // The view id decides which action runs on release.
                    if (view.getId() == R.id.tv_over_restart) {
                        onClickReStart();
                    } else if (view.getId() == R.id.tv_over_nextlesson) {
                        onClickNextLesson();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                view.setPadding(0, 0, 0, 0);
                view.setBackground(getResources().getDrawable(R.drawable.btn_green_normal));
                moveOutCancel = true;
                break;
        }
        return true;
    }

    @SingleClick
    @OnTouch(R2.id.tv_xitibase_submit)
    boolean onTouchContinuePage(View view, MotionEvent motionEvent) {
        // The button is green while its text is the submit label or its tag is true, and red
        // otherwise. The tag holds the last checkResult outcome, set in performClickSubmit.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setPadding(0, UIUtils.dp2px(this, 4), 0, 0);
                // The colour test is repeated in each case so that the pressed and normal
                // drawables always match the current state.
                if (getResources().getString(R.string.btn_submit).equals(tvSubmit.getText())
                        || (boolean) tvSubmit.getTag()) {
                    view.setBackground(getResources().getDrawable(R.drawable.btn_green_press));
                } else {
                    view.setBackground(getResources().getDrawable(R.drawable.btn_red_press));
                }
                moveOutCancel = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Unlike the other two handlers, dragging outside cancels on tablets too.
                if (motionEvent.getX() < 0 || motionEvent.getX() > view.getWidth() || motionEvent.getY() < 0 || motionEvent.getY() > view.getHeight()) {
                    view.setPadding(0, 0, 0, 0);
                    if (getResources().getString(R.string.btn_submit).equals(tvSubmit.getText())
                            || (boolean) tvSubmit.getTag()) {
                        view.setBackground(getResources().getDrawable(R.drawable.btn_green_normal));
                    } else {
                        view.setBackground(getResources().getDrawable(R.drawable.btn_red_normal));
                    }
                    moveOutCancel = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moveOutCancel) {
                    view.setPadding(0, 0, 0, 0);
                    if (getResources().getString(R.string.btn_submit).equals(tvSubmit.getText())
                            || (boolean) tvSubmit.getTag()) {
                        view.setBackground(getResources().getDrawable(R.drawable.btn_green_normal));
                    } else {
                        view.setBackground(getResources().getDrawable(R.drawable.btn_red_normal));
                    }
                    if (getResources().getString(R.string.btn_submit).equals(tvSubmit.getText())) {
                        pageChangeCallback.performClickSubmit();
                    } else if (getResources().getString(R.string.xiti_next).equals(tvSubmit.getText())) {
                        // A pending auto-retry from a wrong answer is dropped, because the user is
                        // moving on.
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

                        // A fragment with an inner step advances inside itself; otherwise the
                        // pager moves on through next(false). Either way the button is disabled
                        // and relabelled submit.
                        fragmentHasNext = ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).hasNext();
                        pageChangeCallback.setWanchengButtom(false);
                        if (fragmentHasNext) {
                            ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).next();
                        } else {
                            pageChangeCallback.next(false);
                        }
                        tvSubmit.setText(getResources().getString(R.string.btn_submit));
                        refreshProgress();
                        MediaPlayUtils.getInstance().play(XitiBaseKyActivity.this, "paopao.mp3");
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                view.setPadding(0, 0, 0, 0);
                if (getResources().getString(R.string.btn_submit).equals(tvSubmit.getText())
                        || (boolean) tvSubmit.getTag()) {
                    view.setBackground(getResources().getDrawable(R.drawable.btn_green_normal));
                } else {
                    view.setBackground(getResources().getDrawable(R.drawable.btn_red_normal));
                }
                moveOutCancel = true;
                break;
        }
        return true;
    }

    /**
     * Runs 200 ms after clickSubmit. It does what the next label does in onTouchContinuePage,
     * except that it plays the sound only for an inner step; next() plays its own sound when
     * changing page.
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

            // The retry message is removed and the right or wrong panel hidden and slid back down
            // by its own height before advancing.
            fragmentHasNext = ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).hasNext();
            pageChangeCallback.setWanchengButtom(false);
            if (fragmentHasNext) {
                ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).next();
                MediaPlayUtils.getInstance().play(XitiBaseKyActivity.this, "paopao.mp3");
            } else {
                pageChangeCallback.next(false);
            }
            tvSubmit.setText(getResources().getString(R.string.btn_submit));
            refreshProgress();
        }
    }

    public void hideSubmitButton() {
        tvSubmit.setVisibility(View.GONE);
    }

    public void showSubmitButton() {
        tvSubmit.setVisibility(View.VISIBLE);
    }

    /**
     * Submits without showing the result panel for this one check, then advances automatically
     * after 200 ms; when the text is already the next label it does nothing.
     */
    public void clickSubmit() {
        if (getResources().getString(R.string.btn_submit).equals(tvSubmit.getText())) {
            // performClickSubmit consumes this flag and resets it to false.
            noShowWindow = true;
            pageChangeCallback.performClickSubmit();
            nextDelayedComplete.sendEmptyMessageDelayed(0, 200);
        } else if (getResources().getString(R.string.xiti_next).equals(tvSubmit.getText())) {

        }
    }


    /**
     * Runs 200 ms after clickBackPrevious and steps the current fragment back, then recomputes the
     * bar.
     */
    private Handler previousHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).previous();
            refreshProgress();
        }
    };

    /**
     * checkResult runs on the current answer before the delayed step back.
     */
    public void clickBackPrevious() {
        ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).checkResult();
        previousHandler.sendEmptyMessageDelayed(0, 200);
    }

    /**
     * Advances without checking an answer; when no inner step is left it shows the button again
     * before moving to the next page.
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
        MediaPlayUtils.getInstance().play(XitiBaseKyActivity.this, "paopao.mp3");
    }

    /**
     * Progress counts sub-items: every sub-item of earlier pages plus position + 1 on the current
     * page. Example: counts [3, 2, 4], page 1 at position 0 gives 4 of 9, and 100 * 4 / 9 = 44 in
     * integer division.
     */
    public void refreshProgress() {
        int current = vpXiti.getCurrentItem() + 1;
        int currentProgress = 0;
        int totalProgress = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            BaseXitiPageFragment item = (BaseXitiPageFragment) adapter.getItem(i);
            List<BaseXitiBean.ItemBean> itemBeans = ((BaseXitiBean) item.data).getMores();
            // Later pages add only to the total.
            if (i == current - 1) {
                currentProgress += item.position + 1;
            } else if (i < current - 1) {
                currentProgress += itemBeans.size();
            }
            totalProgress += itemBeans.size();
        }
        double defen = ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).getDefen();
        // The second argument is true only when the current page's score is exactly 1.0; the same
        // score is stored with the presenter for this page.
        cpbTotalProgress.setProgress(100 * currentProgress / totalProgress, defen == 1.);
        mPresenter.setDefen(vpXiti.getCurrentItem(), defen);
    }

    /**
     * When true, the next check updates the button and plays the animation but leaves the right or
     * wrong panel hidden.
     */
    private boolean noShowWindow = false;

    /**
     * Fires 2 s after a wrong answer that allows retry; it hides the error panel, disables the
     * button and tells the fragment to retry.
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

    private NextDelayedComplete nextDelayedComplete = new NextDelayedComplete();

    /**
     * 所有XitiPage交互的接口
     */
    private PageCallback pageChangeCallback = new PageCallback() {
        // Shared channel the fragments use to drive the player, the button and page changes.
        @Override
        public void seektoEnd(int i) {
            if (mediaPlayer == null) return;
            mediaPlayer.seekTo(i);
        }

        @Override
        public void changeTitleColor(boolean show) {

        }

        @Override
        public void next(boolean hasOption) {
            // 如果又视频  并且  媒体播放器是空的
            if (hasVideo && mediaPlayer == null) return;
            // Here progress counts whole pages rather than sub-items. Example: finishing page 3 of
            // 4 sets 100 * 3 / 4 = 75.
            int current = vpXiti.getCurrentItem() + 1;
            // 下面显示用户的分数
            double defen = ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).getDefen();
            // 刷新进度
            cpbTotalProgress.setProgress(100 * current / adapter.getCount(), defen == 1.);
            // 记分
            mPresenter.setDefen(vpXiti.getCurrentItem(), defen);
            // The last page saves 1 in the position argument, where back and restart pass the
            // fragment's position.
            if (current == adapter.getCount()) {
                // 保存进度-完成
                mPresenter.saveSchedule(cid, uid,
                        schedule,
                        adapter.getCount(),
                        1,
                        ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).count,
                        ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).listScore
                );
                LogUtils.i("课程学习完成");
                // Raising schedule means a later save from the end panel stores a value at or past
                // the page count, which setData turns back into page 0.
                schedule = schedule + 1;
                // The score string comes from the JinduDetailBean in cj.info when that parses,
                // from cj.scores when it does not, and stays empty when no record or info exists.
                chengji my = new chengji(SdCardInfo.getInstance().getSdCardsList());
                chengji.cj_u_INFO cj = my.getCJ(getCid(), Integer.parseInt(getUid()));
                String scores = "";
                if (cj != null && !TextUtils.isEmpty(cj.info)) {
                    JinduDetailBean jinduDetailBean = GsonUtils.parseJsonToBean(cj.info, JinduDetailBean.class);
                    if (jinduDetailBean == null) {
                        scores = cj.scores;
                    } else {
                        scores = jinduDetailBean.getScores();
                    }
                }
                // Scores are comma-separated integers averaged with integer division. Example:
                // "80,60,100" sums to 240, and 240 / 3 = 80, which showOverAnim shows as three
                // stars.
                String[] split = new String[]{};
                Integer score = 0;
                if (!TextUtils.isEmpty(scores)) {
                    split = scores.split(",");
                    for (int i = 0; i < split.length; i++) {
                        score = score + Integer.parseInt(split[i]);
                    }
                }
                // An empty list or a zero sum both show the end panel with 0.
                if (split.length != 0 && score != 0) {
                    showOverAnim(score / split.length);
                } else {
                    showOverAnim(0);
                }
            } else {
                // current is already the next page's index, so this seeks the video to that page's
                // start time.
                if (hasVideo && hasOption) {
                    int position = datePoint.get(current);
                    mediaPlayer.seekTo(position);//自由调整切换位置
                }
                vpXiti.setCurrentItem(current);
                MediaPlayUtils.getInstance().play(XitiBaseKyActivity.this, "paopao.mp3");
            }
        }

        @Override
        public void performClickSubmit() {
            // Re-enables the button, which setWanchengButtom(false) disabled while moving on.
            this.setWanchengButtom(true);
            CheckResultBean checkBean = ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).checkResult();
            tvSubmit.setText(getResources().getString(R.string.xiti_next));
            // The tag keeps the result for the button colour and for which panel the next action
            // hides.
            tvSubmit.setTag(checkBean.isResult());
            // 判断答案正确与否
            if (checkBean.isResult()) {
                // noShowWindow suppresses only the panel's visibility; the slide-in, button colour
                // and sound still happen.
                if (!noShowWindow) {
                    clCorrect.setVisibility(View.VISIBLE);
                } else {
                    noShowWindow = false;
                }
                // The bottom bar slides from its own height (off-screen) up to 20dp over 500 ms
                // with an overshoot.
                ObjectAnimator onbjectCorrect = ObjectAnimator.ofFloat(clCorrectBottom, "translationY", clCorrectBottom.getHeight(), UIUtils.dip2px(XitiBaseKyActivity.this, 20)).setDuration(500);
                onbjectCorrect.setInterpolator(new OvershootInterpolator());
                onbjectCorrect.start();
                tvSubmit.setBackground(getResources().getDrawable(R.drawable.btn_green_normal));
                MediaPlayUtils.getInstance().play(XitiBaseKyActivity.this, "answer_right.mp3");
            } else {
                if (!noShowWindow) {
                    clError.setVisibility(View.VISIBLE);
                } else {
                    noShowWindow = false;
                }
                // The label depends on whether the fragment supplied a correct answer.
                String answer = checkBean.getCorrectData();
                if (TextUtils.isEmpty(answer)) {
                    tvErrorText.setText(getResources().getString(R.string.text_error));
                } else {
                    tvErrorText.setText(getResources().getString(R.string.text_error1));
                }
                // On retry the answer line gets the try_again text, separated by two spaces when
                // there is an answer. Example: "B" becomes "B  " plus that text, and the panel
                // hides itself 2 s later.
                if (checkBean.isRetry()) {
                    if (!TextUtils.isEmpty(answer)) {
                        answer = answer + "  ";
                    }
                    answer = answer + getResources().getString(R.string.try_again);
                    hideErrorHandler.sendEmptyMessageDelayed(WHAT_HIDEERROR, 2000);
                }
                tvErrorAnswer.setText(answer);
                ObjectAnimator onbjectError = ObjectAnimator.ofFloat(clErrorBottom, "translationY", clErrorBottom.getHeight(), UIUtils.dip2px(XitiBaseKyActivity.this, 50)).setDuration(500);
                onbjectError.setInterpolator(new OvershootInterpolator());
                onbjectError.start();
                tvSubmit.setBackground(getResources().getDrawable(R.drawable.btn_red_normal));
            }
        }

        @Override
        public void resumeVideo() {
            // The player is null after onDestroy, so these calls are ignored then.
            if (mediaPlayer == null) return;
            mediaPlayer.start();
        }

        @Override
        public void pauseVideo() {
            if (mediaPlayer == null) return;
            if (mediaPlayer.isPlaying()) {
                LogUtils.i("pause video");
                mediaPlayer.pause();
            }
        }

        @Override
        public void setWanchengButtom(boolean canSubmit) {
            // A disabled button also gets the btn_unable drawable, so the enabled state and the
            // drawable stay in step.
            tvSubmit.setEnabled(canSubmit);
            if (canSubmit) {
                tvSubmit.setBackground(getResources().getDrawable(R.drawable.btn_green_normal));
            } else {
                tvSubmit.setBackground(getResources().getDrawable(R.drawable.btn_unable));
            }
        }
    };

    /**
     * 子类根据 ItemDataBase 自行判定注册哪一个Fragment
     */
    protected abstract BaseXitiPageFragment getFragment(ItemDataBase bean);

    /**
     * 子类根据解析结果自行处理列表
     */
    protected List<ItemDataBase> getItemDatas(List<ItemDataBase> data) {
        // Default keeps the parsed list as is; setData calls this before splitting and building
        // pages.
        return data;
    }

    /**
     * 子类注册解析结果
     */
    protected abstract MultiTypeJsonParser<ItemDataBase> getJsonParser();

    /**
     * Always reports false.
     */
    @Override
    public boolean isActive() {
        return false;
    }

    public String getCid() {
        return cid;
    }

    public String getUid() {
        return uid;
    }

    // 横向滑动段，播放音视频
    private class VideoStartHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Reads the page index and flag that onPageSelected or onPrepared placed in the
            // bundle.
            int position = msg.getData().getInt("position");
            boolean hasFrontVideo = msg.getData().getBoolean("hasFrontVideo");
            ((BaseXitiPageFragment) adapter.getItem(position)).startPlay(hasFrontVideo);
        }
    }

    /**
     * Position loop started in onPrepared: every 100 ms it passes the player position to the
     * current fragment and reschedules itself until destory is set.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (destory) return;
            int position = mediaPlayer.getCurrentPosition();
            ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).setProgress(position);
            handler.sendEmptyMessageDelayed(WHAT_VIDEOPOSITION, DELAY_SENDPROGRESS);
        }
    };

    /**
     * Only logs; returning false lets MediaPlayer go on to call the completion listener, as
     * Android defines.
     */
    private MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            LogUtils.e("mediaplay error:what=" + what + ", extra=" + extra);
            return false;
        }
    };

    /**
     * Runs after prepareAsync in play(), on the first load or any reload.
     */
    private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer player) {
            LogUtils.i("mediaPlayer onPrepared");
            // Crop is computed from the video size, which is known only once the player is
            // prepared.
            updateSizeCenterCrop();
            mediaPlayer.start();
            ((BaseXitiPageFragment) adapter.getItem(adapter.getCount() - 1)).setEndTime(mediaPlayer.getDuration() - 200);
            // Any queued tick is removed first so only one position loop runs.
            if (handler.hasMessages(WHAT_VIDEOPOSITION)) {
                handler.removeMessages(WHAT_VIDEOPOSITION);
            }
            handler.sendEmptyMessageDelayed(WHAT_VIDEOPOSITION, DELAY_SENDPROGRESS);
            // Posted to the view so that it runs after the current layout and message work. With a
            // saved page it seeks there and selects it, which fires onPageSelected.
            ttvVideo.post(new Runnable() {
                @Override
                public void run() {
                    LogUtils.i("ttvVideo post startPlay");
                    // datePoint must already be filled by setData here, because schedule indexes
                    // into it.
                    if (schedule > 0) {
                        LogUtils.e("mediaplayer seekto1:" + datePoint.get(schedule));
                        mediaPlayer.seekTo(datePoint.get(schedule));
                        vpXiti.setCurrentItem(schedule);
                    } else {
                        // Page 0 is already current, and selecting it again would not fire
                        // onPageSelected, so the same message is built by hand.
                        int current = vpXiti.getCurrentItem();
                        boolean hasFrontVideo = true;
                        if (!(current >= datePoint.size() - 1)) {
                            hasFrontVideo = datePoint.get(current).intValue() != datePoint.get(current + 1).intValue();
                        }
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", current);
                        bundle.putBoolean("hasFrontVideo", hasFrontVideo);
                        message.setData(bundle);
                        VideoStartHandler.sendMessageDelayed(message, delayMillis);
                    }
                }
            });
        }
    };

    /**
     * 设置视频内容拉伸
     */
    private void updateSizeCenterCrop() {
        // A TextureView stretches the video to fill the view; this matrix undoes that and scales
        // the video evenly until it covers the view, cropping the excess.
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        float viewWidth = ttvVideo.getWidth();
        float viewHeight = ttvVideo.getHeight();
        // sy is the width ratio and sx the height ratio. Example: view 1080x1920 and video
        // 1920x1080 give sy 0.5625 and sx 1.78, so sx wins and the video becomes about 3413x1920
        // with its sides cropped.
        float sy = viewWidth / videoWidth;
        float sx = viewHeight / videoHeight;

        Matrix matrix = new Matrix();

        //第1步:把视频区移动到View区,使两者中心点重合.
        matrix.preTranslate((ttvVideo.getWidth() - videoWidth) / 2, (ttvVideo.getHeight() - videoHeight) / 2);

        //第2步:因为默认视频是fitXY的形式显示的,所以首先要缩放还原回来.
        matrix.preScale(videoWidth / (float) ttvVideo.getWidth(), videoHeight / (float) ttvVideo.getHeight());

        //等比例放大或缩小,直到视频区铺满整个View,超出的部分被裁掉
        if (sy >= sx) {
            // Scaling is about the view centre, so the crop is equal on both sides.
            matrix.postScale(sy, sy, ttvVideo.getWidth() / 2, ttvVideo.getHeight() / 2);
        } else {
            matrix.postScale(sx, sx, ttvVideo.getWidth() / 2, ttvVideo.getHeight() / 2);
        }
        // setTransform applies the matrix.
        ttvVideo.setTransform(matrix);
        ttvVideo.postInvalidate();
    }

    /**
     * Returns unless both responseUrl and mSurfaceTexture exist, so it is safe to call from both
     * setUrl and the surface callback.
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
            // reset lets the player be set up again after an earlier data source.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(responseUrl.getSource());
            // One Surface is created from the kept texture and reused for later calls; onDestroy
            // releases it.
            if (mSurface == null) {
                mSurface = new Surface(mSurfaceTexture);
            }
            mediaPlayer.setSurface(mSurface);
            mediaPlayer.setOnPreparedListener(onPreparedListener);
            mediaPlayer.setOnErrorListener(onErrorListener);
            mediaPlayer.setOnInfoListener(onInfoListener);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            // Preparation finishes asynchronously in onPreparedListener; an IOException from
            // setDataSource is only printed.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Only logs, and only while the end panel is not visible.
            if (!(clOver.getVisibility() == View.VISIBLE)) {
                LogUtils.i("视频播放完成");
            }
        }
    };

    private MediaPlayer.OnInfoListener onInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            LogUtils.e("what:" + what + ", extra:" + extra);
            switch (what) {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    LogUtils.i("开始缓存，暂停播放");
                    break;
                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    LogUtils.i("开始播放");
                    // Hides the loading layer on the first rendered frame.
                    if (clPrepare.getVisibility() == View.VISIBLE) {
                        clPrepare.setVisibility(View.GONE);
                    }
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    LogUtils.i("缓存完成，继续播放");
                    break;
            }
            // Returning true marks every info event as handled.
            return true;
        }
    };

    /**
     * Fragments get the background bitmap from the presenter through this callback.
     */
    private XitiBaseOldActivity.GetCurFrameCallBack getCurFrameCallBack = new XitiBaseOldActivity.GetCurFrameCallBack() {
        @Override
        public Bitmap getCurFrame() {
            return mPresenter.getBg();
        }
    };

    /**
     * Set only when the video was playing at onPause, so onResume resumes only a page that pause
     * interrupted.
     */
    private boolean outPause = false;

    @Override
    public void onResume() {
        super.onResume();
        // The adapter exists here because outPause is set only when a playing player is found,
        // which happens after setData.
        if (outPause) {
            outPause = false;
            ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing goes through the fragment, which can use pauseVideo on the shared callback.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                outPause = true;
                ((BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem())).pause();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loop is stopped and flagged before the player is released, so getCurrentPosition is
        // not called on a released player.
        if (handler.hasMessages(WHAT_VIDEOPOSITION)) {
            handler.removeMessages(WHAT_VIDEOPOSITION);
        }
        // Any tick already queued sees this flag and returns.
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
        // Nulling the texture makes onSurfaceTextureDestroyed return true from then on.
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        MediaPlayUtils.getInstance().finalizeData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the back button, so progress is saved before
        // finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onClickBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Read in setData, so it must be set before content arrives.
     */
    protected void setSplitList(boolean splitList) {
        isSplitList = splitList;
    }

    /**
     * Used for every later page start, both from onPageSelected and from onPrepared.
     */
    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    /**
     * 上传进度数字计算方式更改程序
     *
     * @param accurateProgressMode 是否改用进度数字计算方式
     */
    public void setAccurateProgressMode(boolean accurateProgressMode) {
        // initData calls getNewSchedule only when this is true, so it has to be set before
        // initData runs.
        this.accurateProgressMode = accurateProgressMode;
    }


    /**
     * Makes showOverAnim use INVISIBLE instead of VISIBLE for the header views.
     */
    private boolean needHideHead = false;

    public void hideHeadView() {
        needHideHead = true;
        findViewById(R.id.iv_xitibase_back).setVisibility(View.GONE);
        findViewById(R.id.v_xitibase_totalprogress_bg).setVisibility(View.GONE);
    }

    /**
     * Shows the end panel, hides the next-lesson button on the last lesson, picks the star image
     * from the score, and fades the parts in one after another.
     */
    private void showOverAnim(int score) {//动画
        if (!needHideHead) {
            findViewById(R.id.iv_xitibase_back).setVisibility(View.VISIBLE);
            findViewById(R.id.v_xitibase_totalprogress_bg).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.iv_xitibase_back).setVisibility(View.INVISIBLE);
            findViewById(R.id.v_xitibase_totalprogress_bg).setVisibility(View.INVISIBLE);
        }
        clOver.setVisibility(View.VISIBLE);

        // The lesson the last-lesson check uses matches the one onClickNextLesson would advance.
        if (TextUtils.isEmpty(fromCID)) {
            if (mPresenter.isLastUid(cid, uid)) {
                tvNextLesson.setVisibility(View.GONE);
            }
        } else {
            if (mPresenter.isLastUid(fromCID, fromUID)) {
                tvNextLesson.setVisibility(View.GONE);
            }
        }

        // At least 60 gives three stars, 40 to 59 two, and 0 to 39 one. A negative score keeps the
        // three-star image set in setViewsValue.
        if (score >= 60) {
            ivOverXb.setImageDrawable(BitMapUtils.getDrawable(this,R.mipmap.complete_step2_star3));
        } else if (score >= 40) {
            ivOverXb.setImageDrawable(BitMapUtils.getDrawable(this,R.mipmap.complete_step2_star2));
        } else if (score >= 0) {
            ivOverXb.setImageDrawable(BitMapUtils.getDrawable(this,R.mipmap.complete_step2_star1));
        }

        // Each animator fades to 1 from the alpha set in setViewsValue; ivOverZ also grows from
        // scale 0 with an overshoot.
        ObjectAnimator nudongtangguo_alpha = ObjectAnimator.ofFloat(clOver, "alpha", 1f).setDuration(200);
        ObjectAnimator szb_alpha = ObjectAnimator.ofFloat(ivOverQ, "alpha", 1f).setDuration(300);
        ObjectAnimator zuchuang_alpha = ObjectAnimator.ofFloat(ivOverZ, "alpha", 1f).setDuration(500);
        ObjectAnimator zuchuang_scale_x = ObjectAnimator.ofFloat(ivOverZ, "scaleX", 0.f, 1.f).setDuration(500);
        ObjectAnimator zuchuang_scale_y = ObjectAnimator.ofFloat(ivOverZ, "scaleY", 0.f, 1.f).setDuration(500);
        ObjectAnimator szb2_alpha = ObjectAnimator.ofFloat(ivOverXb, "alpha", 1f).setDuration(500);
        zuchuang_scale_x.setInterpolator(new OvershootInterpolator());
        zuchuang_scale_y.setInterpolator(new OvershootInterpolator());

        ObjectAnimator tongguozidong_alpha = ObjectAnimator.ofFloat(tvOverText, "alpha", 1f).setDuration(300);
        ObjectAnimator zaicixuexi_alpha = ObjectAnimator.ofFloat(tvNextLesson, "alpha", 1f).setDuration(300);
        ObjectAnimator jijinxuexi_alpha = ObjectAnimator.ofFloat(tvRestart, "alpha", 1f).setDuration(300);
        ObjectAnimator fanhuimulu_alpha = ObjectAnimator.ofFloat(tvOverBack, "alpha", 1f).setDuration(300);

        // The set runs in sequence: panel 200 ms, first image 300 ms, then ivOverZ's fade and
        // scale together 500 ms, star image 500 ms, text 300 ms, and the three buttons together
        // 300 ms, about 2.1 s in all.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(nudongtangguo_alpha).before(szb_alpha);
        animatorSet.play(szb_alpha).before(zuchuang_alpha);
        animatorSet.play(zuchuang_alpha).with(zuchuang_scale_x).with(zuchuang_scale_y);
        animatorSet.play(zuchuang_alpha).before(szb2_alpha);
        animatorSet.play(szb2_alpha).before(tongguozidong_alpha);
        animatorSet.play(tongguozidong_alpha).before(zaicixuexi_alpha);
        animatorSet.play(zaicixuexi_alpha).with(jijinxuexi_alpha).with(fanhuimulu_alpha);
        animatorSet.start();
    }
}
