/*
 * Runs a sentence-by-sentence speaking drill. A learner hears each sentence, records it, gets a
 * score, and sees weak words coloured in a horizontally paging list. Presenter callbacks fill
 * `data` with the lesson's sentences and `itemData` with the book's catalogue. Sentences play from
 * a local MP3 that is seeked to each start time and paused by a polling timer, or through speech
 * synthesis when the voice status is not "300". Recordings go through VoiceUtils, and the result
 * comes back as JSON (onRecordEnd) or as XML (myXml). Both paths write to fenshuMap and
 * allColorMap and refresh the adapter, keyed by `postion`, or by `histroyIndex` when the learner
 * has already moved on.
 */
package com.example.yyfunction.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yyfunction.Interface.StartActivityListener;
import com.example.yyfunction.R;
import com.example.yyfunction.adapter.SpokenLanguageNewAdapter;
import com.example.yyfunction.base.MvpBaseActivity;
import com.example.yyfunction.bean.BeanSKEngResult;
import com.example.yyfunction.bean.ChooseBookBean;
import com.example.yyfunction.bean.DirectorItemBean;
import com.example.yyfunction.bean.Event;
import com.example.yyfunction.bean.Grade;
import com.example.yyfunction.bean.StickyHeadEntity;
import com.example.yyfunction.bean.TextContentBean;
import com.example.yyfunction.model.xmlModle;
import com.example.yyfunction.mvpview.BaseKeWenView;
import com.example.yyfunction.presenter.BaseKeWenPresenrer;
import com.example.yyfunction.selfview.BlurTransformation;
import com.example.yyfunction.selfview.CustomDialog;
import com.example.yyfunction.selfview.LinearLayoutManagerWithScrollTop;
import com.example.yyfunction.selfview.TextDialogView;
import com.example.yyfunction.utils.Constant;
import com.example.yyfunction.utils.CountDownTimerUtils;
import com.example.yyfunction.utils.EventBusUtil;
import com.example.yyfunction.utils.NetWorkUtil;
import com.example.yyfunction.utils.SoundPoolUtils;
import com.example.yyfunction.utils.XmlUtils;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.thread.MyThread;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.PermissionHelper;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.library2019.utils.VoiceUtils;
import com.pridero.library2019.utils.speechsynthesis.MediaPlayerUtils;
import com.pridero.library2019.utils.speechsynthesis.SpeechSynthesizerPlayerUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.squareup.picasso.Picasso;
import com.stkouyu.listener.OnRecordListener;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

@Route(path = "/xxyy/fudujipad")
public class SpokenLanguageNewActivity extends MvpBaseActivity<BaseKeWenView, BaseKeWenPresenrer> implements BaseKeWenView, View.OnClickListener {
    /**
     * Lesson id. It comes from the intent, is chosen from the catalogue in onDataSuccess when
     * empty, or is taken from `number` when a lesson is picked.
     */
    private String nid;
    private String cover;
    /**
     * Book id, sent with every presenter request and persisted in setSaveDate.
     */
    private String bid;
    private String njStr;
    private ImageView bfyuyin;
    private String type;
    private Context mContext;
    private ImageView new_nextone;
    private ImageView new_gobackone;
    private RadioButton enChangechNew;
    private TextView newProgressnum;
    private SeekBar newProgress;

    private SpokenLanguageNewAdapter mAdapter;

    /**
     * Static handle to the running screen, assigned in onCreate.
     */
    public static SpokenLanguageNewActivity instance;
    private boolean isanim = true;
    /**
     * Index into `data` of the current sentence. List positions are one higher because of the
     * header view, so list item 3 is sentence 2. Settling on the header sets this to -1 and
     * settling on the footer sets it to data.size().
     */
    private int postion = 0;
    private MediaPlayerUtils mediaPlayer;
    private RecyclerView rv;
    private ImageView ivLuYin;
    private ImageView ivLianBo;
    private BaseKeWenPresenrer mPresener;
    /**
     * One-shot retry guards for the catalogue and content requests. Each is cleared again when its
     * request succeeds.
     */
    private boolean muLuRetried, contentRetried;
    private ArrayList<Grade> gradelists;
    /**
     * True once a recording has been started for the current sentence. setItemPosition clears it
     * when moving to a different sentence, and it chooses the adapter's recorded or unrecorded
     * look.
     */
    private boolean isPlay = false;
    private CountDownTimerUtils countDownTimer;
    private TextView tvTitle;
    private ImageView ivJump;
    /**
     * Maps a sentence's English text to its word-colour map (colorKey to colour). An entry exists
     * only while that sentence's last total score is below 70.
     */
    private HashMap<String, Object> allColorMap = new HashMap<>();
    private int bookPostion;
    private VoiceLineView ivWave;
    private TextView tvHint;
    private int isCheakPostion;

    /**
     * Sentences being practised: the whole lesson, or only those matching diffSens. The adapter is
     * built on this same list object, and the list is cleared and refilled in place.
     */
    private ArrayList<TextContentBean> data = new ArrayList<>();
    private RelativeLayout llAll;
    /**
     * Catalogue entries for the book. Entries whose item type is 2 are stepped over whenever a
     * lesson is chosen from this list.
     */
    private ArrayList<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> itemData = new ArrayList<>();
    private TextView tvNumber;
    /**
     * Indices of recorded sentences. Each recording result removes the index's earlier entry
     * before appending it again.
     */
    private ArrayList<Integer> lyData = new ArrayList<>();
    /**
     * True while the "play my recordings" control is in its playing state. It is cleared by any
     * other playback action.
     */
    private boolean isBfLy = false;
    /**
     * Audio bytes read from a saved wav file and handed to MyThread for playback.
     */
    private byte[] PCMdata;
    private int lyIndex = 0;
    /**
     * The single recorded-audio playback thread. Null means none is running, and new playback
     * starts only when it is null.
     */
    private Thread mThread;
    private boolean isStart = true;
    /**
     * Per-sentence total scores keyed by sentence index. They are averaged by caleAllScore and
     * passed to the finish screen.
     */
    private HashMap<Integer, Integer> fenshuMap;
    private RelativeLayout rlBf;
    /**
     * Holds the start timestamp while recording. pauseRecode overwrites it with the elapsed
     * milliseconds.
     */
    private long lyTime = 0;
    /**
     * Lower-cased words that scored below 70, mapped to a colour. It is rebuilt on every result
     * and cleared when a new recording starts.
     */
    private HashMap<String, Integer> hsmapColor;
    /**
     * Recording timeout in milliseconds, computed in startRecode and used by the OverTimeHandler.
     */
    private int itemTime;
    /**
     * Number of content loads. The catalogue is requested only after the first one.
     */
    private int count = 0;
    /**
     * Catalogue entry the learner last moved to. When non-null, its nid replaces `nid` on each
     * content load and in setSaveDate.
     */
    DirectorItemBean.NavdataBean.ChildBean number;
    /**
     * Local path of the lesson audio. Empty means no local file exists, which blocks the
     * full-restart branch of playback.
     */
    private String realPath;
    private SoundPoolUtils mSoundPoolUtils;
    private boolean isPad = false;
    private boolean isClick = false;
    private int topHeight = 0;
    /**
     * Set on ACTION_UP so the scroll-idle handler only reacts to scrolls started by a finger.
     * Button-driven moves clear it first.
     */
    private boolean isScorll = false;
    /**
     * Set when the audio file or synthesis finishes. The next play then restarts from the file
     * instead of resuming and seeking.
     */
    private boolean isPlayFinish = false;
    private String enName;
    private ImageView landuagenew;
    /**
     * "300" selects MP3 playback (see isMp3Play); any other value uses speech synthesis.
     */
    private String vioceStatus = "";
    private SpeechSynthesizerPlayerUtils vPlayer;
    /**
     * True from the start of recording until a result is handled or an error arrives. While it is
     * set, next and back store the current index in histroyIndex so the late score lands on the
     * sentence that was recorded.
     */
    private boolean indexFlag = false;
    private List<xmlModle> xmlList;
    /**
     * Total score of the latest recording. The XML path computes it as total_score times 20,
     * rounded; the JSON path uses the result's overall value.
     */
    private int zf;
    private int danciscore;
    /**
     * Pending timeout that stops recording after itemTime. At most one exists, because
     * startCountDowns only creates it when this is null.
     */
    private OverTimeHandler overTimeHandler;
    /**
     * Optional sentence subset parsed from the "diffSen" extra. When non-empty, `data` is filtered
     * to these sentences and their end times decide where playback pauses.
     */
    private List<TextContentBean> diffSens;
    /**
     * Receives the JSON-based evaluation. The volume callback drives the wave view, and
     * onRecordEnd scores and colours the sentence.
     */
    private OnRecordListener onRecordListener = new OnRecordListener() {
        @Override
        public void onRecording(int status, int volume) {
            ivWave.setVolume(volume);
        }

        @Override
        public void onRecordEnd(String result) {
            // Removes this sentence's earlier entry before appending it again, so the
            // recorded-index list holds the current index only once.
            for (int i = 0; i < lyData.size(); i++) {
                if (lyData.get(i) == postion) {
                    lyData.remove(i);
                }
            }
            lyData.add(postion);
            // The count is written into tvNumber, but the view stays hidden.
            if (lyData.size() != 0) {
                tvNumber.setVisibility(View.GONE);
                tvNumber.setText(String.valueOf(lyData.size()));
            }
            BeanSKEngResult bean = GsonUtils.parseJsonToBean(result, BeanSKEngResult.class);
            // A result with no words leaves the score, colours and the recording button untouched,
            // so isClick keeps its value, while isLast releases the finish screen.
            isLast = true;
            if (bean.getResult() == null) return;
            if (bean.getResult().getWords() == null) return;
            List<BeanSKEngResult.ResultBean.WordsBean> words = bean.getResult().getWords();
            hsmapColor = new HashMap<>();
            Map<String, Integer> qbcolor = new HashMap<>();
            for (int i = 0; i < words.size(); i++) {
                BeanSKEngResult.ResultBean.WordsBean wordsBean = words.get(i);
                int overall = wordsBean.getScores().getOverall();

                String word = wordsBean.getWord();
                // Words below 70 go into hsmapColor. Only words below 60 get a colour in the
                // sentence map further down, so this path uses two thresholds.
                if (overall < 70) {
                    LogUtils.e("单词==" + word + "===分数==" + overall);
                    word = word.replace("?", "");
                    hsmapColor.put(word.toLowerCase(), getResources().getColor(R.color.fe5a00));
                }
                String wen = "";
                // The sentence text comes from histroyIndex when the learner left the sentence
                // before its result came back. Otherwise it comes from the clamped current index.
                // An index of -1 (header showing) ends the callback with nothing stored.
                if (histroyIndex == -1 || histroyIndex == postion) {
                    if (postion >= data.size()) {
                        postion = data.size() - 1;
                    }
                    if (postion < 0) {
                        return;
                    }
                    wen = data.get(postion).getEn();

                } else {
                    wen = data.get(histroyIndex).getEn();
                }
                // 带上句中前后的空格作为着色的键
                String colorKey = word;
                if (wen.length() > 0 && wen.indexOf(word) > 0) {
                    String substring = wen.substring(wen.indexOf(word) + word.length(), wen.length());
                    if (substring.length() > 1 && " ".equals(substring.substring(0, 1))) {
                        colorKey = word + " ";
                    }
                    String substring1 = wen.substring(0, wen.indexOf(word));
                    if (substring1.length() > 0 && " ".equals(substring1.substring(substring1.length() - 1, substring1.length()))) {
                        colorKey = " " + colorKey;
                    }
                }

                // A passing occurrence removes a key set by an earlier failing word with the same
                // spelling and surroundings.
                if (overall < 60) {
                    LogUtils.e("单词==" + word + "===分数==" + overall);
                    qbcolor.put(colorKey, getResources().getColor(R.color.ff9b5f));
                } else {
                    qbcolor.remove(colorKey);
                }
            }
            // Below 70 plays the wrong sound and stores the colour map under the sentence text. At
            // 70 or above it plays the right sound and drops that sentence's colours.
            zf = bean.getResult().getOverall();
            LogUtils.e("=变色=" + hsmapColor.toString() + "  全部：" + qbcolor.toString());
            // For the current sentence, the score is stored and the adapter is refreshed. For a
            // sentence already left, the score is only stored and histroyIndex is reset to -1.
            if (histroyIndex == -1 || histroyIndex == postion) {
                if (zf < 70) {
                    mSoundPoolUtils.playAnswer_wrong();
                    allColorMap.put(data.get(postion).getEn(), qbcolor);
                } else {
                    mSoundPoolUtils.playAnswer_right();
                    allColorMap.remove(data.get(postion).getEn());
                }
                fenshuMap.put(postion, zf);
                mAdapter.changeState(postion, false, false, true, true, allColorMap, true);
            } else {
                if (zf < 70) {
                    mSoundPoolUtils.playAnswer_wrong();
                    allColorMap.put(data.get(histroyIndex).getEn(), qbcolor);
                } else {
                    mSoundPoolUtils.playAnswer_right();
                    allColorMap.remove(data.get(histroyIndex).getEn());
                }
                fenshuMap.put(histroyIndex, zf);
                histroyIndex = -1;
            }
            indexFlag = false;
            isLast = true;
            caleAllScore();
            isClick = false;
            ivLuYin.setImageDrawable(getResources().getDrawable(R.drawable.fd_ly));
            // Only a passing score auto-advances, after the 1.5 s timer in nextOnestartCountDown.
            if (zf >= 70) {
                nextOnestartCountDown();
            }
        }

        @Override
        public void onRecordStart() {

        }
    };
    /**
     * False only while the last sentence is being recorded. The next button refuses to open the
     * finish screen until a result, error, timeout or too-short stop sets it back.
     */
    private boolean isLast = true;
    /**
     * Average over all sentences from caleAllScore, passed to the finish screen as text.
     */
    int score = 0;
    /**
     * Receives the XML-based evaluation. The final chunk is parsed by getXml, and errors release
     * the pending-result state.
     */
    private EvaluatorListener mList = new EvaluatorListener() {
        @Override
        public void onBeginOfSpeech() {
            LogUtils.e("===开始说话====");
        }

        @Override
        public void onEndOfSpeech() {
            LogUtils.e("===结束说话====");
            // Speech end restores the record button, so a second tap starts a new recording
            // instead of stopping.
            isClick = false;
            ivLuYin.setImageDrawable(getResources().getDrawable(R.drawable.fd_ly));
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }

        @Override
        public void onResult(EvaluatorResult evaluatorResult, boolean b) {
            // Only the final result chunk is handled. It updates the recorded list the same way as
            // onRecordEnd and then parses the XML.
            if (b) {
                for (int i = 0; i < lyData.size(); i++) {
                    if (lyData.get(i) == postion) {
                        lyData.remove(i);
                    }
                }
                lyData.add(postion);
                if (lyData.size() != 0) {
                    tvNumber.setVisibility(View.GONE);
                    tvNumber.setText(String.valueOf(lyData.size()));
                }
                String string = evaluatorResult.getResultString();
                getXml(string);

            }
        }

        @Override
        public void onError(SpeechError speechError) {
            // Clears the pending-score markers so next, back and finishing behave as if no result
            // is awaited.
            indexFlag = false;
            histroyIndex = -1;
            isLast = true;
        }

        @Override
        public void onVolumeChanged(int i, byte[] bytes) {

        }
    };
    /**
     * Value from CustomUtils.getFu handed to the pay box menu.
     */
    private String fu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The full-screen flag is set before super.onCreate and before the layout is chosen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        mContext = this;
        // Inflates the pad or phone layout. Every later findViewById depends on this call.
        CustomUtils.setPadMode(this, R.layout.activity_spoken_language_new, R.layout.activity_spoken_language_new_pad);
        instance = this;
        mPresener = new BaseKeWenPresenrer(mContext);
        mPresener.attachView(this);
        mSoundPoolUtils = new SoundPoolUtils(mContext);
        // Defaults to "300", so the MP3 mode is used when no voice status has been stored.
        vioceStatus = SharePreferenceUtils.getString(mContext, "voice_statu0", "300");

        StatusBarUtil.setTranslucentStatus(this);
        // topHeight is the status-bar height on a pad, and dp_54 plus the status bar on a phone.
        // Only the pad branch of initView uses it, as the toggle's top margin.
        if (CustomUtils.isPad(mContext)) {
            StatusBarUtil.setStatusBarDarkTheme(this, true);
            isPad = true;

            LinearLayout pad_title = (LinearLayout) findViewById(R.id.ll_spoken_top);
            topHeight = StatusBarUtil.getStatusBarHeight(this);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pad_title.getLayoutParams();
            params.topMargin = StatusBarUtil.getStatusBarHeight(this);
            pad_title.setLayoutParams(params);
        } else {
            StatusBarUtil.setStatusBarDarkTheme(this, false);
            isPad = false;
            LinearLayout pad_title = (LinearLayout) findViewById(R.id.ll_spoken_top);
            topHeight = (int) (getResources().getDimension(R.dimen.dp_54) + StatusBarUtil.getStatusBarHeight(this));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pad_title.getLayoutParams();
            params.topMargin = StatusBarUtil.getStatusBarHeight(this);
            pad_title.setLayoutParams(params);
        }
        // Clearing SCORE makes startCountDowns choose the "sent.eval" answer type, because only
        // "1" selects "read_sentence".
        Constant.SCORE = "";
        VoiceUtils.getInstance().init();
        // Views must exist before the adapter is built, and both must exist before content is
        // requested, because the content callback updates the list and the seek bar.
        initView();
        initData();
        checkVip();
        mPresener.getContentData(bid, nid);
    }

    /**
     * Wires the MP3 player by status code. Code 1 seeks to the current sentence and arms the stop
     * timer, code 4 marks playback finished and resets the icon, and code 9 only resets the icon.
     */
    private void initMediaPlay() {
        mediaPlayer = new MediaPlayerUtils();
        mediaPlayer.setStatusChangedListener(1, new MediaPlayerUtils.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(MediaPlayerUtils mediaPlayUtil, int i, Object o) {
                // The timer starts before the seek. The index is clamped to 0..size-1, and the
                // start time in seconds becomes milliseconds: 2.5 gives 2500.
                startCountDown();
                if (postion >= data.size()) {
                    postion = data.size() - 1;
                }
                if (postion < 0) {
                    postion = 0;
                }
                mediaPlayer.playSeekTo((int) (data.get(postion).getTime() * 1000));
            }
        }).setStatusChangedListener(4, new MediaPlayerUtils.OnStatusChangedListener() {

            @Override
            public void onStatusChanged(MediaPlayerUtils mediaPlayUtil, int i, Object o) {
                isPlayFinish = true;
                if (bfyuyin.getDrawable() instanceof AnimationDrawable) {
                    ((AnimationDrawable) bfyuyin.getDrawable()).stop();
                }
                bfyuyin.setImageResource(R.drawable.fd_fy);
            }
        }).setStatusChangedListener(9, new MediaPlayerUtils.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(MediaPlayerUtils mediaPlayUtil, int i, Object o) {
                if (bfyuyin.getDrawable() instanceof AnimationDrawable) {
                    ((AnimationDrawable) bfyuyin.getDrawable()).stop();
                }
                bfyuyin.setImageResource(R.drawable.fd_fy);
            }
        });
    }

    /**
     * Gets the shared synthesis player and marks playback finished when speaking completes, so the
     * next play calls play instead of resume.
     */
    private void initSpeechPlayer() {
        vPlayer = SpeechSynthesizerPlayerUtils.getInstance(this, "5");
        vPlayer.setVoiceInterface(new SpeechSynthesizerPlayerUtils.VoiceCompleteInterface() {
            @Override
            public void Complete(SpeechError error) {
                isPlayFinish = true;
                if (bfyuyin.getDrawable() instanceof AnimationDrawable) {
                    ((AnimationDrawable) bfyuyin.getDrawable()).stop();
                }
                bfyuyin.setImageResource(R.drawable.fd_fy);

            }

            @Override
            public void paused(View v) {

            }

            @Override
            public void progress(int i, int i1, int i2) {

            }

            @Override
            public void spokenBegrn() {

            }
        });
    }

    private void initView() {
        ivWave = (VoiceLineView) findViewById(R.id.iv_wave);
        ivWave.setOnClickListener(this);
        tvHint = (TextView) findViewById(R.id.tv_hint);
        // A missing or malformed "diffSen" extra leaves diffSens null, because parse errors are
        // swallowed.
        String diff = getIntent().getStringExtra("diffSen");
        try {
            Gson gson = new Gson();
            diffSens = gson.fromJson(diff, new TypeToken<List<TextContentBean>>() {
            }.getType());
        } catch (Exception e) {
        }
        bid = getIntent().getStringExtra("bid");
        nid = getIntent().getStringExtra("nid");
        njStr = SharePreferenceUtils.getString(mContext, "titleName", "");
        String title = getIntent().getStringExtra("title");
        // Catalogue index of the current lesson. It feeds the directory screen, the finish screen
        // and next-lesson stepping.
        isCheakPostion = getIntent().getIntExtra("uPotion", 0);
        gradelists = (ArrayList<Grade>) getIntent().getSerializableExtra("gradeList");
        fenshuMap = new HashMap<>();
        xmlList = new ArrayList<>();
        ImageView fh = (ImageView) findViewById(R.id.iv_spoken_fh);
        if (isPad) {
            fh.setColorFilter(getResources().getColor(R.color.c303030));
        }
        llAll = (RelativeLayout) findViewById(R.id.ll_spoken_laugth);
        rv = (RecyclerView) findViewById(R.id.rv_spoken);
        ivLuYin = (ImageView) findViewById(R.id.iv_spoken_luyin);
        ivLianBo = (ImageView) findViewById(R.id.iv_ly_lx);
        tvTitle = (TextView) findViewById(R.id.tv_spoken_title);
        tvTitle.setText(title);
        ImageView ml = (ImageView) findViewById(R.id.iv_spoken_ml);
        ivJump = (ImageView) findViewById(R.id.iv_language_jump);


        tvNumber = (TextView) findViewById(R.id.tv_ly_number);
        rlBf = (RelativeLayout) findViewById(R.id.rl_ly_bf);
        fh.setOnClickListener(this);
        ivJump.setOnClickListener(this);
        ml.setOnClickListener(this);

        rlBf.setOnClickListener(this);

        enChangechNew = (RadioButton) findViewById(R.id.enChangechNew);
        enChangechNew.setOnClickListener(this);
        bfyuyin = (ImageView) findViewById(R.id.iv_bf_yuyin);
        bfyuyin.setOnClickListener(this);
        new_nextone = (ImageView) findViewById(R.id.new_nextone);
        new_nextone.setOnClickListener(this);
        new_gobackone = (ImageView) findViewById(R.id.new_gobackone);
        new_gobackone.setOnClickListener(this);
        newProgress = (SeekBar) findViewById(R.id.new_progress);
        newProgress.setSelected(false);
        newProgress.setEnabled(false);
        newProgressnum = (TextView) findViewById(R.id.new_progressnum);
        landuagenew = (ImageView) findViewById(R.id.spoken_landuagenew_iv);
        RelativeLayout bottomNewRl = (RelativeLayout) findViewById(R.id.bottomNewSl);
        // On a phone, the list and the cover image get 61.8% of the screen height: a 1920-pixel
        // screen gives 1186.
        int height = getWindowManager().getDefaultDisplay().getHeight();
        if (isPad) {
            RelativeLayout.LayoutParams rv = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            landuagenew.setLayoutParams(rv);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) enChangechNew.getLayoutParams();
            params.topMargin = topHeight;
            enChangechNew.setLayoutParams(params);
        } else {
            int h = (int) (height * 0.618);
            bottomNewRl.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            LinearLayout.LayoutParams rvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
            rv.setLayoutParams(rvParams);
            RelativeLayout.LayoutParams bfParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
            landuagenew.setLayoutParams(bfParams);
        }
        // A non-empty "isDccover0" value overrides the stored cover address.
        cover = SharePreferenceUtils.getString(mContext, "cover0", "http://covers.example/public/xxen/115/cover.jpg");
        String recodeCoer = SharePreferenceUtils.getString(mContext, "isDccover0", "");
        if (!TextUtils.isEmpty(recodeCoer)) {
            cover = recodeCoer;
        }
        setFengmian();
        initMediaPlay();
        initSpeechPlayer();
        // The record button toggles. A tap while recording stops it, and otherwise the list is
        // first moved off the header or footer so `postion` names a real sentence.
        ivLuYin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClick) {
                    isClick = false;
                    pauseRecode();

                } else {
                    isTopBottomPosition();
                    isClick = true;
                    startRecode();
                }
            }
        });
        // Deletes the wav folder on the SD card list at startup. startCountDowns writes each
        // recording there as <index>.wav, and playback reads it from there.
        String wavParent = FileUtils.checkFilePath("/wav", SdCardInfo.getInstance().getSdCardsList());
        if (!TextUtils.isEmpty(wavParent)) {
            FileUtils.deleteFolderFile(wavParent, true);
        }
        // The dialog's callback replaces any open SpokenTextNewActivity and this screen with a
        // fresh one for the same book and lesson.
        TextDialogView.setListener(new StartActivityListener() {
            @Override
            public void startDirActivity() {
                if (SpokenTextNewActivity.instance != null) {
                    SpokenTextNewActivity.instance.finish();
                }
                Intent inSpokenTextNewActivity = new Intent(SpokenLanguageNewActivity.this, SpokenTextNewActivity.class);
                inSpokenTextNewActivity.putExtra("bid", bid);
                inSpokenTextNewActivity.putExtra("njStr", njStr);
                inSpokenTextNewActivity.putExtra("type", "3");
                inSpokenTextNewActivity.putExtra("cover", cover);
                inSpokenTextNewActivity.putExtra("nid", nid);
                inSpokenTextNewActivity.putExtra("enName", enName);
                inSpokenTextNewActivity.putExtra("postionb", bookPostion + "");
                inSpokenTextNewActivity.putExtra("postion", isCheakPostion);
                // For non-VIP users, the nid from the launching intent replaces the one currently
                // loaded.
                if (!Constants.IsVip) {
                    inSpokenTextNewActivity.putExtra("nid", getIntent().getStringExtra("nid"));
                }
                startActivity(inSpokenTextNewActivity);
                finish();
            }

            @Override
            public void setOnItemClickListener(DirectorItemBean.NavdataBean.ChildBean content, int poSition) {

            }
        });


    }

    /**
     * 判断是否是顶部或底部
     */
    private void isTopBottomPosition() {
        // BaseQuickAdapter counts the header and footer, so the last list position is the footer.
        // When the header is first visible, the list snaps to sentence 0; when the footer is, it
        // snaps back one item and `postion` becomes the last sentence.
        LinearLayoutManagerWithScrollTop linearLayoutManager = (LinearLayoutManagerWithScrollTop) rv.getLayoutManager();
        int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
        if (firstVisible == 0) {
            linearLayoutManager.scrollToPositionWithOffset(1, 0);
            postion = 0;

        }
        if (firstVisible == mAdapter.getItemCount() - 1) {
            linearLayoutManager.scrollToPositionWithOffset(firstVisible - 1, 0);
            postion = data.size() - 1;

        }
    }

    /**
     * Loads the cover blurred, or the placeholder when no address is set. On a pad it also shows
     * the edition name and the grade text, with a space added after that character.
     */
    private void setFengmian() {
        if (!cover.isEmpty()) {
            Picasso.with(mContext).load(cover).placeholder(R.drawable.zhanwei).error(R.drawable.zhanwei).transform(new BlurTransformation(mContext)).into(landuagenew);
        } else {
            Picasso.with(mContext).load(R.drawable.zhanwei).placeholder(R.drawable.zhanwei).error(R.drawable.zhanwei).transform(new BlurTransformation(mContext)).into(landuagenew);
        }
        if (isPad) {
            TextView textnewBb = (TextView) findViewById(R.id.textnew_bb);
            TextView textnewNj = (TextView) findViewById(R.id.textnew_nj);
            if (TextUtils.isEmpty(enName)) {
                // The edition name falls back to the stored name, and then to a non-empty
                // "isDceName0" override.
                enName = SharePreferenceUtils.getString(mContext, "eName0", "人教版");
                String recodeBookName = SharePreferenceUtils.getString(this, "isDceName0", "");
                if (!TextUtils.isEmpty(recodeBookName)) {
                    enName = recodeBookName;
                }
            }
            textnewBb.setText(enName);

            textnewNj.setText(njStr.replace("级", "级 "));
        }
    }


    private void startRecode() {

        // Without permissions, it only requests them and returns.
        PermissionHelper permissionHelper = new PermissionHelper(this);
        if (!permissionHelper.isAllRequestedPermissionGranted()) {
            permissionHelper.applyPermissions();
            return;
        }
        lyTime = System.currentTimeMillis();
        // Stops any recorded-audio playback and hides the play and navigation controls.
        // pauseRecode shows them again.
        touchButtonListening(2);
        ivWave.setVisibility(View.VISIBLE);
        tvHint.setVisibility(View.GONE);
        bfyuyin.setVisibility(View.GONE);
        rlBf.setVisibility(View.GONE);
        ivLuYin.setVisibility(View.GONE);
        ivJump.setVisibility(View.GONE);

        new_nextone.setVisibility(View.GONE);
        new_gobackone.setVisibility(View.GONE);
        if (data.size() == 0) {
            ToastUtils.showShort(mContext, "暂无数据");
            return;
        }
        if (TextUtils.isEmpty(data.get(postion).getEn())) {
            ToastUtils.showShort(mContext, "请重新录音");
            return;
        }

        // In MP3 mode the timeout is 1.5 times the sentence's length. A sentence from 2.0 s to 5.2
        // s gives 3200 ms, then 4800 ms. The last sentence runs to the end of the file. Synthesis
        // mode always allows 10000 ms.
        if (isMp3Play()) {
            if (postion == data.size() - 1 || postion >= data.size()) {
                if (postion >= data.size()) {
                    postion = data.size() - 1;
                }
                float time = mediaPlayer.getPlaySize() - data.get(postion).getTime() * 1000;
                itemTime = (int) time;
            } else {
                itemTime = (int) ((data.get(postion + 1).getTime() - data.get(postion).getTime()) * 1000);
            }
            itemTime = (int) (itemTime * 1.5);
        } else {
            itemTime = 10000;
        }

        // Recording the last sentence blocks finishing until its result or a stop arrives.
        if (postion == data.size() - 1) {
            isLast = false;
        }

        startCountDowns();
        mAdapter.changeState(postion, false, false, false, true, allColorMap, false);

    }


    private void pauseRecode() {
        // Converts the start timestamp into the elapsed duration.
        lyTime = System.currentTimeMillis() - lyTime;
        // The timeout is cancelled and dropped, so it can't stop a later recording and
        // startCountDowns can arm a new one.
        if (overTimeHandler != null) {
            overTimeHandler.removeCallbacksAndMessages(null);
            overTimeHandler = null;
        }
        ivWave.setVolume(0);
        ivWave.setVisibility(View.GONE);
        bfyuyin.setVisibility(View.VISIBLE);
        rlBf.setVisibility(View.VISIBLE);
        ivLuYin.setVisibility(View.VISIBLE);
        ivJump.setVisibility(View.VISIBLE);

        new_nextone.setVisibility(View.VISIBLE);
        new_gobackone.setVisibility(View.VISIBLE);
        isClick = false;
        // A recording under 300 ms resets the sentence's look and shows a dialog without stopping
        // VoiceUtils. Longer ones stop the recorder and clear the weak-word map.
        if (lyTime < 300) {
            isLast = true;
            mAdapter.changeState(postion, false, false, false, false, allColorMap, false);
            CustomDialog.show(this, "录音时间太短");
        } else {
            LogUtils.e("录音结束");
            VoiceUtils.getInstance().stop();
            if (hsmapColor != null) {
                hsmapColor.clear();
            }
        }
        ivLuYin.setImageDrawable(getResources().getDrawable(R.drawable.fd_ly));
    }

    /**
     * 监听播放进度，播到当前句末尾时暂停
     */
    private void startCountDown() {
        // A 10 s timer ticking every 100 ms polls the player position and pauses at the current
        // sentence's end. That end is the next sentence's start, or with diffSens this sentence's
        // endTime when positive. The last sentence runs to the file length. If the timer finishes
        // first, playback pauses there even mid-sentence.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = CountDownTimerUtils.getCountDownTimer();
        countDownTimer.setMillisInFuture(10000).setCountDownInterval(100).setTickDelegate(new CountDownTimerUtils.TickDelegate() {
            @Override
            public void onTick(long millisUntilFinished) {
                int playCurrentSize = mediaPlayer.getPlayCurrentSize();
                int playSize = mediaPlayer.getPlaySize();
                // Covers the last sentence and an index past it, which is clamped back to the last
                // one.
                if (postion >= data.size() - 1) {
                    if (postion > data.size() - 1) {
                        postion = data.size() - 1;
                    }

                    // endTime is converted from seconds to milliseconds: 3.7 s gives 3700 ms.
                    int num = (diffSens != null && diffSens.size() > 0 && data.get(postion).getEndTime() > 0) ? (int) (data.get(postion).getEndTime() * 1000) : playSize;
                    if (playCurrentSize >= num) {
                        countDownTimer.cancel();
                        mediaPlayer.Pause();
                        if (isPlay) {
                            mAdapter.changeState(postion, false, false, true, true, allColorMap, false);

                        } else {
                            mAdapter.changeState(postion, false, false, true, false, allColorMap, false);

                        }
                        Drawable drawable = bfyuyin.getDrawable();
                        if (drawable instanceof AnimationDrawable) {
                            ((AnimationDrawable) drawable).start();
                        }
                        bfyuyin.setImageResource(R.drawable.fd_fy);
                    }
                } else {
                    // With next start 4.5 s, the player pauses once its position reaches 4500 ms.
                    // The index is floored at 0 for the endTime lookup, because the header leaves
                    // it at -1.
                    float time = data.get(postion + 1).getTime();
                    if (diffSens != null && diffSens.size() > 0) {
                        int pos= postion<0?0:postion;
                        float endTime = data.get(pos).getEndTime();
                        if (endTime > 0) {
                            time = endTime;
                        }
                    }

                    if (playCurrentSize >= (time * 1000)) {
                        countDownTimer.cancel();
                        mediaPlayer.Pause();
                        if (isPlay) {
                            mAdapter.changeState(postion, false, false, true, true, allColorMap, false);

                        } else {
                            mAdapter.changeState(postion, false, false, true, false, allColorMap, false);

                        }

                        Drawable drawable = bfyuyin.getDrawable();
                        if (drawable instanceof AnimationDrawable) {
                            ((AnimationDrawable) drawable).start();
                        }
                        bfyuyin.setImageResource(R.drawable.fd_fy);
                    }
                }
            }


        })
                .setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {
                    @Override
                    public void onFinish() {
                        mediaPlayer.Pause();
                        if (isPlay) {
                            mAdapter.changeState(postion, false, false, true, true, allColorMap, false);

                        } else {
                            mAdapter.changeState(postion, false, false, true, false, allColorMap, false);

                        }
                    }
                }).start();


    }

    private void startCountDowns() {
        // Empties the XML word list so endDocument only colours words from this recording.
        xmlList.clear();
        isPlay = true;
        // Playback is paused before the microphone opens.
        if (isMp3Play() && mediaPlayer != null) {
            mediaPlayer.Pause();
        } else {
            if (vPlayer != null) {
                vPlayer.pauseSpeaking();
            }
        }
        if (hsmapColor != null)
            hsmapColor.clear();
        String content = data.get(postion).getEn();
        mAdapter.changeState(postion, false, false, true, true, allColorMap, false);
        String parent = FileUtils.checkFilePath("/", SdCardInfo.getInstance().getSdCardsList());
        // The recording is saved as wav/<index>.wav, the same path the playback buttons read.
        String savePath = parent + "wav/" + postion + ".wav";
        String answerType = TextUtils.equals("1", Constant.SCORE) ? "read_sentence" : "sent.eval";
        // Marks a result as pending. Next and back read this flag to route the score to the
        // sentence being recorded.
        indexFlag = true;
        VoiceUtils.getInstance().start(content, answerType, savePath, mList, onRecordListener, "wav");
        if (overTimeHandler == null) {
            overTimeHandler = new OverTimeHandler();
            overTimeHandler.sendMessageDelayed(new Message(), itemTime);
        }

    }

    private void initData() {
        // The adapter gets the same sentence list and score map this screen later fills.
        mAdapter = new SpokenLanguageNewAdapter(R.layout.xu_spoken_itemview_new, data, this, fenshuMap);
        LinearLayoutManagerWithScrollTop linearLayoutManager = new LinearLayoutManagerWithScrollTop(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(linearLayoutManager);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rv);
        // Starts on list item 1, the first sentence, because item 0 is the invisible header.
        linearLayoutManager.scrollToPositionWithOffset(1, 0);
        linearLayoutManager.setStackFromEnd(true);
        // Only ACTION_UP sets the flag. Returning false leaves the touch to the RecyclerView, so
        // dragging and snapping still work.
        rv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        break;
                    case MotionEvent.ACTION_MOVE:

                        break;
                    case MotionEvent.ACTION_UP:
                        isScorll = true;
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is idle. lastTime is reset so the auto-advance timer skips a move that
                // lands within 2 s of a manual scroll.
                if (newState == 0) {
                    lastTime = System.currentTimeMillis();
                    LinearLayoutManagerWithScrollTop linearLayoutManager = (LinearLayoutManagerWithScrollTop) rv.getLayoutManager();
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                    if (isScorll) {
                        // Swiping away while recording stops it and keeps the old index in
                        // histroyIndex, so the late score is stored for that sentence.
                        if (isClick) {
                            histroyIndex = postion;
                            pauseRecode();
                        }
                        // A settled list item p between 1 and data.size() selects sentence p-1.
                        // The header sets the index to -1 and shows 1 of n, and the footer sets it
                        // to data.size() and shows n of n.
                        if (firstVisibleItemPosition > 0 && firstVisibleItemPosition <= data.size()) {
                            postion = firstVisibleItemPosition - 1;
                            releaseLy();
                            setItemPosition(postion);
                        } else {
                            if (firstVisibleItemPosition <= 0) {
                                postion = firstVisibleItemPosition - 1;
                                newProgress.setProgress(0);
                                newProgressnum.setText(1 + " / " + data.size());
                            }
                            if (firstVisibleItemPosition > data.size()) {
                                postion = firstVisibleItemPosition;
                                newProgress.setProgress(data.size() - 1);
                                newProgressnum.setText(data.size() + " / " + data.size());
                            }
                        }
                    }
                }
            }
        });
        // Restores the saved language toggle and passes it to both the adapter and the radio
        // button.
        boolean chenk = SharePreferenceUtils.getBoolean(mContext, Constant.IS_ENCHAN, false);
        isCh = chenk;
        rv.setAdapter(mAdapter);
        mAdapter.changeState(isCh);
        enChangechNew.setChecked(isCh);
        // Invisible header and footer let the snap helper centre the first and last sentences.
        View headerView = View.inflate(this, R.layout.spoken_heard_view, null);
        View footerView = View.inflate(this, R.layout.spoken_foot_view, null);
        headerView.setVisibility(View.INVISIBLE);
        footerView.setVisibility(View.INVISIBLE);
        mAdapter.addHeaderView(headerView);
        mAdapter.setFooterView(footerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                releaseLy();
                setItemPosition(position);

            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.tv_spoken_title) {
                    releaseLy();
                    setItemPosition(position);
                } else if (viewId == R.id.ll_spoken_yuyin) {
                    isBfLy = false;
                    if (isMp3Play()) {
                        mediaPlayer.Pause();
                    } else {
                        vPlayer.pauseSpeaking();
                    }
                    mAdapter.changeState(position, false, isanim, true, true, allColorMap, false);
                    String parent = FileUtils.checkFilePath("/", SdCardInfo.getInstance().getSdCardsList());
                    String savePath = parent + "wav/" + position + ".wav";
                    PCMdata = XmlUtils.getPCMData(savePath);
                    if (PCMdata != null && mThread == null) {
                        mThread = new Thread(new MyThread(PCMdata, handler));
                        mThread.start();
                        bfyuyin.setImageResource(R.drawable.fd_fy_anim_lists);
                        ((AnimationDrawable) bfyuyin.getDrawable()).start();
                    }
                    isanim = true;
                    postion = position;
                }
            }
        });
    }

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
            try {
                int resutst = data.getIntExtra("HuifuST", -1);
                if (resutst == 1) {
                    SharePreferenceUtils.setString(this, "isweek", "0");
                    checkVip();
                    setPayBoxMenuDismiss();
                }
            } catch (Exception e) {
            }
        } else if (requestCode == 18 && resultCode == 41) {
            setPayBoxMenuDismiss();
        }
    }

    private void setPayBoxMenuDismiss() {
        if (payBoxMenu != null) {
            payBoxMenu.dismiss();
            payBoxMenu = null;
        }
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            // A book was chosen. Status "300" only shows a toast. Otherwise the scores are
            // cleared, the new book's details are adopted and nid is emptied, so onDataSuccess
            // picks the lesson at index 0 of the new catalogue.
            case 1118481:
                ChooseBookBean chooseBookBean = (ChooseBookBean) event.getData();

                String section_title = chooseBookBean.getScstatu();
                if (section_title.equals("300")) {
                    ToastUtils.show(mContext, "该课本暂无课文", 1);
                } else {
                    fenshuMap.clear();
                    mAdapter.changeState(0, true, false, false, false, null, false);
                    bid = chooseBookBean.getBid();
                    vioceStatus = chooseBookBean.getVoice_statu();
                    isCheakPostion = 0;
                    njStr = chooseBookBean.getTitleName();
                    type = chooseBookBean.getType();
                    cover = chooseBookBean.getCover();
                    enName = chooseBookBean.geteName();
                    bookPostion = chooseBookBean.getPositionb();
                    postion = 0;
                    nid = "";
                    mPresener.getMuLuData(bid, true);
                    setFengmian();
                    // diffSens is null when the activity was opened without "diffSen".
                    if (diffSens != null) {
                        diffSens.clear();
                    }
                }
                break;

            // A lesson was chosen. Scores are cleared first, even when an item-type-2 entry then
            // ends the event. VIP users load it and keep the old index for onContentNext to
            // restore; non-VIP users on a lesson marked "0" get the pay box.
            case 5662294:
                fenshuMap.clear();
                mAdapter.changeState(0, true, false, false, false, null, false);
                number = (DirectorItemBean.NavdataBean.ChildBean) event.getData();
                int potion = event.getPotion();

                DirectorItemBean.NavdataBean.ChildBean itemType = number;
                if (itemType.getItemType() == 2) {
                    return;
                }
                String is_free = number.getIs_free();
                if (Constant.IsVip) {
                    postion = 0;
                    hisIsCheckPosition = isCheakPostion;
                    isCheakPostion = potion;
                    mPresener.getContentData(bid, number.getNid());
                } else {
                    if (TextUtils.equals(is_free, "0")) {
                        showVip();
                        isCheakPostion = 0;
                    }

                }
                if (diffSens != null) {
                    diffSens.clear();
                }

                break;

            // Opens the book chooser by class name, choosing the ZX variant unless Constant.XX_ZX
            // is "0".
            case 6710870:
                Intent intnt = null;
                ComponentName comp = null;
                if (TextUtils.equals("0", Constant.XX_ZX)) {
                    comp = new ComponentName(getApplication().getPackageName(), "com.example.xxviedo.activity.ChooseBookActivity");
                } else {
                    comp = new ComponentName(getApplication().getPackageName(), "com.example.xxviedo.activity.ZXChooseBookActivity");
                }
                intnt = new Intent();
                intnt.putExtra("xueke", 0);
                intnt.putExtra("gradeList", gradelists);
                intnt.setComponent(comp);

                startActivity(intnt);
                break;
        }
    }

    private boolean isCh = false;

    /**
     * Averages over every sentence, with unscored ones counting as zero. The item count minus
     * header and footer equals data.size(), so scores of 80 and 90 across 3 sentences give 170 / 3
     * = 56.
     */
    private void caleAllScore() {
        score = 0;
        for (Map.Entry<Integer, Integer> integerIntegerEntry : fenshuMap.entrySet()) {
            score += integerIntegerEntry.getValue();
        }
        score /= mAdapter.getItemCount() - 2;
    }

    /**
     * One-shot 1.5 s delay after a passing score. It does nothing if any debounced action ran
     * within the last 2 s. Past the last sentence it opens the finish screen with the scores and
     * colours.
     */
    private void nextOnestartCountDown() {
        CountDownTimerUtils.getCountDownTimer().setMillisInFuture(1500).setCountDownInterval(1500)
                .setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {
                    @Override
                    public void onFinish() {
                        currentTime = System.currentTimeMillis();
                        if (currentTime - lastTime < 2000) {
                            return;
                        } else {
                            lastTime = currentTime;
                        }
                        releaseLy();
                        int nextOne = postion + 1;
                        setItemPosition(nextOne);
                        isScorll = false;
                        if (nextOne < data.size() && postion + 1 < mAdapter.getItemCount() - 1) {
                            setRvPosition(postion + 1, 50.0F);
                        } else {
                            int cPotion = getIntent().getIntExtra("cPotion", 0);
                            LanguageNewFinishActivity.startActivity(mContext, tvTitle.getText().toString(), bid, nid, isCheakPostion, cPotion, score + "", data, fenshuMap, allColorMap);
                            finish();
                        }
                    }
                }).start();
    }

    /**
     * An index at or past the end is ignored, which makes "next" on the last sentence a no-op
     * here.
     */
    private void setItemPosition(int position) {
        if (position >= data.size()) {
            return;
        }
        TextContentBean s = data.get(position);
        // After a full play-through, the file is restarted, and the player's status-1 listener
        // seeks to the sentence. Otherwise playback resumes, seeks to the sentence start and arms
        // the stop timer. Synthesis mode speaks the sentence text in both cases.
        if (isPlayFinish && !TextUtils.isEmpty(realPath)) {
            if (isMp3Play()) {
                if (mediaPlayer != null) {
                    mediaPlayer.Play(realPath);
                }
            } else {
                if (vPlayer != null) {
                    if (vPlayer.isSpeaking()) {
                        vPlayer.stopSpeaking();
                    }
                    vPlayer.play(true, s.getEn(), 0, position, bid, nid, "sentence_" + Constants.XX_ZX);

                }
            }
            isPlayFinish = false;
        } else {
            if (isMp3Play()) {

                if (mediaPlayer != null) {
                    mediaPlayer.Resume();
                    mediaPlayer.playSeekTo((int) (s.getTime() * 1000));
                    startCountDown();
                }
            } else {
                if (vPlayer != null) {
                    if (vPlayer.isSpeaking()) {
                        vPlayer.stopSpeaking();
                    }
                    vPlayer.play(true, s.getEn(), 0, position, bid, nid, "sentence_" + Constants.XX_ZX);

                }
            }

        }
        isBfLy = false;
        // Compared before `postion` is updated at the end, so moving to a different sentence shows
        // it in its unrecorded state.
        if (postion != position) {
            isPlay = false;
        }
        if (isPlay) {
            mAdapter.changeState(position, false, false, true, false, allColorMap, false);

        } else {
            if (hsmapColor != null) {
                hsmapColor.clear();
            }
            mAdapter.changeState(position, true, false, true, false, allColorMap, false);

        }
        bfyuyin.setImageResource(R.drawable.fd_fy);
        postion = position;
        newProgress.setProgress(postion);
        newProgressnum.setText((postion + 1) + " / " + data.size());
    }

    @Override
    protected void onPause() {
        super.onPause();
        isStart = false;
        if (mediaPlayer != null) {
            mediaPlayer.Pause();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (vPlayer != null) {
            if (vPlayer.isSpeaking()) {
                vPlayer.pauseSpeaking();
            }
        }

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Stops playback and any recorded-audio thread before the jump dialog opens. The dialog's
        // callback set in initView may then replace this screen.
        if (viewId == R.id.iv_language_jump) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if (isMp3Play()) {
                mediaPlayer.Pause();
            } else {
                vPlayer.pauseSpeaking();
            }
            releaseLy();
            TextDialogView.showDialog(this, 2);
        } else if (viewId == R.id.iv_spoken_fh) {
            finish();
        } else if (viewId == R.id.iv_spoken_ml) {
            // The directory is only opened once the catalogue has loaded.
            if (itemData.size() == 0) {
                return;
            }
            SharePreferenceUtils.setBoolean(this, "IS_MAIN_FUNCTION", true);
            Intent intent = new Intent(this, TopMuLuNewActivity.class);
            intent.putExtra("enName", enName);
            intent.putExtra("list", itemData);
            intent.putExtra("isViep", Constant.IsVip);
            intent.putExtra("isdc", 0);
            intent.putExtra("njStr", njStr);
            intent.putExtra("url", cover);
            intent.putExtra("postion", isCheakPostion);
            startActivity(intent);
            if (CustomUtils.isPad(SpokenLanguageNewActivity.this)) {
                overridePendingTransition(R.anim.actionsheet_dialog_in_pad, 0);
            } else {
                overridePendingTransition(R.anim.actionsheet_dialog_in, 0);
            }
        } else if (viewId == R.id.rl_ly_bf) {
            currentTime = System.currentTimeMillis();
            if (currentTime - lastTime < 2000) {
                return;
            } else {
                lastTime = currentTime;
            }
            isTopBottomPosition();
            touchButtonListening(1);
            if (!isBfLy) {
                isBfLy = true;
                Collections.sort(lyData);
                String parent = FileUtils.checkFilePath("/", SdCardInfo.getInstance().getSdCardsList());
                String savePath = parent + "wav/" + postion + ".wav";
                PCMdata = XmlUtils.getPCMData(savePath);
                if (PCMdata != null) {
                    ivLianBo.setImageResource(R.drawable.fd_ly_anim_lists);
                    ((AnimationDrawable) ivLianBo.getDrawable()).start();
                    if (mThread == null) {
                        mThread = new Thread(new MyThread(PCMdata, handler));
                        mThread.start();
                    }
                } else {
                    ToastUtils.show(mContext, "还没有录音", 1);
                    ivLianBo.setImageResource(R.drawable.fd_zfy);
                }
            } else {
                isBfLy = false;
                if (ivLianBo.getDrawable() instanceof AnimationDrawable) {
                    ((AnimationDrawable) ivLianBo.getDrawable()).stop();
                }
                ivLianBo.setImageResource(R.drawable.fd_zfy);
                releaseLy();
                mAdapter.changeState(postion, false, false, true, true, allColorMap, false);

            }
        } else if (viewId == R.id.iv_bf_yuyin) {
            isTopBottomPosition();
            currentTime = System.currentTimeMillis();
            if (currentTime - lastTime < 1000) {
                return;
            } else {
                lastTime = currentTime;
            }
            releaseLy();
            touchButtonListening(3);
            if (data.size() == 0) {
                return;
            }
            if (postion >= data.size()) {
                postion = data.size() - 1;
            }
            TextContentBean s = data.get(postion);

            if (isPlayFinish && !TextUtils.isEmpty(realPath)) {
                if (isMp3Play()) {
                    mediaPlayer.Play(realPath);
                } else {
                    vPlayer.play(true, s.getEn(), 0, postion, bid, nid, "sentence_" + Constants.XX_ZX);
                }
                isPlayFinish = false;
            } else {
                if (isMp3Play()) {
                    mediaPlayer.Resume();
                    mediaPlayer.playSeekTo((int) (s.getTime() * 1000));
                    startCountDown();
                } else {
                    vPlayer.play(true, s.getEn(), 0, postion, bid, nid, "sentence_" + Constants.XX_ZX);
                }
            }
            bfyuyin.setImageResource(R.drawable.fd_fy_anim_lists);
            ((AnimationDrawable) bfyuyin.getDrawable()).start();
        } else if (viewId == R.id.iv_wave) {
            isClick = false;
            pauseRecode();
        } else if (viewId == R.id.new_nextone) {
            currentTime = System.currentTimeMillis();
            if (currentTime - lastTime < 1000) {
                return;
            } else {
                lastTime = currentTime;
            }
            if (indexFlag) {
                histroyIndex = postion;
            }
            isScorll = false;
            releaseLy();
            int nextOne = postion + 1;
            setItemPosition(nextOne);
            if (nextOne < data.size() && postion + 1 < mAdapter.getItemCount() - 1) {
                setRvPosition(postion + 1, 50.0F);
            } else {
                if (isLast) {
                    int cPotion = getIntent().getIntExtra("cPotion", 0);
                    LanguageNewFinishActivity.startActivity(mContext, tvTitle.getText().toString(), bid, nid, isCheakPostion, cPotion, score + "", data, fenshuMap, allColorMap);
                    finish();
                } else {
                    ToastUtils.show(mContext, "系统正在评分", 0);
                }
            }
        } else if (viewId == R.id.new_gobackone) {
            currentTime = System.currentTimeMillis();
            if (currentTime - lastTime < 1000) {
                return;
            } else {
                lastTime = currentTime;
            }
            if (indexFlag) {
                histroyIndex = postion;
            }
            isScorll = false;
            releaseLy();
            LinearLayoutManagerWithScrollTop linearLayoutManager = (LinearLayoutManagerWithScrollTop) rv.getLayoutManager();
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            // With the footer showing, the index is treated as data.size() so that "back" lands on
            // the last sentence.
            if (firstVisibleItemPosition == mAdapter.getItemCount() - 1) {
                postion = data.size();
            }
            int goBack = postion - 1;
            if (goBack >= 0) {
                setItemPosition(goBack);
                if (goBack < data.size() && postion - 1 < mAdapter.getItemCount() - 1) {
                    // `postion` now equals goBack, so the +1 converts it to its list position:
                    // going from sentence 3 to 2 scrolls to list item 3.
                    setRvPosition(postion + 1, 50.0F);
                }
            }
        } else if (viewId == R.id.enChangechNew) {
            // Flips the language toggle, applies it to the adapter and saves it for the next
            // launch.
            isTopBottomPosition();
            isCh = !isCh;
            enChangechNew.setChecked(isCh);
            mAdapter.changeState(isCh);
            SharePreferenceUtils.setBoolean(mContext, Constant.IS_ENCHAN, isCh);
        }
    }

    /**
     * 解析评测结果xml
     */
    private void getXml(String xml) {
        // A parse failure is only printed. No score is stored and indexFlag stays true.
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            InputSource is = new InputSource(new StringReader(xml));
            DefaultHandler handler = new myXml();
            parser.parse(is, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Collects word scores from the evaluator's XML. The sentence element sets zf, each word
     * element with an index and content adds an xmlModle, and endDocument applies the scores like
     * onRecordEnd.
     */
    class myXml extends DefaultHandler {
        @Override
        public void startElement(String uri, String localName, String qName,
                                 Attributes attributes) throws SAXException {
            xmlModle bean = new xmlModle();
            if (localName.equals("read_chapter")) {
                // 章节节点不处理
            } else if (localName.equals("sentence")) {
                if (attributes.getValue("total_score") != null) {
                    if (attributes.getValue("content") != null) {
                        String total_score = attributes.getValue("total_score");
                        // Scales the sentence score by 20 and rounds half up: 4.3 gives 86.5, then
                        // 86.
                        zf = (int) ((Float.parseFloat(total_score) * 20) + 0.5);
                        LogUtils.e("总分==" + zf);
                    }
                }
            } else if (localName.equals("word")) {
                if (attributes.getValue("global_index") != null) {
                    if (attributes.getValue("content") != null) {
                        String content = attributes.getValue("content");
                        String total_score = attributes.getValue("total_score");
                        // A word without a score counts as 0, so it is always coloured.
                        if (total_score == null) {
                            danciscore = 0;
                        } else {
                            danciscore = (int) ((Float.parseFloat(total_score) * 20) + 0.5);
                        }
                        String global_index = attributes.getValue("global_index");
                        bean.setDanCiScore(danciscore);
                        bean.setIndex(global_index);
                        bean.setName(content);
                        xmlList.add(bean);
                    }
                }
            }

        }

        @Override
        public void endDocument() throws SAXException {
            // Unlike onRecordEnd, both maps use the 70 threshold here, and isLast, isClick and
            // auto-advance are left untouched.
            hsmapColor = new HashMap<>();
            Map<String, Integer> qbcolor = new HashMap<>();
            for (int i = 0; i < xmlList.size(); i++) {
                int score = xmlList.get(i).getDanCiScore();
                String index = xmlList.get(i).getName();
                if (score < 70) {
                    index = index.replace("?", "");
                    hsmapColor.put(index.toLowerCase(), getResources().getColor(R.color.ff9b5f));
                }
                String wen = "";
                if (histroyIndex == -1 || histroyIndex == postion) {
                    if (postion >= data.size()) {
                        postion = data.size() - 1;
                    }
                    if (postion < 0) {
                        return;
                    }
                    wen = data.get(postion).getEn();

                } else {
                    wen = data.get(histroyIndex).getEn();
                }
                // 带上句中前后的空格作为着色的键
                String colorKey = index;
                // A word missing from the sentence keeps the bare key.
                if (wen.indexOf(index) >= 0) {
                    String substring = wen.substring(wen.indexOf(index) + index.length(), wen.length());
                    if (substring.length() > 1 && " ".equals(substring.substring(0, 1))) {
                        colorKey = index + " ";
                    }
                    String substring1 = wen.substring(0, wen.indexOf(index));
                    if (substring1.length() > 0 && " ".equals(substring1.substring(substring1.length() - 1, substring1.length()))) {
                        colorKey = " " + colorKey;
                    }
                }

                if (score < 70) {
                    qbcolor.put(colorKey, getResources().getColor(R.color.ff9b5f));
                } else {
                    qbcolor.remove(colorKey);
                }
            }
            if (histroyIndex == -1 || histroyIndex == postion) {
                if (zf < 70) {
                    mSoundPoolUtils.playAnswer_wrong();
                    allColorMap.put(data.get(postion).getEn(), qbcolor);
                } else {
                    mSoundPoolUtils.playAnswer_right();
                    allColorMap.remove(data.get(postion).getEn());
                }
                fenshuMap.put(postion, zf);
                mAdapter.changeState(postion, false, false, true, true, allColorMap, true);

            } else {
                if (zf < 70) {
                    mSoundPoolUtils.playAnswer_wrong();
                    allColorMap.put(data.get(histroyIndex).getEn(), qbcolor);
                } else {
                    mSoundPoolUtils.playAnswer_right();
                    allColorMap.remove(data.get(histroyIndex).getEn());
                }
                fenshuMap.put(histroyIndex, zf);
                histroyIndex = -1;
            }
            indexFlag = false;
            caleAllScore();
        }

    }

    @Override
    public void onDataSuccess(ArrayList<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> arrayList) {
        muLuRetried = false;
        itemData.clear();
        itemData.addAll(arrayList);
        if (arrayList.size() != 0) {
            if (TextUtils.isEmpty(nid)) {
                if (arrayList.get(0).getItemType() == 2) {
                    isCheakPostion++;
                    nid = arrayList.get(isCheakPostion).getData().getNid();
                } else {
                    nid = arrayList.get(isCheakPostion).getData().getNid();
                }

                mPresener.getContentData(bid, nid);
                SharePreferenceUtils.setString(this, "NID", nid);
            } else {
                for (int i = 0; i < arrayList.size(); i++) {
                    String nid2 = arrayList.get(i).getData().getNid();
                    if (TextUtils.equals(nid, nid2)) {
                        if (arrayList.get(i).getItemType() == 2) {
                            isCheakPostion = i + 1;
                            nid = arrayList.get(isCheakPostion).getData().getNid();
                        } else {
                            isCheakPostion = i;
                            nid = arrayList.get(isCheakPostion).getData().getNid();
                        }
                        SharePreferenceUtils.setString(this, "NID", nid);
                    }
                }
            }
            tvTitle.setText(arrayList.get(isCheakPostion).getData().getName());
        }
    }

    @Override
    public void onFailed() {
        if (NetWorkUtil.noteIntent(mContext)) {
            if (!muLuRetried) {
                muLuRetried = true;
                if (TextUtils.isEmpty(nid)) {
                    mPresener.getMuLuData(bid, true);
                } else {
                    mPresener.getMuLuData(bid, false);
                }
            }
        } else {
            ToastUtils.showShort(mContext, "无法连接到网络！");
        }
    }

    @Override
    public void onContentSuccess(final List<TextContentBean> textContentBean, final String realMp3Url) {
        contentRetried = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                isFirst = true;
                count++;
                // Only the first content load also requests the catalogue. Later loads come from
                // catalogue choices.
                if (count == 1) {
                    mPresener.getMuLuData(bid, false);
                }
                if (number != null) {
                    nid = number.getNid();
                }
                data.clear();
                // With diffSens, only sentences matching an entry by text and position are kept.
                // Each kept sentence ends at the next sentence in the full lesson: kept at 3.0 s
                // and followed by 6.4 s gives endTime 6.4, not the next kept start.
                if (diffSens != null && diffSens.size() > 0) {
                    for (int i = 0; i < textContentBean.size(); i++) {
                        TextContentBean textContentBean1 = textContentBean.get(i);
                        for (TextContentBean d : diffSens) {
                            if (TextUtils.equals(d.getEn(), textContentBean1.getEn()) && d.getPosition() == textContentBean1.getPosition()) {
                                if ((i + 1) < textContentBean.size()) {
                                    TextContentBean textContentBean2 = textContentBean.get(i + 1);
                                    textContentBean1.setEndTime(textContentBean2.getTime());

                                }
                                data.add(textContentBean1);
                            }
                        }
                    }
                } else {
                    data.addAll(textContentBean);
                }
                mAdapter.changeState(0, true, false, false, false, null, false);

                // The audio address is looked up as a local file. Without one, playback and
                // seek-bar setup are skipped.
                String pathUrl = "/" + realMp3Url;
                String realPath = FileUtils.checkFilePath(pathUrl, SdCardInfo.getInstance().getSdCardsList());
                isStart = true;
                SpokenLanguageNewActivity.this.realPath = realPath;
                if (!TextUtils.isEmpty(realPath) && isStart) {
                    if (data.size() > 0) {
                        if (isMp3Play()) {
                            if (mediaPlayer == null) {
                                initMediaPlay();
                            }
                            mediaPlayer.Play(realPath);
                        } else {
                            if (vPlayer == null) {
                                initSpeechPlayer();
                            }
                            vPlayer.play(true, textContentBean.get(0).getEn(), 0, 0, bid, nid, "sentence_" + Constants.XX_ZX);
                        }
                    }
                    bfyuyin.setImageResource(R.drawable.fd_fy);
                    // The maximum is size-1, so the progress equals the sentence index. A single
                    // sentence gets a maximum of 1 so the bar still has range.
                    if (data.size() - 1 >= 0)
                        newProgress.setMax(data.size() - 1);
                    if (data.size() == 1) {
                        newProgress.setMax(1);
                    }
                    newProgress.setProgress(0);
                    newProgressnum.setText(postion + 1 + " / " + data.size());
                }
                // Drops the previous lesson's word colours before the list scrolls to the current
                // sentence.
                allColorMap.clear();
                setSaveDate();
            }
        });
    }

    private boolean isMp3Play() {
        return TextUtils.equals("300", vioceStatus);
    }


    /**
     * Fires once when the recording timeout passes. It releases finishing and stops recording as
     * if the learner had tapped stop.
     */
    private class OverTimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isLast = true;
            pauseRecode();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open pay box first. Only when none is showing does it leave the screen.
        if (keyCode == event.KEYCODE_BACK) {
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


    @Override
    public void onContentFailed() {
        if (NetWorkUtil.noteIntent(mContext)) {
            if (!contentRetried) {
                contentRetried = true;
                mPresener.getContentData(bid, nid);
            }
        } else {
            ToastUtils.showShort(mContext, "无法连接到网络！");
        }
    }

    @Override
    public void onContentNext() {
        if (isFirst) {
            if (itemData.size() > 0 && itemData.size() - 1 > isCheakPostion) {
                videoEnd();
            } else {
                isCheakPostion = hisIsCheckPosition;
                ToastUtils.show(mContext, "该课暂无课文", 1);
            }
        } else {
            ToastUtils.show(mContext, "该课暂无课文", 1);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VoiceUtils.getInstance().destroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (vPlayer != null) {
            vPlayer.stopSpeaking();
            vPlayer.releaseSpeaking();
            vPlayer.clearCompleteInterface();
            vPlayer = null;
        }
        isDestroy = true;
        EventBusUtil.sendEvent(new Event<>(6710886, "fuduji"));
        releaseLy();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    private void checkVip() {
        mPresener.isCheckVip();
    }

    public void showVip() {
        // Shows the pay box over the root layout. dismissPay clears the reference so the back key
        // works normally again.
        fu = CustomUtils.getFu(mContext, 0, null);
        UMUtils.postUMEventTime(this, 0, "tan_chu_fu_fei_chuang_kou", UMUtils.getMap(new String[]{"describe"}, new String[]{"英语复读机-付费窗口"}), 0);
        payBoxMenu = PayBoxMenuManager.makeMenu(llAll, "", fu, Constants.PAY_VERSION).show();
        payBoxMenu.setCallback(new PayBoxMenuManager.PayCallback() {
            @Override
            public void dismissPay() {
                payBoxMenu = null;
            }

            @Override
            public void listItemClick(HashMap<String, PayBean.PayxmlBean> payxmlBeanHashMap, ArrayList<String> arrPayType, int potition) {

            }

            @Override
            public void restore() {

            }

            @Override
            public void tipAlert() {

            }
        });
    }

    /**
     * Resets controls before another action: 1 before playing a recording, 2 before recording
     * (also stops the recorded-playback animation), 3 before playing the original, only while
     * recorded playback is on.
     */
    private void touchButtonListening(int index) {
        switch (index) {
            case 1:
                bfyuyin.setImageResource(R.drawable.fd_fy);
                releaseLy();
                break;
            case 2:
                isBfLy = false;
                bfyuyin.setImageResource(R.drawable.fd_fy);
                Drawable drawable = ivLianBo.getDrawable();
                if (drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawable).stop();

                }
                ivLianBo.setImageResource(R.drawable.fd_zfy);
                releaseLy();
                break;
            case 3:
                if (isBfLy) {
                    isBfLy = false;
                    Drawable drawable1 = ivLianBo.getDrawable();
                    if (drawable1 instanceof AnimationDrawable) {
                        ((AnimationDrawable) drawable1).stop();

                    }
                    ivLianBo.setImageResource(R.drawable.fd_zfy);
                    releaseLy();
                    mAdapter.changeState(postion, false, false, true, true, allColorMap, false);

                }
                break;
        }
    }

    /**
     * Debounce timestamp shared by the navigation and play buttons, scroll idle and auto-advance,
     * so a tap also suppresses an auto-advance within 2 s.
     */
    long lastTime = 0, currentTime = 0;

    /**
     * Interrupts and forgets the playback thread. The icon is reset only while its animation is
     * showing.
     */
    private void releaseLy() {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
            Drawable drawable1 = ivLianBo.getDrawable();
            if (drawable1 instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable1).stop();
                ivLianBo.setImageResource(R.drawable.fd_zfy);

            }
        }
    }

    /**
     * Receives playback-thread messages. After destroy, and on an interrupted thread, messages are
     * ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isDestroy) {
                return;
            }
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    // 录音回放结束
                    case 36:
                        if (isInterrupted) {
                            isInterrupted = false;
                            bfyuyin.setImageResource(R.drawable.fd_fy);
                            ivLuYin.setImageResource(R.drawable.fd_ly);
                            releaseLy();
                            return;
                        }
                        // Clearing the thread lets the next recorded or item playback start.
                        mThread = null;
                        if (isBfLy) {
                            if (lyData.size() != 0) {
                                isBfLy = false;
                                Drawable drawable = ivLianBo.getDrawable();
                                if (drawable instanceof AnimationDrawable) {
                                    ((AnimationDrawable) drawable).stop();
                                }
                                ivLianBo.setImageResource(R.drawable.fd_zfy);
                            }

                        } else {
                            isInterrupted = false;
                            bfyuyin.setImageResource(R.drawable.fd_fy);

                        }
                        break;
                }
            }
        }
    };
    private boolean isInterrupted = false;
    /**
     * Index of a sentence whose score is still pending after the learner moved away, or -1 when
     * none is.
     */
    private int histroyIndex = -1;
    /**
     * Set on each content load. onContentNext uses it to tell a failed lesson switch from a failed
     * first load.
     */
    private boolean isFirst = false;

    private boolean isDestroy = false;

    /**
     * MILLISECONDS_PER_INCH is static, so the speed set here stays for later scrolls: 50 for
     * button moves, 10 for placing the list after a load.
     */
    private void setRvPosition(int position, float num) {
        LinearLayoutManagerWithScrollTop layoutManager = (LinearLayoutManagerWithScrollTop) rv.getLayoutManager();
        LinearLayoutManagerWithScrollTop.MILLISECONDS_PER_INCH = num;
        rv.smoothScrollToPosition(position);
    }

    /**
     * Scrolls to the current sentence's list item. When a lesson was picked, it persists its ids
     * and name and shows the name as the title.
     */
    private void setSaveDate() {
        setRvPosition(postion + 1, 10.0F);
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

        }
    }

    /**
     * Steps to the next catalogue lesson, skipping one item-type-2 entry. VIP users load it from
     * sentence 0, and non-VIP users on a lesson marked "0" get the pay box. The resulting index is
     * kept for restoring later.
     */
    private void videoEnd() {
        if (itemData.size() != 0) {
            if (itemData.size() - 1 > isCheakPostion) {
                isCheakPostion = isCheakPostion + 1;
                DirectorItemBean.NavdataBean.ChildBean childBean = itemData.get(isCheakPostion).getData();
                DirectorItemBean.NavdataBean.ChildBean itemType = childBean;
                if (itemType.getItemType() == 2) {
                    isCheakPostion = isCheakPostion + 1;
                    itemType = itemData.get(isCheakPostion).getData();
                }
                number = itemType;
                String next = (itemType).getIs_free();
                if (Constant.IsVip) {
                    postion = 0;
                    mPresener.getContentData(bid, (itemType).getNid());
                } else if (TextUtils.equals(next, "0")) {
                    showVip();
                }
                if (itemData.size() <= isCheakPostion) {
                    isCheakPostion = -1;
                }
                hisIsCheckPosition = isCheakPostion;
            }
        }
    }

    /**
     * Catalogue index restored by onContentNext when a chosen lesson turns out to have no text.
     */
    private int hisIsCheckPosition;
}
