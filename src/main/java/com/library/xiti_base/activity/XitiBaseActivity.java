/*
 * Runs a paged practice screen. initData reads the launch extras and creates the presenter.
 * showDialogDetails and setVipData then ask the presenter for error-book and content data. Once
 * images are fetched, setData builds one page fragment per item in a ViewPager that the user
 * cannot swipe. The submit button is handled in onTouchContinuePage. It alternates between
 * checking the current page (pageChangeCallback.performClickSubmit) and advancing (nextSetting),
 * and the button's tag holds the last check result. A wrong answer records its question type, may
 * fetch extra items of that type through setTypeData, and adds an error-book entry. Finishing the
 * last page saves the error books and opens ResultActivity. hideErrorHandler and timeHandler carry
 * the delayed UI work and are cleared in onDestroy.
 */
package com.library.xiti_base.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.bumptech.glide.Glide;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.HttpRequestCenter;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.library2019.utils.VoiceUtils;
import com.pridero.library2019.utils.speechsynthesis.SpeechSynthesizerPlayerUtils;
import com.google.gson.Gson;
import com.iflytek.cloud.SpeechError;
import com.library.xiti_base.R;
import com.library.xiti_base.R2;
import com.library.xiti_base.adapter.VPFragmentAdapter;
import com.library.xiti_base.base.BaseFragmentActivity;
import com.library.xiti_base.bean.BookBean;
import com.library.xiti_base.contract.XitiContract;
import com.library.xiti_base.fragment.BaseXitiPageFragment;
import com.library.xiti_base.interfaces.ImageUrlCallback;
import com.library.xiti_base.interfaces.PageCallback;
import com.library.xiti_base.keyboard.KBPopupWindow;
import com.library.xiti_base.model.BeanResponseUrl;
import com.library.xiti_base.model.CheckResultBean;
import com.library.xiti_base.model.ErrorBean;
import com.library.xiti_base.model.ItemDataBase;
import com.library.xiti_base.model.OSSContentBean;
import com.library.xiti_base.model.XitiBean;
import com.library.xiti_base.presenter.XitiPresenter;
import com.library.xiti_base.utils.Constant;
import com.library.xiti_base.utils.DateUtils;
import com.library.xiti_base.utils.DialogUtils;
import com.library.xiti_base.utils.ErrorBookManager;
import com.library.xiti_base.utils.JsonDataUtils;
import com.library.xiti_base.utils.MultiTypeJsonParser;
import com.pridero.math_lianxi.utils.SoundPoolControl;
import com.library.xiti_base.utils.SxPayBoxMenuManager;
import com.library.xiti_base.utils.UIUtils;
import com.library.xiti_base.utils.VoicePlayer;
import com.library.xiti_base.utils.XitiConstant;
import com.library.xiti_base.utils.singleclick.SingleClick;
import com.library.xiti_base.widget.ColorProgressBar;
import com.library.xiti_base.widget.ScrollableViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Serves as the presenter's view. The presenter reports back through setData, setTypeData,
 * clsRoomUrl(String), getErrorBooks and getErrorMulu, while subclasses decide how items are parsed
 * and which fragment shows each one.
 */
public abstract class XitiBaseActivity extends BaseFragmentActivity implements XitiContract.IView{

    public static final int DELAY_SENDPROGRESS = 100;

    @BindView(R2.id.cl_correct)
    ConstraintLayout clCorrect;
    @BindView(R2.id.cl_correct_bottom)
    ConstraintLayout clCorrectBottom;
    @BindView(R2.id.cl_error)
    ConstraintLayout clError;
    @BindView(R2.id.cl_error_bottom)
    ConstraintLayout clErrorBottom;
    @BindView(R2.id.cl_submit)
    ConstraintLayout clSubmit;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;

    @BindView(R2.id.tv_xitibase_title)
    TextView tv_xitibase_title;
    @BindView(R2.id.ll_xitibase_wrong_book)
    LinearLayout llWrongBook;
    @BindView(R2.id.tv_errorAnswer)
    TextView tvErrorAnswer;
    @BindView(R2.id.tv_errorText)
    TextView tvErrorText;
    @BindView(R2.id.tv_parsing)
    TextView tvParsing;

    @BindView(R2.id.tv_wrongbook)
    TextView tvWrongBook;

    @BindView(R2.id.vp_xiti)
    ScrollableViewPager vpXiti;
    @BindView(R2.id.cpb_total_progress)
    ColorProgressBar cpbTotalProgress;

    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.xitibaseLayout)
    ConstraintLayout xitibaseLayout;
    @BindView(R2.id.xitibase_loading)
    TextView xitibase_loading;
    @BindView(R2.id.xitibase_loadingiv)
    ImageView xitibase_loadingiv;

    @BindView(R2.id.v_xitibase_totalFollow)
    LinearLayout v_xitibase_totalFollow;
    /**
     * Assigned only in setPresenter. initData calls getSchedule on it right after constructing
     * XitiPresenter, so by then setPresenter must have run.
     */
    private XitiContract.IPresenter mPresenter;
    private VPFragmentAdapter adapter;


    private String bid;
    private String nid;
    private String uid;
    private String title;
    private String tid;
    private BeanResponseUrl responseUrl;
    private String roomUrl;
    private int unitPosition = 0;
    private Surface mSurface;
    private SurfaceTexture mSurfaceTexture;
    protected SpeechSynthesizerPlayerUtils voicePlayer;
    /**
     * Question types answered wrong at least once, each kept once, in first-seen order; handed to
     * ResultActivity when the lesson ends.
     */
    private ArrayList<String> txErrors = new ArrayList<>();
    private boolean destory;
    /**
     * Error entries for the current book bid. getErrorBooks replaces the list, addErrorBook
     * appends to it, and saveErrorBooks writes it under the key bid.
     */
    private List<ErrorBean> errorLists = new ArrayList<>();
    /**
     * Error lists of all books keyed by book id, as delivered by getErrorBooks; saveErrorBooks
     * removes bid from it and writes it back after the current book.
     */
    private Map<String, List<ErrorBean>> map = new LinkedHashMap<>();
    /**
     * Set false when a wrong answer triggers requestTypeContent and back to true when setTypeData
     * finishes, so nextSetting knows whether the extra items have arrived.
     */
    private boolean isLoadDataFinish = false;    // 标记是否已刷新题目的标志
    private boolean isTypeIdentical = false;     // 错题题型是否重复出现的标志
    private boolean isFree = false;    // 是否免费的标志
    private boolean isNextCours; // 是否下节课的标志
    private boolean isFreeStudy = false; // 是否课外知识的标志
    private boolean tidall;
    private String formNid;
    private String fromUID;
    private String fromBID;
    /**
     * Null until the first setData; setVipData uses this to choose between requesting content and
     * resuming an already loaded lesson.
     */
    private List<ItemDataBase> itemDatas;
    /**
     * Start time in ms of each page, in page order, filled by setFragmentData; onPageSelected
     * compares neighbouring entries.
     */
    private List<Integer> datePoint;
    protected Gson gson;
    private String videoImg;
    private boolean hasVideo; //是否有视频的标志
    private int noVipSize = 0;
    private boolean fragmentHasNext = false; // 子题目是否还有下一个的标志
    private boolean moveOutCancel = false;
    /**
     * Set when the user taps next on a wrong answer before the extra items are loaded; setTypeData
     * clears it and calls nextSetting to finish the step.
     */
    private boolean isWaitNext = false;  // 标记加载题目未完成，点击了继续
    /**
     * startProgress, childSize and vpProgress are the baseline getProgress uses once extra items
     * were inserted into the current page; they stay 0 until setTypeData sets them.
     */
    private int startProgress = 0;
    private int childSize = 0;
    private int vpProgress = 0;
    /**
     * Current page index, restored from the presenter in initData, updated on each page selection,
     * and saved with the page count on back.
     */
    private int schedule;
    /**
     * JSON catalog of books for the error book, supplied by getErrorMulu and rewritten by
     * addErrorVersion when the current book is added.
     */
    private String versionContent;
    private static final int WHAT_HIDEERROR = 1001;
    SxPayBoxMenuManager sxpayBoxMenu;
    private String videoUrl;
    Typeface typeface;
    /**
     * Passed to every page fragment in setFragmentData, so fragments call back here to advance,
     * enable the submit button, trigger a check, read a title aloud or fetch the classroom video
     * URL.
     */
    private PageCallback pageChangeCallback = new PageCallback() {
        @Override
        public void next() {

            // Progress is computed and the score stored for the page being left, before the pager
            // moves on.
            int currentItem = vpXiti.getCurrentItem();
            int newCurrentItem = currentItem + 1;

            BaseXitiPageFragment fragment = (BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem());
            final double defen = fragment.getDefen();

            int progress = getProgress();
            // The second argument is true only for a full score of 1.0, so the bar can mark fully
            // correct pages differently.
            cpbTotalProgress.setProgress(progress,defen == 1.0);
            mPresenter.setDefen(vpXiti.getCurrentItem(),defen);
            // Leaving the last page ends the lesson: schedule passes the last index, and
            // showOverAnim saves and opens the result screen instead of turning the page.
            if (newCurrentItem == adapter.getCount()) {
                LogUtils.i("课程学习完成");
                tvSubmit.setVisibility(View.GONE);
                ++schedule;
                showOverAnim();
            }else {
                vpXiti.setCurrentItem(newCurrentItem);
            }
        }

        @Override
        public void changeTitleColor(boolean hasWarn) {
        }

        // Enables or disables the submit button and swaps its background between the green and the
        // disabled drawable to match.
        @Override
        public void setWanchengButtom(boolean isEnable) {
            tvSubmit.setEnabled(isEnable);
            if (isEnable){
                tvSubmit.setBackgroundResource(R.drawable.btn_green_normal);
            }else {
                tvSubmit.setBackgroundResource(R.drawable.btn_unable);
            }
        }

        // Checks the current page's answer and shows the correct or the wrong panel. The result is
        // stored as a Boolean in the submit button's tag, which onTouchContinuePage and
        // nextSetting later cast back; the tag must be set here before those reads happen.
        @Override
        public void performClickSubmit() {
            BaseXitiPageFragment webViewFragment = (BaseXitiPageFragment)adapter.getItem(vpXiti.getCurrentItem());
            CheckResultBean correctBean = webViewFragment.checkResult();

            tvSubmit.setTag(correctBean.isResult());
            if (correctBean.isResult()) {
                // Starts a 3-second auto-advance: TimeHandler shows 3S, then 2S and 1S a second
                // apart, and calls nextSetting when the count reaches 0.
                timeMs = 3;
                tvSubmit.setText(getResources().getString(R.string.xiti_next));
                clSubmit.getBackground().setAlpha(0);
                tvTime.setText(timeMs + "S");
                tvTime.setVisibility(View.VISIBLE);
                clCorrect.setVisibility(View.VISIBLE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(clCorrectBottom, "translationY",
                        clCorrectBottom.getHeight(), UIUtils.dip2px(XitiBaseActivity.this,20)).setDuration(500);
                animator.setInterpolator(new OvershootInterpolator());
                animator.start();
                tvSubmit.setBackgroundResource(R.drawable.btn_green_normal);
                SoundPoolControl.getInstance().playSound(R.raw.answer_right);

                // A fresh handler replaces the old one. nextSetting clears and nulls the field,
                // which stops any countdown still pending.
                timeHandler = new TimeHandler();
                timeHandler.sendEmptyMessageDelayed(0,1000);
            } else {
                // Only the first wrong answer of a type fetches extra practice items of that type,
                // and not for next-lesson or free-study runs. A repeated type just sets
                // isTypeIdentical for the result screen.
                if (!txErrors.contains(correctBean.getLxType())) {
                    txErrors.add(correctBean.getLxType());
                    if (!isNextCours && !isFreeStudy) {
                        isLoadDataFinish = false;
                        mPresenter.requestTypeContent(correctBean.getLxType());
                    }
                } else {
                    isTypeIdentical = true;
                }
                tvSubmit.setText(getResources().getString(R.string.xiti_next));
                clSubmit.getBackground().setAlpha(0);
                clError.setVisibility(View.VISIBLE);

                // Free-study content never goes into the error book.
                if (!isFreeStudy) { // 不是课外知识
                    addErrorBook(correctBean);
                }
                if (Constant.IS_SHOW_PARSING) {
                    tvParsing.setOnClickListener(jumpClick);
                } else {
                    tvParsing.setVisibility(View.GONE);
                }

                // An empty correct answer chooses the label variant without an answer; otherwise
                // the answer is shown after the other label.
                String correctData = correctBean.getCorrectData();
                if (TextUtils.isEmpty(correctData)) {
                    tvErrorText.setText(getResources().getString(R.string.text_error));
                } else {
                    tvErrorText.setText(getResources().getString(R.string.text_error1));
                }
                // With a retry, the try-again text is appended (for example "12" becomes "12  "
                // plus that text). After 2 s WHAT_HIDEERROR hides the panel and the fragment
                // resets for another attempt.
                if (correctBean.isRetry()) { // 是否重做
                    if (!TextUtils.isEmpty(correctData)) {
                        correctData = correctData + "  ";
                    }
                    correctData = correctData + getResources().getString(R.string.try_again);
                    hideErrorHandler.sendEmptyMessageDelayed(WHAT_HIDEERROR, 2000);
                }
                tvErrorAnswer.setText(correctData);
                // Slides the error panel up from below its own height to a 50dp offset,
                // overshooting slightly, over 500 ms.
                ObjectAnimator animator = ObjectAnimator.ofFloat(clErrorBottom, "translationY",
                        clErrorBottom.getHeight(), UIUtils.dip2px(XitiBaseActivity.this,50)).setDuration(500);
                animator.setInterpolator(new OvershootInterpolator());
                animator.start();

                tvSubmit.setBackgroundResource(R.drawable.btn_red_normal);
                SoundPoolControl.getInstance().playSound(R.raw.answer_wrong);
            }
        }

        // Lazily recreates the speech player, which onDestroy nulls. Each call replaces the
        // completion listener, forwarding completion, progress and pause events to the caller's
        // interface.
        @Override
        public void playTitle(String title,VoicePlayer.VoiceCompleteInterface voiceCompleteInterface) {
            if (voicePlayer == null) {
                voicePlayer = SpeechSynthesizerPlayerUtils.getInstance(XitiBaseActivity.this);
            }
            BaseXitiPageFragment webViewFragment = (BaseXitiPageFragment)adapter.getItem(vpXiti.getCurrentItem());
            // Falls back to the id "new" when the adapter has no fragment at the current index.
            String itemId = "new";
            if (webViewFragment != null) {
                itemId = webViewFragment.getBeanData().getId();
            }

            voicePlayer.play(true,title, 2,cpbTotalProgress.getProgress(),bid,uid,itemId);
            voicePlayer.setVoiceInterface(new SpeechSynthesizerPlayerUtils.VoiceCompleteInterface() {
                @Override
                public void spokenBegrn() {

                }

                @Override
                public void Complete(SpeechError error) {
                    voiceCompleteInterface.Complete(error);
                }

                @Override
                public void progress(int arg0, int arg1, int arg2) {
                    voiceCompleteInterface.progress(arg0, arg1, arg2);
                }

                @Override
                public void paused(View view) {
                    voiceCompleteInterface.paused(view);
                }
            });

        }

        // Returns the cached classroom URL. While it is empty, this asks the presenter and returns
        // the empty value now; the URL arrives later through clsRoomUrl(String), which hands it to
        // the current page.
        @Override
        public String clsRoomUrl() {
            if (TextUtils.isEmpty(roomUrl)) {
                mPresenter.classroomVideoUrl(nid,uid,unitPosition);
            }
            return roomUrl;
        }

    };

    /**
     * Handler created with the activity, on the main thread. Besides WHAT_HIDEERROR it posts the
     * runnables in setData, setTypeData and showOverAnim. onDestroy nulls it, which is why those
     * posts check for null first.
     */
    private Handler hideErrorHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Resets the error panel to hidden, disables the submit button and tells the current
            // page to retry.
            if (msg.what == WHAT_HIDEERROR) {
                tvErrorAnswer.setText("");
                clError.setVisibility(View.GONE);
                clErrorBottom.setTranslationY(clErrorBottom.getHeight());

                pageChangeCallback.setWanchengButtom(false);
                BaseXitiPageFragment webViewFragment = (BaseXitiPageFragment)adapter.getItem(vpXiti.getCurrentItem());
                webViewFragment.retry();
            }
        }
    };
    /**
     * One listener shared by several views, dispatching on view id: the parsing view opens the
     * video player with videoUrl, and the wrong-book view opens the error-book screen.
     */
    private View.OnClickListener jumpClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_xitibase_parsing) {
                Intent intent = new Intent(XitiBaseActivity.this,VideoPlayActivity.class);
                intent.putExtra("videoUrl",videoUrl);
                startActivity(intent);

            } else if (id == R.id.ll_xitibase_wrong_book) {
                Intent intent = new Intent(XitiBaseActivity.this,ErrorBookBaseActivity.class);
                startActivity(intent);

            }
        }
    };
    /**
     * Lets page fragments obtain a background bitmap from the presenter without holding a
     * reference to it.
     */
    private GetCurFrameCallBack getCurFrameCallBack = new GetCurFrameCallBack() {
        @Override
        public Bitmap getCurFrame() {
            return mPresenter.getBg();
        }
    };

    /**
     * Subclass hook that creates the page fragment for one item; setFragmentData then fills it
     * through setData.
     */
    protected abstract BaseXitiPageFragment getFrament(ItemDataBase base);

    /**
     * Subclass hook for the parser handed to the presenter in initData.
     */
    protected abstract MultiTypeJsonParser<ItemDataBase> getJsonParser();

    /**
     * Subclass hook converting raw beans to items; used for the lesson content and for extra type
     * items.
     */
    protected abstract List<ItemDataBase> getItemDatas(List<XitiBean> listData);

    @Override
    protected int getLayoutId() {
        // Tablets get a separate layout; both must contain every view bound above.
        if (CustomUtils.isPad(this)) {
            return R.layout.activity_xitibase_pad;
        } else {
            return R.layout.activity_xitibase;
        }
    }

    @Override
    protected void initData() {
        // Top padding equal to the status bar height keeps the content below it.
        xitibaseLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(this),0,0);
        voicePlayer = SpeechSynthesizerPlayerUtils.getInstance(this);
        datePoint = new ArrayList<>();
        KBPopupWindow.init(this, xitibaseLayout);
        VoiceUtils.getInstance().init();
        bid = getIntent().getStringExtra("bid");
        nid = getIntent().getStringExtra("nid");
        title = getIntent().getStringExtra("title");
        // The unit id is an int extra kept as a string, defaulting to 1: 7 becomes "7".
        uid = getIntent().getIntExtra("unitId",1)+"";
        // canList is a JSON object of flags. A missing or invalid string is only logged, leaving
        // the defaults, and absent keys read as false, 0 or an empty string.
        try{
            String canList = getIntent().getStringExtra("canList");
            JSONObject jsonObject = new JSONObject(canList);
            videoImg = jsonObject.optString("videoImg");
            isFree = jsonObject.optBoolean("f");
            hasVideo = jsonObject.optBoolean("hasVideo");
            isNextCours = jsonObject.optBoolean("isNextCours");
            tidall = jsonObject.optBoolean("tidall");
            isFreeStudy = jsonObject.optBoolean("isFreeStudy");
            unitPosition = jsonObject.optInt("unitPosition");
            tid = jsonObject.optString("tid");
            String tvTitle = jsonObject.optString("tvtitle");
            // A non-empty tvtitle replaces the progress bar with a title; showDialogDetails later
            // derives its dialog wording from this text.
            if(!TextUtils.isEmpty(tvTitle)){
                tv_xitibase_title.setText(tvTitle);
                tv_xitibase_title.setVisibility(View.VISIBLE);
                cpbTotalProgress.setVisibility(View.GONE);
            }

        }catch (Exception e){
            Log.d("test","数学习题参数解析:"+e.toString());
        }

        // Reduces to "tid is empty or tidall is set".
        if (TextUtils.isEmpty(tid) || (!TextUtils.isEmpty(tid) && tidall)) {
            XitiConstant.getSPNjMsg(this);
        }
        if (mPresenter == null) {
            new XitiPresenter(this,isFree,hasVideo,getJsonParser());
        }
        // Restores the page index saved for this book and lesson; setFragmentData resets it to 0
        // when it is out of range.
        schedule = mPresenter.getSchedule(bid, nid);
        Glide.with(this).load(R.drawable.xiti_sx_loading).into(xitibase_loadingiv);
    }

    /**
     * Chooses dialog texts and a preference key from the title. The three keyword checks run in
     * order, so the last one that matches wins. The intro dialog appears only when tid is empty
     * and that key was never set; confirming it sets the key and then loads data, and every other
     * path loads data directly.
     */
    @Override
    public void showDialogDetails() {
        String contentName = getResources().getString(R.string.sx_study_content);
        String starName = getResources().getString(R.string.sx_start_practice);
        String tvTitleStr = tv_xitibase_title.getText().toString();
        String keyStr = "xx_study";
        if(TextUtils.isEmpty(tvTitleStr)) {
            tvTitleStr = getResources().getString(R.string.sx_title_practice);
        }else{
            if(tvTitleStr.contains("单元")){
                contentName = getResources().getString(R.string.sx_dy_content);
                keyStr = "xx_study_dy";
            }
            if(tvTitleStr.contains("期中")){
                contentName = getResources().getString(R.string.sx_qz_content);
                keyStr = "xx_study_qz";
            }
            if(tvTitleStr.contains("期末")){
                contentName = getResources().getString(R.string.sx_qm_content);
                keyStr = "xx_study_qm";
            }
            starName = getResources().getString(R.string.sx_start_test);
        }

        if(TextUtils.isEmpty(tid)){
            boolean firstSx = SharePreferenceUtils.getBoolean(this,keyStr,false);
            if(!firstSx){
                String finalKeyStr = keyStr;
                DialogUtils.DialogShowSx(this, view -> {
                    SharePreferenceUtils.setBoolean(this,finalKeyStr,true);
                    setVipData();
                },tvTitleStr,contentName,starName);
            }else{
                setVipData();
            }
        }else {
            setVipData();
        }

    }

    /**
     * On the first call nothing is loaded yet, so it requests the error book and then the content.
     * Once items exist, it only acts for VIP users: it closes the pay box, redraws progress and
     * jumps to page noVipSize.
     */
    @Override
    protected void setVipData() {
            // 设置数据
            if (itemDatas != null && itemDatas.size() > 0) {
                if (Constants.IsVip) {
                    setPayBoxMenuDismiss();
                    // Local variable that hides the startProgress field; the field is not changed
                    // here.
                    int startProgress = getProgress();
                    cpbTotalProgress.setProgress(startProgress, false);

                    vpXiti.setCurrentItem(noVipSize);
                }
            } else {// 还没请求过
                // 先请求错题本数据
                mPresenter.requestErrBook(bid, nid, uid);
                mPresenter.requestContent(bid,nid,uid,tid,tidall);
            }

    }

    /**
     * Applies the shared typeface and wires the pager. Paging is disabled so pages change only
     * through setCurrentItem in code.
     */
    @Override
    protected void setViewsValue() {
        typeface = XitiConstant.setTextTypeface(getContext());
        tvSubmit.setTypeface(typeface);
        tvTime.setTypeface(typeface);
        tvErrorAnswer.setTypeface(typeface);
        tvErrorText.setTypeface(typeface);
        tvParsing.setTypeface(typeface);
        tvWrongBook.setTypeface(typeface);
        xitibase_loading.setTypeface(typeface);
        tv_xitibase_title.setTypeface(typeface);


        llWrongBook.setOnClickListener(jumpClick);
        vpXiti.setPagingEnabled(false);
        vpXiti.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // A page plays its video when it is the last page or the next page starts at a
            // different time. For example, with datePoint [0, 0, 5000]: page 0 gets false, page 1
            // gets true (0 vs 5000) and page 2, the last, gets true.
            @Override
            public void onPageSelected(int position) {

                    schedule = position;
                    boolean playVideo = false;
                    if (position >= datePoint.size() - 1) {
                        playVideo = true;
                    } else if (datePoint.get(position) - datePoint.get(position + 1) != 0) {
                        playVideo = true;
                    }
                    BaseXitiPageFragment webViewFragment = (BaseXitiPageFragment)adapter.getItem(position);
                    webViewFragment.startPlay(playVideo);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A null response shows the failure text that onClicLoading looks for. Otherwise the items are
     * converted on the main thread, and pages are built only from the image-download callback;
     * each time it fires, setFragmentData runs again.
     */
    @Override
    public void setData(OSSContentBean<XitiBean> response) {

        if (response == null) {
            xitibase_loading.setText("加载失败,点击可重新加载");
            xitibase_loadingiv.setVisibility(View.INVISIBLE);
            return;
        }



        if (hideErrorHandler != null) {
            hideErrorHandler.post(new Runnable() {
                @Override
                public void run() {

                        // Cleared before rebuilding because setFragmentData only appends start
                        // times.
                        datePoint.clear();
                        itemDatas = getItemDatas(response.getData());

                        JsonDataUtils.downLoadImg(new ImageUrlCallback() {
                            @Override
                            public void imageurl(String url, int index) {
                                if (hideErrorHandler != null) {
                                    hideErrorHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            isLoadDataFinish = true;
                                            try{
                                                setFragmentData();
                                            }catch (Exception e){
                                                // 失败时再试一次
                                                setFragmentData();
                                            }

                                        }
                                    });
                                }
                            }
                        });
                    }

            });
        }
    }

    /**
     * Builds one fragment per item and gives each page the next page's start time as its end time.
     * For example, starts 0, 30000 and 65000 give page 0 the end 30000 and page 1 the end 65000,
     * while the last page gets none.
     */
    private void setFragmentData() {
        List<Fragment> xitiFragments = new ArrayList<>();
        for(int i = 0; i< itemDatas.size(); i++){
            ItemDataBase base = itemDatas.get(i);
            base.setVideoImg(videoImg);
            int time = DateUtils.string8ToMS(base.getStartTime());
            datePoint.add(time);
            BaseXitiPageFragment webViewFragment = getFrament(base);
            webViewFragment.setData("",base,pageChangeCallback,getCurFrameCallBack);
            xitiFragments.add(webViewFragment);
            if (i>0) {
                BaseXitiPageFragment preFragment = (BaseXitiPageFragment) xitiFragments.get(i-1);
                preFragment.setEndTime(time);
            }
        }


        if (xitiFragments.size() > 0) {
            xitibase_loading.setVisibility(View.GONE);
            xitibase_loadingiv.setVisibility(View.GONE);
        } else {
            xitibase_loading.setText("加载失败,点击可重新加载");
            xitibase_loadingiv.setVisibility(View.INVISIBLE);
        }

        adapter = new VPFragmentAdapter(getSupportFragmentManager(),xitiFragments);
        vpXiti.setAdapter(adapter);
        if (adapter.getCount() == 0) {
            xitibase_loadingiv.setVisibility(View.INVISIBLE);
            xitibase_loading.setText("加载失败,点击可重新加载");
            xitibase_loading.setVisibility(View.VISIBLE);
        }

        // Clamps a stale saved index. Progress is then 100*schedule/count in integer math:
        // schedule 2 of 5 pages gives 40, and 0 pages gives 0 with no division.
        if (schedule >= adapter.getCount()) {
            schedule = 0;
        }
        cpbTotalProgress.setProgress(adapter.getCount() > 0 ? 100*schedule/adapter.getCount() : 0,false);
        // The saved page is restored only for lessons without video.
        if (!hasVideo&&schedule>0) {
            vpXiti.setCurrentItem(schedule);
        }
    }

    /**
     * Extra items for a wrongly answered type arrive here. With no response or no items, the wait
     * simply ends. Otherwise the items are given to the current page after their images download,
     * and a next step that was held back by nextSetting is completed.
     */
    @Override
    public void setTypeData(OSSContentBean<XitiBean> response) {
        if(response == null){
            xitibase_loading.setVisibility(View.GONE);
            xitibase_loadingiv.setVisibility(View.GONE);
            vpXiti.setVisibility(View.VISIBLE);
            isLoadDataFinish = true;
            if (isWaitNext) {
                isWaitNext = false;
                nextSetting();
            }
            return;
        }

        if (hideErrorHandler != null) {
            hideErrorHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Captures the page index and bar value at this point as the new baseline for
                    // getProgress, so later progress only spreads over the remaining pages plus
                    // the inserted items.
                    vpProgress = vpXiti.getCurrentItem();

                        startProgress = cpbTotalProgress.getProgress();

                        List<ItemDataBase> itemDataBases = getItemDatas(response.getData());

                        if (itemDataBases != null && itemDataBases.size()>0) {
                            JsonDataUtils.downLoadImg(new ImageUrlCallback() {
                                @Override
                                public void imageurl(String url,int index) {
                                    if (hideErrorHandler != null) {
                                        hideErrorHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                xitibase_loading.setVisibility(View.GONE);
                                                xitibase_loadingiv.setVisibility(View.GONE);
                                                vpXiti.setVisibility(View.VISIBLE);
                                                isLoadDataFinish = true;
                                                // Number of inserted items, counted as extra steps
                                                // by getProgress.
                                                childSize = itemDataBases.size();
                                                for (int i = 0; i < itemDataBases.size(); i++) {
                                                    itemDataBases.get(i).setVideoImg(videoImg);
                                                }

                                                BaseXitiPageFragment webViewFragment = (BaseXitiPageFragment) adapter.getItem(vpXiti.getCurrentItem());
                                                webViewFragment.setItemDataBases(itemDataBases);

                                                if (isWaitNext) {
                                                    isWaitNext = false;
                                                    nextSetting();
                                                }
                                            }
                                        });
                                    }

                                }
                            });
                        } else {
                            isLoadDataFinish = true;
                            if (isWaitNext) {
                                isWaitNext = false;
                                nextSetting();
                            }
                        }

                }
            });
        }

    }

    /**
     * Caches the classroom URL and starts it on the current page.
     */
    @Override
    public void clsRoomUrl(String url) {
        this.roomUrl = url;
        BaseXitiPageFragment webViewFragment = (BaseXitiPageFragment)adapter.getItem(vpXiti.getCurrentItem());
        if (webViewFragment != null) {
            webViewFragment.clsRoomPlayVideo(roomUrl);
        }
    }

    /**
     * Stores the presenter's map and takes the current book's list from it, carrying over entries
     * already recorded in errorLists that have a non-empty type. A null map becomes an empty map,
     * and a missing list ends up as an empty list.
     */
    @Override
    public void getErrorBooks(Map<String, List<ErrorBean>> map) {
        List<ErrorBean> errorList = new ArrayList<>();
        if (map != null) {
            errorList = map.get(bid);
            if ( errorLists != null && errorLists.size() > 0) {
                for (ErrorBean bean:errorLists) {
                    if (!TextUtils.isEmpty(bean.getTxType()) && !errorList.contains(bean.getTxType())) {
                        errorList.add(bean);
                    }
                }
            }
        } else {
            map = new LinkedHashMap<>();
        }
        this.map = map;
        this.errorLists = errorList;

        if (errorLists == null) {
            errorLists = new ArrayList<>();
        }
    }

    @Override
    public void getErrorMulu(String data) {
        this.versionContent = data;
    }

    @Override
    public Context getContext() {
        return this;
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
     * Works only while the label shows the failure text set by setData or setFragmentData; it
     * re-requests the content and shows the loading state again.
     */
    @SingleClick
    @OnClick(R2.id.xitibase_loading)
    public void onClicLoading(){
        if(xitibase_loading.getText().toString().contains("加载失败")){
            mPresenter.requestContent(bid,nid,uid,tid,tidall);
            xitibase_loadingiv.setVisibility(View.VISIBLE);
            xitibase_loading.setText("加载中...");
        }
    }

    /**
     * Saves the page index with the page count once pages exist, posts the unit id on the
     * EventBus, and finishes with result code 40.
     */
    @SingleClick
    @OnClick(R2.id.btn_back)
    public void onClickBack() {
        if (adapter != null) {
            mPresenter.saveSchedule(bid,nid,schedule,adapter.getCount());
        }
        UMUtils.postUMEventTime(getContext(),0, "xue_xi_fan_hui_mu_lu",null,0);

        EventBus.getDefault().post(uid);
        Intent intent = new Intent();
        setResult(40,intent);
        finish();
    }

    /**
     * Binding a handler makes both overlays clickable, so taps on them are consumed instead of
     * reaching the page underneath.
     */
    @SingleClick
    @OnClick({R2.id.cl_correct, R2.id.cl_error})
    void onClickCorrectError() {
    }
    /**
     * Emulates a pressed button: ACTION_DOWN shifts the content 4dp down and picks the pressed
     * drawable. ACTION_UP inside the bounds submits when the label is the submit text, or advances
     * when it contains the next text. Leaving the bounds or a cancel restores the look and voids
     * the pending up. Returning true consumes every event.
     */
    @SingleClick
    @OnTouch(R2.id.tv_submit)
    boolean onTouchContinuePage(View v,MotionEvent event) {
        switch (event.getAction()) {
            // 按下
            case MotionEvent.ACTION_DOWN:
                v.setPadding(0,UIUtils.dp2px(this,4),0,0);
                // Red only when a result is showing and it was wrong. Because && short-circuits,
                // the tag is cast only when the label is no longer the submit text, that is after
                // performClickSubmit has set it.
                if (!getResources().getString(R.string.btn_submit).equals(tvSubmit.getText()) && !((boolean)tvSubmit.getTag())) {
                    v.setBackgroundResource(R.drawable.btn_red_press);
                } else {
                    v.setBackgroundResource(R.drawable.btn_green_press);
                }
                moveOutCancel = false;
                break;
            // 抬起
            case MotionEvent.ACTION_UP:
                if (!moveOutCancel) { // 没有滑出范围
                    v.setPadding(0,0,0,0);
                    if (!getResources().getString(R.string.btn_submit).equals(tvSubmit.getText()) && !((boolean)tvSubmit.getTag())) {
                        v.setBackgroundResource(R.drawable.btn_red_normal);
                    } else {
                        v.setBackgroundResource(R.drawable.btn_green_normal);
                    }
                    if (getResources().getString(R.string.btn_submit).equals(tvSubmit.getText())) {
                        pageChangeCallback.performClickSubmit();
                    } else if (tvSubmit.getText().toString().contains(getResources().getString(R.string.xiti_next))) {
                        nextSetting();
                    }
                }


                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getX() < 0 || event.getX() > v.getWidth() ||
                        event.getY() < 0 || event.getY() > v.getHeight()) {
                    v.setPadding(0,0,0,0);
                    if (!getResources().getString(R.string.btn_submit).equals(tvSubmit.getText()) && !((boolean)tvSubmit.getTag())) {
                        v.setBackgroundResource(R.drawable.btn_red_normal);
                    } else {
                        v.setBackgroundResource(R.drawable.btn_green_normal);
                    }
                    moveOutCancel = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                v.setPadding(0,0,0,0);
                if (!getResources().getString(R.string.btn_submit).equals(tvSubmit.getText()) && !((boolean)tvSubmit.getTag())) {
                    v.setBackgroundResource(R.drawable.btn_red_normal);
                } else {
                    v.setBackgroundResource(R.drawable.btn_green_normal);
                }
                moveOutCancel = true;
                break;
        }
        return true;
    }


    /**
     * Stops the countdown and the pending hide, then closes whichever result panel is open. After
     * a wrong answer whose extra items are still loading, it shows the loading state, sets
     * isWaitNext and returns; setTypeData calls here again later. Otherwise the current page moves
     * to its next inner item if it has one, or the pager moves to the next page, and the button
     * returns to submit.
     */
    private void nextSetting() {
        tvTime.setVisibility(View.GONE);
        if (hideErrorHandler.hasMessages(WHAT_HIDEERROR)) {
            hideErrorHandler.removeMessages(WHAT_HIDEERROR);
        }
        if (timeHandler != null) {
            timeHandler.removeCallbacksAndMessages(null);
        }
        timeHandler = null;
        // Needs the Boolean tag set by performClickSubmit, so this is reached only after a check.
        if ((boolean)tvSubmit.getTag()) {
            clCorrect.setVisibility(View.GONE);
            clCorrectBottom.setTranslationY(clCorrectBottom.getHeight());
        } else {
            tvErrorAnswer.setText("");
            clError.setVisibility(View.GONE);
            clErrorBottom.setTranslationY(clErrorBottom.getHeight());
            if (!isLoadDataFinish) { // 标题下的子题目未出现
                isWaitNext = true;
                xitibase_loading.setText("加载中...");
                xitibase_loading.setVisibility(View.VISIBLE);
                vpXiti.setVisibility(View.INVISIBLE);

                tvSubmit.setText(getResources().getString(R.string.btn_submit));
                clSubmit.getBackground().setAlpha(255);

                pageChangeCallback.setWanchengButtom(false);
                return;
            }
        }
        boolean childhasNext = false;
        // Pages can contain inner items, such as inserted extra items, that are stepped through
        // before the pager moves.
        fragmentHasNext = ((BaseXitiPageFragment)adapter.getItem(vpXiti.getCurrentItem())).hasNext();
        if (fragmentHasNext) {
            childhasNext = true;
        }
        if (childhasNext) {
            BaseXitiPageFragment webViewFragment = (BaseXitiPageFragment)adapter.getItem(vpXiti.getCurrentItem());
            final double defen = webViewFragment.getDefen();
            cpbTotalProgress.setProgress(getProgress(),defen == 1.0 ? true : false);


            webViewFragment.next();
        } else {

            pageChangeCallback.next();

        }


        tvSubmit.setText(getResources().getString(R.string.btn_submit));
        clSubmit.getBackground().setAlpha(255);
        pageChangeCallback.setWanchengButtom(false);

    }

    /**
     * Computes the overall percentage, counting the current page's inner step. Without inserted
     * items, with 5 pages, page 1 and step 0: (1+1)*100/5 = 40. After 3 items were inserted on
     * page 2 at 40%: page 2 and step 1 give (2-2+1+1)*60/(5-2+3) = 20, plus 40 = 60. Integer
     * division truncates, and the result is capped at 100.
     */
    private int getProgress() {
        BaseXitiPageFragment webViewFragment = (BaseXitiPageFragment)adapter.getItem(vpXiti.getCurrentItem());
        int step = 0;
        // A position inside the page's item list counts as that many steps; past the end, all
        // childSize inserted items count.
        if (webViewFragment.getPosition() < webViewFragment.getItemDataBases().size()) {
            step = webViewFragment.getPosition();
        } else {
            step = childSize;
        }
        int progress = (vpXiti.getCurrentItem() - vpProgress + 1 +step) * (100 - startProgress) / (adapter.getCount() - vpProgress + childSize);
        progress = progress + startProgress;
        if (progress > 100) {
            progress = 100;
        }
        return progress;
    }

    /**
     * Records the wrong question type once per book. The book is first made sure to be in the
     * version catalog, and the temp marker is created after the entry is added. A type already in
     * errorLists returns before anything is added.
     */
    protected void addErrorBook(CheckResultBean correctBean) {
        if (gson == null) {
            gson = new Gson();
        }
        // 先判断版本根目录有没有这本书，没有的话，添加
        addErrorVersion();

        if (errorLists == null) {
            errorLists = new ArrayList<>();
        } else if (errorLists != null && errorLists.size() > 0) {
            for (int i = 0; i < errorLists.size(); i++) {
                if (TextUtils.equals(errorLists.get(i).getTxType(),correctBean.getLxType())) {
                    return;
                }
            }
        }
        if (errorLists == null) {
            errorLists = new ArrayList<>();
        }
        // Ties the entry to this book, lesson, unit, title and the current timestamp, plus the
        // version, grade and semester from Constant.
        ErrorBean errorBean = new ErrorBean(correctBean.getLxType(),correctBean.getTitle(),bid,nid,com.pridero.library2019.utils.DateUtils.getTodayDateTime(),videoImg,unitPosition,title,Constant.BB);
        errorBean.setXq(Constant.XQ);
        errorBean.setNj(Constant.NJ);
        errorLists.add(errorBean);

        ErrorBookManager.createTempFile(0);

    }

    /**
     * 将版本保存到目录中
     */
    protected void addErrorVersion() {
        List<BookBean> bookLists = null;
        if (!TextUtils.isEmpty(versionContent)) {
            // A plain substring check on the raw JSON finds the book id without parsing.
            if (versionContent.contains("\"e_bid\":\"" +Constant.E_BID + "\"")) {
                return;
            }
            bookLists =  BookBean.parserAllData(versionContent);
        }
        if (bookLists == null) {
            bookLists = new ArrayList<>();
        }
        // An existing version gets the semester added under its grade, or a new grade holding it;
        // an unknown version gets a whole new book entry.
        if (versionContent != null && versionContent.contains("\"version\":\"" +Constant.BB + "\"")){
            for (int i = 0;i<bookLists.size();i++){
                BookBean bean = bookLists.get(i);
                if (TextUtils.equals(bean.getVersion(), Constant.BB)) {
                    if (hasGrade(bean)) {
                        for (int k=0; k<bean.getGrade().size();k++) {
                            BookBean.GradeBean njbean = bean.getGrade().get(k);
                            if (TextUtils.equals(njbean.getNj(),Constant.NJ)) {
                                BookBean.GradeBean.XqBean xqbean = new BookBean.GradeBean.XqBean(Constant.XQ,Constant.E_BID);
                                njbean.getXq().add(xqbean);
                            }
                        }
                    } else {
                        BookBean.GradeBean.XqBean xqbean = new BookBean.GradeBean.XqBean(Constant.XQ,Constant.E_BID);
                        BookBean.GradeBean njbean = new BookBean.GradeBean(Constant.NJ,new ArrayList<BookBean.GradeBean.XqBean>());
                        njbean.getXq().add(xqbean);
                        bean.getGrade().add(njbean);
                    }
                }
            }
        } else {
            BookBean.GradeBean.XqBean xqbean = new BookBean.GradeBean.XqBean(Constant.XQ,Constant.E_BID);
            BookBean.GradeBean njbean = new BookBean.GradeBean(Constant.NJ,new ArrayList<BookBean.GradeBean.XqBean>());
            BookBean bookBean = new BookBean(Constant.BB,new ArrayList<BookBean.GradeBean>());
            njbean.getXq().add(xqbean);
            bookBean.getGrade().add(njbean);
            bookLists.add(bookBean);
        }

        versionContent = gson.toJson(bookLists);
        FileUtils.writeStringFilePath(versionContent,"/error_book/version.t");

        ErrorBookManager.createTempFile(1);

    }

    /**
     * True when the book already has a grade entry matching Constant.NJ.
     */
    private boolean hasGrade(BookBean bean) {
        for (BookBean.GradeBean njbean : bean.getGrade()) {
            if (TextUtils.equals(njbean.getNj(), Constant.NJ)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 保存错题集
     */
    private void saveErrorBooks() {
        if (gson == null) {
            gson = new Gson();
        }
        String tFilePath = FileUtils.checkFilePath(Constant.FILE_EB_TEMP,SdCardInfo.getInstance().sdCardsList);
        if (tFilePath.length() <= 0) {
            return;
        }

        if (map != null) {
            // 删除该本书的记录
            map.remove(bid);
        } else {
            map = new LinkedHashMap<>();
        }

        // LinkedHashMap keeps insertion order, so bid comes first, followed by the other books in
        // their previous order.
        Map<String, List<ErrorBean>> lists = new LinkedHashMap<>();
        lists.put(bid,errorLists);
        lists.putAll(map);


        FileUtils.writeStringFilePath(gson.toJson(lists),"/error_book/books.t");

        String localData = FileUtils.checkFilePath("/error_book/books.t",SdCardInfo.getInstance().sdCardsList);
        String ossFileName = "class/errorbook_sx/" + ProjectInfo.getUserId() + "/books.t";
        // Uploads only when a user id and the local file are both present.
        if (ProjectInfo.getUserId().length() > 0 && localData.length() > 0) {
            ErrorBookManager.postEB(localData,ossFileName, new HttpRequestCenter.httpCenterCallBack() {
                @Override
                public void successCallback(String result) {
                    FileUtils.deleteFile(Constant.FILE_EB_TEMP);
                }

                @Override
                public void failureCallback(String result) {

                }
            });
        }

    }

    /**
     * Saves error books (not for free study), then opens the result screen after 1 s. Posting
     * through hideErrorHandler means onDestroy cancels the launch if it is still pending.
     */
    private void showOverAnim() {
        if (!isFreeStudy) { // 不是课外知识
            saveErrorBooks();
        }
        hideErrorHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ResultActivity.startActivity(XitiBaseActivity.this,txErrors,isNextCours,isTypeIdentical,tidall,isFreeStudy,bid,nid,uid,videoImg,title,String.valueOf(unitPosition),tid);
            }
        },1000);

    }

    /**
     * Seconds left in the auto-advance countdown; performClickSubmit resets it to 3.
     */
    private int timeMs = 3;
    private TimeHandler timeHandler = new TimeHandler();
    /**
     * Each message decrements timeMs and updates the label. At 0 it advances; otherwise it
     * reschedules itself through the field, so once nextSetting nulls the field the chain stops.
     */
    private class TimeHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            --timeMs;
            tvTime.setText(timeMs+"S");
            if (timeMs <= 0) {
                nextSetting();
            } else if (timeHandler != null){
                timeHandler.sendEmptyMessageDelayed(0,1000);
            }
        }
    }

    /**
     * The static Constant.IS_RESET flag, consumed once, closes the error panel, restarts the
     * current page and restores the submit label.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Constant.IS_RESET) {
            hideErrorHandler.sendEmptyMessage(WHAT_HIDEERROR);
            tvSubmit.setText(getResources().getString(R.string.btn_submit));
            clSubmit.getBackground().setAlpha(255);

            Constant.IS_RESET = false;

        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Stops queued speech, releases the surfaces and drops every pending handler message, which
     * cancels countdowns, error hiding and the delayed result launch.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ErrorBookManager.postErrorBook(null);
        destory = true;
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        if (voicePlayer != null) {
            voicePlayer.releaseSpeaking();
            voicePlayer = null;

        }
        if (hideErrorHandler != null) {
            hideErrorHandler.removeCallbacksAndMessages(null);
            hideErrorHandler = null;
        }
        if (timeHandler != null) {
            timeHandler.removeCallbacksAndMessages(null);
            timeHandler = null;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick and @OnTouch handlers to this activity's
        // views.
        ButterKnife.bind(this);
    }


    /**
     * The hardware back key goes through onClickBack, so progress is saved the same way as with
     * the on-screen back button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onClickBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 设置进度点
     *
     * @param count 总页数
     */
    public void SetCount(int count) {
        imgs = null;
        v_xitibase_totalFollow.removeAllViews();
        imgs = new ImageView[count];
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(this);
            imgs[i] = imageView;
            imgs[i].setId(i);
            imgs[i].setBackgroundResource(R.drawable.sxxt_flower_grey);
            if (i == (count - 1)) {
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(com.pridero.library2019.utils.UIUtils.dip2px(this,15), com.pridero.library2019.utils.UIUtils.dip2px(this,15));
                params2.setMargins(com.pridero.library2019.utils.UIUtils.dip2px(this,12), 0, 0, 0);
                params2.gravity = Gravity.CENTER_VERTICAL;
                imgs[i].setLayoutParams(params2);
            } else if (i == 0) {
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(com.pridero.library2019.utils.UIUtils.dip2px(this,15), com.pridero.library2019.utils.UIUtils.dip2px(this,15));
                params2.setMargins(0, 0, 0, 0);
                params2.gravity = Gravity.CENTER_VERTICAL;
                imgs[i].setLayoutParams(params2);
            } else {
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(com.pridero.library2019.utils.UIUtils.dip2px(this,15), com.pridero.library2019.utils.UIUtils.dip2px(this,15));
                params2.setMargins(com.pridero.library2019.utils.UIUtils.dip2px(this,12), 0, 0, 0);
                params2.gravity = Gravity.CENTER_VERTICAL;
                imgs[i].setLayoutParams(params2);
            }
            v_xitibase_totalFollow.addView(imgs[i]);
        }
    }
    /**
     * Marker images from the latest SetCount; SetCurrentCount indexes into it.
     */
    ImageView[] imgs;

    /**
     * 修改状态
     *
     * @param index 位置
     */
    public void SetCurrentCount(int index) {
        for (int i = 0; i < index; i++) {
            imgs[i].setBackgroundResource(R.drawable.sxxt_flower_red);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 14, 15 and 16 always reset the isweek preference to "0" and recheck VIP
        // status. Code 17 does so only when the result carries HuifuST 1, and an exception from
        // missing data is swallowed.
        if (requestCode == 14) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            vipUtils.checkVip();
        }else if (requestCode == 16){
            SharePreferenceUtils.setString(this, "isweek", "0");
            vipUtils.checkVip();

        }else if (requestCode == 15) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            vipUtils.checkVip();
        } else {
            try {
                if (requestCode == 17) {
                    int resultCode1 = data.getIntExtra("HuifuST", -1);
                    if (resultCode1 == 1) {
                        SharePreferenceUtils.setString(this, "isweek", "0");
                        vipUtils.checkVip();
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Logs an analytics event and shows the pay box over the root layout. Its exit image finishes
     * the activity, and a dismiss from inside clears the reference.
     */
    private void showVipBox()
    {
        String videoName = CustomUtils.getFu(this, 2, Constant.XX_ZX, "0");
        String titleId = "describe";
        String title = "视频目录页-付费窗口";
        Map map = UMUtils.getMap(new String[]{titleId}, new String[]{title});
        UMUtils.postUMEventTime(this,0,"tan_chu_fu_fei_chuang_kou", map, 0);
        sxpayBoxMenu = SxPayBoxMenuManager.makeMenu(getWindow().getDecorView().findViewById(R.id.xitibaseLayout), "", videoName, Constants.PAY_VERSION).show();
        sxpayBoxMenu.setImgExitListener(view -> finish());
        sxpayBoxMenu.setCallback(new SxPayBoxMenuManager.PayCallback() {
            @Override
            public void dismissPay() {
                sxpayBoxMenu = null;
            }

            @Override
            public void restore() {

            }

            @Override
            public void tipAlert() {

            }

            @Override
            public void listItemClick(HashMap<String, PayBean.PayxmlBean> payxmlBeanHashMap, ArrayList<String> payxmlBeans, int i) {

            }
        });
    }
    /**
     * Closes the pay box if one is showing and forgets it, so a later call does nothing.
     */
    private void setPayBoxMenuDismiss()
    {
        if (sxpayBoxMenu!=null)
        {
            sxpayBoxMenu.dismiss();
            sxpayBoxMenu = null;
        }
    }

    /**
     * Page fragments call this to get a background frame bitmap; here it delegates to the
     * presenter's getBg.
     */
    public interface GetCurFrameCallBack {
        Bitmap getCurFrame();
    }
}
