/*
 * Runs a timed dictation session in which each word is voiced in turn, from a fetched recording or
 * by speech synthesis, while the learner types it, draws it on a pad, or writes on paper.
 * HandlerLoop moves the adapter's checked position and starts playback: message 0 advances, 1
 * replays and 2 goes back. Playback callbacks count repeats up to bfNumber, then HandlerProgress
 * fills the seek bar over tbfTime seconds and posts the next advance, and TimeHandler polls clip
 * progress to stop Chinese audio at a word boundary. These pieces share count, listWords, the
 * position and the handler fields, and stop one another by removing messages and replacing
 * handlers. After the last word the answers go to a result screen, with handwriting passed first
 * through RecognizeService.
 */
package svnt.com.commonexercise.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.Base64Utils;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.utils.speechsynthesis.SpeechSynthesizerPlayerUtils;
import com.iflytek.cloud.SpeechError;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import svnt.com.commonexercise.R;
import svnt.com.commonexercise.adapter.DictationWordsHorizontalAdapter;
import com.pridero.library2019.adapter.BaseRecyclerAdapter;
import svnt.com.commonexercise.base.CusBaseActivity;
import svnt.com.commonexercise.bean.EvenDataBean;
import svnt.com.commonexercise.bean.MenuBean;
import svnt.com.commonexercise.bean.SdataBean;
import svnt.com.commonexercise.utils.Constants;
import svnt.com.commonexercise.utils.CustomViewUtils;
import svnt.com.commonexercise.utils.DataRequestUtil;
import svnt.com.commonexercise.utils.MediaPlayUtils;
import svnt.com.commonexercise.utils.PopupWindowFunction;
import svnt.com.commonexercise.utils.loading.LoadingUtil;
import svnt.com.commonexercise.utils.orc.RecognizeService;
import svnt.com.commonexercise.widget.ChinesePathView;
import svnt.com.commonexercise.widget.DialogDictationSetView;

/**
 * 手机模式
 */
public class DictationPhoneActivity extends CusBaseActivity implements PopupWindowFunction.ControlBasicClickListener, PopupWindowFunction.SwitchClickListener, PopupWindowFunction.StartModeSwitchClickListener, BaseRecyclerAdapter.OnItemClickListener<SdataBean> {

    /**
     * 每个词的听写间隔  默认 6000 毫秒
     */
    private int dictationGap = 6000;
    /**
     * recycler view
     */
    private RecyclerView recyclerView;
    /**
     * 手写板
     */
    private ChinesePathView chinesePathView;
    /**
     * 单词
     */
    private List<SdataBean> listWords;
    /**
     * Passed to the data and download requests, the speech player and the menu screen, and
     * replaced when a menu event arrives.
     */
    private String bid;
    /**
     * Ids matched against each entry's getNid() in getData to choose which word lists are
     * collected; compared by toString() when a menu event arrives.
     */
    private ArrayList<String> nids;
    /**
     * Ids of entries whose getChineseData() is added in getData; only used when the dictation type
     * is Chinese.
     */
    private ArrayList<String> wordsNid;
    private String title;
    /**
     * Elapsed time is wrapped in a Date and printed as minutes:seconds, e.g. 125000 ms gives
     * 02:05; only the minute and second fields are printed, so hours are not shown.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss", Locale.CHINA);
    boolean isFlag = false;
    /**
     * Error-review mode from the intent: it hides the word-list button and lets TimeHandler also
     * stop a clip at the current word's end time.
     */
    boolean isError = false;
    boolean isMenu = false;
    /**
     * False means the intent's word list is not used and getDataAndPlay fetches words instead;
     * initData also clears it when no list was passed.
     */
    boolean isGetData = true;
    /**
     * Seconds HandlerProgress waits after the last repeat before advancing; overwritten in
     * initWidget from preferences (default 5) and by the settings dialog.
     */
    private int tbfTime = 8;
    /**
     * How many times each word is voiced before the countdown to the next word starts.
     */
    private int bfNumber = 1;
    /**
     * Shuffle flag; changing it in the settings dialog either shuffles the adapter list or
     * restores the order kept in odlWords.
     */
    private boolean strSun = false;
    /**
     * When false, HandlerProgress stops on its first tick, so no word is advanced automatically
     * and the learner must press next.
     */
    private boolean istimelimit = false;
    /**
     * Which text of an English word is spoken: "中文" selects getCh(), anything else getEn(); "英文"
     * also selects the English voice in speechSpeek.
     */
    private String strEnCh = "英文";


    /**
     * The word list in its unshuffled order, filled before any shuffle, so turning shuffle off can
     * restore it.
     */
    private List<SdataBean> odlWords = new ArrayList<>();
    /**
     * Times the current word has been voiced so far; reset to 0 on every move and by
     * HandlerProgress, and compared with bfNumber by each completion callback.
     */
    private int count = 0;
    /**
     * 控制状态正在播放
     **/
    private boolean playing = true;
    /**
     * 默认手机听写
     */
    private boolean dictationModePaper = false;
    /**
     * When true, the first window focus starts the session at once in the stored mode instead of
     * showing the mode-choice popup.
     */
    private boolean isMain = false;

    /**
     * Makes onWindowFocusChanged start the session only on the first focus, not on every later
     * focus change.
     */
    private boolean isFirstLoading = true;
    private boolean isPad = false;

    /**
     * Last keyboard state seen by the layout listener; null until the first layout, so the first
     * pass always sets the answer-area layout.
     */
    private Boolean keyboardOpened;
    /**
     * 软键盘切换布局顶部华东距离
     **/
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = () -> {
        boolean isOpened = isKeyboardShown(this.rootView);
        // Only a change of the keyboard state moves the answer area: setting the layout params
        // requests another layout, which runs this listener again.
        if (keyboardOpened != null && keyboardOpened == isOpened) {
            return;
        }
        keyboardOpened = isOpened;
        // Phone layout: with the keyboard open the answer row loses its vertical centring and gets
        // a 5 dp top margin; when closed it is centred again with no margin.
        if (!isPad) {
            if (isOpened) {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) this.enLayoutBottom.getLayoutParams();
                params1.removeRule(RelativeLayout.CENTER_VERTICAL);
                params1.topMargin = UIUtils.dip2px(mContext, 5);
                this.enLayoutBottom.setLayoutParams(params1);
            } else {
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) this.enLayoutBottom.getLayoutParams();
                params2.addRule(RelativeLayout.CENTER_VERTICAL);
                params2.topMargin = 0;
                this.enLayoutBottom.setLayoutParams(params2);
            }
        }
        // Pad layout in English mode: the 80 dp top padding is removed while the keyboard is up
        // and restored when it closes.
        if (isPad && TextUtils.equals(Constants.DictationType, "english")) {
            if (isOpened) {
                this.enLayoutBottomPad.setPadding(0, 0, 0, 0);
            } else {
                this.enLayoutBottomPad.setPadding(0, UIUtils.dip2px(mContext, 80), 0, 0);
            }
        }

    };
    /**
     * These handlers are built when the activity object is created, on the main thread, so their
     * messages run on the main looper; stop paths later null or replace them.
     */
    private HandlerProgress handlerProgress = new HandlerProgress();
    private TimeHandler timehandler = new TimeHandler();
    /**
     * Receives the outcome of downloadWordData, which is given this handler; what 4 and what 5
     * choose between playing the result and falling back to speech.
     */
    private Handler downLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            switch (msg.what) {
                case 4://下载成功回调
                    // A message arriving after finish is dropped, so no sound or new screen starts
                    // from a closing activity.
                    if (DictationPhoneActivity.this.isFinishing() || DictationPhoneActivity.this.isDestroyed()) {
                        return;
                    }
                    if (TextUtils.equals(Constants.DictationType, "english")) {
                        // fid was set by HandlerLoop for the current word; the clip path is looked
                        // up across the SD card list before playing.
                        String fileName1 = FileUtils.checkFilePath("/resources/" + fid + ".mp3", SdCardInfo.getInstance().getSdCardsList());
                        // A position already past the list means the session is over, so the
                        // result screen opens instead of playing.
                        if (adapter.getCheckPosition() < listWords.size()) {
                            MediaPlayUtils.getInstance().play(fileName1);
                        } else {
                            startDictationCompleteDisPlay();
                        }
                    } else {
                        if (adapter.getCheckPosition() < listWords.size()) {
                            yuwenViocePlay();
                        } else {
                            imgOrc();
                        }
                    }


                    break;
                case 5:  // 下载失败回调
                    if (DictationPhoneActivity.this.isFinishing() || DictationPhoneActivity.this.isDestroyed()) {
                        return;
                    }
                    // The failure path speaks the word's text through speech synthesis, so the
                    // session keeps moving without the recording.
                    if (adapter.getCheckPosition() < listWords.size()) {
                        if (TextUtils.equals(Constants.DictationType, "english")) {
                            speechSpeek(listWords.get(adapter.getCheckPosition()).getEn());
                        } else {
                            speechSpeek(listWords.get(adapter.getCheckPosition()).getKw());
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Set when playback of a list starts; the result screens receive the time elapsed since then.
     */
    private long startTime;
    private String fid;
    private EditText editText;
    private RelativeLayout enLayoutBottom;
    private LinearLayout enLayoutBottomPad;
    private SpeechSynthesizerPlayerUtils playerUtils;
    private DictationWordsHorizontalAdapter adapter;
    private HandlerLoop handlerLoop;
    private RelativeLayout chineseTxWordLayout;
    /**
     * Preference read per dictation type, default "300"; when it equals "200", HandlerLoop always
     * uses speech synthesis instead of a recording.
     */
    private String videoStatus;

    @Override
    protected int getContentView() {
        return R.layout.activity_dictation_phone;
    }

    @Override
    protected int getContentPadView() {
        return R.layout.activity_dictation_phone_pad;
    }

    /**
     * The menu screen is opened with request code 1002; on its return the current word is replayed
     * from the start with message 1 and the clock restarts.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clears the flag set when the menu opened, so leaving the app afterwards shows the pause
        // popup again.
        isMenu = false;
        if (chinesePathView != null) {
            chinesePathView.clear();
        }
        if (requestCode == 1002) {
            if (handlerLoop != null) {
                handlerLoop.removeCallbacksAndMessages(null);
            }
            adapter.getSeekBar().setProgress(0);
            adapter.playing();
            handlerLoop = new HandlerLoop();
            handlerLoop.sendEmptyMessageDelayed(1, 10);
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs only on the first focus, because the view sizes and the popup anchor need the
        // window to be attached.
        if (!isFirstLoading || isFinishing() || isDestroyed()) {
            return;
        }
        isFirstLoading = false;
        if (isMain) {
            getDataAndPlay();
            if (dictationModePaper) {
                paper();
            } else {
                phone();
            }
        } else {
            // The popup's choices reach paper() or phone(), each of which loads the words and
            // starts playing.
            PopupWindowFunction.getInstance().showPopupWindowStartSwitchModeInCenter(findViewById(R.id.linear_all));
        }

    }

    @Override
    protected void initWidget() {
        LinearLayout linearLayout = findViewById(R.id.linear_all);
        isPad = CustomUtils.isPad(this);
        if (!isPad) {
            // Removes itself so it runs once, after the first layout. For example, 1080 x 1920
            // gives a ratio of 1.78, which hides the settings hint, while 1080 x 2340 (2.17) keeps
            // it.
            linearLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    linearLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    float width = linearLayout.getWidth();
                    float height = linearLayout.getHeight();
                    if (height / width <= 1.8f) {//再矮一点
                        findViewById(R.id.rl_setting_hint).setVisibility(View.GONE);//隐藏设置条
                    }

                }
            });
        }
        // Static flag that is true while this screen exists; onDestroy sets it back to false.
        isFinish = true;
        EventBus.getDefault().register(this);
        if (null != intent) {
            ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("title"));
            ((TextView) findViewById(R.id.tv_head_title)).setText(intent.getStringExtra("title"));

            listWords = intent.getParcelableArrayListExtra("words_01");

            if (listWords != null) {
                ((TextView) findViewById(R.id.tv_submit)).setText(listWords.size() + "个词汇");
            }

            bid = intent.getStringExtra("bid");
            nids = intent.getStringArrayListExtra("nid");
            wordsNid = intent.getStringArrayListExtra("wordNid");
            title = intent.getStringExtra("title");
            isError = intent.getBooleanExtra("isError", false);
            if (isError) {
                findViewById(R.id.iv_open_list).setVisibility(View.GONE);
            }
            isGetData = intent.getBooleanExtra("isGetData", true);

            // Timing comes from preferences rather than the intent; the defaults are 5 seconds and
            // one play per word.
            tbfTime = SharePreferenceUtils.getInt(this, DialogDictationSetView.PLAY_SECOND, 5);
            bfNumber = SharePreferenceUtils.getInt(this, DialogDictationSetView.PLAY_NUMBER_OF_TIME, 1);
            dictationModePaper = intent.getBooleanExtra("isPaper", false);
            strEnCh = intent.getStringExtra("strEnCh");
            strSun = intent.getBooleanExtra("strSun", false);
            istimelimit = intent.getBooleanExtra("istimelimit", false);
            if (istimelimit) {
                ((TextView) findViewById(R.id.tv_setting_message)).setText("每词播放" + bfNumber + "次，间隔 " + tbfTime + "秒");
            } else {
                ((TextView) findViewById(R.id.tv_setting_message)).setText("自动播放下一词已关闭");
            }
            odlWords = intent.getParcelableArrayListExtra("odlWords");

            isMain = intent.getBooleanExtra("isMain", false);

            // The intent may omit the original-order list, so an empty one is used to keep later
            // addAll and setData calls from failing.
            if (odlWords == null) {
                odlWords = new ArrayList<>();
            }
        }

        findViewById(R.id.iv_back).setOnClickListener(view -> onBackPressed());

        recyclerView = findViewById(R.id.recycler_view);
        initEditText();
        initMediaPlayer();
        initMachinePronunciationPlayer();// 初始化语音在线播放器

        // The settings dialog was closed without confirming, so the current word is replayed from
        // the start with message 1.
        DialogDictationSetView.setCloseListener((playSecond, playNumber, language, shuffle, timeLimit) -> {
            count = 0;
            handlerLoop = new HandlerLoop();
            if (adapter.getSeekBar() != null) {
                adapter.getSeekBar().setProgress(0);
            }
            playing = true;
            adapter.playing();
            ((ImageView) findViewById(R.id.iv_play)).setImageResource(R.drawable.tx_media_pause);
            handlerLoop.sendEmptyMessageDelayed(1, 50);
            if (chinesePathView != null) {
                chinesePathView.clear();
            }
        });
        // The settings dialog was confirmed: timing, voice, shuffle and auto-advance are applied,
        // then playback restarts.
        DialogDictationSetView.setListener((sprReadInt, sprCountInt, select, strsun, timelimit) -> {
            // Computed before strSun is overwritten below; it is true only when the shuffle
            // setting changed.
            boolean updata = strsun != strSun;
            tbfTime = sprReadInt;
            bfNumber = sprCountInt;
            if (timelimit) {
                ((TextView) findViewById(R.id.tv_setting_message)).setText("每词播放" + bfNumber + "次，间隔 " + tbfTime + "秒");
            } else {
                ((TextView) findViewById(R.id.tv_setting_message)).setText("自动播放下一词已关闭");
            }
            strSun = strsun;

            istimelimit = timelimit;

            // A new voice language needs the synthesizer released and set up again; strEnCh must
            // still hold the old value here, so it is updated afterwards.
            if (!TextUtils.equals(strEnCh, select)) {
                if (playerUtils != null) {
                    playerUtils.releaseSpeaking();
                }
                initMachinePronunciationPlayer();
            }
            playing = true;
            ((ImageView) findViewById(R.id.iv_play)).setImageResource(R.drawable.tx_media_pause);
            strEnCh = select;
            count = 0;
            // When shuffle was toggled, the position goes back to -1 and message 0 advances to the
            // first word of the reordered or restored list; otherwise message 1 replays the
            // current word.
            if (updata) {
                adapter.setCheckPosition(-1);
                if (strSun) {
                    Collections.shuffle(adapter.getListData());
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.getListData().clear();
                    listWords.clear();
                    listWords.addAll(odlWords);

                    adapter.setData(odlWords);
                }
                adapter.playing();
                handlerLoop = new HandlerLoop();
                handlerLoop.sendEmptyMessageDelayed(0, 50);
            } else {
                handlerLoop = new HandlerLoop();
                if (adapter.getSeekBar() != null) {
                    adapter.getSeekBar().setProgress(0);
                }
                adapter.playing();
                handlerLoop.sendEmptyMessageDelayed(1, 50);
            }

            if (chinesePathView != null) {
                chinesePathView.clear();
            }
        });
        PopupWindowFunction.getInstance().initPopupWindowInCenter(this, this);
        PopupWindowFunction.getInstance().initPopupWindowSwitch(this, this);
        // Switching modes stops playback first; the popup's choices call paperRestart or
        // phoneRestart, which start the list over.
        findViewById(R.id.tv_switch).setOnClickListener(view -> {
            if (null != adapter) {
                adapter.stopPlayingAnimation();
                closeHandler();
                PopupWindowFunction.getInstance().showPopupWindowSwitch(findViewById(R.id.linear_all), dictationModePaper);
            }
        });
        PopupWindowFunction.getInstance().initPopupWindowStartSwitchMode(this, this);
        findViewById(R.id.rl_next).setOnClickListener(view -> {
            mediaPlayerNext();
        });
        findViewById(R.id.rl_previous).setOnClickListener(view -> {
            mediaPlayerPrevious();
        });
        findViewById(R.id.rl_play).setOnClickListener(view -> {
            mediaPlayerPlayOrPause();
        });

        if (TextUtils.equals("english", Constants.DictationType)) {
            videoStatus = SharePreferenceUtils.getString(this, "voice_statu0", "300");
        } else {
            videoStatus = SharePreferenceUtils.getString(this, "voice_statu1", "300");
        }

    }

    @Override
    protected void initData() {
        Log.d("test", "-------initData----------");
        adapter = new DictationWordsHorizontalAdapter(this);
        adapter.setOnItemClickListener(this);
        // With no list from the intent, four empty placeholder beans fill the word strip and
        // isGetData is cleared, so getDataAndPlay fetches the real words.
        if (listWords == null) {
            listWords = new ArrayList<>();
            listWords.add(new SdataBean());
            listWords.add(new SdataBean());
            listWords.add(new SdataBean());
            listWords.add(new SdataBean());
            isGetData = false;
        }
        if (TextUtils.equals("english", Constants.DictationType)) {
            findViewById(R.id.chinesePathView).setVisibility(View.GONE);
            // English phone mode shows the text field; it only gets focus and the keyboard here
            // when the session starts without the mode popup.
            if (!dictationModePaper) {
                findViewById(R.id.iv_edit_bg).setVisibility(View.VISIBLE);
                editText.setVisibility(View.VISIBLE);
                if (isMain) {
                    editText.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            } else {
                goneOrVisibilityProgress2(true);
            }

        } else {
            // Only Chinese mode looks up the pad views, so chinesePathView stays null in English
            // mode and every use of it is null-checked.
            chinesePathView = findViewById(R.id.chinesePathView);
            chineseTxWordLayout = findViewById(R.id.chineseTxWordLayout);
        }


        adapter.setData(listWords);
        recyclerView.setAdapter(adapter);
        // Position -1 means no word has been played yet; the first message 0 moves it to 0.
        adapter.setCheckPosition(-1);

        // Skip button: before the last word it acts like mediaPlayerNext; on the last word it ends
        // the session.
        findViewById(R.id.nowriteGo).setOnClickListener(view -> {
            if (adapter.getCheckPosition() < listWords.size() - 1) {
                count = 0;
                MediaPlayUtils.getInstance().pause();
                playerUtils.pauseSpeaking();
                adapter.stopPlayingAnimation();
                if (null != handlerProgress) {
                    handlerProgress.removeCallbacksAndMessages(null);
                    handlerProgress = new HandlerProgress();
                }
                adapter.getSeekBar().setVisibility(View.INVISIBLE);
                adapter.getSeekBar().setProgress(0);
                if (null != handlerLoop) {
                    handlerLoop.sendEmptyMessage(0);
                }
            } else {
                if (null != handlerProgress) {
                    handlerProgress.removeCallbacksAndMessages(null);
                    handlerProgress = new HandlerProgress();
                }
                if (null != handlerLoop) {
                    handlerLoop.removeCallbacksAndMessages(null);
                    handlerLoop = new HandlerLoop();
                }
                // Matches what HandlerLoop does when message 0 runs past the end: the position is
                // moved beyond the list, the final answer is saved, and the result screen for the
                // current mode opens.
                adapter.setCheckPosition(adapter.getCheckPosition() + 1);
                saveAnswer();
                if (dictationModePaper) {
                    startCompleteActivity();
                } else {
                    if (TextUtils.equals("english", Constants.DictationType)) {
                        startDictationCompleteDisPlay();
                    } else {
                        imgOrc();
                    }

                }
            }
        });
        findViewById(R.id.iv_setting).setOnClickListener(view -> {
            stopHear();
            DialogDictationSetView.showDialog(this, tbfTime, bfNumber, strEnCh, strSun, istimelimit);
        });
        // isMenu keeps onUserLeaveHint from treating the menu screen as leaving the app; the
        // result returns through onActivityResult with request code 1002.
        findViewById(R.id.iv_open_list).setOnClickListener(view -> {
            isMenu = true;
            stopHear();
            Intent intent = new Intent(this, MenuActivity.class);
            intent.putExtra("nid", nids);
            intent.putExtra("bid", bid);
            intent.putExtra("wordNid", wordsNid);
            intent.putExtra("isMuLu", false);
            startActivityForResult(intent, 1002);
        });
        findViewById(R.id.linear_setting).setOnClickListener(view -> {
            stopHear();
            DialogDictationSetView.showDialog(this, tbfTime, bfNumber, strEnCh, strSun, istimelimit);
        });

    }

    private void getDataAndPlay() {
        if (null == listWords) {
            listWords = new ArrayList<>();
        }
        // A usable non-empty list starts at once: message 0 from position -1 advances to the first
        // word after 10 ms. Any other case fetches the words instead.
        if (listWords.size() != 0 && isGetData) {
            if (null != handlerLoop) {
                handlerLoop.removeCallbacksAndMessages(null);
            }
            handlerLoop = new HandlerLoop();
            handlerLoop.sendEmptyMessageDelayed(0, 10);
            startTime = System.currentTimeMillis();
        } else {
            listWords.clear();
            getData();
        }
    }

    // 获取数据
    private void getData() {

        // Builds a fresh list from the JSON returned by getOssDictationData: the word data of each
        // entry whose id is in nids, plus, for Chinese, the Chinese data of entries in wordsNid.
        // With empty JSON or no entries nothing starts playing.
        listWords = new ArrayList<>();
        if (adapter.getDictationList() != null) {
            adapter.getDictationList().clear();
        }

        String jsonString = DataRequestUtil.getOssDictationData(bid, new Handler());
        if (!TextUtils.isEmpty(jsonString)) {
            adapter.getListData().clear();
            MenuBean menuBean = JSON.parseObject(jsonString, MenuBean.class);
            if (null != menuBean && menuBean.getData() != null && menuBean.getData().size() > 0) {
                if (nids.size() > 0) {
                    for (MenuBean.NavdataBean item : menuBean.getData()) {
                        if (nids.contains(item.getNid()) && item.getWordData() != null) {
                            listWords.addAll(item.getWordData());
                        }
                    }
                }
                //如果是语文的话需要用拼音分类筛选数据
                if (TextUtils.equals("chinese", Constants.DictationType)) {
                    if (wordsNid.size() > 0) {
                        for (MenuBean.NavdataBean item : menuBean.getData()) {
                            if (wordsNid.contains(item.getNid()) && item.getChineseData() != null) {
                                listWords.addAll(item.getChineseData());
                            }
                        }
                    }
                }

                adapter.setCheckPosition(-1);
                adapter.setData(listWords);
                // The unshuffled order is copied before any shuffle, so turning shuffle off can
                // restore it.
                odlWords.clear();
                odlWords.addAll(adapter.getListData());
                if (strSun) {
                    Collections.shuffle(adapter.getListData());
                    adapter.notifyDataSetChanged();
                }
                if (null != handlerLoop) {
                    handlerLoop.removeCallbacksAndMessages(null);
                }
                // Any pending loop message is removed first, so an earlier advance cannot run on
                // the new list.
                handlerLoop = new HandlerLoop();
                handlerLoop.sendEmptyMessageDelayed(0, 10);
                startTime = System.currentTimeMillis();
                ((TextView) findViewById(R.id.tv_progress)).setText("1/" + listWords.size());
                ((TextView) findViewById(R.id.tv_progress2)).setText("1/" + listWords.size());

                ((TextView) findViewById(R.id.tv_submit)).setText(listWords.size() + "个词汇");
            }

        }

    }


    private void initEditText() {

        editText = findViewById(R.id.edit_id);
        enLayoutBottom = findViewById(R.id.enLayoutBottom);
        if (isPad) {
            enLayoutBottomPad = findViewById(R.id.enLayoutBottomPad);
        }
        editText.setInputType(EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        // The keyboard's Next key advances like the next button, and on the last word only shows a
        // toast; returning true marks the action as handled.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_NEXT:
                    if (adapter.getCheckPosition() < listWords.size() - 1) {
                        mediaPlayerNext();
                    } else {
                        Toast.makeText(DictationPhoneActivity.this, "已经是最后", Toast.LENGTH_SHORT).show();
                    }
                    if (timehandler != null) {
                        timehandler.removeCallbacksAndMessages(null);
                        timehandler = new TimeHandler();
                    }
                    break;
            }
            return true;
        });
        // Keyboard tracking is only needed for the English text field, whose layout it moves.
        if (TextUtils.equals("english", Constants.DictationType)) {
            setListenerToRootView();
        }
    }

    View rootView;

    private void setListenerToRootView() {
        rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * The keyboard counts as shown when the visible window bottom sits more than 100 dp above the
     * root view's bottom; with density 3 that is 300 px.
     */
    private boolean isKeyboardShown(View rootView) {
        final int SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD = 100;

        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);

        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;

        return heightDiff > SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD * dm.density;
    }

    //机器发音相关   ------------------------------------------------------------------------------------------------
    private void initMachinePronunciationPlayer() {
        playerUtils = SpeechSynthesizerPlayerUtils.getInstance(this);
        playerUtils.setVoiceInterface(new SpeechSynthesizerPlayerUtils.VoiceCompleteInterface() {
            @Override
            public void spokenBegrn() {

            }

            @Override
            public void progress(int i, int i1, int i2) {

            }

            // Speech finished once. After bfNumber plays, it starts the countdown after 200 ms or,
            // when the position is past the end, opens the result screen. Otherwise it waits a
            // second and speaks the same text again.
            @Override
            public void Complete(SpeechError speechError) {
                PopupWindowFunction.wordPlayed = true;
                count++;
                if (count >= bfNumber) {
                    adapter.stopPlayingAnimation();
                    if (adapter.getCheckPosition() < listWords.size()) {
                        if (null == handlerProgress) {
                            handlerProgress = new HandlerProgress();
                        }
                        handlerProgress.sendEmptyMessageDelayed(0, 200);
                    } else {
                        if (dictationModePaper) {
                            startCompleteActivity();
                        } else {
                            if (TextUtils.equals("english", Constants.DictationType)) {
                                startDictationCompleteDisPlay();
                            } else {
                                imgOrc();
                            }
                        }
                    }
                } else {
                    try {
                        // Blocks the calling thread for one second between repeats of the same
                        // word.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                    }
                    // A position past the end is pulled back to the last word before listWords is
                    // indexed.
                    if (adapter.getCheckPosition() >= listWords.size()) {
                        adapter.setCheckPosition(listWords.size() - 1);
                    }
                    if (TextUtils.equals("chinese", Constants.DictationType)) {
                        speechSpeek(listWords.get(adapter.getCheckPosition()).getKw());
                    } else {
                        if (TextUtils.equals("中文", strEnCh)) {
                            speechSpeek(listWords.get(adapter.getCheckPosition()).getCh());
                        } else {
                            speechSpeek(listWords.get(adapter.getCheckPosition()).getEn());
                        }
                    }

                }

            }

            @Override
            public void paused(View view) {

            }
        });
    }

    /**
     * Marks the word as not yet played until Complete sets the flag again.
     */
    private void speechSpeek(String str) {
        PopupWindowFunction.wordPlayed = false;
        // The Base64 form of the text, with '/' removed, goes to the player with bid, the repeat
        // count and a language tag. English text gets one voice; Chinese text and English words
        // spoken in Chinese get the other.
        String encode = Base64Utils.getBase64(str).replace("/", "");
        if (TextUtils.equals("english", Constants.DictationType)) {
            if (TextUtils.equals("英文", strEnCh)) {
                playerUtils.setVoiceName("catherine");
                playerUtils.play(true, str, 0, count, bid, encode, "word_en");
            } else {
                playerUtils.setVoiceName("vixy");
                playerUtils.play(true, str, 0, count, bid, encode, "word_ch");
            }
        } else {
            playerUtils.setVoiceName("vixy");
            playerUtils.play(true, str, 0, count, bid, encode, "chinese");
        }
    }

    /**
     * 词汇发音初始化
     */
    private void initMediaPlayer() {
        MediaPlayUtils.getInstance().initSet();

        MediaPlayUtils.getInstance().setCurrentStatus(1);
        // On status 4 the same repeat rule as speech completion applies: count up to bfNumber,
        // then start the countdown at once; otherwise wait one second and play again, through
        // yuwenViocePlay for Chinese or by fetching the English clip again.
        MediaPlayUtils.getInstance().setStatusChangedListener(4, (mediaPlayUtils, state, extra) -> {
            count++;
            if (count >= bfNumber) {
                // Resets the player's progress and status before the countdown starts.
                MediaPlayUtils.getInstance().setCurrentProgress(0);
                MediaPlayUtils.getInstance().setCurrentStatus(1);
                if (null != adapter) {
                    adapter.stopPlayingAnimation();
                }

                if (null == handlerProgress) {
                    handlerProgress = new HandlerProgress();
                }
                handlerProgress.sendEmptyMessage(0);

            } else {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                }
                if (TextUtils.equals("chinese", Constants.DictationType)) {
                    yuwenViocePlay();
                } else {
                    DataRequestUtil.downloadWordData(fid, downLoadHandler, handlerProgress, handlerLoop, true);
                }
            }
        });

    }

    @Override
    public void mediaPlayerNext() {
        // Stops the current audio and countdown, hides the seek bar and posts message 0 to
        // advance. On the last word it clicks the skip button, which ends the session.
        if (adapter.getCheckPosition() < listWords.size() - 1) {
            count = 0;
            MediaPlayUtils.getInstance().pause();
            playerUtils.pauseSpeaking();
            adapter.stopPlayingAnimation();
            if (null != handlerProgress) {
                handlerProgress.removeCallbacksAndMessages(null);
                // Removing the messages and replacing the handler discards any countdown tick
                // already queued.
                handlerProgress = new HandlerProgress();
            }
            adapter.getSeekBar().setVisibility(View.INVISIBLE);
            adapter.getSeekBar().setProgress(0);
            if (null != handlerLoop) {
                handlerLoop.sendEmptyMessage(0);
            }
        } else {
            findViewById(R.id.nowriteGo).performClick();
        }

    }

    @Override
    public void mediaPlayerPrevious() {
        // Works only from the second word on; message 2 moves back one word and clears the pad
        // instead of saving an answer.
        if (adapter.getCheckPosition() > 0) {
            count = 0;
            MediaPlayUtils.getInstance().pause();
            playerUtils.pauseSpeaking();
            adapter.stopPlayingAnimation();
            if (null != handlerProgress) {
                handlerProgress.removeCallbacksAndMessages(null);
                handlerProgress = new HandlerProgress();
            }
            adapter.getSeekBar().setVisibility(View.INVISIBLE);
            adapter.getSeekBar().setProgress(0);
            if (null != handlerLoop) {
                handlerLoop.sendEmptyMessage(2);
            }
        }

    }

    @Override
    public void mediaPlayerPlayOrPause() {
        if (playing) {
            stopHear();
        } else {
            continuePlay();
        }
    }


    @Override
    public void close() {
        finish();
    }

    @Override
    public void continuePlay() {
        // English mode puts the cursor back in the answer field and asks for the keyboard 100 ms
        // later.
        if ("english".equals(Constants.DictationType)) {
            editText.postDelayed(() -> {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }, 100);
        }
        playing = true;
        ((ImageView) findViewById(R.id.iv_play)).setImageResource(R.drawable.tx_media_pause);
        // New handlers replace the ones stopHear nulled; message 1 replays the current word from
        // its start rather than resuming mid-clip.
        handlerProgress = new HandlerProgress();
        timehandler = new TimeHandler();
        handlerLoop = new HandlerLoop();
        if (null != adapter && adapter.getSeekBar() != null) {
            adapter.getSeekBar().setProgress(0);
        }
        adapter.playing();
        if (chinesePathView != null) {
            chinesePathView.clear();
        }
        handlerLoop.sendEmptyMessageDelayed(1, 50);

    }

    @Override
    public void restart() {
        if ("english".equals(Constants.DictationType)) {
            editText.postDelayed(() -> {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }, 100);
        }
        // Same setup as continuePlay but from position -1, so message 0 advances to the first word
        // and the list starts over.
        adapter.setCheckPosition(-1);
        handlerProgress = new HandlerProgress();
        timehandler = new TimeHandler();
        handlerLoop = new HandlerLoop();
        if (chinesePathView != null) {
            chinesePathView.clear();
        }
        playing = true;
        ((ImageView) findViewById(R.id.iv_play)).setImageResource(R.drawable.tx_media_pause);
        handlerLoop.sendEmptyMessageDelayed(0, 50);

    }

    // 停止听写
    private void stopHear() {
        // Pauses everything. handlerLoop and handlerProgress are left null, so null-checked posts
        // elsewhere do nothing until continuePlay, restart or another path creates new ones.
        playing = false;
        ((ImageView) findViewById(R.id.iv_play)).setImageResource(R.drawable.tx_media_play);
        MediaPlayUtils.getInstance().pause();
        playerUtils.pauseSpeaking();
        adapter.stopPlayingAnimation();
        if (timehandler != null) {
            timehandler.removeCallbacksAndMessages(null);
            timehandler = new TimeHandler();
        }
        if (null != handlerLoop) {
            handlerLoop.removeCallbacksAndMessages(null);
            handlerLoop = null;
        }
        if (null != handlerProgress) {
            handlerProgress.removeCallbacksAndMessages(null);
            handlerProgress = null;
        }
    }

    @Override
    public void onItemClick(int position, SdataBean item) {
        // Only a tap on the word being dictated does anything: its repeat count resets and it is
        // replayed after 500 ms.
        if (position == adapter.getCheckPosition()) {
            count = 0;
            closeHandler();
            adapter.getSeekBar().setProgress(0);
            adapter.playing();
            handlerLoop = new HandlerLoop();
            handlerLoop.sendEmptyMessageDelayed(1, 500);
        }

    }

    @Override
    public void continuePlayCurrent() {
        continuePlay();
    }

    @Override
    public void paperRestart(View view) {
        // Switching to paper mid-session hides the skip button and, for English, the text field,
        // then starts the list over.
        dictationModePaper = true;
        findViewById(R.id.nowriteGo).setVisibility(View.GONE);
        if (TextUtils.equals(Constants.DictationType, "english")) {
            findViewById(R.id.iv_edit_bg).setVisibility(View.GONE);
            findViewById(R.id.edit_id).setVisibility(View.GONE);
        }
        goneOrVisibilityProgress2(true);
        restart();

    }

    @Override
    public void phoneRestart(View view) {
        // Switching to phone mid-session shows the skip button and, for English, the text field
        // again, then starts the list over.
        dictationModePaper = false;
        findViewById(R.id.nowriteGo).setVisibility(View.VISIBLE);
        if (TextUtils.equals(Constants.DictationType, "english")) {
            findViewById(R.id.iv_edit_bg).setVisibility(View.VISIBLE);
            findViewById(R.id.edit_id).setVisibility(View.VISIBLE);
        }
        goneOrVisibilityProgress2(false);
        restart();

    }

    @Override
    public void paper() {

        // First mode choice: it makes the same view changes as paperRestart, but the words are
        // loaded and started through getDataAndPlay.
        dictationModePaper = true;
        findViewById(R.id.nowriteGo).setVisibility(View.GONE);
        if (TextUtils.equals(Constants.DictationType, "english")) {
            findViewById(R.id.iv_edit_bg).setVisibility(View.GONE);
            findViewById(R.id.edit_id).setVisibility(View.GONE);
        }
        goneOrVisibilityProgress2(true);
        getDataAndPlay();
    }

    @Override
    public void phone() {
        // First mode choice for phone writing; English mode also focuses the answer field and
        // requests the keyboard after 100 ms.
        dictationModePaper = false;
        findViewById(R.id.nowriteGo).setVisibility(View.VISIBLE);
        if (TextUtils.equals(Constants.DictationType, "english")) {
            findViewById(R.id.iv_edit_bg).setVisibility(View.VISIBLE);
            findViewById(R.id.edit_id).setVisibility(View.VISIBLE);
        }
        goneOrVisibilityProgress2(false);
        getDataAndPlay();

        //英文
        if ("english".equals(Constants.DictationType)) {
            editText.postDelayed(() -> {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }, 100);
        }
    }

    /**
     * 显示或隐藏查看按钮和进度条2
     *
     * @param isPaper
     */
    private void goneOrVisibilityProgress2(boolean isPaper) {
        // Paper mode shows the paper panel and the second progress label; phone mode shows the
        // first label instead.
        if (isPaper) {
            ((TextView) findViewById(R.id.tv_switch)).setText("我想写到手机上");
            findViewById(R.id.rl_paper).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_progress2).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_progress).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.tv_switch)).setText("我想写在纸上");
            findViewById(R.id.rl_paper).setVisibility(View.GONE);
            findViewById(R.id.tv_progress2).setVisibility(View.GONE);
            findViewById(R.id.tv_progress).setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设置 写字板大小
     */
    private void setPathViewSize() {
        // Chooses the answer area from the length of the current Chinese word: a one-character
        // word shows the single-character pad; a two-character word hides it, shows
        // chineseTxWordLayout, hides the mode switch and forces the phone-mode labels. Position -1
        // is read as 0, and an empty list counts as length 1.
        int currentPosition = adapter.getCheckPosition();
        if (currentPosition == -1) {
            currentPosition = 0;
        }
        int length;
        if (listWords.size() == 0) {
            length = 1;
        } else {
            length = listWords.get(currentPosition).getKw().length();
        }
        if (length <= 1) {
            chinesePathView.setVisibility(View.VISIBLE);
            chineseTxWordLayout.setVisibility(View.GONE);
            chinesePathView.setBackgroundResource(R.drawable.tx_painting_one);
            findViewById(R.id.tv_switch).setVisibility(View.VISIBLE);
            goneOrVisibilityProgress2(dictationModePaper);
        } else {
            chinesePathView.setVisibility(View.GONE);
            chineseTxWordLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_switch).setVisibility(View.GONE);
            findViewById(R.id.rl_paper).setVisibility(View.GONE);
            goneOrVisibilityProgress2(false);
        }
    }


    /**
     * Stores an answer through adapter.setDictationWord. English takes the typed text and clears
     * the field. Chinese saves the visible pad as a PNG named by the current time under
     * image_phonetx and stores its path, or stores an empty string when the pad is hidden.
     */
    private void saveAnswer() {
        if (TextUtils.equals("english", Constants.DictationType)) {
            adapter.setDictationWord(editText.getText().toString());
            editText.setText("");
        } else {
            if (null != chinesePathView && chinesePathView.getVisibility() == View.VISIBLE) {
                List sdCardsList = SdCardInfo.getInstance().sdCardsList;
                // The directory is created when checkFilePath finds none.
                if (TextUtils.isEmpty(FileUtils.checkFilePath("image_phonetx", sdCardsList))) {
                    FileUtils.createFile("image_phonetx");
                }
                String fileName1 = System.currentTimeMillis() + ".png";
                FileUtils.createFile(FileUtils.checkFilePath("image_phonetx", sdCardsList) + "/" + fileName1);
                String path = FileUtils.checkFilePath("image_phonetx", sdCardsList) + "/" + fileName1;
                try {
                    chinesePathView.save(path, false, 30);
                } catch (IOException e) {
                    // A failed save is only logged; the path is still stored as the answer.
                    e.printStackTrace();
                }
                adapter.setDictationWord(path);
                chinesePathView.clear();
            } else {
                adapter.setDictationWord("");
            }


        }
    }

    /**
     * Requests the current Chinese word's audio, and does nothing before the first word or one
     * past the end. The handlers passed along are the ones that report progress, timing and
     * download outcome.
     */
    private void yuwenViocePlay() {
        if (adapter == null) {
            return;
        }
        if (adapter.getCheckPosition() == adapter.getListData().size()) {
            return;
        }
        if (adapter.getCheckPosition() < 0) {
            return;
        }

        float tempTime = 0;//使用服务器返回的时间数据
        if (adapter.getCheckPosition() >= 0) {
            // The word's time field in seconds becomes milliseconds, e.g. "2.5" gives 2500;
            // Float.parseFloat throws on a missing or non-numeric value.
            tempTime = (Float.parseFloat(adapter.getListData().get(adapter.getCheckPosition()).getTime()) * 1000);
        }
        if (null != handlerProgress) {
            handlerProgress.removeCallbacksAndMessages(null);
            handlerProgress = new HandlerProgress();
        }
        // The clip URL is handed over through a static field rather than an argument, so it must
        // be set before downloadWordData is called.
        Constants.ChineseDictationURL = adapter.getListData().get(adapter.getCheckPosition()).getVoiceUrl();

        DataRequestUtil.downloadWordData(DictationPhoneActivity.this, bid, bid, handlerProgress, timehandler, downLoadHandler, tempTime);
    }


    /**
     * Time of the last imgOrc call, used to ignore repeats within 2000 ms.
     */
    private long curr = 0;

    /**
     * Ends a Chinese phone-mode session; a call within 2000 ms of the previous one returns at
     * once. Non-empty answers (saved image paths) are merged into one image and sent to
     * handwriting recognition on a new thread. With no drawn answers the result screen opens
     * directly with an empty path and result.
     */
    private void imgOrc() {
        if (System.currentTimeMillis() - curr < 2000) {
            return;
        }
        curr = System.currentTimeMillis();
        LoadingUtil.showRotateLoading(this);
        List<String> stringList = new ArrayList<>();
        for (String item : adapter.getDictationList()) {
            if (!TextUtils.isEmpty(item)) {
                stringList.add(item);
            }
        }
        if (stringList.size() > 0) {

            String imgPath = svnt.com.commonexercise.utils.CustomUtils.moreToBitmap(stringList, DictationPhoneActivity.this);

            new Thread(() -> {
                RecognizeService.recHandwriting(imgPath, true, new RecognizeService.ServiceListener() {
                    @Override
                    public void onResult(String result) {
                        if (null != intent) {
                            // The loading spinner is removed on the UI thread because this
                            // callback may arrive on the worker thread.
                            runOnUiThread(LoadingUtil::disRotateLoading);
                            if (TextUtils.isEmpty(result)) {
                                // toastHandler is cleared after its one message, so this toast can
                                // be posted once.
                                toastHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(mContext, "识别失败,请查阅或重新听写", Toast.LENGTH_LONG);
                                        toastHandler.removeCallbacksAndMessages(null);
                                        toastHandler = null;
                                    }
                                });
                            }
                            if (null != intent.getExtras()) {
                                // The result screen gets the words, answers, elapsed time, merged
                                // image path and recognition text, and this screen finishes.
                                Intent intent9 = new Intent(DictationPhoneActivity.this, DictationCompleteDisPlayActivity.class);
                                intent9.putParcelableArrayListExtra("words_01", (ArrayList<? extends Parcelable>) listWords);
                                intent9.putStringArrayListExtra("phone_dictation", (ArrayList<String>) (adapter.getDictationList()));
                                Date date1 = new Date(System.currentTimeMillis() - startTime);
                                intent9.putExtra("user_time", simpleDateFormat.format(date1));
                                intent9.putExtra("title", title);
                                intent9.putExtra("className", "DictationPhoneActivity_yuwen");
                                intent9.putExtra("filePath", imgPath);
                                intent9.putExtra("result", result);
                                intent9.putExtra("isError", getIntent().getBooleanExtra("isError", false));
                                startActivity(intent9);
                                finish();
                            }
                        }
                    }
                });

            }).start();
        } else {

            Intent intent2 = new Intent(DictationPhoneActivity.this, DictationCompleteDisPlayActivity.class);
            intent2.putParcelableArrayListExtra("words_01", (ArrayList<? extends Parcelable>) listWords);
            intent2.putStringArrayListExtra("phone_dictation", (ArrayList<String>) (adapter.getDictationList()));
            Date date = new Date(System.currentTimeMillis() - startTime);
            intent2.putExtra("user_time", simpleDateFormat.format(date));
            intent2.putExtra("title", title);
            intent2.putExtra("className", "DictationPhoneActivity_yuwen");
            intent2.putExtra("filePath", "");
            intent2.putExtra("result", "");

            intent2.putExtra("isError", getIntent().getBooleanExtra("isError", false));
            startActivity(intent2);
            finish();
        }

    }

    private void startDictationCompleteDisPlay() {
        // English phone-mode result: the words, typed answers and elapsed time are sent, and this
        // screen finishes.
        Intent intent2 = new Intent(DictationPhoneActivity.this, DictationCompleteDisPlayActivity.class);
        intent2.putExtra("title", title);
        intent2.putParcelableArrayListExtra("words_01", (ArrayList<? extends Parcelable>) listWords);
        intent2.putStringArrayListExtra("phone_dictation", (ArrayList<String>) (adapter.getDictationList()));
        Date date = new Date(System.currentTimeMillis() - startTime);
        intent2.putExtra("user_time", simpleDateFormat.format(date));
        intent2.putExtra("isError", getIntent().getBooleanExtra("isError", false));
        startActivity(intent2);
        finish();
    }

    // 开始听写完成
    private void startCompleteActivity() {
        // Paper-mode result: the adapter's list is sent in its current order, which may be
        // shuffled.
        Intent intent = new Intent(DictationPhoneActivity.this, DictationCompleteActivity.class);
        intent.putExtra("title", title);
        intent.putParcelableArrayListExtra("words_01", (ArrayList<? extends Parcelable>) adapter.getListData());
        Date date = new Date(System.currentTimeMillis() - startTime);
        intent.putExtra("user_time", simpleDateFormat.format(date));
        intent.putExtra("isError", getIntent().getBooleanExtra("isError", false));
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly: playback stops, the keyboard is hidden for English, and
        // the pause popup offers continue or close, where close() finishes.
        if (null != adapter) {
            adapter.stopPlayingAnimation();
            closeHandler();
            if ("english".equals(Constants.DictationType)) {
                editText.clearFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
            PopupWindowFunction.getInstance().showPopupWindowInCenter(findViewById(R.id.linear_all));
        }
    }

    private boolean isLeave = false;

    @Override
    protected void onUserLeaveHint() {
        // Leaving the app stops playback and sets isLeave so onResume shows the pause popup;
        // opening the menu screen is excluded through isMenu.
        if (!isMenu) {
            isLeave = true;
            if (null != adapter) {
                adapter.stopPlayingAnimation();
            }
            closeHandler();
        }
        super.onUserLeaveHint();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is treated like leaving the app, so playback stops and the pause popup
        // appears on return.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            onUserLeaveHint();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLeave) {//判断是否离开过页面
            isLeave = false;
            if (null != adapter) {
                PopupWindowFunction.getInstance().showPopupWindowInCenter(findViewById(R.id.linear_all));//出现暂停弹框
            }
        }
    }

    /**
     * 监听EventBus事件选择目录点击确定改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenBusModth(Object bean) {
        // Menu selection event. A type other than 1 finishes this screen. Otherwise the id lists
        // are compared by their toString() forms, and the words are fetched again only if one
        // changed; wordsNid is only compared for Chinese.
        if (bean instanceof EvenDataBean) {
            isMenu = false;
            boolean s = false;
            if (chinesePathView != null) {
                chinesePathView.clear();
            }
            EvenDataBean eventBusModel = (EvenDataBean) bean;
            bid = eventBusModel.getBid();
            if (eventBusModel.getType() != 1) {
                finish();
            }
            ArrayList<String> newNids = eventBusModel.getNids();
            ArrayList<String> newWordDis = eventBusModel.getWordsNid();
            if (TextUtils.equals("chinese", Constants.DictationType)) {
                if (!TextUtils.equals(newWordDis.toString(), wordsNid.toString())) {
                    wordsNid = newWordDis;
                    s = true;
                }
            }
            if (!TextUtils.equals(newNids.toString(), nids.toString())) {
                nids = newNids;
                s = true;
            }

            if (s) {
                getData();
            }
        }
    }

    public static boolean isFinish = false;

    @Override
    protected void onDestroy() {
        // Clears the static flag and stops all handlers and audio before unregistering from
        // EventBus.
        isFinish = false;
        closeHandler();
        EventBus.getDefault().unregister(this);
        if (isFlag) {
            Intent intent = new Intent();
            intent.putExtra("nids", nids);
            intent.putExtra("wordsNid", nids);
            intent.putExtra("bid", bid);
            setResult(RESULT_OK, intent);
            finish();
        }
        // The global layout listener is removed so the view tree stops calling it once the
        // activity is destroyed.
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        super.onDestroy();
    }

    /**
     * Unlike stopHear, it leaves playing and the play icon unchanged. timehandler is replaced
     * rather than nulled, so code using it without a null check still finds one.
     */
    private void closeHandler() {
        if (null != handlerLoop) {
            handlerLoop.removeCallbacksAndMessages(null);
            handlerLoop = null;
        }
        if (null != handlerProgress) {
            handlerProgress.removeCallbacksAndMessages(null);
            handlerProgress = null;
        }
        if (timehandler != null) {
            timehandler.removeCallbacksAndMessages(null);
            timehandler = new TimeHandler();
        }
        if (playerUtils != null) {
            playerUtils.pauseSpeaking();
        }
        MediaPlayUtils.getInstance().pause();
    }


    /**
     * 进度条显示
     */
    private class HandlerProgress extends Handler {
        /**
         * Each message is one countdown tick. With auto-advance off it drops itself and stops.
         * Otherwise the seek bar rises by 1 every tbfTime*1000/100 ms, so 5 seconds gives 100
         * ticks of 50 ms, and at 100 message 0 advances.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any tick resets the repeat count, so the next word starts counting from zero.
            count = 0;
            if (!istimelimit) {
                if (null != handlerProgress) {
                    handlerProgress.removeCallbacksAndMessages(null);
                }

                handlerProgress = null;
                return;
            }
            if (adapter.getSeekBar() != null) {
                if (null == handlerProgress) {
                    handlerProgress = new HandlerProgress();
                }
                if (adapter.getSeekBar().getProgress() < 100) {
                    adapter.getSeekBar().setProgress(adapter.getSeekBar().getProgress() + 1);
                    dictationGap = tbfTime * 1000;
                    handlerProgress.sendEmptyMessageDelayed(0, dictationGap / 100);
                } else {
                    if (TextUtils.equals("chinese", Constants.DictationType)) {
                        // For Chinese, while less than 2000 ms have passed since the pad's
                        // getCurrTime(), the advance is retried every 200 ms.
                        if ((System.currentTimeMillis() - chinesePathView.getCurrTime()) < 2000) {
                            handlerProgress.sendEmptyMessageDelayed(0, 200);
                            return;
                        }
                    }
                    adapter.getSeekBar().setVisibility(View.INVISIBLE);
                    adapter.getSeekBar().setProgress(0);
                    if (null != handlerLoop) {
                        handlerLoop.sendEmptyMessage(0);
                    }
                }
            }
        }
    }

    /**
     * Message 1 replays the current position, clamped into range. Message 2 steps back and any
     * other value advances; both update the n/N labels, the scroll position and the skip-button
     * text before playing. A countdown in progress is cancelled first.
     */
    private class HandlerLoop extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (handlerProgress != null) {
                handlerProgress.removeCallbacksAndMessages(null);
                handlerProgress = null;
                if (adapter.getSeekBar() != null) {
                    adapter.getSeekBar().setProgress(0);
                }
            }
            if (msg.what == 1) {
                // Clamps -1 to the first word and a position past the end to the last; with 10
                // words, position 10 becomes 9.
                if (adapter.getCheckPosition() == -1) {
                    adapter.setCheckPosition(0);
                    ((TextView) findViewById(R.id.tv_progress)).setText(adapter.getCheckPosition() + 1 + "/" + listWords.size());
                    ((TextView) findViewById(R.id.tv_progress2)).setText(adapter.getCheckPosition() + 1 + "/" + listWords.size());
                }
                if (adapter.getCheckPosition() >= adapter.getListData().size()) {
                    adapter.setCheckPosition(adapter.getListData().size() - 1);
                    ((TextView) findViewById(R.id.tv_progress)).setText(adapter.getCheckPosition() + 1 + "/" + listWords.size());
                    ((TextView) findViewById(R.id.tv_progress2)).setText(adapter.getCheckPosition() + 1 + "/" + listWords.size());
                }
                if (TextUtils.equals(Constants.DictationType, "english")) {
                    fid = listWords.get(adapter.getCheckPosition()).getFid();
                    // Speech synthesis is used when there is no clip id, the Chinese text is
                    // chosen, or videoStatus is "200"; otherwise the clip is fetched and
                    // downLoadHandler plays it.
                    if (TextUtils.isEmpty(fid) || TextUtils.equals("中文", strEnCh) || videoStatus.equals("200")) {
                        if (TextUtils.equals("中文", strEnCh)) {
                            speechSpeek(listWords.get(adapter.getCheckPosition()).getCh());
                        } else {
                            speechSpeek(listWords.get(adapter.getCheckPosition()).getEn());
                        }
                    } else {
                        DataRequestUtil.downloadWordData(fid, downLoadHandler, handlerProgress, handlerLoop, true);
                    }
                } else if (TextUtils.equals(Constants.DictationType, "chinese")) {
                    // The answer area is chosen before playback, from the length of the word about
                    // to be heard.
                    setPathViewSize();
                    if (TextUtils.isEmpty(listWords.get(adapter.getCheckPosition()).getVoiceUrl())|| videoStatus.equals("200")) {
                        speechSpeek(listWords.get(adapter.getCheckPosition()).getKw());
                    } else {
                        yuwenViocePlay();
                    }
                }
            } else {
                if (msg.what == 2) {
                    adapter.setCheckPosition(adapter.getCheckPosition() - 1);
                } else {
                    adapter.setCheckPosition(adapter.getCheckPosition() + 1);
                }

                ((TextView) findViewById(R.id.tv_progress)).setText(adapter.getCheckPosition() + 1 + "/" + listWords.size());
                ((TextView) findViewById(R.id.tv_progress2)).setText(adapter.getCheckPosition() + 1 + "/" + listWords.size());
                CustomViewUtils.recyclerViewGoneToVisible(DictationPhoneActivity.this, recyclerView, adapter.getCheckPosition());

                // On the last word the skip button reads 结束 and ends the session when pressed.
                if (adapter.getCheckPosition() >= adapter.getListData().size() - 1) {
                    ((TextView) findViewById(R.id.nowriteGo)).setText("结  束");
                } else {
                    ((TextView) findViewById(R.id.nowriteGo)).setText("不会写跳过");
                }
                if (adapter.getCheckPosition() < listWords.size()) {
                    // Advancing to any word after the first saves the answer currently in the
                    // field or on the pad; moving back clears the pad instead. The first advance,
                    // from -1 to 0, saves nothing.
                    if (adapter.getCheckPosition() > 0 && msg.what != 2) {
                        saveAnswer();
                    } else {
                        if (msg.what == 2) {
                            if (null != chinesePathView) {
                                chinesePathView.clear();
                            }
                        }
                    }
                    if (TextUtils.equals(Constants.DictationType, "english")) {
                        fid = listWords.get(adapter.getCheckPosition()).getFid();
                        if (TextUtils.isEmpty(fid) || TextUtils.equals("中文", strEnCh) || videoStatus.equals("200")) {
                            if (TextUtils.equals("中文", strEnCh)) {
                                speechSpeek(listWords.get(adapter.getCheckPosition()).getCh());
                            } else {
                                speechSpeek(listWords.get(adapter.getCheckPosition()).getEn());
                            }
                        } else {
                            DataRequestUtil.downloadWordData(fid, downLoadHandler, handlerProgress, handlerLoop, true);
                        }
                    } else if (TextUtils.equals(Constants.DictationType, "chinese")) {
                        if (TextUtils.isEmpty(listWords.get(adapter.getCheckPosition()).getVoiceUrl())|| videoStatus.equals("200")) {
                            if (null != handlerProgress) {
                                handlerProgress.removeCallbacksAndMessages(null);
                                handlerProgress = new HandlerProgress();
                            }
                            speechSpeek(listWords.get(adapter.getCheckPosition()).getKw());
                        } else {
                            setPathViewSize();
                            yuwenViocePlay();
                        }
                    }
                } else {
                    // Advancing past the last word stops everything, saves the final answer and
                    // opens the result screen for the current mode.
                    MediaPlayUtils.getInstance().pause();
                    playerUtils.pauseSpeaking();
                    closeHandler();
                    saveAnswer();
                    if (dictationModePaper) {
                        startCompleteActivity();
                    } else {
                        if (TextUtils.equals("english", Constants.DictationType)) {
                            startDictationCompleteDisPlay();
                        } else {
                            imgOrc();
                        }
                    }
                }
            }

        }
    }

    private class TimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 错题模式下是否已播放到当前词的结束时间
            boolean isError1;
            if (isError) {
                if (adapter.getCheckPosition() <= -1 || adapter.getCheckPosition() >= adapter.getListData().size() || TextUtils.isEmpty(adapter.getListData().get(adapter.getCheckPosition()).getEndtime()) || Float.parseFloat(adapter.getListData().get(adapter.getCheckPosition()).getEndtime()) <= 0) {
                    isError1 = false;
                } else if (MediaPlayUtils.getInstance().getCurrentProgress() >= (Float.parseFloat(adapter.getListData().get(adapter.getCheckPosition()).getEndtime()) * 1000)) {
                    isError1 = true;
                } else {
                    isError1 = false;
                }
            } else {
                isError1 = false;
            }
            boolean isError2;
            // The clip stops when progress reaches the next word's time field; for example, 12.3
            // stops it at 12300 ms. On the last word this check is always false, so only the
            // endtime check or the player's own callback ends it.
            if (adapter.getCheckPosition() <= -1 || adapter.getCheckPosition() >= adapter.getListData().size() - 1
                    || !(Float.parseFloat(adapter.getListData().get(adapter.getCheckPosition() + 1).getTime()) > 0)) {
                isError2 = false;
            } else {
                isError2 = MediaPlayUtils.getInstance().getCurrentProgress() >= (Float.parseFloat(adapter.getListData().get(adapter.getCheckPosition() + 1).getTime()) * 1000);
            }
            // A stop follows the same repeat rule as the completion callbacks: pause, count up to
            // bfNumber, then start the countdown, or wait one second and request the same word
            // again.
            if (isError2 || isError1) {
                count = count + 1;
                MediaPlayUtils.getInstance().pause();
                if (timehandler != null) {
                    timehandler.removeCallbacksAndMessages(null);
                    timehandler = new TimeHandler();
                }
                if (count >= bfNumber) {
                    adapter.stopPlayingAnimation();
                    if (null == handlerProgress) {
                        handlerProgress = new HandlerProgress();
                    }
                    handlerProgress.sendEmptyMessage(0);
                } else {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                    }
                    yuwenViocePlay();
                }
            } else {
                // Not yet at the boundary, so progress is checked again in 100 ms.
                timehandler.sendEmptyMessageDelayed(0, 100);
            }
        }
    }


    /**
     * Used once by imgOrc to show the recognition-failure toast on the main thread, then set to
     * null.
     */
    Handler toastHandler = new Handler();
}
