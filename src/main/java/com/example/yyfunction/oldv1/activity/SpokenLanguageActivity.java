/*
 * Runs an English sentence-repeat screen: it loads a lesson's sentences with start times plus one
 * audio file, plays one sentence at a time, records the learner reading the selected sentence and
 * shows the score and low-scoring words. The presenter drives loading: onCreate asks for content,
 * the first content success asks for the outline, and outline and event callbacks settle bid, nid
 * and isCheakPostion before the next content request. Playback, recording and scoring share
 * postion, data, hsmapColor and fenshuMap, and most paths finish by updating the row through
 * mAdapter.changeState. Recordings are saved per sentence as wav files whose sentence indices are
 * kept in lyData, so they can be replayed singly or all in order on a worker thread that reports
 * back through handler.
 */
package com.example.yyfunction.oldv1.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yyfunction.Interface.StartActivityListener;
import com.example.yyfunction.R;
import com.example.yyfunction.activity.TopMuLuActivity;
import com.example.yyfunction.adapter.SpokenLanguageAdapter;
import com.example.yyfunction.base.MvpBaseActivity;
import com.example.yyfunction.bean.BeanSKEngResult;
import com.example.yyfunction.bean.ChooseBookBean;
import com.example.yyfunction.bean.DirectorItemBean;
import com.example.yyfunction.bean.Event;
import com.example.yyfunction.bean.Grade;
import com.example.yyfunction.bean.StickyHeadEntity;
import com.example.yyfunction.bean.TextContentBean;
import com.example.yyfunction.model.xmlModle;
import com.example.yyfunction.oldv1.mvpview.BaseKeWenView;
import com.example.yyfunction.oldv1.presenter.BaseKeWenPresenrer;
import com.example.yyfunction.selfview.CustomDialog;
import com.example.yyfunction.selfview.TextDialogView;
import com.example.yyfunction.utils.Constant;
import com.example.yyfunction.utils.CountDownTimerUtils;
import com.example.yyfunction.utils.NetWorkUtil;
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
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.stkouyu.listener.OnRecordListener;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Opened by router path as well as by intent; callers pass the bid, nid, title, uPotion and
 * gradeList extras read in initView.
 */
@Route(path = "/xxyy/fuduji")
public class SpokenLanguageActivity extends MvpBaseActivity<BaseKeWenView, BaseKeWenPresenrer> implements BaseKeWenView, View.OnClickListener {

    private Context mContext;
    private RecyclerView rv;
    private SpokenLanguageAdapter mAdapter;
    private boolean isanim = true;
    /**
     * Index into data of the sentence being played, recorded or replayed; the timers, recorder
     * callbacks, XML handler and playback handler all read it, so it must be set before any of
     * them fires.
     */
    private int postion = 0;
    private TextView tvTitle;
    private Thread mThread;
    /**
     * PCM bytes of the recording currently being replayed; each replay reloads it from the
     * sentence's wav file.
     */
    private byte[] PCMdata;
    private boolean isPlay = false; // 点击的时候控制录音
    private CountDownTimerUtils countDownTimer;
    /**
     * Hold timer for the record button, separate from countDownTimer so recording and sentence
     * playback can be cancelled independently.
     */
    private CountDownTimerUtils countDownTimers;
    private MediaPlayerUtils mediaPlayer;
    /**
     * Word scores gathered by myXml for the current recording; cleared when a new recording starts
     * and read once in endDocument.
     */
    private List<xmlModle> xmlList;
    private String nid, bid;
    private int isCheakPostion;  //当前选中的课文/回到指定的课文
    private String njStr;
    private SpeechSynthesizerPlayerUtils voicePlayer;
    private BaseKeWenPresenrer mPresener;
    /**
     * One-shot retry flags for the outline and content requests; each is reset when its request
     * succeeds.
     */
    private boolean muLuRetried, contentRetried;
    private int danciscore;

    /**
     * One entry per sentence, in playback order; its start times decide where playback seeks and
     * when it stops.
     */
    private ArrayList<TextContentBean> data = new ArrayList<>();
    private List<DirectorItemBean.NavdataBean> navdata;
    private List<String> nowSdPath;
    private ArrayList<Grade> gradelists;
    private String fu;
    /**
     * Lowercased word mapped to a highlight colour, filled only with words scoring under 50;
     * passed to the adapter to tint the sentence text.
     */
    private HashMap<String, Integer> hsmapColor;
    /**
     * Sentence index mapped to total score; the same map is handed to the adapter in initData, so
     * scores put here show in the list without being passed again.
     */
    private HashMap<Integer, Integer> fenshuMap;
    private String cover;
    private String type;
    /**
     * Holds the most recently created instance; it is set in onCreate and not cleared in this
     * class.
     */
    public static SpokenLanguageActivity instance = null;
    private int bookPostion;
    private String enName;
    /**
     * Outline entries, headers included, kept for the outline screen and for mapping nid to
     * isCheakPostion in onDataSuccess.
     */
    private ArrayList<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> itemData = new ArrayList<>();
    private TextView tvNumber;
    /**
     * Sentence indices that have a recording, each held once; sorted before replaying all of them.
     */
    private ArrayList<Integer> lyData = new ArrayList<>();
    private boolean isBfLy = false;  //判断是否播放录音
    /**
     * Position in lyData of the recording being replayed during a replay-all run.
     */
    private int lyIndex = 0;
    private boolean isStart = true;
    /**
     * Total score of the last recording, on a 0 to 100 scale as scaled by the scorers below.
     */
    private int zf;
    private LinearLayout llAll;
    private DirectorItemBean.NavdataBean navdataBean;
    /**
     * nid and position from before a lesson switch, restored by onContentNext when the new lesson
     * has no text.
     */
    private String odlNid;
    private int hisIsCheckPosition;
    private int isvideo = 0;
    private String is_dc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        CustomUtils.setPadMode(this, R.layout.activity_spoken_language, R.layout.activity_spoken_language_pad);
        instance = this;
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.e7837c5));

        mPresener = new BaseKeWenPresenrer(mContext);
        mPresener.attachView(this);

        // The voice engine is initialised before the record button can be pressed.
        VoiceUtils.getInstance().init();

        initView();
        initData();

        // VIP state and lesson content are requested first; the outline is only requested later,
        // from the first onContentSuccess.
        checkVip();
        mPresener.getContentData(bid, nid);
    }

    /**
     * Wires player status callbacks; status 1 restarts sentence tracking and seeks to the first
     * sentence's start time, while statuses 4 and 9 are ignored.
     */
    private void initmediaPlayer() {
        mediaPlayer = new MediaPlayerUtils();
        mediaPlayer.setStatusChangedListener
                (1,
                        new MediaPlayerUtils.OnStatusChangedListener() {
                            @Override
                            public void onStatusChanged(MediaPlayerUtils player, int what, Object msg) {
                                // A 100000 ms watch then stops playback at the next sentence
                                // boundary; data.get(0) is safe here because Play is only called
                                // from onContentSuccess after data has been filled.
                                startCountDown(100000);
                                float time = data.get(0).getTime();
                                mediaPlayer.playSeekTo((int) (time * 1000));
                            }
                        }).setStatusChangedListener(4,
                new MediaPlayerUtils.OnStatusChangedListener() {
                    @Override
                    public void onStatusChanged(MediaPlayerUtils player, int what, Object extra) {

                    }
                }).setStatusChangedListener(9, new MediaPlayerUtils.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(MediaPlayerUtils player, int what, Object msg) {

            }
        });
    }

    private void initView() {
        bid = getIntent().getStringExtra("bid");
        nid = getIntent().getStringExtra("nid");
        getIntent().getIntExtra("cPotion", 0);
        String title = getIntent().getStringExtra("title");
        // Outline position to open on; onDataSuccess may move it past a header entry.
        isCheakPostion = getIntent().getIntExtra("uPotion", 0);
        gradelists = (ArrayList<Grade>) getIntent().getSerializableExtra("gradeList");
        fenshuMap = new HashMap<>();
        xmlList = new ArrayList<>();

        ImageView iv_spoken_fh = findViewById(R.id.iv_spoken_fh);
        llAll = findViewById(R.id.ll_spoken_laugth);
        rv = findViewById(R.id.rv_spoken);
        ImageView iv_spoken_luyin = findViewById(R.id.iv_spoken_luyin);
        tvTitle = findViewById(R.id.tv_spoken_title);
        tvTitle.setText(title);
        ImageView iv_spoken_ml = findViewById(R.id.iv_spoken_ml);
        ImageView iv_language_jump = findViewById(R.id.iv_language_jump);
        tvNumber = findViewById(R.id.tv_ly_number);
        RelativeLayout rl_ly_bf = findViewById(R.id.rl_ly_bf);

        iv_spoken_fh.setOnClickListener(this);
        iv_language_jump.setOnClickListener(this);
        iv_spoken_ml.setOnClickListener(this);
        rl_ly_bf.setOnClickListener(this);

        initmediaPlayer();

        // Recording runs while the button is held: press starts a 600 ms hold timer, release
        // either rejects a short press or stops the recorder.
        iv_spoken_luyin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Permissions are checked on every touch; if any is missing they are requested and
                // the touch is consumed without recording.
                PermissionHelper mHelper = new PermissionHelper(SpokenLanguageActivity.this);
                if (!mHelper.isAllRequestedPermissionGranted()) {
                    mHelper.applyPermissions();
                    return true;
                }
                int aCase = motionEvent.getAction();
                switch (aCase) {
                    case MotionEvent.ACTION_DOWN:
                        if (data.size() == 0) {
                            ToastUtils.showShort(mContext, "暂无数据");
                        } else {
                            // A sentence without English text cannot be scored, so only a
                            // non-empty one puts the row into recording state and starts the hold
                            // timer; the recorder itself starts when that timer finishes.
                            if (!TextUtils.isEmpty(data.get(postion).getEn())) {
                                mAdapter.changeState(postion, false, false, false, true, hsmapColor, false);
                                startCountDowns();
                                iv_spoken_luyin.setImageDrawable(getResources().getDrawable(R.drawable.tjz_ly2));
                            } else {
                                ToastUtils.showShort(mContext, "请重新录音");
                            }
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        // Release only acts once a hold timer has existed; cancelling it keeps a
                        // short press from ever starting the recorder.
                        if (countDownTimers != null) {
                            if (countDownTimers != null) {
                                countDownTimers.cancel();
                            }
                            // lyTime is the milliseconds left on the 600 ms hold timer at its last
                            // tick, so a release after about 300 ms leaves roughly 300 left, which
                            // is over 100 and counts as too short, while holding past the finish
                            // leaves a small value and stops the recorder.
                            if (lyTime > 100) {
                                mAdapter.changeState(postion, false, false, false, false, hsmapColor, false);
                                CustomDialog.show(SpokenLanguageActivity.this, "录音时间太短");
                            } else {
                                LogUtils.e("录音结束");
                                // Stopping the recorder makes the engine deliver its score to
                                // onRecordEnd or mList.
                                VoiceUtils.getInstance().stop();
                                if (hsmapColor != null) {
                                    hsmapColor.clear();
                                }

                            }
                            iv_spoken_luyin.setImageDrawable(getResources().getDrawable(R.drawable.tjz_ly));
                        }
                        break;
                }
                return true;
            }
        });


        //清除缓存到SD卡内的录音
        String wavPath = FileUtils.checkFilePath("/wav", SdCardInfo.getInstance().getSdCardsList());
        if (!TextUtils.isEmpty(wavPath)) {
            FileUtils.deleteFolderFile(wavPath, true);
        }

        // The listener is set on TextDialogView statically, so the dialog opened by the jump
        // button calls back into this instance.
        TextDialogView.setListener(new StartActivityListener() {
            @Override
            public void startDirActivity() {
                // Any open SpokenTextActivity is finished first so only one copy exists after the
                // switch.
                if (SpokenTextActivity.instance != null) {
                    SpokenTextActivity.instance.finish();
                }
                Intent intent = new Intent(SpokenLanguageActivity.this, SpokenTextActivity.class);
                intent.putExtra("bid", bid);
                intent.putExtra("njStr", njStr);
                intent.putExtra("type", "3");
                intent.putExtra("cover", cover);
                intent.putExtra("nid", nid);
                intent.putExtra("enName", enName);
                intent.putExtra("postionb", bookPostion + "");
                intent.putExtra("postion", isCheakPostion);
                // For non-VIP users the nid extra is replaced by the one this screen was opened
                // with, discarding any lesson chosen since.
                if (!Constants.IsVip) {
                    intent.putExtra("nid", getIntent().getStringExtra("nid"));
                }
                startActivity(intent);
                finish();
            }

            @Override
            public void setOnItemClickListener(DirectorItemBean.NavdataBean.ChildBean childBean, int position) {


            }
        });
    }

    /**
     * Tracks playback of one sentence: every 100 ms it compares the player position with the
     * sentence end and pauses there; t only bounds how long the watch runs.
     */
    private void startCountDown(int t) {
        if (countDownTimer != null) {  //每次开始前先取消上一次的倒计时
            countDownTimer.cancel();
        }
        int zc = postion;
        int size = data.size();
        Log.e("SpokenLanguageActivity", "t===" + t);
        countDownTimer = CountDownTimerUtils.getCountDownTimer();
        countDownTimer.setMillisInFuture(t).setCountDownInterval(100).setTickDelegate(new CountDownTimerUtils.TickDelegate() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Player position and total length in milliseconds, polled on each tick.
                int playCurrentSize = mediaPlayer.getPlayCurrentSize();
                int playSize = mediaPlayer.getPlaySize();
                float time = data.get(postion).getTime();
                //最后一句
                if (postion == data.size() - 1) {
                    time = data.get(postion).getTime();
                    // The last sentence has no next start time, so it stops inside the final
                    // second of the audio: with a 60000 ms file it pauses at 59000 ms or later.
                    if (playCurrentSize >= playSize - 1000) {
                        countDownTimer.cancel();
                        mediaPlayer.Pause();
                        // isPlay means this sentence has been recorded since it was selected, so
                        // the row keeps its score colours; otherwise colours are dropped.
                        if (isPlay) {
                            mAdapter.changeState(postion, false, false, true, true, hsmapColor, false);
                        } else {
                            mAdapter.changeState(postion, false, false, true, false, null, false);
                        }
                    }

                } else {
                    // Example: if the next sentence starts at 6.0 s, playback pauses once the
                    // position reaches 6000 ms.
                    if (playCurrentSize >= (data.get(postion + 1).getTime() * 1000)) {  //当前音乐大于句子时间就停止播放
                        countDownTimer.cancel();
                        mediaPlayer.Pause();
                        if (isPlay) {
                            mAdapter.changeState(postion, false, false, true, true, hsmapColor, false);
                        } else {
                            mAdapter.changeState(postion, false, false, true, false, null, false);
                        }
                    }

                }
                LogUtils.e("playCurrentSize==" + playCurrentSize);
                LogUtils.e("句子时间==" + time * 1000);
                LogUtils.e("句子时间=2=" + playSize);

            }

        }).setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {
            @Override
            public void onFinish() {
                // Fallback when the boundary was not reached before t ran out: playback is paused
                // anyway and the row is reset the same way.
                LogUtils.e("倒计时结束==");
                //播放完毕后暂停播放
                mediaPlayer.Pause();
                if (isPlay) {
                    mAdapter.changeState(postion, false, false, true, true, hsmapColor, false);
                } else {
                    mAdapter.changeState(postion, false, false, true, false, null, false);
                }

            }
        }).start();

    }

    /**
     * Hold timer of 600 ms ticking every 50 ms; a release before it finishes never starts the
     * recorder, and its ticks feed lyTime for the release check.
     */
    private void startCountDowns() {  //录音的时候判断是否大于500毫秒
        if (countDownTimers != null) {
            countDownTimers.cancel();
        }
        countDownTimers = CountDownTimerUtils.getCountDownTimer();
        countDownTimers.setMillisInFuture(600).setCountDownInterval(50).setTickDelegate(new CountDownTimerUtils.TickDelegate() {
            @Override
            public void onTick(long millisUntilFinished) {  //记录剩余毫秒数
                // Remaining milliseconds, read by the touch handler on release.
                lyTime = millisUntilFinished;
            }
        }).setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {
            @Override
            public void onFinish() {
                LogUtils.e("结束==");
                // Word scores from the previous recording are dropped so endDocument only sees
                // this one.
                xmlList.clear();
                // Marks the sentence as recorded so later playback callbacks keep its highlight.
                isPlay = true;
                mediaPlayer.Pause();
                if (hsmapColor != null) {
                    hsmapColor.clear();
                }
                String en = data.get(postion).getEn();
                mAdapter.changeState(postion, false, false, false, true, hsmapColor, false);
                String path = FileUtils.checkFilePath("/", SdCardInfo.getInstance().getSdCardsList());
                // One file per sentence, for example wav/3.wav for sentence 3; recording the same
                // sentence again overwrites it, and replay reads the same name.
                String wavFile = path + "wav/" + postion + ".wav";
                // Constant.SCORE picks the evaluation mode passed to the engine.
                String mode = TextUtils.equals("1", Constant.SCORE) ? "read_sentence" : "sent.eval";
                // Both listeners are passed, so a score arrives either as JSON in onRecordEnd or
                // as XML through mList.
                VoiceUtils.getInstance().start(en, mode, wavFile, mList, onRecordListener, "wav");
            }
        }).start();

    }

    OnRecordListener onRecordListener = new OnRecordListener() {
        @Override
        public void onRecordStart() {

        }

        @Override
        public void onRecording(int volume, int duration) {
        }

        @Override
        public void onRecordEnd(String result) {
            // Removes any earlier entry for this sentence before appending, so with lyData holding
            // [0, 3] a second take of sentence 0 yields [3, 0] and the counter still shows 2.
            for (int i = 0; i < lyData.size(); i++) {
                if (lyData.get(i) == postion) {
                    lyData.remove(i);
                }
            }
            lyData.add(postion);
            if (lyData.size() != 0) {
                tvNumber.setVisibility(View.VISIBLE);
                tvNumber.setText(String.valueOf(lyData.size()));
            }

            // The JSON result gives per-word overall scores and a sentence overall score.
            BeanSKEngResult beanSKEngResult = GsonUtils.parseJsonToBean(result, BeanSKEngResult.class);
            List<BeanSKEngResult.ResultBean.WordsBean> words = beanSKEngResult.getResult().getWords();
            hsmapColor = new HashMap<>();
            for (BeanSKEngResult.ResultBean.WordsBean wordsBean : words) {
                int overall = wordsBean.getScores().getOverall();
                String word = wordsBean.getWord();
                // Words under 50 are stored lowercased so the adapter can match them regardless of
                // case; a word scoring exactly 50 is not marked.
                if (wordsBean.getScores().getOverall() < 50) {
                    LogUtils.e("单词==" + word + "===分数==" + overall);
                    hsmapColor.put(word.toLowerCase(), getResources().getColor(R.color.fe5a00));
                }
            }
            zf = beanSKEngResult.getResult().getOverall();
            LogUtils.e("=变色=" + hsmapColor.toString());
            // Storing the score under the sentence index lets the adapter show it on that row; the
            // last changeState flag marks the sentence as scored.
            fenshuMap.put(postion, zf);
            //标记这一句得分
            mAdapter.changeState(postion, false, false, true, true, hsmapColor, true);
        }


    };
    /**
     * XML scoring path: only the final result is used, and it gets the same lyData bookkeeping as
     * onRecordEnd before being parsed.
     */
    EvaluatorListener mList = new EvaluatorListener() {
        @Override
        public void onVolumeChanged(int i, byte[] bytes) {

        }

        @Override
        public void onBeginOfSpeech() {
            LogUtils.e("===开始说话====");
        }

        @Override
        public void onEndOfSpeech() {
            LogUtils.e("===结束说话====");
        }

        @Override
        public void onResult(EvaluatorResult evaluatorResult, boolean isLast) {
            // Intermediate results are ignored; only the last one carries the complete score.
            if (isLast) {
                for (int i = 0; i < lyData.size(); i++) {
                    if (lyData.get(i) == postion) {
                        lyData.remove(i);
                    }
                }
                lyData.add(postion);
                if (lyData.size() != 0) {
                    tvNumber.setVisibility(View.VISIBLE);
                    tvNumber.setText(String.valueOf(lyData.size()));
                }
                String xmlResult = "" + evaluatorResult.getResultString();

                LogUtils.e("===xmlResult====" + xmlResult);
                getXml(xmlResult);
            }

        }

        @Override
        public void onError(SpeechError speechError) {
            LogUtils.e("===speechError====" + speechError.toString());
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    /**
     * Milliseconds left on the hold timer at its last tick; starts at 0 and keeps its value
     * between presses.
     */
    private long lyTime = 0;

    /**
     * Parses the XML result with myXml; a parse error is printed and swallowed, in which case
     * endDocument is not reached and the row's score and colours are not updated.
     */
    private void getXml(String xml) {
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            parser.parse(new InputSource(new StringReader(xml)), new myXml());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * SAX handler that collects word scores and the sentence total during parsing and applies them
     * to the row when the document ends.
     */
    class myXml extends DefaultHandler {
        @Override
        public void endDocument() throws SAXException {
            // A fresh map is built so highlights from the previous recording never mix with this
            // one.
            hsmapColor = new HashMap<>();
            for (int i = 0; i < xmlList.size(); i++) {
                int danCiScore = xmlList.get(i).getDanCiScore();
                String name = xmlList.get(i).getName();
                LogUtils.e("单词==" + name + "===分数==" + danCiScore);
                if (danCiScore < 50) {  //单词分数小于50标记变色
                    hsmapColor.put(name.toLowerCase(), getResources().getColor(R.color.fe5a00));
                }
            }
            LogUtils.e("=变色=" + hsmapColor.toString());

            // zf was set from the sentence element while parsing, so the stored score matches this
            // result.
            fenshuMap.put(postion, zf);
            //标记这一句得分
            mAdapter.changeState(postion, false, false, true, true, hsmapColor, true);
        }

        /**
         * Matches elements by localName; a new model object is made for every element but only
         * word elements add it to xmlList.
         */
        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            xmlModle model;
            model = new xmlModle();
            if (localName.equals("read_chapter")) {
                if (attributes.getValue("content") != null) {
                    //章节节点不处理
                }
            } else if (localName.equals("sentence")) {
                if (attributes.getValue("total_score") != null) {
                    if (attributes.getValue("content") != null) {
                        String zf = attributes.getValue("total_score");
                        float zf1 = Float.parseFloat(zf);
                        // total_score is multiplied by 20 and rounded half up by adding 0.5 before
                        // truncating: 4.38 gives 87.6 + 0.5 = 88.1, stored as 88.
                        SpokenLanguageActivity.this.zf = (int) (zf1 * 20 + 0.5);
                        LogUtils.e("总分==" + SpokenLanguageActivity.this.zf);
                    }
                }
            } else if (localName.equals("word")) {

                if (attributes.getValue("global_index") != null) {
                    if (attributes.getValue("content") != null) {
                        String name = attributes.getValue("content");
                        String score = attributes.getValue("total_score");
                        // A word without total_score counts as 0, so it is always highlighted.
                        if (score == null) {
                            danciscore = 0;
                        } else {
                            float floatscore = Float.parseFloat(score);
                            // Same scaling as the sentence total: 2.47 gives 49.4 + 0.5 = 49.9,
                            // stored as 49, which is under 50 and marked.
                            int score1 = (int) (floatscore * 20 + 0.5);
                            danciscore = score1;
                        }
                        String index = attributes.getValue("global_index");
                        model.setDanCiScore(danciscore);
                        model.setIndex(index);
                        model.setName(name);
                        xmlList.add(model);

                    }
                }


            }
        }
    }

    /**
     * Builds the list with a header and footer view and wires row taps to sentence playback and
     * child taps to title playback or recording replay.
     */
    private void initData() {
        if (CustomUtils.isPad(this)) {
            // The pad layout is chosen by CustomUtils.isPad; both variants share data and
            // fenshuMap with this activity.
            mAdapter = new SpokenLanguageAdapter(R.layout.xu_spoken_itemview_pad, data, this, fenshuMap);
        } else {
            mAdapter = new SpokenLanguageAdapter(R.layout.xu_spoken_itemview, data, SpokenLanguageActivity.this, fenshuMap);
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        View headView = View.inflate(SpokenLanguageActivity.this, R.layout.spoken_heard_view, null);
        View footView = View.inflate(SpokenLanguageActivity.this, R.layout.spoken_foot_view, null);
        mAdapter.addHeaderView(headView);
        mAdapter.setFooterView(footView);
        rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int po) {
                // Stops any recording replay so its handler message does not change row state
                // while the original audio plays.
                if (mThread != null) {
                    mThread.interrupt();
                    mThread = null;
                }
                Log.e("ssssss_playSeekTo", "父View响应了事件");

                TextContentBean textContentBean = data.get(po);

                String textContent = textContentBean.getEn();
                float v1 = textContentBean.getTime();
                int t = 0;
                // Resumes and seeks to the sentence start; startCountDown then pauses it at the
                // sentence end.
                mediaPlayer.Resume();
                mediaPlayer.playSeekTo((int) (v1 * 1000));
                //如果不是最后一个就获取下一句的时间戳
                int i = po + 1;
                if (i < data.size()) {
                    // Duration is the gap to the next sentence: starts at 2.5 s and 6.0 s give t =
                    // 3500 ms.
                    t = (int) ((data.get(i).getTime() - v1) * 1000);
                } else {
                    // The last sentence gets 10000 ms; the tick check usually stops it earlier
                    // near the end of the audio.
                    t = 10000;
                }
                startCountDown(t);
                isBfLy = false;
                // Choosing another sentence drops the recorded flag, so the old sentence's
                // highlights are not carried over.
                if (postion != po) {
                    isPlay = false;
                }
                if (isPlay) { //录音播放第二次点击还是播放原音
                    mAdapter.changeState(po, false, false, true, false, hsmapColor, false);
                } else {
                    if (hsmapColor != null) {
                        hsmapColor.clear();
                    }
                    mAdapter.changeState(po, true, false, false, false, null, false);
                }
                // postion is updated last so the calls above compare against the previously
                // selected sentence.
                postion = po;
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // Tapping the title does the same as tapping the row, with different flags passed
                // to changeState.
                if (viewId == R.id.tv_spoken_title) {

                    if (mThread != null) {
                        mThread.interrupt();
                        mThread = null;
                    }
                    TextContentBean textContentBean = data.get(position);
                    String textContent = textContentBean.getEn();
                    float v1 = textContentBean.getTime();
                    int t = 0;
                    mediaPlayer.Resume();
                    mediaPlayer.playSeekTo((int) (v1 * 1000));
                    //如果不是最后一个就获取下一句的时间戳
                    int i = position + 1;
                    if (i < data.size()) {
                        t = (int) ((data.get(i).getTime() - v1) * 1000);
                    } else {
                        t = 10000;
                    }
                    startCountDown(t);
                    isBfLy = false;
                    if (postion != position) {
                        isPlay = false;
                    }
                    if (isPlay) { //录音播放第二次点击还是播放原音
                        mAdapter.changeState(position, true, false, true, true, hsmapColor, false);
                    } else {
                        if (hsmapColor != null) {
                            hsmapColor.clear();
                        }
                        mAdapter.changeState(position, true, false, false, false, null, false);
                    }
                    postion = position;

                } else if (viewId == R.id.ll_spoken_yuyin) {
                    isBfLy = false;
                    mediaPlayer.Pause();
                    mAdapter.changeState(position, false, isanim, true, true, hsmapColor, false);
                    PCMdata = XmlUtils.getPCMData(FileUtils.checkFilePath("/", SdCardInfo.getInstance().getSdCardsList()) + "wav/" + position + ".wav");
                    // Nothing plays if the file gave no data or a replay thread is already
                    // running; the handler clears mThread when playback ends.
                    if (PCMdata != null && mThread == null) {
                        mThread = new Thread(new MyThread(PCMdata, handler));
                        mThread.start();
                    }

                    isanim = true;
                    postion = position;
                }
            }

        });

    }

    /**
     * Request codes 14, 15 and 16 always refresh VIP state and close the pay box; 17 does so only
     * when the returned HuifuST extra is 1; 18 only closes the box on result 41.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 14) {
            SharePreferenceUtils.setString(SpokenLanguageActivity.this, "isweek", "0");
            checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 16) {
            SharePreferenceUtils.setString(SpokenLanguageActivity.this, "isweek", "0");
            checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 15) {
            SharePreferenceUtils.setString(SpokenLanguageActivity.this, "isweek", "0");
            checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 17) {
            // The try guards against a null result intent for request 17, in which case nothing
            // happens.
            try {
                int ResultCode = data.getIntExtra("HuifuST", -1);
                if (ResultCode == 1) {
                    SharePreferenceUtils.setString(SpokenLanguageActivity.this, "isweek", "0");
                    checkVip();
                    setPayBoxMenuDismiss();
                }
            } catch (Exception e) {

            }
        } else if (requestCode == 18) {
            if (resultCode == 41) {
                setPayBoxMenuDismiss();
            }
        }
    }

    /**
     * Clearing payBoxMenu also makes the back key leave the screen normally again.
     */
    private void setPayBoxMenuDismiss() {
        if (payBoxMenu != null) {
            payBoxMenu.dismiss();
            payBoxMenu = null;
        }
    }

    /**
     * Receives the message with what == 36 when a replay finishes; in replay-all mode it starts
     * the next recording, otherwise it restores the row.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted() && msg.what == 36) {
                // The finished thread is dropped first so the next replay is allowed to start.
                mThread = null;
                if (isBfLy) {
                    if (lyData.size() == 0) {

                    } else {
                        // Advances through lyData and stops after the last entry: with [0, 2, 3],
                        // replays run 0, 2, 3 and the fourth message ends the run.
                        lyIndex++;
                        if (lyIndex > lyData.size() - 1) {
                            return;
                        }
                        Integer id = lyData.get(lyIndex);
                        PCMdata = XmlUtils.getPCMData(FileUtils.checkFilePath("/", SdCardInfo.getInstance().getSdCardsList()) + "wav/" + id + ".wav");
                        if (PCMdata != null && mThread == null) {
                            mThread = new Thread(new MyThread(PCMdata, handler));
                            mThread.start();
                        }
                    }
                } else {
                    // A single replay has ended, so the current row goes back to its scored state
                    // with its highlights.
                    mAdapter.changeState(postion, false, false, true, true, hsmapColor, false);
                }

            }
        }
    };

    /**
     * 处理接收到的事件
     */
    @Override
    protected void receiveEvent(Event m) {
        super.receiveEvent(m);
        switch (m.getCode()) {
            // Resets scores and the list, then reloads the outline for the new book.
            case 1118481:  //选择切换课本
                fenshuMap.clear();
                mAdapter.changeState(0, true, false, false, false, null, false);
                ChooseBookBean bookBean = (ChooseBookBean) m.getData();
                // A book with status "300" closes this screen instead of loading.
                if ("300".equals(bookBean.getScstatu())) {
                    finish();
                    return;
                }

                bid = bookBean.getBid();
                isCheakPostion = 0;
                njStr = bookBean.getTitleName();
                type = bookBean.getType();
                cover = bookBean.getCover();
                enName = bookBean.geteName();
                bookPostion = bookBean.getPositionb();
                isCheakPostion = 0;
                // An empty nid makes onDataSuccess take the lesson at isCheakPostion, here 0, and
                // request its content.
                nid = "";
                mPresener.getMuLuData(bid, true);
                break;
            case 5662294:  //获取数据
                fenshuMap.clear();
                mAdapter.changeState(0, true, false, false, false, null, false);
                DirectorItemBean.NavdataBean.ChildBean childBean = (DirectorItemBean.NavdataBean.ChildBean) m.getData();
                int potion = m.getPotion();
                // Type 2 outline entries are not lessons and are ignored.
                if (childBean.getItemType() == 2) {
                    return;
                }
                String is_free = childBean.getIs_free();
                // The current position, and for VIP users the nid, are saved so onContentNext can
                // restore them if the chosen lesson has no text.
                hisIsCheckPosition = isCheakPostion;
                // VIP users load the chosen lesson and persist it as the last opened one.
                if (Constant.IsVip) {
                    odlNid = nid;
                    nid = childBean.getNid();
                    String name = childBean.getName();
                    tvTitle.setText(name);
                    isCheakPostion = potion;
                    mPresener.getContentData(bid, nid);
                    SharePreferenceUtils.setString(SpokenLanguageActivity.this, "NID", nid);
                    SharePreferenceUtils.setString(SpokenLanguageActivity.this, "BID", bid);
                    SharePreferenceUtils.setString(mContext, "bid0", bid);
                    SharePreferenceUtils.setString(mContext, "nid0", nid);
                    SharePreferenceUtils.setString(mContext, "pid0", childBean.getPid());
                    SharePreferenceUtils.setString(mContext, "unitTitle0", name);
                } else {
                    // Non-VIP users get the pay box only for lessons whose is_free is "0"; other
                    // lessons do nothing.
                    if (TextUtils.equals(is_free, "0")) {
                        showVip();
                        isCheakPostion = 0;
                    }
                }
                break;
            // Opens a book chooser by class name within this package, picking the variant from
            // Constant.XX_ZX.
            case 6710870:
                ComponentName name;
                if (TextUtils.equals("0", Constant.XX_ZX)) {
                    name = new ComponentName(getApplication().getPackageName(), "com.example.xxviedo.activity.ChooseBookActivity");
                } else {
                    name = new ComponentName(getApplication().getPackageName(), "com.example.xxviedo.activity.ZXChooseBookActivity");
                }

                Intent intent = new Intent();
                intent.putExtra("xueke", 0);
                intent.putExtra("gradeList", gradelists);
                intent.setComponent(name);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Leaving the screen pauses audio and stops the sentence watch; isStart is cleared here.
     */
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
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_spoken_fh) {
            finish();
        } else if (viewId == R.id.iv_spoken_ml) {
            // The outline screen opens only once outline data has loaded, with an entry animation
            // for pad or phone.
            if (itemData.size() != 0) {
                Intent intent = new Intent(this, TopMuLuActivity.class);
                intent.putExtra("enName", enName);
                intent.putExtra("list", itemData);
                intent.putExtra("isViep", Constant.IsVip);
                intent.putExtra("isdc", 0);
                intent.putExtra("njStr", njStr);
                intent.putExtra("url", cover);
                intent.putExtra("postion", isCheakPostion);
                startActivity(intent);
                if (CustomUtils.isPad(this)) {
                    overridePendingTransition(R.anim.actionsheet_dialog_in_pad, 0);
                } else {
                    overridePendingTransition(R.anim.actionsheet_dialog_in, 0);
                }
            }
        } else if (viewId == R.id.rl_ly_bf) {
            // Replay-all mode makes the handler chain recordings one after another.
            isBfLy = true;
            // Sorting plays recordings in sentence order: [3, 0, 2] becomes [0, 2, 3].
            Collections.sort(lyData);
            if (lyData.size() == 0) {

            } else {
                lyIndex = 0;
                Integer id = lyData.get(lyIndex);
                PCMdata = XmlUtils.getPCMData(FileUtils.checkFilePath("/", SdCardInfo.getInstance().getSdCardsList()) + "wav/" + id + ".wav");
                if (PCMdata != null && mThread == null) {
                    mThread = new Thread(new MyThread(PCMdata, handler));
                    mThread.start();
                }
            }

        } else if (viewId == R.id.iv_language_jump) {
            // Playback, the sentence watch and any replay are all stopped before the jump dialog
            // opens.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            mediaPlayer.Pause();
            if (mThread != null) {
                mThread.interrupt();
                mThread = null;
            }
            TextDialogView.showDialog(this, 2);
        }
    }

    /**
     * Stores the outline and maps the current nid to isCheakPostion, moving from a header entry
     * (type 2) to the entry after it and taking that entry's nid and is_dc.
     */
    @Override
    public void onDataSuccess(ArrayList<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> stickyRecyAdapter) {
        muLuRetried = false;
        itemData.clear();
        itemData.addAll(stickyRecyAdapter);
        if (stickyRecyAdapter.size() != 0) {
            if (TextUtils.isEmpty(nid)) {
                // With no nid yet, the entry at isCheakPostion is used; if the first entry is a
                // header the index is moved one forward, so position 0 becomes 1.
                if (stickyRecyAdapter.get(0).getItemType() == 2) {
                    isCheakPostion = isCheakPostion + 1;
                    nid = stickyRecyAdapter.get(isCheakPostion).getData().getNid();
                    is_dc = stickyRecyAdapter.get(isCheakPostion).getData().getIs_dc();
                } else {
                    nid = stickyRecyAdapter.get(isCheakPostion).getData().getNid();
                    is_dc = stickyRecyAdapter.get(isCheakPostion).getData().getIs_dc();
                }
                // Content is requested here because no content was tied to a lesson yet.
                mPresener.getContentData(bid, nid);
                SharePreferenceUtils.setString(SpokenLanguageActivity.this, "NID", nid);
            } else {
                // With a known nid, the matching entry gives the position; if none matches,
                // isCheakPostion keeps its previous value.
                for (int i = 0; i < stickyRecyAdapter.size(); i++) {
                    String nid1 = stickyRecyAdapter.get(i).getData().getNid();
                    if (TextUtils.equals(nid, nid1)) {
                        if (stickyRecyAdapter.get(i).getItemType() == 2) {
                            isCheakPostion = i + 1;
                            nid = stickyRecyAdapter.get(isCheakPostion).getData().getNid();
                            is_dc = stickyRecyAdapter.get(isCheakPostion).getData().getIs_dc();
                        } else {
                            isCheakPostion = i;
                            nid = stickyRecyAdapter.get(isCheakPostion).getData().getNid();
                            is_dc = stickyRecyAdapter.get(isCheakPostion).getData().getIs_dc();
                        }
                        SharePreferenceUtils.setString(SpokenLanguageActivity.this, "NID", nid);
                    }
                }
            }

            // The title follows whichever entry was settled on.
            String name = stickyRecyAdapter.get(isCheakPostion).getData().getName();
            tvTitle.setText(name);
        }
    }

    /**
     * Outline load failed.
     */
    @Override
    public void onFailed() {
        if (NetWorkUtil.noteIntent(mContext) && !muLuRetried) {
            muLuRetried = true;
            // Retries the outline once, only when the network check passes; whether nid is empty
            // is passed on.
            if (TextUtils.isEmpty(nid)) {
                mPresener.getMuLuData(bid, true);
            } else {
                mPresener.getMuLuData(bid, false);
            }
        }
    }

    /**
     * Fills data with the new lesson, resets the selection to sentence 0 and starts the lesson
     * audio if the file is found on a storage card.
     */
    @Override
    public void onContentSuccess(List<ArrayList<TextContentBean>> textContent, String path) {
        contentRetried = false;
        // The outline is requested only after the first content success; later lessons reuse the
        // loaded outline.
        count++;
        if (count == 1) {
            mPresener.getMuLuData(bid, false);
        }

        data.clear();
        postion = 0;
        // Only the first bean of each group is kept, giving one entry per sentence.
        for (int i = 0; i < textContent.size(); i++) {
            TextContentBean textContentBean = textContent.get(i).get(0);
            data.add(textContentBean);
        }

        mAdapter.changeState(0, true, false, false, false, null, false);
        String oldPath = "/" + path;
        String checkFilePath = FileUtils.checkFilePath(oldPath, SdCardInfo.getInstance().getSdCardsList());
        // isStart is set just before the check, so only the file path decides whether audio
        // starts.
        isStart = true;
        if (!TextUtils.isEmpty(checkFilePath) && isStart) {
            mediaPlayer.Play(checkFilePath);
        }
    }

    /**
     * Back closes an open pay box instead of leaving the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (payBoxMenu != null) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                setPayBoxMenuDismiss();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public void onContentFailed() {
        // Retries content once when the network check passes; otherwise only a toast is shown.
        if (NetWorkUtil.noteIntent(mContext)) {
            if (!contentRetried) {
                contentRetried = true;
                mPresener.getContentData(bid, nid);
            }
        } else {
            ToastUtils.showShort(mContext, "无法连接到网络！");
        }
    }

    /**
     * The chosen lesson has no text, so the previous nid and position are restored.
     */
    @Override
    public void onContentNext() {
        nid = odlNid;
        isCheakPostion = hisIsCheckPosition;
        ToastUtils.show(mContext, "该课暂无课文", 1);
    }

    /**
     * Releases the player and speech synthesiser and stops the sentence watch.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (voicePlayer != null) {
            voicePlayer.releaseSpeaking();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void checkVip() {
        mPresener.isCheckVip();
    }

    /**
     * Shows the pay box anchored to llAll and logs the display event; dismissPay clears the
     * reference so the back key behaves normally again.
     */
    public void showVip() {
        fu = CustomUtils.getFu(mContext, 0, null);
        UMUtils.postUMEventTime(this, 0, "tan_chu_fu_fei_chuang_kou", UMUtils.getMap(new String[]{"describe"}, new String[]{"英语复读机-付费窗口"}), 0);
        payBoxMenu = PayBoxMenuManager.makeMenu(llAll, "", fu, Constants.PAY_VERSION).show();
        payBoxMenu.setCallback(new PayBoxMenuManager.PayCallback() {
            @Override
            public void listItemClick(HashMap<String, PayBean.PayxmlBean> payAliHash, ArrayList<String> arrList, int position) {
            }

            @Override
            public void tipAlert() {
            }

            @Override
            public void restore() {
            }

            @Override
            public void dismissPay() {
                payBoxMenu = null;
            }
        });
    }

    /**
     * Number of content successes, used so only the first one requests the outline.
     */
    private int count = 0;


}
