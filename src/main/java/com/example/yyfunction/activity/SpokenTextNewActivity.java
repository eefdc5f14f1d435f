/*
 * Plays the text of one lesson, either from a local MP3 file or sentence by sentence through
 * speech synthesis, and highlights and scrolls the matching line in a list while it plays. The
 * presenter loads a lesson catalog into itemData and a lesson's lines into data, and its callbacks
 * reset the shared playback state (indexIng, isBf, playStop, playStopContinueTime) and start
 * playback. In MP3 mode, a 100 ms countdown timer polls the player and maps the position onto a
 * line through setReyclerItem. In speech mode, the synthesizer's progress and completion callbacks
 * move indexIng forward instead. The end of a lesson is handled by isPlayStatus according to
 * forStatus: pause, loop the lesson or move to the next catalog entry. Dragging the list shows a
 * jump-to-line overlay that hides itself after 2.5 seconds, and non-VIP users get a pay box for
 * lessons that are not free.
 */
package com.example.yyfunction.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.example.yyfunction.Interface.StartActivityListener;
import com.example.yyfunction.R;
import com.example.yyfunction.adapter.BaseRecyclerAdapter;
import com.example.yyfunction.adapter.TextContentNewAdapter;
import com.example.yyfunction.base.MvpBaseActivity;
import com.example.yyfunction.bean.ChooseBookBean;
import com.example.yyfunction.bean.DirectorItemBean;
import com.example.yyfunction.bean.Event;
import com.example.yyfunction.bean.Grade;
import com.example.yyfunction.bean.StickyHeadEntity;
import com.example.yyfunction.bean.TextContentBean;
import com.example.yyfunction.mvpview.BaseKeWenView;
import com.example.yyfunction.presenter.BaseKeWenPresenrer;
import com.example.yyfunction.selfview.BlurTransformation;
import com.example.yyfunction.selfview.PopupDialogUtils;
import com.example.yyfunction.selfview.TextDialogView;
import com.example.yyfunction.utils.Constant;
import com.example.yyfunction.utils.CountDownTimerUtils;
import com.example.yyfunction.utils.EventBusUtil;
import com.example.yyfunction.utils.NetWorkUtil;
import com.example.yyfunction.widget.CenterLayoutManager;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.library2019.utils.speechsynthesis.MediaPlayerUtils;
import com.pridero.library2019.utils.speechsynthesis.SpeechSynthesizerPlayerUtils;
import com.iflytek.cloud.SpeechError;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Routed screen that also acts as the view for BaseKeWenPresenrer: catalog results arrive in
 * onDataSuccess and onFailed, and lesson content arrives in onContentSuccess, onContentFailed and
 * onContentNext. Every one of them changes the playback fields declared below.
 */
@Route(path = "/xxyy/kewenpad")
public class SpokenTextNewActivity extends MvpBaseActivity<BaseKeWenView, BaseKeWenPresenrer> implements BaseKeWenView, View.OnClickListener {
    private RelativeLayout rlAll;

    /**
     * Created and attached in onCreate before initView runs. Every catalog, content and VIP-check
     * request goes through it.
     */
    private BaseKeWenPresenrer mPresener;
    /**
     * One-shot retry guards for the catalog and content requests. Each failure handler retries
     * only while its flag is false, and each success handler clears the flag again.
     */
    private boolean muLuRetried, contentRetried;
    private Context mContext;
    private TextView tvTitle, tvTzTime, tvTzTitle;
    /**
     * Lines of the current lesson, with synthetic title rows inserted by onContentSuccess. Indices
     * into this list are what indexIng, historyIndex and scorllIndex refer to, and the adapter
     * receives a copy of it.
     */
    private List<TextContentBean> data;
    private ImageView tvXh, tvBf, ivQh, spoken_textnew_iv;
    private RecyclerView recyclerContent;
    private TextContentNewAdapter adapter;
    private TextView mProgressnum, mProgressTotal;
    private SeekBar mProgress;
    private LinearLayout llTz;
    //------------------------新课文-----------------------
    //表示播放状态
    private int forStatus = 3;
    //动画变量
    private Animation animation;
    private ImageView textnewimage;//动画图片id
    //封面
    private String cover;
    private RelativeLayout imageRlText;
    //2=循环，1=下一单元  3=暂停播放
    private boolean isEnChange = false;//判断是否显示中文
    private RadioButton ivChEn;
    /**
     * Both device branches in onCreate assign the same drawables. tvBfRes is shown on the play
     * button while audio runs, and tvBfPositive is shown while it is stopped or paused.
     */
    private int tvBfRes, tvBfPositive;
    //判断播放和暂停状态
    private boolean isBf = false;
    /**
     * Book id and lesson (node) id sent with every content request. nid may be replaced by the
     * saved history value, by catalog matching or by the catalog entry in number.
     */
    private String bid, nid;
    /**
     * Set only by the book-change event and passed on as the "postionb" extra when the directory
     * screen is opened.
     */
    private int bookPosition;
    private String enName;
    /**
     * Catalog entry chosen last, either by an event or by videoEnd. onContentSuccess and
     * setSaveDate read it to update nid and the title, and setSaveDate then clears it to null.
     */
    DirectorItemBean.NavdataBean.ChildBean number;
    /**
     * Index in data of the line currently playing or highlighted. It moves forward in speech
     * callbacks, by the prev/next buttons and through setReyclerItem's time search, and it is
     * reset to 0 whenever new content loads.
     */
    private int indexIng = 0;
    /**
     * Flattened catalog of header and lesson entries. Entries whose item type is 2 are skipped
     * whenever a playable lesson is picked.
     */
    private List<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> itemData = new ArrayList<>();
    private CountDownTimerUtils countDownTimer;
    /**
     * Index in itemData of the current lesson. It starts from the "cPotion" extra and is moved by
     * catalog matching, event selection and videoEnd.
     */
    private int isCheckPosition = 0;
    /**
     * True while the user is touching or dragging the list. While it is set, automatic scrolling
     * to the playing line is suppressed and onScrolled shows the time overlay.
     */
    private boolean scrollStatus;
    /**
     * Vertical space taken by the title bar area. It is used as the top padding or margin of the
     * list, the cover panel and the translation toggle.
     */
    private int topHeight = 0;
    private String njStr;
    /**
     * clickHeight is the window y coordinate of the overlay marker view, recorded in
     * onWindowFocusChanged. scorllIndex is the line found under that marker during a drag, or -1
     * when there is no pending jump target.
     */
    private int clickHeight = 0, scorllIndex = -1;
    private boolean isPad = false;
    private TextView tx_new_playtime;
    private View tx_new_playview;
    private RelativeLayout tx_new_playlayout;
    /**
     * Line index before the latest change. It is passed to adapter.change as the previous row and
     * compared with indexIng to tell whether the line has moved.
     */
    private int historyIndex;
    /**
     * Receives the delayed message that ends a drag, 2500 ms after the last move or up event. It
     * clears scrollStatus, hides the overlay and, if audio is playing with no line change and a
     * jump target pending, scrolls back to the playing line.
     */
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            scrollStatus = false;
            tx_new_playlayout.setVisibility(View.INVISIBLE);
            if (isBf) {

                if (historyIndex == indexIng && scorllIndex > -1) {
                    goToBackTop(indexIng, 10);
                }
                Log.e("-main-", "false");
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The fullscreen flag is set on the window before super.onCreate, so it is in place before
        // the content view is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Chooses the tablet or phone layout. The findViewById calls that follow depend on this
        // content view already being set.
        CustomUtils.setPadMode(this, R.layout.activity_spoken_text_new, R.layout.activity_spoken_text_new_pad);
        StatusBarUtil.setTranslucentStatus(SpokenTextNewActivity.this);
        if (CustomUtils.isPad(this)) {
            StatusBarUtil.setStatusBarDarkTheme(SpokenTextNewActivity.this, true);
            isPad = true;
            tvBfRes = R.drawable.pr_tkw_zt;
            tvBfPositive = R.drawable.pr_tkw_bf;
            RelativeLayout rlTitle = findViewById(R.id.rl_text_title);
            // On tablets the title offset is only the status bar height. On phones it adds dp_54,
            // so with a 60 px status bar and dp_54 equal to 150 px, topHeight becomes 210.
            topHeight = StatusBarUtil.getStatusBarHeight(this);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlTitle.getLayoutParams();
            params.topMargin = StatusBarUtil.getStatusBarHeight(this);
            rlTitle.setLayoutParams(params);
        } else {
            StatusBarUtil.setStatusBarDarkTheme(SpokenTextNewActivity.this, false);
            isPad = false;
            tvBfRes = R.drawable.pr_tkw_zt;
            tvBfPositive = R.drawable.pr_tkw_bf;
            RelativeLayout rlTitle = findViewById(R.id.rl_text_title);
            topHeight = (int) (getResources().getDimension(R.dimen.dp_54)+StatusBarUtil.getStatusBarHeight(this));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlTitle.getLayoutParams();
            params.topMargin = StatusBarUtil.getStatusBarHeight(this);
            rlTitle.setLayoutParams(params);
        }
        mContext = this;
        instance = this;
        // Voice mode saved per subject. The default "300" makes isMp3Play() true, which selects
        // the MP3 player over speech synthesis.
        vioceStatus = SharePreferenceUtils.getString(mContext, "voice_statu" + Constant.yy_xueke, "300");
        getScreenSize();
        // The presenter must exist and be attached before initView, checkVip and the two load
        // calls, because all of them use it.
        mPresener = new BaseKeWenPresenrer(mContext);
        mPresener.attachView(this);
        initView();
        checkVip();
        // Catalog and content are requested together. The content uses the nid that initView may
        // have replaced with the saved history value.
        mPresener.getMuLuData(bid, false);
        mPresener.getContentData(bid, nid);

    }

    private void getScreenSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
    }

    /**
     * 播放相关
     */
    private MediaPlayerUtils mediaPlayer;
    /**
     * Stays null until onContentSuccess resolves a local file path, and a later lookup that finds
     * nothing leaves the previous path in place.
     */
    private String mp3 = null;
    private SpeechSynthesizerPlayerUtils vPlayer;

    private void initView() {
        // All extras are read before the views are looked up. gradelists is kept only so the
        // book-choice event can pass it on.
        bid = getIntent().getStringExtra("bid");
        nid = getIntent().getStringExtra("nid");
        nid = getIntent().getStringExtra("nid");
        String catalogs = getIntent().getStringExtra("title");
        isCheckPosition = getIntent().getIntExtra("cPotion", 0);
        njStr = SharePreferenceUtils.getString(mContext, "titleName", "");
        gradelists = (ArrayList<Grade>) getIntent().getSerializableExtra("gradeList");
        //历史数据
        String hiiNid = SharePreferenceUtils.getString(this, "nid", "");
        String hisBid = SharePreferenceUtils.getString(this, "bid", "");
        // When the saved book matches the requested one, the saved lesson id overrides the
        // intent's nid, so the screen resumes the last lesson of that book.
        if (TextUtils.equals(hisBid, bid)) {
            if (!TextUtils.isEmpty(hiiNid)) {
                nid = hiiNid;
            }
        }

        data = new ArrayList<>();
        rlAll = findViewById(R.id.rl_text_all);
        tvTitle = (TextView) findViewById(R.id.tv_text_title);
        tvTitle.setText(catalogs);
        tvXh = findViewById(R.id.iv_text_xh);
        tvXh.setOnClickListener(this);
        tvBf = findViewById(R.id.iv_text_bf);
        ivChEn = findViewById(R.id.iv_text_chen);
        ivQh = findViewById(R.id.iv_text_qh);
        ivQh.setOnClickListener(this);
        ImageView tvLb = findViewById(R.id.iv_text_lb);
        ImageView ivFh = findViewById(R.id.iv_text_fh);
        if (isPad) {
            ivFh.setColorFilter(getResources().getColor(R.color.c303030));
        }
        ImageView rightBf = (ImageView) findViewById(R.id.iv_left_bf);
        ImageView leftBf = (ImageView) findViewById(R.id.iv_right_bf);
        ImageView tiao = (ImageView) findViewById(R.id.iv_text_jump);
        ImageView tvMl = findViewById(R.id.iv_text_ml);
        llTz = findViewById(R.id.ll_tz);
        tvTzTime = findViewById(R.id.tv_text_time);
        tvTzTitle = findViewById(R.id.tv_tz_title);
        TextView tvZt = findViewById(R.id.tv_zttz);
        tvZt.setOnClickListener(this);
        tiao.setOnClickListener(this);
        tvLb.setOnClickListener(this);
        tvBf.setOnClickListener(this);
        rightBf.setOnClickListener(this);
        leftBf.setOnClickListener(this);
        ivChEn.setOnClickListener(this);
        tvMl.setOnClickListener(this);
        ivFh.setOnClickListener(this);

        initMediaPlay();
        initSpeechPlayer();
        // Listener for TextDialogView. startDirActivity finishes the current instance and opens
        // the spoken-language screen for the same book, carrying cover, version name, grade text
        // and positions.
        TextDialogView.setListener(new StartActivityListener() {
            @Override
            public void startDirActivity() {
                if (instance != null) {
                    instance.finish();
                }
                Intent intent = new Intent(SpokenTextNewActivity.this, SpokenLanguageNewActivity.class);
                intent.putExtra("bid", bid);
                intent.putExtra("njStr", njStr);
                intent.putExtra("type", "3");
                intent.putExtra("cover", cover);
                intent.putExtra("nid", nid);
                intent.putExtra("enName", enName);
                intent.putExtra("postionb", "" + bookPosition);
                intent.putExtra("postion", isCheckPosition);
                // For non-VIP users the nid extra is overwritten with the one this screen was
                // started with, instead of the lesson reached since then.
                if (!Constants.IsVip) {
                    intent.putExtra("nid", getIntent().getStringExtra("nid"));
                }
                startActivity(intent);
            }

            @Override
            public void setOnItemClickListener(DirectorItemBean.NavdataBean.ChildBean junior, int selectPotion) {
            }
        });

        mProgress = (SeekBar) findViewById(R.id.textnew_progress);
        //播放进度
        mProgress.setEnabled(false);
        mProgress.setSelected(false);

        mProgressnum = findViewById(R.id.textnew_progressnum);//当前播放进度
        mProgressTotal = findViewById(R.id.textnew_progressTotal);//总播放进度

        //-------------------------------------

        recyclerContent = findViewById(R.id.recycler_content);

        //动画初始化
        animation = AnimationUtils.loadAnimation(mContext, R.anim.text_new_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        //封面
        spoken_textnew_iv = findViewById(R.id.spoken_textnew_iv);
        textnewimage = findViewById(R.id.textnewimage);
        textnewimage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Cover URL saved per subject, with a built-in default. A non-empty "isDccover" value
        // replaces it before setFengmian loads the images.
        cover = SharePreferenceUtils.getString(mContext, "cover" + Constant.yy_xueke, "http://covers.example/public/xxen/115/cover.jpg");

        String isDccover = SharePreferenceUtils.getString(mContext, "isDccover" + Constant.yy_xueke, "");
        if (!TextUtils.isEmpty(isDccover)) {
            cover = isDccover;
        }
        setFengmian();

        imageRlText = findViewById(R.id.imageRlText);
        RelativeLayout rlContent = findViewById(R.id.textnewContent);
        RelativeLayout rlBottom = findViewById(R.id.rl_bottom);
        // Phone layout gives the text panel 0.618 of the screen height, and the adapter is told
        // that height minus topHeight. For example, a 2000 px screen and a topHeight of 210 give a
        // panel of 1236 px and an adapter height of 1026.
        int heights = getWindowManager().getDefaultDisplay().getHeight();
        if (isPad) {
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            spoken_textnew_iv.setLayoutParams(params1);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivChEn.getLayoutParams();
            params.topMargin = topHeight;
            ivChEn.setLayoutParams(params);

        } else {
            recyclerContent.setPadding(0, topHeight, 0, 0);
            double height = heights * 0.618;
            heights = ((int) height - topHeight);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) height);
            rlBottom.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            rlContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) height));
            spoken_textnew_iv.setLayoutParams(params1);
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageRlText.getLayoutParams();
        params.topMargin = topHeight;
        imageRlText.setLayoutParams(params);


        tx_new_playtime = findViewById(R.id.tx_new_playtime);
        tx_new_playview = findViewById(R.id.tx_new_playview);
        tx_new_playlayout = findViewById(R.id.tx_new_playlayout);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) tx_new_playlayout.getLayoutParams();
        params.topMargin = topHeight;
        tx_new_playlayout.setLayoutParams(params2);
        ImageView tx_new_play = findViewById(R.id.tx_new_play);
        tx_new_play.setColorFilter(getResources().getColor(R.color.ffffff));
        tx_new_play.setOnClickListener(this);
        // A CenterLayoutManager is required, because showTime, setRecyclerScroll and goToBackTop
        // all cast the list's layout manager to it.
        CenterLayoutManager layList = new CenterLayoutManager(this);
        layList.setOrientation(CenterLayoutManager.VERTICAL);
        recyclerContent.setLayoutManager(layList);
        // The saved translation choice sets both the adapter's starting mode and the toggle's
        // checked state.
        isEnChange = SharePreferenceUtils.getBoolean(mContext, Constant.IS_ENCHAN, false);
        adapter = new TextContentNewAdapter(this, isEnChange);
        ivChEn.setChecked(isEnChange);
        adapter.setHeight(heights);
        recyclerContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<TextContentBean>() {
            @Override
            public void onItemClick(int position, TextContentBean escRecord, boolean isLongClick) {

            }
        });
        // Returning false lets the list still handle the touch. Each move or up event restarts the
        // 2500 ms end-of-drag message, so the overlay stays visible until the finger has been
        // still for that long.
        recyclerContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        scrollStatus = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_UP:
                        scrollStatus = true;
                        if (scrollHandler != null) {
                            scrollHandler.removeCallbacksAndMessages(null);
                        }
                        if (scrollHandler != null) {
                            scrollHandler.sendEmptyMessageDelayed(0, 2500);
                        }
                        break;
                }
                return false;
            }
        });
        // Only scrolls caused by the user's touch show the overlay and update its time.
        // Programmatic smooth scrolls leave scrollStatus false and are ignored here.
        recyclerContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (scrollStatus) {
                    if (tx_new_playlayout.getVisibility() != View.VISIBLE) {
                        tx_new_playlayout.setVisibility(View.VISIBLE);
                    }
                    showTime();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Registers three player status listeners. Status 1 starts or holds playback after loading,
     * status 4 handles the end of the file and status 9 only logs.
     */
    private void initMediaPlay() {
        mediaPlayer = new MediaPlayerUtils();
        mediaPlayer.setStatusChangedListener(1, new MediaPlayerUtils.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(MediaPlayerUtils sender, int oldStatus, Object extra) {
                LogUtils.e("准备完毕" + mediaPlayer.getPlaySize());
                // The progress dialog is dismissed only while the activity is alive, because the
                // callback can arrive after finish.
                if (mContext != null && !((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
                    PopupDialogUtils.dismissProgress();
                }
                if (data.size() == 0) {
                    return;
                }
                if (!isPlayClick) {
                    if (playStopContinueTime <= data.get(0).getTime() * 1000) {
                        scorllIndex = -1;
                        goToBackTop(0, 10);
                    }
                }
                // When isMulu is false, the loaded file is stopped at once and only its duration
                // is shown. isMulu is then set and playStop marked, so the next play tap calls
                // Play again and this listener takes the normal path.
                if (!isMulu) {
                    isMulu = true;
                    playStop = true;
                    isBf = false;
                    tvBf.setImageDrawable(getResources().getDrawable(tvBfPositive));
                    mediaPlayer.Stop();
                    mProgress.setMax(mediaPlayer.getPlaySize());
                    mProgress.setProgress(mediaPlayer.getPlayCurrentSize());
                    mProgressnum.setText("" + toTimeSecode(mediaPlayer.getPlayCurrentSize()));
                    mProgressTotal.setText("" + toTimeSecode(mediaPlayer.getPlaySize()));
                    return;
                }
                if (imageRlText.getVisibility() == View.VISIBLE) {
                    textnewimage.startAnimation(animation);
                }
                isBf = true;
                tvBf.setImageDrawable(getResources().getDrawable(tvBfRes));
                // The countdown runs for the part of the file still ahead. For example, a 60000 ms
                // file resumed at 12000 ms gets a 48000 ms countdown.
                int cuDateTime = mediaPlayer.getPlaySize() - playStopContinueTime;
                startCountDown(cuDateTime);
                // A fresh load seeks to the first line's start time. A restart after a stop clears
                // playStop and seeks to the saved playStopContinueTime.
                if (!playStop) {
                    int time = (int) (data.get(0).getTime() * 1000);
                    mediaPlayer.playSeekTo(time);
                } else {
                    playStop = false;
                    mediaPlayer.playSeekTo(playStopContinueTime);
                }
            }
        }).setStatusChangedListener(4, new MediaPlayerUtils.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(MediaPlayerUtils sender, int oldStatus, Object extra) {
                LogUtils.e("播放完毕" + mediaPlayer.getPlayCurrentSize());
                // An end report at position 0 is ignored. Only a real finish reaches isPlayStatus.
                if (mediaPlayer.getPlayCurrentSize() > 0) {
                    isPlayStatus();
                }
            }
        }).setStatusChangedListener(9, new MediaPlayerUtils.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(MediaPlayerUtils sender, int oldStatus, Object extra) {
                LogUtils.e("播放错误");
            }
        });
    }

    //语音播放

    private void initSpeechPlayer() {
        // Shared synthesizer instance. Its callbacks drive line-by-line playback when the voice
        // mode is not MP3.
        vPlayer = SpeechSynthesizerPlayerUtils.getInstance(this, "5");
        vPlayer.setVoiceInterface(new SpeechSynthesizerPlayerUtils.VoiceCompleteInterface() {

            @Override
            public void Complete(SpeechError speechError) {
                // A stop requested by the user also ends in Complete, so returning while isBf is
                // false keeps the text from moving on.
                if (!isBf) {
                    return;
                }
                historyIndex = indexIng;
                speekShowProgress(100);
                indexIng++;
                // When more lines remain, the next one is spoken and highlighted, and the list
                // follows unless the user is dragging it.
                if (indexIng < adapter.getListData().size()) {
                    speekplayer(adapter.getListData().get(indexIng));
                    adapter.change(indexIng, historyIndex);
                    if (!scrollStatus) {
                        setRecyclerScroll(true);
                    }

                } else {

                    // After the last line, auto-next mode (forStatus 1) first shows a three-second
                    // countdown through speekNext. Every other mode goes straight to isPlayStatus.
                    if (forStatus != 1) {
                        isPlayStatus();
                    } else {
                        speekNext();
                    }
                }
            }

            @Override
            public void paused(View arg0) {

            }

            @Override
            public void spokenBegrn() {

            }

            @Override
            public void progress(int arg0, int arg1, int position) {
                // A position of -100 marks raw counts, which are turned into a rounded percentage.
                // For example, 37 of 120 gives 0.308, rounded to 0.31, so the progress is 31.
                if (position == -100) {
                    double roundedRatio = new BigDecimal(arg0 * 1.0f / arg1).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    arg0 = (int) (roundedRatio * 100);
                }
                // When the line has not changed, the user is not dragging and a jump target is
                // pending, that target is dropped and the list scrolls back to the line being
                // spoken.
                if (historyIndex == indexIng && !scrollStatus) {
                    if (scorllIndex > -1) {
                        scorllIndex = -1;
                        goToBackTop(indexIng, 10);
                    }
                }
                historyIndex = indexIng;
                speekShowProgress(arg0);
            }

        });
    }

    //播放语音

    private void speekplayer(TextContentBean speekContent) {
        // Speaks the English text of a line. Title rows speak their title instead, and a title
        // longer than two characters loses its first two characters, so "U1 Hello" is spoken as "
        // Hello".
        String content = speekContent.getEn();
        if (speekContent.getIfIsTitle()) {
            content = speekContent.getTitle();
            if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(content)) {
                if (content.length() > 2) {
                    content = content.substring(2);
                }
            }
        }
        vPlayer.play(true, content, 0, indexIng,
                bid, nid,
                "text");

    }

    /**
     * Counts down three seconds, updating the next-lesson banner on each one-second tick, then
     * hands over to isPlayStatus.
     */
    private void speekNext() {
        countDownTimer = CountDownTimerUtils.getCountDownTimer();
        countDownTimer.setMillisInFuture(3000)
                .setCountDownInterval(1000)
                .setTickDelegate(new CountDownTimerUtils.TickDelegate() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        int count = (int) (millisUntilFinished / 1000);
                        showNextDialog(count);
                    }
                })
                .setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {
                    @Override
                    public void onFinish() {
                        isPlayStatus();
                    }
                })
                .start();
    }

    /**
     * Speech mode has no real time, so each line counts as 1000 progress units. With indexIng 2,
     * progress 50 and 10 lines, the bar shows 2500 out of 10000, displayed as 00:02 / 00:10. A
     * progress of 0 is raised to 1.
     */
    private void speekShowProgress(int arg0) {
        if (arg0 == 0) {
            arg0 = 1;
        }
        arg0 = (indexIng * 100 + arg0) * 10;
        int arg1 = data.size() * 100 * 10;
        mProgress.setProgress(arg0);
        mProgress.setMax(arg1);
        mProgressnum.setText("" + toTimeSecode(arg0));
        mProgressTotal.setText("" + toTimeSecode(arg1));
    }

    /**
     * 显示时间
     */
    private void showTime() {
        // Finds the visible row whose screen bounds contain clickHeight. That row becomes
        // scorllIndex and its start time is shown in the overlay. If no row matches, vis keeps the
        // first visible position.
        CenterLayoutManager mLayoutManager = (CenterLayoutManager) recyclerContent.getLayoutManager();
        int firstItemPosition = mLayoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = mLayoutManager.findLastVisibleItemPosition();
        int topOut = 0, bottomOut = 0;
        int vis = firstItemPosition;
        for (int i = firstItemPosition; i <= lastItemPosition; i++) {
            TextContentNewAdapter.TextContentRecyclerViewHolder view = (TextContentNewAdapter.TextContentRecyclerViewHolder) recyclerContent.findViewHolderForAdapterPosition(i);
            bottomOut = 0;
            if (view != null) {
                if (view.itemView != null) {
                    int[] windowPos = new int[2];
                    view.itemView.getLocationOnScreen(windowPos);
                    topOut = windowPos[1];
                    bottomOut = topOut + view.itemView.getHeight();
                }

            }
            // topOut keeps the previous row's value when a holder is missing, but bottomOut is
            // reset to 0, so a row without a holder can never match.
            if (topOut < clickHeight && clickHeight < bottomOut) {
                vis = i;
                break;
            }
        }
        if (vis >= 0 && vis < data.size()) {
            scorllIndex = vis;
            tx_new_playtime.setText(toTimeSecode((int) (data.get(vis).getTime() * 1000)));
        } else if (vis < 0) {
            scorllIndex = 0;
            tx_new_playtime.setText(toTimeSecode((int) (data.get(0).getTime() * 1000)));
            vis = 0;
        }

        // An index past the end is clamped to the last line.
        if (vis > data.size() - 1) {
            int potion = data.size() - 1;
            if (potion < 0) {
                potion = 0;
            }
            scorllIndex = potion;
            tx_new_playtime.setText(toTimeSecode((int) (data.get(potion).getTime() * 1000)));
        }
    }

    /**
     * Records the marker's window y position whenever focus changes, once layout is done. showTime
     * compares rows against this value.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        {
            // 获取在当前窗口内的绝对坐标
            int[] location = new int[2];
            tx_new_playview.getLocationInWindow(location);
            clickHeight = location[1];
        }
    }

    /**
     * Loads the cover twice: as a circular center-cropped image on the turntable view through
     * Glide, and blurred as the background through Picasso. An empty cover shows the blurred
     * placeholder only.
     */
    private void setFengmian() {
        if (!cover.isEmpty()) {
            Glide.with(mContext).asBitmap().centerCrop().load(cover).into(new BitmapImageViewTarget(textnewimage) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    textnewimage.setImageDrawable(circularBitmapDrawable);
                }
            });
            Picasso.with(mContext).load(cover).placeholder(R.drawable.zhanwei)
                    .error(R.drawable.zhanwei).transform(new BlurTransformation(mContext)).into(spoken_textnew_iv);
        } else {

            Picasso.with(mContext).load(R.drawable.zhanwei).placeholder(R.drawable.zhanwei).error(R.drawable.zhanwei)
                    .transform(new BlurTransformation(mContext)).into(spoken_textnew_iv);
        }
        // Tablet layouts also show the textbook version and grade. A missing version name is taken
        // from preferences, preferring "isDceName0" when it is set, and the grade text gets a
        // space after each "级".
        if (isPad) {
            TextView tvBb = findViewById(R.id.textnew_bb);
            TextView tvNj = findViewById(R.id.textnew_nj);
            if (TextUtils.isEmpty(enName)) {//APP默认人教版
                enName = SharePreferenceUtils.getString(mContext, "eName0", "人教版");
                String eName = SharePreferenceUtils.getString(this, "isDceName0", "");
                if (!TextUtils.isEmpty(eName)) {
                    enName = eName;
                }
            }
            tvBb.setText(enName);
            tvNj.setText(njStr.replace("级", "级 "));
        }
    }

    /**
     * Millisecond position the status-1 listener seeks to after a restart with playStop set.
     * Resets to 0 on new content and on most replays.
     */
    private int playStopContinueTime;

    /**
     * Moves to the next catalog entry after a lesson ends. If the next entry is a header (type 2),
     * the one after it is used. VIP users load it at once, and non-VIP users get the pay box when
     * is_free is "0".
     */
    private void videoEnd() {
        isBf = false;
        tvBf.setImageDrawable(getResources().getDrawable(tvBfPositive));
        if (itemData.size() == 0) {
            return;
        }
        // Runs only when an entry exists after the current position. At the last entry, the play
        // state is simply cleared.
        if (itemData.size() - 1 > isCheckPosition) {
            isCheckPosition++;
            DirectorItemBean.NavdataBean.ChildBean junior = itemData.get(isCheckPosition).getData();
            if (junior.getItemType() == 2) {
                isCheckPosition++;
                junior = itemData.get(isCheckPosition).getData();
            }
            number = junior;
            String isFreel = junior.getIs_free();
            if (Constant.IsVip) {
                indexIng = 0;
                adapter.change(indexIng, -2);
                mPresener.getContentData(bid, junior.getNid());
            } else {
                if (TextUtils.equals(isFreel, "0")) {
                    showVip();
                }
            }
            // A position that has run past the catalog is set to -1, and the value is copied to
            // hisIsCheckPosition so onContentNext can restore it.
            if (itemData.size() <= isCheckPosition) {
                isCheckPosition = -1;
            }
            hisIsCheckPosition = isCheckPosition;
        }
    }

    /**
     * Cancels any running timer, then polls the player every 100 ms for the given number of
     * milliseconds. Each tick refreshes the seek bar and labels and calls setReyclerItem to follow
     * the playing line.
     */
    private void startCountDown(int cuDateTime) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        isPlayClick = false;
        countDownTimer = CountDownTimerUtils.getCountDownTimer();
        countDownTimer.setMillisInFuture(cuDateTime)
                .setCountDownInterval(100)
                .setTickDelegate(new CountDownTimerUtils.TickDelegate() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        int playCurrentSize = mediaPlayer.getPlayCurrentSize();
                        int playSize = mediaPlayer.getPlaySize();
                        mProgress.setMax(playSize);
                        mProgress.setProgress(playCurrentSize);
                        mProgressnum.setText("" + toTimeSecode(playCurrentSize));
                        mProgressTotal.setText("" + toTimeSecode(playSize));
                        // count is whole seconds left in the file, so anything under 6000 ms
                        // remaining qualifies. For example, 5999 ms gives 5.
                        int diet = playSize - playCurrentSize;
                        int count = (diet / 1000);
                        if (count <= 5) {
                            if (playCurrentSize > 0 && playSize > 0) {
                                if (forStatus == 1) {
                                    // In auto-next mode the banner counts whole seconds rounded up
                                    // from the timer's remaining time. For example, 4300 ms shows
                                    // 5 and 4000 ms shows 4.
                                    if (millisUntilFinished / 1000 < 5) {
                                        if (millisUntilFinished % 1000 > 0) {
                                            count = ((int) (millisUntilFinished / 1000) + 1);
                                        } else {
                                            count = (int) (millisUntilFinished / 1000);
                                        }
                                        showNextDialog(count);
                                    }
                                }
                            }
                        }
                        setReyclerItem(playSize, playCurrentSize, true);
                    }
                })
                .setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {
                    @Override
                    public void onFinish() {
                        LogUtils.e("倒计时结束==");
                    }
                })
                .start();
    }

    /**
     * Shows the next-lesson banner with the seconds left. The title of the following catalog entry
     * is filled in only when one exists.
     */
    private void showNextDialog(int count) {
        tvTzTime.setText(String.valueOf(count));
        llTz.setVisibility(View.VISIBLE);
        if (itemData.size() - 1 > isCheckPosition) {
            DirectorItemBean.NavdataBean.ChildBean childBean = itemData.get(isCheckPosition + 1).getData();
            tvTzTitle.setText(childBean.getTitlename());
        }
    }

    /**
     * playStop is true when the MP3 was stopped instead of paused, so the next start must call
     * Play and seek to playStopContinueTime. isNexSroc and isnextTo are cleared by the prev/next
     * buttons when they replay from a stop.
     */
    private boolean playStop = false;
    private boolean isNexSroc = true;
    private boolean isnextTo = true;

    /**
     * Latch for setReyclerItem. It is set again while the loop passes lines that have already
     * started, and cleared after each highlight update.
     */
    private boolean isTextColor = true;

    /**
     * Maps the player position to a line. The current line is the one before the first line whose
     * start time is later than the position. For times 0, 3.5 and 7 s and a position of 4000 ms,
     * the match is at i = 2, so indexIng becomes 1.
     */
    private void setReyclerItem(int date, int playCurrentSize, boolean isScorll) {
        historyIndex = indexIng;
        // The loop runs one step past the end, using the total duration as the start time of the
        // final step, so the last line is found once playback passes its start.
        for (int i = 0; i < data.size() + 1; i++) {
            float newTime = date;
            if (i < data.size()) {
                newTime = data.get(i).getTime() * 1000;
            }
            // After a prev/next replay from a stop, the selected line stays pinned until the
            // player actually passes its start time. This keeps the highlight from jumping back
            // while the file plays from the beginning.
            if (!isnextTo) {
                float dateTEx = data.get(historyIndex).getTime() * 1000;
                if (dateTEx < playCurrentSize) {
                    isnextTo = true;
                }
            }
            // A later line was found, so indexIng is updated, but only if the latch shows that an
            // earlier line was passed first.
            if (newTime > playCurrentSize) {
                if (isTextColor) {
                    if (!isnextTo) {
                        indexIng = historyIndex;
                    } else {
                        indexIng = i - 1;
                    }
                    // During a timer tick with no line change, the adapter is not touched. A
                    // pending drag target is dropped and the list scrolls back, unless the user is
                    // still dragging.
                    if (isScorll) {
                        if (historyIndex == indexIng && isNexSroc) {
                            if (!scrollStatus) {
                                if (scorllIndex > -1) {
                                    scorllIndex = -1;
                                    goToBackTop(indexIng, 10);
                                }
                            }
                            break;
                        }
                    }

                    if (!isNexSroc) {
                        isNexSroc = true;
                    }

                    if (indexIng < 0) {
                        indexIng = 0;
                    }
                    if (imageRlText.getVisibility() != View.VISIBLE) {
                        adapter.change(indexIng, historyIndex);
                    }
                    Log.e("-main-", newTime + " = date // " + playCurrentSize + " = playCurrentSize");
                    Log.e("-main-", indexIng + " = indexIng");
                    // In pause-after-finish mode on the last line, the bar and both labels are set
                    // to the full duration.
                    if (indexIng == data.size() - 1 && forStatus == 3) {
                        mProgress.setProgress(date);
                        mProgressnum.setText("" + toTimeSecode(date));
                        mProgressTotal.setText("" + toTimeSecode(date));
                    }

                    if (!scrollStatus) {
                        setRecyclerScroll(isScorll);
                    }
                    isTextColor = false;
                    break;
                }
            } else {
                isTextColor = true;
            }
        }
        if (imageRlText.getVisibility() != View.VISIBLE) {
            adapter.setTranslation(isEnChange);
        }
    }

    /**
     * Smooth-scrolls to indexIng. Past the first line during timed playback the scroll uses a time
     * of 200; otherwise it uses 10. The static CenterLayoutManager.time is set before the scroll.
     */
    private void setRecyclerScroll(boolean isScorll) {
        RecyclerView.LayoutManager manager = recyclerContent.getLayoutManager();
        if (manager instanceof CenterLayoutManager) {
            CenterLayoutManager linearLayoutManager = (CenterLayoutManager) manager;
            if (isScorll && indexIng > 0) {
                CenterLayoutManager.time = 200;
            } else {
                CenterLayoutManager.time = 10;
            }
            linearLayoutManager.smoothScrollToPosition(recyclerContent, new RecyclerView.State(), indexIng);
        }
    }

    /**
     * Runs when a lesson finishes. It hides the banner, stops the timer, shows the full duration
     * in MP3 mode, then acts on forStatus: 1 moves to the next lesson, 2 replays this one and 3
     * stops.
     */
    private void isPlayStatus() {
        llTz.setVisibility(View.GONE);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (isMp3Play() && mediaPlayer != null) {
            mProgressnum.setText("" + toTimeSecode(mediaPlayer.getPlaySize()));
        }
        if (forStatus == 1) {
            if (forStatus == 2) {
                if (isMp3Play()) {
                    mediaPlayer.Play(mp3);
                    isPlayClick = false;
                    startCountDown(mediaPlayer.getPlaySize());
                } else {
                    indexIng = 0;
                    speekplayer(adapter.getListData().get(indexIng));
                }
            } else if (forStatus == 1) {
                isMulu = false;
                videoEnd();
            }
        } else if (forStatus == 2 || forStatus == 3) {
            if (forStatus == 2) {
                if (isMp3Play()) {
                    if (imageRlText.getVisibility() != View.VISIBLE) {
                        adapter.change(-1, historyIndex);
                    }
                    mediaPlayer.Play(mp3);
                    isPlayClick = false;
                    playStopContinueTime = 0;
                } else {
                    indexIng = 0;
                    setRecyclerScroll(false);
                    if (imageRlText.getVisibility() != View.VISIBLE) {
                        adapter.change(indexIng, -2);
                    }
                    speekplayer(adapter.getListData().get(indexIng));
                }
            } else if (forStatus == 3) {
                // Pause-after-finish mode marks playStop, so the next play tap reloads the file,
                // and it stops the cover animation.
                if (imageRlText.getVisibility() != View.VISIBLE) {
                    adapter.change(-1, historyIndex);
                }
                playStop = true;
                isPlayClick = false;
                PopupDialogUtils.show(R.id.rl_text_all, this, "暂停");
                isBf = false;
                tvBf.setImageDrawable(getResources().getDrawable(tvBfPositive));
                textnewimage.clearAnimation();
            }
        }
    }

    /**
     * 将毫秒转换成 分钟秒数
     */
    private String toTimeSecode(int time) {
        // Formats milliseconds as minutes and seconds, for example 83000 as 01:23.
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        Date da = new Date(time);
        return format.format(da);
    }

    /**
     * Grade list received from the intent. It is passed unchanged to the book-choice screen.
     */
    private ArrayList<Grade> gradelists;

    /**
     * Request codes 14, 15 and 16, and 17 when it returns HuifuST 1, reset the "isweek"
     * preference, check VIP again and close the pay box. Request 18 closes it only for result code
     * 41.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 14) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 16) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 15) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 17) {
            // A missing result intent makes getIntExtra throw, and that is caught here, so request
            // 17 then changes nothing.
            try {
                int zfStatus = data.getIntExtra("HuifuST", -1);
                if (zfStatus == 1) {
                    SharePreferenceUtils.setString(this, "isweek", "0");
                    checkVip();
                    setPayBoxMenuDismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 18) {
            if (resultCode == 41) {
                setPayBoxMenuDismiss();
            }
        }
    }

    private void setPayBoxMenuDismiss() {
        if (payBoxMenu != null) {
            payBoxMenu.dismiss();
            payBoxMenu = null;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Handles three event codes: a book change reloads the catalog, a catalog selection loads that
     * lesson, and a book-choice request opens the matching chooser screen.
     */
    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            case 1118481://换版本
                ChooseBookBean bookBean = (ChooseBookBean) event.getData();
                String scstatu = bookBean.getScstatu();
                // A book whose scstatu is "300" is rejected with a toast before any state changes.
                if (scstatu.equals("300")) {
                    ToastUtils.show(mContext, "该课本暂无课文", Toast.LENGTH_LONG);
                    return;
                }
                bid = bookBean.getBid();
                njStr = bookBean.getTitleName();
                cover = bookBean.getCover();
                vioceStatus = bookBean.getVoice_statu();
                enName = bookBean.geteName();
                setFengmian();
                bookPosition = bookBean.getPositionb();
                // Clearing nid makes onDataSuccess choose the first playable lesson of the new
                // book.
                isCheckPosition = 0;
                nid = "";
                indexIng = 0;
                adapter.change(indexIng, -2);
                mPresener.getMuLuData(bid, true);
                break;
            case 5662294:// 选择目录
                // A selection sets isMulu, so the loaded lesson starts playing at once. Header
                // entries (type 2) are ignored.
                isMulu = true;
                number = (DirectorItemBean.NavdataBean.ChildBean) event.getData();
                int postionItem = event.getPotion();
                if (number.getItemType() == 2) {
                    return;
                }
                String isFree = number.getIs_free();
                // Only VIP users load the chosen lesson. The previous position is kept in
                // hisIsCheckPosition first. Non-VIP users get the pay box for non-free lessons,
                // and the position is reset to 0.
                if (Constant.IsVip) {//是否是VIP
                    indexIng = 0;
                    adapter.change(indexIng, -2);
                    hisIsCheckPosition = isCheckPosition;
                    isCheckPosition = postionItem;
                    mPresener.getContentData(bid, number.getNid());
                } else {
                    if (TextUtils.equals(isFree, "0")) {
                        showVip();
                        isCheckPosition = 0;
                    }
                }
                break;
            case 6710870:// 选择课本
                // The chooser screen is started by class name and depends on Constant.XX_ZX and
                // the subject number.
                ComponentName clazz;
                if (TextUtils.equals("0", Constant.XX_ZX)) {
                    if (Constant.yy_xueke == 31) {
                        clazz = new ComponentName(getApplication().getPackageName(), "com.fei.xxdir.activity.DirChoiceActivity");
                    } else {
                        clazz = new ComponentName(getApplication().getPackageName(), "com.example.xxviedo.activity.ChooseBookActivity");
                    }
                } else {
                    clazz = new ComponentName(getApplication().getPackageName(), "com.example.xxviedo.activity.ZXChooseBookActivity");
                }
                Intent intent2 = new Intent();
                intent2.putExtra("xueke", Constant.yy_xueke);
                intent2.putExtra("gradeList", gradelists);
                intent2.setComponent(clazz);
                startActivity(intent2);
                break;
        }
    }

    /**
     * 移动到指定位置
     */
    private void goToBackTop(int selectIndex, float time) {

        // Sets the static scroll time before smooth-scrolling to selectIndex. The manager must be
        // a CenterLayoutManager for that time to apply.
        CenterLayoutManager natureInterceptLayoutManagerBack = (CenterLayoutManager) recyclerContent.getLayoutManager();
        CenterLayoutManager.time = time;
        recyclerContent.getLayoutManager().smoothScrollToPosition(recyclerContent, new RecyclerView.State(), selectIndex);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Hides the next-lesson banner. Playback itself is left running.
        llTz.setVisibility(View.GONE);

    }

    /**
     * Dispatches every click in the screen. Most branches pause or resume the MP3 player or the
     * synthesizer according to isMp3Play() and then update isBf and the play icon.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Stops playback and the timer before the dialog opens. Choosing a destination there goes
        // through the TextDialogView listener set in initView.
        if (id == R.id.iv_text_jump) {
            if (isMp3Play()) {
                if (mediaPlayer.getIsPlaying()) {
                    mediaPlayer.Pause();
                }
            } else {
                if (vPlayer.isSpeaking()) {
                    vPlayer.stopSpeaking();
                }
            }
            isBf = false;
            tvBf.setImageDrawable(getResources().getDrawable(tvBfPositive));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            TextDialogView.showDialog(this, 1);

        } else if (id == R.id.tv_zttz) {
            llTz.setVisibility(View.GONE);
            forStatus = 3;
            tvXh.setImageDrawable(getResources().getDrawable(R.drawable.dkw_qb));
        } else if (id == R.id.iv_text_ml) {
            // Opening the catalog needs a loaded catalog. Playback and the timer are stopped
            // first, and the list plus current position are passed to TopMuLuNewActivity.
            if (itemData.size() == 0) {
                return;
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            textnewimage.clearAnimation();
            if (isMp3Play()) {
                mediaPlayer.Pause();
            } else {
                vPlayer.stopSpeaking();
            }
            isBf = false;
            tvBf.setImageDrawable(getResources().getDrawable(tvBfPositive));
            SharePreferenceUtils.setBoolean(this, "IS_MAIN_FUNCTION", true);
            Intent intent = new Intent(this, TopMuLuNewActivity.class);
            intent.putExtra("enName", enName);
            intent.putExtra("list", (Serializable) itemData);
            intent.putExtra("isViep", Constant.IsVip);
            intent.putExtra("isdc", 0);
            intent.putExtra("nj", njStr);
            intent.putExtra("url", cover);
            intent.putExtra("postion", isCheckPosition);
            startActivity(intent);
            if (CustomUtils.isPad(this)) {
                overridePendingTransition(R.anim.actionsheet_dialog_in_pad, 0);
            } else {
                overridePendingTransition(R.anim.actionsheet_dialog_in, 0);
            }
        } else if (id == R.id.iv_text_bf) {
            // Toggles play and pause. Pause stops the timer, the player or synthesizer and the
            // cover animation. Play clears the drag state so the list follows the audio again.
            if (isBf) {
                PopupDialogUtils.show(R.id.rl_text_all, this, "暂停");
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (isMp3Play()) {
                    mediaPlayer.Pause();
                } else {
                    vPlayer.stopSpeaking();
                }
                isBf = false;
                tvBf.setImageDrawable(getResources().getDrawable(tvBfPositive));
                textnewimage.clearAnimation();
            } else {
                PopupDialogUtils.show(R.id.rl_text_all, this, "开始");
                if (scrollStatus) {
                    scrollStatus = false;
                }
                // After a stop, the MP3 is reloaded from 0. After a pause, it resumes and the
                // countdown runs from the current line's start to the end.
                if (isMp3Play()) {
                    if (playStop) {
                        playStop = false;
                        mediaPlayer.Play(mp3);
                        isPlayClick = false;
                        playStopContinueTime = 0;
                    } else {
                        mediaPlayer.Resume();
                        // On the last line the player also seeks back to that line's start. For
                        // example, a 90000 ms file and a last line at 80.5 s give a 9500 ms
                        // countdown and a seek to 80500.
                        if (data.size() - 1 == indexIng) {
                            float time = data.get(indexIng).getTime();
                            float cuDateTime = mediaPlayer.getPlaySize();
                            startCountDown((int) (cuDateTime - time * 1000));
                            mediaPlayer.playSeekTo((int) (time * 1000));
                        } else if (indexIng < data.size()) {
                            float time = data.get(indexIng).getTime();
                            float cuDateTime = mediaPlayer.getPlaySize();
                            startCountDown((int) (cuDateTime - time * 1000));
                            mediaPlayer.playSeekTo(mediaPlayer.getPlayCurrentSize());
                        }
                    }
                } else {
                    if (vPlayer.isSpeaking()) {
                        vPlayer.stopSpeaking();
                    }
                    if (indexIng >= data.size() - 1) {
                        indexIng = 0;
                        adapter.change(indexIng, -2);
                        setRecyclerScroll(false);
                    }
                    if (data.size() > 0) {
                        speekplayer(data.get(indexIng));
                    }
                }
                isBf = true;
                tvBf.setImageDrawable(getResources().getDrawable(tvBfRes));
                textnewimage.startAnimation(animation);
            }
        } else if (id == R.id.iv_text_chen) {
            // Flips the translation display, updates the adapter and saves the choice so the next
            // screen opens the same way.
            isEnChange = !isEnChange;
            if (isEnChange) {//true 显示中文
                PopupDialogUtils.show(R.id.rl_text_all, this, "显示中文");
            } else {//false 隐藏中文
                PopupDialogUtils.show(R.id.rl_text_all, this, "隐藏中文");
            }
            ivChEn.setChecked(isEnChange);
            adapter.setTranslation(isEnChange);
            SharePreferenceUtils.setBoolean(mContext, Constant.IS_ENCHAN, isEnChange);
        } else if (id == R.id.iv_text_xh) {
            // Cycles the end-of-lesson mode 3, 2, 1 and back to 3, updating the icon and a short
            // prompt each time.
            if (forStatus == 3) {
                PopupDialogUtils.show(R.id.rl_text_all, this, "循环播放本课");
                tvXh.setImageDrawable(getResources().getDrawable(R.drawable.dkw_dq));
                forStatus = 2;
            } else if (forStatus == 2) {
                PopupDialogUtils.show(R.id.rl_text_all, this, "自动播放下一课");
                tvXh.setImageDrawable(getResources().getDrawable(R.drawable.dkw_xh));
                forStatus = 1;
            } else {
                PopupDialogUtils.show(R.id.rl_text_all, this, "播放完成后暂停");
                tvXh.setImageDrawable(getResources().getDrawable(R.drawable.dkw_qb));
                forStatus = 3;
            }
        } else if (id == R.id.iv_text_fh) {
            // Only the MP3 player is paused before finishing. onDestroy releases both players.
            if (mediaPlayer != null) {
                mediaPlayer.Pause();
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            finish();
        } else if (id == R.id.iv_left_bf) {
            // Steps back one line. Nothing happens on the first line or with an empty list.
            scrollStatus = false;
            if (indexIng == 0) {
                PopupDialogUtils.show(R.id.rl_text_all, this, "当前已是第一句!");
            } else {
                if (data.size() == 0) {
                    return;
                }
                historyIndex = indexIng;
                indexIng--;
                int startTime = data.get(indexIng).getStartIndex();
                if (imageRlText.getVisibility() != View.VISIBLE) {
                    adapter.change(indexIng, historyIndex);
                }
                if (isMp3Play()) {
                    int cuDateTime = mediaPlayer.getPlayCurrentSize();
                    // After a stop, the file is reloaded and resumes at the chosen line's start,
                    // truncated to whole seconds. For example, 3.7 s becomes 3000 ms. The pin
                    // flags keep the highlight on that line meanwhile.
                    if (playStop) {
                        isnextTo = false;
                        isNexSroc = false;
                        Log.d("test", "----" + isnextTo);
                        mediaPlayer.Play(mp3);
                        playStopContinueTime = (int) (data.get(indexIng).getTime()) * 1000;
                    } else if (startTime != cuDateTime / 1000) {
                        if (mediaPlayer.getIsPlaying()) {
                            startCountDown(mediaPlayer.getPlaySize() - mediaPlayer.getPlayCurrentSize());
                            mediaPlayer.playSeekTo((int) (data.get(indexIng).getTime() * 1000));
                        } else {
                            startCountDown(mediaPlayer.getPlaySize() - mediaPlayer.getPlayCurrentSize());
                            mediaPlayer.playSeekTo((int) (data.get(indexIng).getTime() * 1000));
                            mediaPlayer.Resume();
                        }
                    }
                } else {
                    if (vPlayer.isSpeaking()) {
                        vPlayer.stopSpeaking();
                    }
                    speekplayer(data.get(indexIng));
                }
                isBf = true;
                tvBf.setImageDrawable(getResources().getDrawable(tvBfRes));
            }
        } else if (id == R.id.iv_right_bf) {
            // Steps forward one line. On the last line it only shows a prompt. The MP3 and speech
            // handling mirrors the previous-line button.
            scrollStatus = false;
            if (data.size() == 0) {
                return;
            }
            if (data.size() - 1 <= indexIng) {
                if (imageRlText.getVisibility() != View.VISIBLE) {
                    adapter.change(-1, historyIndex);
                }
                PopupDialogUtils.show(R.id.rl_text_all, this, "当前已是最后句!");
            } else {
                historyIndex = indexIng;
                indexIng++;
                int startTime = data.get(indexIng).getStartIndex();
                if (imageRlText.getVisibility() != View.VISIBLE) {
                    adapter.change(indexIng, historyIndex);
                }
                if (isMp3Play()) {
                    if (playStop) {
                        isnextTo = false;
                        isNexSroc = false;
                        mediaPlayer.Play(mp3);
                        playStopContinueTime = (int) (data.get(indexIng).getTime()) * 1000;
                    } else if (startTime != mediaPlayer.getPlayCurrentSize() / 1000) {
                        if (mediaPlayer.getIsPlaying()) {
                            startCountDown(mediaPlayer.getPlaySize() - mediaPlayer.getPlayCurrentSize());
                            mediaPlayer.playSeekTo((int) (data.get(indexIng).getTime() * 1000));
                        } else {
                            startCountDown(mediaPlayer.getPlaySize() - mediaPlayer.getPlayCurrentSize());
                            mediaPlayer.playSeekTo((int) (data.get(indexIng).getTime() * 1000));
                            mediaPlayer.Resume();
                        }
                    }
                } else {
                    if (vPlayer.isSpeaking()) {
                        vPlayer.stopSpeaking();
                    }
                    speekplayer(data.get(indexIng));
                }
                isBf = true;
                tvBf.setImageDrawable(getResources().getDrawable(tvBfRes));
            }
        } else if (id == R.id.imageRlText) {
            // Tapping the cover panel hides it, shows the text list and refreshes the highlight of
            // the current line.
            textnewimage.clearAnimation();
            imageRlText.setVisibility(View.GONE);
            recyclerContent.setVisibility(View.VISIBLE);
            adapter.change(indexIng, -2);

        } else if (id == R.id.textnewContent || id == R.id.iv_text_qh) {
            // Switches between the cover and the text list. The rotation runs only while playing,
            // and the jump overlay is hidden with the list.
            if (imageRlText.getVisibility() == View.VISIBLE) {
                ivQh.setImageResource(R.drawable.dkw_d);
                textnewimage.clearAnimation();
                imageRlText.setVisibility(View.GONE);
                recyclerContent.setVisibility(View.VISIBLE);
                adapter.change(indexIng, -2);
            } else {
                ivQh.setImageResource(R.drawable.tkw_c);
                if (isBf) {
                    textnewimage.startAnimation(animation);
                }
                imageRlText.setVisibility(View.VISIBLE);
                recyclerContent.setVisibility(View.INVISIBLE);
                tx_new_playlayout.setVisibility(View.INVISIBLE);
            }

        } else if (id == R.id.tx_new_play) {
            // Jumps playback to the line found under the overlay marker. It does nothing when no
            // target is pending, and the target is cleared once used.
            if (scorllIndex < 0) {
                return;
            }
            scrollStatus = false;
            tx_new_playlayout.setVisibility(View.INVISIBLE);
            historyIndex = indexIng;
            indexIng = scorllIndex;
            scorllIndex = -1;

            TextContentBean textNewBean = data.get(indexIng);
            if (imageRlText.getVisibility() != View.VISIBLE) {
                adapter.change(indexIng, historyIndex);
            }

            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Marks the jump so the status-1 listener does not scroll to the top when a reload
            // reaches it. The next startCountDown clears it.
            isPlayClick = true;

            if (isMp3Play()) {
                float time = textNewBean.getTime();

                boolean isplayer = mediaPlayer.getIsPlaying();
                float cuDateTime = mediaPlayer.getPlaySize();
                // Countdown length is the time from the target line to the end of the file. For
                // example, 60000 ms and a line at 12.5 s give 47500.
                int cDataTime = (int) (cuDateTime - time * 1000);
                if (isplayer) {
                    startCountDown(cDataTime);
                    mediaPlayer.playSeekTo((int) (textNewBean.getTime() * 1000));
                } else {
                    if (playStop) {
                        mediaPlayer.Play(mp3);
                        playStopContinueTime = (int) (time * 1000);
                    } else {
                        startCountDown(cDataTime);
                        mediaPlayer.Resume();
                        mediaPlayer.playSeekTo((int) (time * 1000));
                    }
                }
            } else {
                if (vPlayer.isSpeaking()) {
                    vPlayer.stopSpeaking();
                }
                speekplayer(data.get(indexIng));
            }
            isBf = true;
            tvBf.setImageDrawable(getResources().getDrawable(tvBfRes));
        }
    }

    //===============================================支付====================================================

    public void showVip() {
        // Logs an analytics event and shows the pay box over the root layout. The box is kept in
        // payBoxMenu so results and the back key can close it.
        String isLb = CustomUtils.getFu(mContext, 0, null);
        UMUtils.postUMEventTime(this, 0, "tan_chu_fu_fei_chuang_kou", UMUtils.getMap(
                new String[]{"describe"},
                new String[]{"英语课文-" + "付费窗口"}), 0);
        payBoxMenu = PayBoxMenuManager.makeMenu(rlAll, "", isLb, Constants.PAY_VERSION).show();
        payBoxMenu.setCallback(new PayBoxMenuManager.PayCallback() {
            @Override
            public void restore() {

            }

            @Override
            public void tipAlert() {

            }

            @Override
            public void listItemClick(HashMap<String, PayBean.PayxmlBean> mapList, ArrayList<String> mPayType, int nRequestCode) {
            }

            // When the box closes, the lesson restarts from its beginning in either voice mode and
            // the banner is hidden.
            @Override
            public void dismissPay() {
                payBoxMenu = null;
                if (isMp3Play()) {
                    mediaPlayer.Play(mp3);
                    playStopContinueTime = 0;
                    startCountDown(mediaPlayer.getPlaySize());
                } else {
                    indexIng = 0;
                    if (adapter.getListData().size() > 0) {
                        speekplayer(adapter.getListData().get(0));
                    }
                }
                llTz.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The VIP status check goes through the presenter.
     */
    private void checkVip() {
        mPresener.isCheckVip();
    }

    /**
     * True only between an overlay jump and the next countdown start.
     */
    private boolean isPlayClick = false;

    //===============================================返回键======================================================

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always stops the active player. If the pay box is open, back only closes it and
        // cancels the timer, and the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isMp3Play()) {
                if (mediaPlayer != null) {
                    mediaPlayer.Pause();
                }
            } else {
                if (vPlayer != null) {
                    if (vPlayer.isSpeaking()) {
                        vPlayer.stopSpeaking();
                    }
                }
            }
            if (payBoxMenu != null) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                setPayBoxMenuDismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //================================================关闭========================================================

    @Override
    protected void onDestroy() {
        // Releases the MP3 player, timer, pending drag messages and synthesizer callbacks. The
        // synthesizer is set to null, so any later use must check for null.
        super.onDestroy();
        if (mediaPlayer != null) {
            if (mediaPlayer.getIsPlaying()) {
                mediaPlayer.Pause(); // 如果当前在播放 则暂停
            }
            mediaPlayer.release();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (scrollHandler != null) {
            scrollHandler.removeCallbacksAndMessages(null);
        }
        if (vPlayer != null) {
            vPlayer.stopSpeaking();
            vPlayer.releaseSpeaking();
            vPlayer.clearCompleteInterface();
            vPlayer = null;
        }
        isBf = false;
        // Sends event 6710886 with "kewen" when the screen is destroyed.
        EventBusUtil.sendEvent(new Event(6710886, "kewen"));
    }

    /**
     * Voice mode string. It is read in onCreate and replaced by book-change events, and isMp3Play
     * compares it with "300".
     */
    private String vioceStatus = "";
    /**
     * Static reference to the latest instance, set in onCreate. The dialog listener uses it to
     * finish this screen.
     */
    public static SpokenTextNewActivity instance;

    /**
     * Replaces the catalog and works out the current lesson. It then shows its title and saves the
     * book, lesson, parent id and title under the "0"-suffixed preference keys.
     */
    @Override
    public void onDataSuccess(ArrayList<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> entitys) {
        muLuRetried = false;
        itemData.clear();
        itemData.addAll(entitys);
        if (entitys.size() == 0) {
            return;
        }
        // With no lesson id, the entry at isCheckPosition is used, moved one step forward if the
        // first entry is a header, and its content is requested. For example, header, A, B with
        // position 0 picks A.
        if (TextUtils.isEmpty(nid)) {
            if (entitys.get(0).getItemType() == 2) {
                isCheckPosition++;
                nid = entitys.get(isCheckPosition).getData().getNid();
            } else {
                nid = entitys.get(isCheckPosition).getData().getNid();
            }
            mPresener.getContentData(bid, nid);
        } else {
            // With a lesson id, every matching entry is checked and the last match wins. A
            // matching header selects the entry after it.
            for (int i = 0; i < entitys.size(); i++) {
                String hisNId = entitys.get(i).getData().getNid();
                if (TextUtils.equals(nid, hisNId)) {
                    if (entitys.get(i).getItemType() == 2) {
                        isCheckPosition = i + 1;
                        nid = entitys.get(isCheckPosition).getData().getNid();
                    } else {
                        isCheckPosition = i;
                        nid = entitys.get(isCheckPosition).getData().getNid();
                    }
                }
            }
        }
        hisIsCheckPosition = isCheckPosition;

        String unitTitle = entitys.get(isCheckPosition).getData().getTitlename();
        tvTitle.setText(unitTitle);
        String pid = entitys.get(isCheckPosition).getData().getPid();
        SharePreferenceUtils.setString(mContext, "bid0", bid);
        SharePreferenceUtils.setString(mContext, "nid0", nid);
        SharePreferenceUtils.setString(mContext, "pid0", pid);
        SharePreferenceUtils.setString(mContext, "unitTitle0", unitTitle);

    }

    /**
     * Retries the catalog once while a network is available, reloading content as well only when
     * no lesson id is known.
     */
    @Override
    public void onFailed() {
        if (NetWorkUtil.noteIntent(mContext) && !muLuRetried) {//验证是否有网络
            muLuRetried = true;
            if (TextUtils.isEmpty(nid)) {
                Log.e("BaseKeWenModel", "目录加载失败重加载-----true" + bid);
                mPresener.getMuLuData(bid, true);
            } else {
                Log.e("BaseKeWenModel", "目录加载失败重加载-----false" + bid);
                mPresener.getMuLuData(bid, false);
            }
        }
    }

    /**
     * Set once any content has loaded. onContentNext then moves on or pauses, instead of closing
     * the screen.
     */
    private boolean isFirst = false;

    @Override
    public void onContentSuccess(List<TextContentBean> data1, String mp31) {
        contentRetried = false;
        // Rebuilds the line list and restarts playback in a posted runnable on the main thread, so
        // the list, adapter and player change together.
        scrollHandler.post(new Runnable() {
            @Override
            public void run() {
                tx_new_playlayout.setVisibility(View.INVISIBLE);
                isFirst = true;
                if (!isMp3Play()) {
                    setRecyclerScroll(false);
                }
                data.clear();
                if (number != null) {
                    nid = number.getNid();
                }
                // Each source line with a title gets a title row inserted before it, at time 0 for
                // the first line and at that line's pTime otherwise. For example, A("Unit 1"), B,
                // C("Part 2", 12.5) becomes title 0, A, B, title 12.5, C.
                for (int i = 0; i < data1.size(); i++) {
                    if (!TextUtils.isEmpty(data1.get(i).getTitle())) {
                        TextContentBean textNewBean = new TextContentBean();
                        textNewBean.setIfIsTitle(true);
                        textNewBean.setTitle(data1.get(i).getTitle());
                        if (i == 0) {
                            textNewBean.setTime(0);
                        } else {
                            textNewBean.setTime(data1.get(i).getpTime());
                        }
                        data.add(textNewBean);
                    }
                    data.add(data1.get(i));
                }
                // The MP3 path is resolved against the attached storage cards, and only a
                // non-empty result replaces mp3.
                String mp = FileUtils.checkFilePath("/" + mp31, SdCardInfo.getInstance().getSdCardsList());
                if (!TextUtils.isEmpty(mp)) {
                    mp3 = mp;
                }

                hisIsCheckPosition = isCheckPosition;
                isBf = true;
                tvBf.setImageDrawable(getResources().getDrawable(tvBfRes));
                isPlayClick = false;
                playStopContinueTime = 0;
                playStop = false;
                indexIng = 0;
                if (isMp3Play()) {
                    mediaPlayer.Play(mp3);
                } else {
                    speekShowProgress(0);
                    if (isMulu) {
                        if (data.size() > 0) {
                            speekplayer(data.get(indexIng));
                        }
                    } else {
                        isBf = false;
                        tvBf.setImageDrawable(getResources().getDrawable(tvBfPositive));
                    }
                }
                // The adapter gets its own copy, so the later changes to data shown here do not
                // reach it.
                ArrayList<TextContentBean> textContentBeans = new ArrayList<>(data);
                adapter.setData(textContentBeans);
                setSaveDate();
            }
        });
    }

    /**
     * Retries the content request once while a network is available, and shows a no-network toast
     * otherwise.
     */
    @Override
    public void onContentFailed() {
        if (NetWorkUtil.noteIntent(mContext)) {//验证是否有网络
            if (!contentRetried) {
                contentRetried = true;
                mPresener.getContentData(bid, nid);
            }
        } else {
            ToastUtils.showShort(mContext, "无法连接到网络！");
        }
    }

    /**
     * Lesson position saved before a move. onContentNext restores it when the next lesson has no
     * content.
     */
    private int hisIsCheckPosition;

    /**
     * Handles a lesson without text. After an earlier load it moves to the next lesson if one
     * remains, and otherwise restores the position and switches to the paused, pause-after-finish
     * state. Before any load it closes the screen.
     */
    @Override
    public void onContentNext() {
        if (isFirst) {
            if (itemData.size() > 0 && itemData.size() - 1 > isCheckPosition) {
                videoEnd();
            } else {
                isCheckPosition = hisIsCheckPosition;
                ToastUtils.show(mContext, "该课暂无课文", Toast.LENGTH_LONG);
                PopupDialogUtils.show(R.id.rl_text_all, this, "暂停");
                forStatus = 3;
                isBf = false;
                playStop = true;
                isMulu = true;
                tvXh.setImageDrawable(getResources().getDrawable(R.drawable.dkw_qb));
            }
        } else {
            ToastUtils.show(mContext, "该课暂无课文", Toast.LENGTH_LONG);
            finish();
        }
    }

    /**
     * Once a catalog entry has loaded, its id and name become the current lesson, are saved under
     * both key sets, and number is cleared so this runs once per selection.
     */
    private void setSaveDate() {
        if (number != null) {
            nid = number.getNid();
            String name = number.getName();
            tvTitle.setText(name);
            SharePreferenceUtils.setString(this, "NID", nid);
            SharePreferenceUtils.setString(this, "BID", bid);
            String pid = number.getPid();
            SharePreferenceUtils.setString(mContext, "bid0", bid);
            SharePreferenceUtils.setString(mContext, "nid0", nid);
            SharePreferenceUtils.setString(mContext, "pid0", pid);
            SharePreferenceUtils.setString(mContext, "unitTitle0", name);
            number = null;
        }
    }

    /**
     * MP3 mode is chosen only when vioceStatus equals "300".
     */
    private boolean isMp3Play() {
        return TextUtils.equals("300", vioceStatus);
    }

    /**
     * Decides whether loaded content starts on its own. When false, the next prepared MP3 is
     * stopped at once and speech stays silent. Catalog selection, that first stop and
     * onContentNext set it, and isPlayStatus clears it before videoEnd.
     */
    private boolean isMulu = false;
}
