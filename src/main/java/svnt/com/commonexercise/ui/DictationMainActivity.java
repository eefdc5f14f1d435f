/*
 * Runs a word-dictation screen: it loads a book's word list through DataRequestUtil, shows it in a
 * grid, and plays each word from a downloaded recording or through the speech synthesizer.
 * HandlerLoop messages pick the word: 1 replays the current one, -1 ends a run, -2 leaves error
 * mode, and any other value moves on one. HandlerProgress then counts a gap on the adapter's seek
 * bar before asking HandlerLoop for the next word. TimeHandler polls a Chinese recording and stops
 * it at the next word's start. The synthesizer and media-player completion callbacks join these
 * steps, repeating a word bfNumber times in runs, and closeHandler cancels every handler at once
 * and can rebuild them so later posts find instances.
 */
package svnt.com.commonexercise.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.Base64Utils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.speechsynthesis.SpeechSynthesizerPlayerUtils;
import com.pridero.library2019.views.DownLoadingView;
import com.iflytek.cloud.SpeechError;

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
import svnt.com.commonexercise.adapter.DictationWordsGridViewAdapter;
import svnt.com.commonexercise.base.CusBaseActivity;
import svnt.com.commonexercise.bean.EvenDataBean;
import svnt.com.commonexercise.bean.MenuBean;
import svnt.com.commonexercise.bean.SdataBean;
import svnt.com.commonexercise.utils.Constants;
import svnt.com.commonexercise.utils.CustomViewUtils;
import svnt.com.commonexercise.utils.DataRequestUtil;
import svnt.com.commonexercise.utils.MediaPlayUtils;
import svnt.com.commonexercise.utils.PopupWindowFunction;
import svnt.com.commonexercise.widget.DialogDictationSetView;

/**
 * The ControlClickListener callbacks (paper, phone, preview, next, previous, play/pause, stop) are
 * how the floating control window created in bindViewAndGetIntentData drives this screen.
 */
public class DictationMainActivity extends CusBaseActivity implements PopupWindowFunction.ControlClickListener {
    private TextView tvTitle;
    private TextView tvSubmit;
    private TextView tvType;
    private DownLoadingView downLoadingView;

    /**
     * 控制浮窗是否已首次显示
     */
    private boolean firstShowControlPop = false;
    /**
     * Set once word data has arrived, in setData or in downLoadHandler case 5; together with
     * firstShowControlPop it makes onWindowFocusChanged show the control popup only once and only
     * after data exists.
     */
    private boolean isFirstLoadData = false;

    private ImageView ivHead;
    public RecyclerView wordsGridView;
    private DictationWordsGridViewAdapter adapter;
    private String bid;
    private String nid;

    /**
     * Requested start mode from the intent or an EvenDataBean: 1 opens phone dictation, 2 paper
     * dictation, 3 preview; setStatus resets it to 0 before acting, so each request runs once.
     */
    private int type = 0;
    /**
     * True while the grid shows a list of wrong words received over EventBus instead of the book
     * data; back then posts an empty list to return to the full list instead of closing.
     */
    private boolean isError = false;
    /**
     * True during preview; each word then plays once, the gap is fixed, and the media and
     * synthesizer callbacks move on by themselves.
     */
    private boolean isPreview = false;
    /**
     * Formats the elapsed run time for DictationCompleteActivity; with only minutes and seconds in
     * the pattern, hours drop out of the text.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss", Locale.CHINA);
    /**
     * Book section ids whose word data is shown; when empty, setData uses only the first section
     * and records its id here. Replaced by the intent list in bindViewAndGetIntentData.
     */
    private ArrayList<String> nids = new ArrayList<>();
    /**
     * Section ids whose Chinese character data (getChineseData) is appended in Chinese dictation;
     * a non-empty list also stops setData from falling back to the first section.
     */
    private ArrayList<String> wordsNid = new ArrayList<>();
    private HandlerLoop handlerLoop;
    private SimpleHandler simpleHandler;
    /**
     * Sent to DictationPhoneActivity as isPaper: true for paper mode, false for phone mode.
     */
    private boolean dictationModePaper;
    // 听写发音设置
    private int tbfTime = 8;
    /**
     * Plays per word in a dictation run before the gap starts, read from SharePreferenceUtils with
     * default 1; tbfTime above is the gap in seconds, default 8. Both are replaced by the settings
     * dialog.
     */
    private int bfNumber = 1;
    /**
     * When true the adapter's list is shuffled after loading and whenever the setting is switched
     * on; odlWords keeps the loaded order for switching it off.
     */
    private boolean strSun = false;
    /**
     * Only stored here and forwarded to the settings dialog and DictationPhoneActivity.
     */
    private boolean istimelimit = false;
    /**
     * Voice setting: "英文" uses the English voice for English dictation; "中文" makes runs speak the
     * Chinese meaning (getCh) instead of the English word.
     */
    private String strEnCh = "英文";
    /**
     * listWords stays null until initData creates it, so setData cannot run earlier; odlWords is
     * the snapshot of the loaded order used to undo a shuffle.
     */
    private List<SdataBean> listWords, odlWords = new ArrayList<>();
    /**
     * Time of the last accepted grid tap, used for the two-second tap debounce.
     */
    private long currTime = 0;
    private long startTime;
    /**
     * Sent to DictationPhoneActivity as isGetData; false only when phone mode is started straight
     * from the intent or an event, and set back to true after each launch.
     */
    private boolean isGetData = true;
    /**
     * closeHandler may set this to null and several paths replace it after
     * removeCallbacksAndMessages, so code posting to it checks or recreates it first.
     */
    private HandlerProgress handlerProgress = new HandlerProgress();
    /**
     * Never left null by closeHandler, which swaps in a fresh empty instance instead.
     */
    private TimeHandler timehandler = new TimeHandler();
    // 听写语音播放次数
    private int count = 0;
    /**
     * Shared synthesizer from getInstance; the field count above counts plays of the current word
     * and is compared with bfNumber in its completion callback.
     */
    private SpeechSynthesizerPlayerUtils playerUtils;
    // 是否提前交卷
    private boolean shutEarly;

    @Override
    protected int getContentView() {
        return R.layout.activity_dictation;
    }

    @Override
    protected int getContentPadView() {
        return R.layout.activity_dictation_pad;
    }

    /**
     * Creates a fresh listWords and shows the loader. Non-empty JSON from getOssDictationData is
     * applied at once; otherwise the load finishes through ossHandler, whose case 4 reads the data
     * again and calls setData.
     */
    @Override
    protected void initData() {
        listWords = new ArrayList<>();
        downLoadingView.setVisibility(View.VISIBLE);
        // 获取单词信息
        String dataString = DataRequestUtil.getOssDictationData(bid, ossHandler);
        if (!TextUtils.isEmpty(dataString)) {
            setData(dataString);
        }
    }

    /**
     * Builds the word list from the parsed MenuBean. With ids in nids, each section listed there
     * adds its word data, e.g. nids ["a","c"] over sections a, b, c adds a's and c's words; with
     * none, only the first section is used and its id recorded, and only while wordsNid is empty.
     * Chinese dictation then appends character data of sections in wordsNid. It then shows the
     * count, hides the loader, shows the control popup, snapshots the order, shuffles if enabled
     * and starts any pending mode.
     */
    private void setData(String json) {
        adapter.getListData().clear();
        MenuBean menuBean = JSON.parseObject(json, MenuBean.class);
        if (menuBean != null && menuBean.getData() != null && menuBean.getData().size() > 0) {
            if (nids.size() > 0) {
                for (MenuBean.NavdataBean dataBean : menuBean.getData()) {
                    if (nids.contains(dataBean.getNid()) && dataBean.getWordData() != null) {
                        listWords.addAll(dataBean.getWordData());
                    }
                }
            } else {
                if (menuBean.getData().get(0).getWordData() != null && wordsNid.size() == 0) {
                    nids.add(menuBean.getData().get(0).getNid());
                    listWords.addAll(menuBean.getData().get(0).getWordData());
                }
            }
            // Character data is appended after word data, so before any shuffle the characters
            // come last.
            if (TextUtils.equals("chinese", Constants.DictationType) && wordsNid.size() > 0) {
                for (MenuBean.NavdataBean dataBean : menuBean.getData()) {
                    if (wordsNid.contains(dataBean.getNid()) && dataBean.getChineseData() != null) {
                        listWords.addAll(dataBean.getChineseData());
                    }
                }
            }
            adapter.setData(listWords);
            tvSubmit.setText(adapter.getListData().size() + "个词汇");
        }
        downLoadingView.setVisibility(View.GONE);
        isFirstLoadData = true;
        // Called directly because the window may already have focus when data arrives, and then no
        // focus change would show the popup.
        onWindowFocusChanged(true);
        // The snapshot is taken before shuffling so switching shuffle off later restores the
        // loaded order.
        odlWords.clear();
        odlWords.addAll(adapter.getListData());
        if (strSun) {
            Collections.shuffle(adapter.getListData());
            adapter.notifyDataSetChanged();
        }
        setStatus();
    }

    /**
     * Starts the requested mode once: 1 phone and 2 paper both open DictationPhoneActivity, 3 runs
     * preview here, other values do nothing. type is reset first so a later call does not repeat
     * the launch; isMain is cleared and forwarded with the launch.
     */
    private void setStatus() {
        isMain = false;
        if (type == 1) {
            type = 0;
            dictationModePaper = false;
            dictationModePhone();
        } else if (type == 2) {
            type = 0;
            dictationModePaper = true;
            dictationModePaper();
        } else if (type == 3) {
            type = 0;
            dictationModePreview();
        }
    }

    /**
     * Registers for EventBus (unregistered in onDestroy), binds views and reads the intent, then
     * installs the synthesizer and settings-dialog callbacks.
     */
    @Override
    protected void initWidget() {
        EventBus.getDefault().register(this);
        bindViewAndGetIntentData();
        initMachinePronunciationPlayer();
        // 初始化Dialog中的监听事件
        initDialogListener();
    }

    /**
     * 初始化语音朗读
     */
    private void initMachinePronunciationPlayer() {
        // Called again on a voice-language change and in onRestart, so the callback below is
        // reinstalled each time.
        playerUtils = SpeechSynthesizerPlayerUtils.getInstance(this, "5");
        // In preview or a run (shutEarly) each finished utterance is counted; once a word has
        // played bfNumber times, or at once in preview, the gap starts 200 ms later, or the run
        // ends if the position is past the list. Otherwise the same word is spoken again, as kw
        // for Chinese or as getCh/getEn by strEnCh. Example: bfNumber 2 speaks, counts 1, speaks
        // again, counts 2, then starts the gap. Outside these modes a single tapped word finished,
        // so its selection is cleared and the handlers rebuilt.
        playerUtils.setVoiceInterface(new SpeechSynthesizerPlayerUtils.VoiceCompleteInterface() {
            @Override
            public void Complete(SpeechError speechError) {
                Log.d("test", "完成???");
                if (isPreview || shutEarly) {
                    count++;
                    Log.d("test", "进入???");
                    if (isPreview || count >= bfNumber) {
                        adapter.stopPlayingAnimation();
                        if (adapter.getCheckPosition() < listWords.size()) {
                            if (handlerProgress != null) {
                                handlerProgress.removeCallbacksAndMessages(null);
                            }
                            handlerProgress = new HandlerProgress();
                            handlerProgress.sendEmptyMessageDelayed(0, 200);
                        } else {
                            preViewEnd();
                        }
                    } else {
                        // Clamps the position to the last word so the repeat never indexes past
                        // the list.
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
                } else {
                    adapter.stopPlayingAnimation();
                    int position = adapter.getCheckPosition();
                    adapter.setCheckPosition(-1, false);
                    adapter.notifyItemChanged(position);
                    closeHandler(true);
                }
            }

            @Override
            public void progress(int currentProgress, int sentBegin, int percentForCachedData) {
            }

            @Override
            public void paused(View v) {
            }

            @Override
            public void spokenBegrn() {
            }
        });
    }

    /**
     * Speaks one word and sets wordPlayed false, so a later resume continues this word instead of
     * restarting the gap. The player's file name is the Base64 form of the word with '/' removed,
     * keeping it a single path segment. The English voice is used only for English dictation with
     * the English setting; otherwise the Chinese voice with category word_ch or chinese.
     */
    private void speechSpeek(String word) {
        PopupWindowFunction.wordPlayed = false;
        String fileName = Base64Utils.getBase64(word);
        fileName = fileName.replace("/", "");
        if (TextUtils.equals("english", Constants.DictationType) && TextUtils.equals("英文", strEnCh)) {
            playerUtils.setVoiceName("catherine");
            playerUtils.play(true, word, 0, count, bid, fileName, "word_en");
        } else {
            playerUtils.setVoiceName("vixy");
            if (TextUtils.equals("english", Constants.DictationType)) {
                playerUtils.play(true, word, 0, count, bid, fileName, "word_ch");
            } else {
                playerUtils.play(true, word, 0, count, bid, fileName, "chinese");
            }
        }
    }

    /**
     * Installs two callbacks on DialogDictationSetView. The close callback ignores the passed
     * settings and, in an active run with the popup not playing, replays the current word from a
     * zero seek bar. The apply callback stores the settings, rebuilds the synthesizer on a
     * language change, and either reorders the list when shuffle was toggled or replays the
     * current word.
     */
    private void initDialogListener() {
        DialogDictationSetView.setCloseListener((tbfTime, bfNumber, strEnCh, strSun, istimelimit) -> {
            count = 0;
            if (shutEarly && !PopupWindowFunction.isPlaying) {
                handlerLoop = new HandlerLoop();
                if (adapter.getSeekBar() != null) {
                    adapter.getSeekBar().setProgress(0);
                }
                adapter.playing();
                handlerLoop.sendEmptyMessageDelayed(1, 50);
            }
        });
        DialogDictationSetView.setListener((tbfTime, bfNumber, strEnCh, strSun, istimelimit) -> {
            // 判断是否进行了排序 true表示进行了排序
            boolean laf = strSun != DictationMainActivity.this.strSun;
            DictationMainActivity.this.tbfTime = tbfTime;
            DictationMainActivity.this.bfNumber = bfNumber;
            DictationMainActivity.this.strSun = strSun;
            DictationMainActivity.this.istimelimit = istimelimit;
            // Released and rebuilt so speech already queued in the old language stops.
            if (!TextUtils.equals(DictationMainActivity.this.strEnCh, strEnCh)) {
                if (playerUtils != null) {
                    playerUtils.releaseSpeaking();
                }
                initMachinePronunciationPlayer();
            }
            DictationMainActivity.this.strEnCh = strEnCh;
            // Reset so the new bfNumber counts from the first play.
            count = 0;
            Log.d("test", "tbfTime=" + DictationMainActivity.this.tbfTime + "  bfNumber=" + DictationMainActivity.this.bfNumber + "  strEnCh= " + DictationMainActivity.this.strEnCh + "  " + DictationMainActivity.this.strSun + "  laf=" + laf);
            // After a reorder the position returns to -1 and HandlerLoop message 0 advances to
            // index 0, so an active run restarts from the first word. Unshuffling copies odlWords
            // back into both listWords and the adapter.
            if (laf) {
                adapter.setCheckPosition(-1);
                if (DictationMainActivity.this.strSun) {
                    Collections.shuffle(adapter.getListData());
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.getListData().clear();
                    listWords.clear();
                    listWords.addAll(odlWords);
                    adapter.setData(odlWords);
                }
                if (shutEarly && !PopupWindowFunction.isPlaying) {
                    adapter.playing();
                    handlerLoop = new HandlerLoop();
                    handlerLoop.sendEmptyMessageDelayed(0, 50);
                }
            } else {
                // Same order: message 1 replays the current word with the new timing and
                // repetition count.
                if (shutEarly && !PopupWindowFunction.isPlaying) {
                    handlerLoop = new HandlerLoop();
                    if (adapter.getSeekBar() != null) {
                        adapter.getSeekBar().setProgress(0);
                    }
                    adapter.playing();
                    handlerLoop.sendEmptyMessageDelayed(1, 50);
                }
            }
        });
    }

    /**
     * Binds views, reads book, sections, mode and title from the intent plus the saved play
     * settings, wires buttons and grid taps, and creates the control popup and media player. With
     * type 1 the phone mode starts here, before tvTitle, the adapter or the synthesizer exist and
     * before any data, with isGetData false.
     */
    private void bindViewAndGetIntentData() {
        downLoadingView = (DownLoadingView) findViewById(R.id.download_dialog);
        downLoadingView.setCallBack(this::finish);
        ivHead = (ImageView) findViewById(R.id.iv_head);
        findViewById(R.id.iv_back).setOnClickListener(view -> onBackPressed());
        bid = intent.getStringExtra("bid");
        nid = intent.getStringExtra("nid");
        nids = intent.getStringArrayListExtra("nids");
        wordsNid = intent.getStringArrayListExtra("wordsNid");
        type = intent.getIntExtra("type", 0);
        tbfTime = SharePreferenceUtils.getInt(this, DialogDictationSetView.PLAY_SECOND, 8);
        bfNumber = SharePreferenceUtils.getInt(this, DialogDictationSetView.PLAY_NUMBER_OF_TIME, 1);
        if (type == 1) {
            isGetData = false;
            setStatus();
        }
        // Hidden at start; SimpleHandler case 0 shows it when paper dictation begins and
        // stopModePaper hides it again.
        findViewById(R.id.iv_setting).setVisibility(View.GONE);
        findViewById(R.id.iv_setting).setOnClickListener(view -> {
            // Pauses both players and cancels handlers without rebuilding them, so nothing
            // advances while the dialog is open; the dialog callbacks create a new handlerLoop
            // when they resume.
            MediaPlayUtils.getInstance().pause();
            playerUtils.pauseSpeaking();
            adapter.stopPlayingAnimation();
            closeHandler(false);
            Log.d("test", "打开设置 tbfTime=" + tbfTime + "  bfNumber=" + bfNumber + "  strEnCh= " + strEnCh + "  " + strSun);
            DialogDictationSetView.showDialog(this, tbfTime, bfNumber, strEnCh, strSun, istimelimit);
        });
        // Ends any running paper mode or preview before opening the section menu for request 1002.
        findViewById(R.id.iv_open_list).setOnClickListener(view -> {
            isPreview = false;
            stopModePaper();
            Intent in = new Intent(this, MenuActivity.class);
            in.putExtra("nid", nids);
            in.putExtra("bid", bid);
            in.putExtra("wordNid", wordsNid);
            in.putExtra("isMuLu", false);
            startActivityForResult(in, 1002);
        });
        tvType = (TextView) findViewById(R.id.tv_type);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(intent.getStringExtra("title"));
        wordsGridView = (RecyclerView) findViewById(R.id.words_grid_view);
        wordsGridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new DictationWordsGridViewAdapter(this);
        adapter.setData(new ArrayList<>());
        // Taps play a single word only outside preview and runs, and a tap within 2000 ms of the
        // last accepted one is ignored: taps at 0 and 1500 ms play once, one at 2100 ms plays
        // again. The old highlight is cleared, the tapped word shown in ShowHear style, and
        // message 1 plays it 100 ms later. With neither flag set, the completion callbacks then
        // clear the selection instead of advancing.
        adapter.setOnItemClickListener((view, text) -> {
            if (!isPreview && !shutEarly) {
                if (System.currentTimeMillis() - currTime < 2000) {
                    return;
                }
                currTime = System.currentTimeMillis();
                closeHandler(true);
                playerUtils.pauseSpeaking();
                MediaPlayUtils.getInstance().pause();
                if (adapter.getCheckPosition() > -1) {
                    int position = adapter.getCheckPosition();
                    adapter.setCheckPosition(-1);
                    adapter.notifyItemChanged(position);
                }
                // 展示单词
                adapter.setShowType("ShowHear");
                adapter.setCheckPosition(view, false);
                adapter.notifyItemChanged(view);
                if (handlerLoop != null) {
                    handlerLoop.removeCallbacksAndMessages(null);
                    handlerLoop = null;
                }
                handlerLoop = new HandlerLoop();
                handlerLoop.sendEmptyMessageDelayed(1, 100);
            }
        });
        // The control popup created next is first shown from onWindowFocusChanged once data has
        // loaded.
        wordsGridView.setAdapter(adapter);
        // 初始化浮窗控制画面
        PopupWindowFunction.getInstance().createCusViewPopupWindow(this, R.layout.activity_dictation_control, wordsGridView, this);
        simpleHandler = new SimpleHandler();
        initMediaPlayer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Paper and phone modes both hand the list to DictationPhoneActivity and differ only in the
     * isPaper flag.
     */
    @Override
    public void dictationModePaper() {
        dictationModePaper = true;
        startDictationActivity();
    }

    @Override
    public void dictationModePhone() {
        dictationModePaper = false;
        startDictationActivity();
    }

    /**
     * Preview stays on this screen: the control popup closes, words show in detail, and
     * SimpleHandler case 2 starts the sequence after 500 ms.
     */
    @Override
    public void dictationModePreview() {
        isPreview = true;
        PopupWindowFunction.getInstance().disCusPopupWindow();
        adapter.setShowType("ShowDetail");
        if (simpleHandler == null) {
            simpleHandler = new SimpleHandler();
        }
        simpleHandler.sendEmptyMessageDelayed(2, 500);
    }

    /**
     * Stops both players and all handlers, then preViewEnd closes the preview popup and later
     * restores the control popup.
     */
    @Override
    public void stopModePreview() {
        isPreview = false;
        closeHandler(true);
        MediaPlayUtils.getInstance().pause();
        adapter.stopPlayingAnimation();
        playerUtils.pauseSpeaking();
        if (timehandler != null) {
            timehandler.removeCallbacksAndMessages(null);
            timehandler = new TimeHandler();
        }
        preViewEnd();
    }

    /**
     * Ends a paper run or preview: clears shutEarly, hides the settings button and seek bar, stops
     * audio and handlers, and finishes through preViewEnd. Because shutEarly is cleared first, the
     * -1 message that follows skips the completion screen.
     */
    @Override
    public void stopModePaper() {
        findViewById(R.id.iv_setting).setVisibility(View.GONE);
        shutEarly = false;
        closeHandler(true);
        MediaPlayUtils.getInstance().pause();
        if (adapter.getSeekBar() != null) {
            adapter.getSeekBar().setVisibility(View.INVISIBLE);
        }
        adapter.stopPlayingAnimation();
        playerUtils.pauseSpeaking();
        if (timehandler != null) {
            timehandler.removeCallbacksAndMessages(null);
            timehandler = new TimeHandler();
        }
        preViewEnd();
    }

    /**
     * Moves to the next word when one exists, e.g. from index 3 of 10 to 4; at index 9 it only
     * shows a toast. Pending audio, polling and gap messages are cancelled and count reset before
     * message 1 plays the new word.
     */
    @Override
    public void mediaPlayerNext() {
        if (adapter.getCheckPosition() < listWords.size() - 1) {
            count = 0;
            MediaPlayUtils.getInstance().pause();
            playerUtils.pauseSpeaking();
            if (timehandler != null) {
                timehandler.removeCallbacksAndMessages(null);
                timehandler = new TimeHandler();
            }
            PopupWindowFunction.wordPlayed = true;
            adapter.stopPlayingAnimation();
            if (handlerProgress != null) {
                handlerProgress.removeCallbacksAndMessages(null);
                handlerProgress = new HandlerProgress();
            }
            adapter.setCheckPosition(adapter.getCheckPosition() + 1);
            CustomViewUtils.recyclerViewGoneToVisible(this, wordsGridView, adapter.getCheckPosition());
            if (handlerLoop != null) {
                handlerLoop.removeCallbacksAndMessages(null);
            }
            handlerLoop = new HandlerLoop();
            handlerLoop.sendEmptyMessage(1);
        } else {
            Toast.makeText(this, "已经是最后", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Mirror of mediaPlayerNext moving back one word; at index 0 it only shows a toast, and it
     * scrolls with scrollToPosition instead of the helper used going forward.
     */
    @Override
    public void mediaPlayerPrevious() {
        if (adapter.getCheckPosition() > 0) {
            count = 0;
            MediaPlayUtils.getInstance().pause();
            playerUtils.pauseSpeaking();
            if (timehandler != null) {
                timehandler.removeCallbacksAndMessages(null);
                timehandler = new TimeHandler();
            }
            PopupWindowFunction.wordPlayed = true;
            adapter.stopPlayingAnimation();
            if (handlerProgress != null) {
                handlerProgress.removeCallbacksAndMessages(null);
                handlerProgress = new HandlerProgress();
            }
            adapter.setCheckPosition(adapter.getCheckPosition() - 1);
            wordsGridView.scrollToPosition(adapter.getCheckPosition());
            if (handlerLoop != null) {
                handlerLoop.removeCallbacksAndMessages(null);
            }
            handlerLoop = new HandlerLoop();
            handlerLoop.sendEmptyMessage(1);
        } else {
            Toast.makeText(this, "已经是第一个", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Pausing stops both players, the gap and the Chinese polling. Resuming depends on wordPlayed:
     * while the word's audio is unfinished, English resumes both players and Chinese restarts the
     * recording through yuwenViocePlay; once it finished, HandlerProgress continues the gap from
     * the seek bar's current value.
     */
    @Override
    public void mediaPlayerPlayOrPause(boolean isPause) {
        if (isPause) {
            MediaPlayUtils.getInstance().pause();
            playerUtils.pauseSpeaking();
            adapter.stopPlayingAnimation();
            if (handlerProgress != null) {
                handlerProgress.removeCallbacksAndMessages(null);
                handlerProgress = new HandlerProgress();
            }
            if (timehandler != null) {
                timehandler.removeCallbacksAndMessages(null);
                timehandler = new TimeHandler();
            }
        } else {
            if (!PopupWindowFunction.wordPlayed) {
                adapter.playing();
                if (TextUtils.equals("english", Constants.DictationType)) {
                    MediaPlayUtils.getInstance().resume();
                    playerUtils.resumeSpeaking();
                } else {
                    if (TextUtils.equals("chinese", Constants.DictationType)) {
                        yuwenViocePlay();
                    }
                }
            } else {
                if (handlerProgress == null) {
                    handlerProgress = new HandlerProgress();
                }
                handlerProgress.sendEmptyMessage(0);
            }
        }
    }

    /**
     * 数据首次加载后显示控制浮窗
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The isFinishing and isDestroyed checks keep the popup from being attached to a closing
        // activity; firstShowControlPop limits it to one showing.
        super.onWindowFocusChanged(hasFocus);
        // 需要判断当前Activity是否被销毁
        if (!firstShowControlPop && isFirstLoadData && !isFinishing() && !isDestroyed()) {
            firstShowControlPop = true;
            // 打开浮窗
            PopupWindowFunction.getInstance().showCusViewPopupWindow();
        }
    }

    /**
     * 初始化播放器
     */
    private void initMediaPlayer() {
        // Resets the shared media player and installs this screen's status listener. In preview or
        // a run each report counts a play; after enough plays it rewinds the player state and
        // starts the gap at once, otherwise it plays the word again, Chinese via yuwenViocePlay
        // and English by downloading fid again. Outside these modes it clears the single tapped
        // word.
        MediaPlayUtils.getInstance().initSet();
        MediaPlayUtils.getInstance().setCurrentStatus(1);
        MediaPlayUtils.getInstance().setStatusChangedListener(4, (utils, extra, status) -> {
            if (isPreview || shutEarly) {
                Log.d("test", "进入???initMediaPlayer" + count + "  " + bfNumber);
                // 听写发音多次播放
                count++;
                if (isPreview || count >= bfNumber) {
                    MediaPlayUtils.getInstance().setCurrentProgress(0);
                    MediaPlayUtils.getInstance().setCurrentStatus(1);
                    adapter.stopPlayingAnimation();
                    if (handlerProgress != null) {
                        handlerProgress.removeCallbacksAndMessages(null);
                    }
                    handlerProgress = new HandlerProgress();
                    handlerProgress.sendEmptyMessage(0);
                } else {
                    if (TextUtils.equals("chinese", Constants.DictationType)) {
                        yuwenViocePlay();
                    } else {
                        DataRequestUtil.downloadWordData(fid, downLoadHandler, handlerProgress, handlerLoop, true);
                    }
                }
            } else {
                adapter.stopPlayingAnimation();
                int position = adapter.getCheckPosition();
                adapter.setCheckPosition(-1, false);
                adapter.notifyItemChanged(position);
                closeHandler(true);
            }
        });
    }

    // 播放网络请求过来的数据
    private void yuwenViocePlay() {
        // Turns the current word's time text (seconds) into milliseconds, e.g. "12.5" gives 12500,
        // stores its voice URL in Constants.ChineseDictationURL and passes both handlers to
        // downloadWordData. With no selection (-1) nothing plays; TimeHandler then cuts playback
        // at the word's end.
        float sleep = 0;
        if (adapter.getCheckPosition() >= 0) {
            sleep = Float.parseFloat(adapter.getListData().get(adapter.getCheckPosition()).getTime()) * 1000;
        }
        if (adapter.getCheckPosition() > -1) {
            Constants.ChineseDictationURL = adapter.getListData().get(adapter.getCheckPosition()).getVoiceUrl();
            DataRequestUtil.downloadWordData(this, bid, bid, handlerProgress, timehandler, downLoadHandler, sleep);
        }
    }

    /**
     * Recording id of the current English word, set by HandlerLoop and read when the download
     * finishes to build the mp3 path.
     */
    private String fid;
    /**
     * Receives downloadWordData results. Case 4 plays the ready audio: English looks up
     * /resources/<fid>.mp3 across the SD card list, Chinese calls yuwenViocePlay again; a position
     * past the list ends the run instead. Case 5 speaks the current word through the synthesizer
     * and also marks data as loaded so the control popup can appear.
     */
    private Handler downLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 4:
                        if (TextUtils.equals("english", Constants.DictationType)) {
                            String path = FileUtils.checkFilePath("/resources/" + fid + ".mp3", SdCardInfo.getInstance().getSdCardsList());
                            if (adapter.getCheckPosition() < listWords.size()) {
                                MediaPlayUtils.getInstance().play(path);
                            } else {
                                preViewEnd();
                            }
                        } else {
                            if (adapter.getCheckPosition() < listWords.size()) {
                                yuwenViocePlay();
                            } else {
                                preViewEnd();
                            }
                        }
                        break;
                    case 5:
                        if (adapter.getCheckPosition() < listWords.size() && adapter.getCheckPosition() > -1) {
                            if (TextUtils.equals("english", Constants.DictationType)) {
                                speechSpeek(listWords.get(adapter.getCheckPosition()).getEn());
                            } else {
                                speechSpeek(listWords.get(adapter.getCheckPosition()).getKw());
                            }
                        }
                        isFirstLoadData = true;
                        onWindowFocusChanged(true);
                        break;
                }
            }
        }
    };

    /**
     * Clears the selection, closes whichever mode popup matches the adapter's show type, and posts
     * -1 after 500 ms so HandlerLoop returns the screen to idle.
     */
    private void preViewEnd() {
        adapter.setCheckPosition(-1);
        if (adapter.getShowType().equals("ShowDetail")) {
            PopupWindowFunction.getInstance().disPreViewPopupWindow();
        } else if (adapter.getShowType().equals("OnlyShowNumber")) {
            PopupWindowFunction.getInstance().disDictationPopupWindow();
        }
        handlerLoop.sendEmptyMessageDelayed(-1, 500);
    }

    /**
     * Pauses local playback and passes title, book and section ids, every play setting, the mode
     * flags and both the current and original lists to DictationPhoneActivity for request 1002.
     * The title comes from the intent when tvTitle is not yet bound, as when phone mode starts
     * from bindViewAndGetIntentData.
     */
    private void startDictationActivity() {
        if (playerUtils != null) {
            playerUtils.pauseSpeaking();
        }
        MediaPlayUtils.getInstance().pause();
        Intent in = new Intent(this, DictationPhoneActivity.class);
        if (tvTitle == null) {
            in.putExtra("title", getIntent().getStringExtra("title"));
        } else {
            in.putExtra("title", tvTitle.getText().toString());
        }
        in.putExtra("bid", bid);
        in.putExtra("nid", nids);
        in.putExtra("isError", isError);
        in.putExtra("wordNid", wordsNid);
        in.putExtra("bfNumber", bfNumber);
        in.putExtra("tbfTime", tbfTime);
        in.putExtra("strEnCh", strEnCh);
        in.putExtra("strSun", strSun);
        in.putExtra("istimelimit", istimelimit);
        in.putExtra("isGetData", isGetData);
        in.putExtra("isPaper", dictationModePaper);
        in.putExtra("isMain", isMain);
        // Reset after building the intent so only this one launch carries isGetData false.
        isGetData = true;
        // The adapter is still null when phone mode starts from bindViewAndGetIntentData, so no
        // lists are sent then; the casts require both lists to be ArrayLists of Parcelable items.
        if (adapter != null && adapter.getListData() != null) {
            in.putParcelableArrayListExtra("words_01", (ArrayList<? extends Parcelable>) adapter.getListData());
            in.putParcelableArrayListExtra("odlWords", (ArrayList<? extends Parcelable>) odlWords);
        }
        startActivityForResult(in, 1002);
    }

    /**
     * Reinstalls the synthesizer callback, dialog listeners and media listener on return, so this
     * screen's callbacks are in place again after another activity was in front.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initMachinePronunciationPlayer();
        // 初始化Dialog中的监听事件
        initDialogListener();
        initMediaPlayer();
    }

    /**
     * Leaving during preview or a run pauses both players, cancels handlers and sets isLeave, so
     * onResume can ask how to continue.
     */
    @Override
    protected void onUserLeaveHint() {
        if (isPreview || shutEarly) {
            isLeave = true;
            if (playerUtils != null) {
                playerUtils.pauseSpeaking();
            }
            MediaPlayUtils.getInstance().pause();
            closeHandler(true);
        }
        super.onUserLeaveHint();
    }

    /**
     * The menu key is handled like leaving the screen, pausing a running mode.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            onUserLeaveHint();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 确认离开 预习页面...
     */
    private boolean isLeave = false;

    /**
     * After leaving during a mode, shows a restart / continue / exit dialog titled for preview or
     * paper dictation; listener handles the choice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isLeave) {
            isLeave = false;
            if (adapter != null) {
                AlertDialog build = new AlertDialog.Builder(this).create();
                build.setMessage("按以下选择继续操作！");
                if (isPreview) {
                    build.setTitle("预习");
                    build.setButton("重新预习", listener);
                    build.setButton2("继续预习", listener);
                } else {
                    build.setTitle("纸上听写");
                    build.setButton("重新听写", listener);
                    build.setButton2("继续听写", listener);
                }
                build.setButton3("退出", listener);
                build.show();
            }
        }
    }

    /**
     * Positive restarts from the first word (position -1, then message 0 moves to 0); negative
     * replays the current word from a zero seek bar through message 1; neutral ends the mode
     * through stopModePreview or stopModePaper.
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE:// 重新预习  重新听写
                    adapter.setCheckPosition(-1);
                    handlerLoop = new HandlerLoop();
                    handlerLoop.sendEmptyMessageDelayed(0, 50);
                    break;
                case AlertDialog.BUTTON_NEGATIVE:// 继续听写 预习
                    handlerLoop = new HandlerLoop();
                    adapter.getSeekBar().setProgress(0);
                    adapter.playing();
                    handlerLoop.sendEmptyMessageDelayed(1, 50);
                    break;

                case AlertDialog.BUTTON_NEUTRAL:// 退出
                    if (isPreview) {
                        isPreview = false;
                        stopModePreview();
                    } else {
                        stopModePaper();
                    }
                    break;
            }
        }
    };

    /**
     * Back first ends a running preview or run; in error mode it posts an empty list, which
     * onEvenBusModth turns into leaving error mode and reloading the book; only otherwise does the
     * screen close.
     */
    @Override
    public void onBackPressed() {
        if (isPreview || shutEarly) {
            isPreview = false;
            stopModePaper();
        } else {
            if (isError) {
                List<SdataBean> list = new ArrayList<>();
                EventBus.getDefault().post(list);
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Cancels handlers without rebuilding them, releases both players, drops ossHandler, and
     * unregisters before posting "shengzi" for Chinese or "tingxi" otherwise, so this screen does
     * not receive its own post. All three popups are dismissed.
     */
    @Override
    protected void onDestroy() {
        closeHandler(false);
        if (playerUtils != null) {
            playerUtils.releaseSpeaking();
        }
        MediaPlayUtils.getInstance().finalizeData();
        if (ossHandler != null) {
            ossHandler.removeCallbacksAndMessages(null);
            ossHandler = null;
        }
        EventBus.getDefault().unregister(this);
        if (TextUtils.equals("chinese", Constants.DictationType)) {
            EventBus.getDefault().post("shengzi");
        } else {
            EventBus.getDefault().post("tingxi");
        }
        PopupWindowFunction.getInstance().disCusPopupWindow();
        PopupWindowFunction.getInstance().disPreViewPopupWindow();
        PopupWindowFunction.getInstance().disDictationPopupWindow();
        super.onDestroy();
    }

    /**
     * Stops the animation and cancels every pending message. timehandler is always replaced by an
     * empty instance, while handlerLoop, simpleHandler and handlerProgress become null unless re
     * is true, which recreates them so later posts find handlers. False is used in onDestroy and
     * before opening settings.
     */
    private void closeHandler(boolean re) {
        if (adapter != null) {
            adapter.stopPlayingAnimation();
        }
        if (handlerLoop != null) {
            handlerLoop.removeCallbacksAndMessages(null);
            handlerLoop = null;
        }
        if (simpleHandler != null) {
            simpleHandler.removeCallbacksAndMessages(null);
            simpleHandler = null;
        }
        if (handlerProgress != null) {
            handlerProgress.removeCallbacksAndMessages(null);
            handlerProgress = null;
        }
        if (timehandler != null) {
            timehandler.removeCallbacksAndMessages(null);
            timehandler = new TimeHandler();
        }
        if (re) {
            handlerLoop = new HandlerLoop();
            simpleHandler = new SimpleHandler();
            handlerProgress = new HandlerProgress();
        }
    }

    /**
     * Cleared by setStatus and forwarded to DictationPhoneActivity.
     */
    public boolean isMain;

    /**
     * Main-thread EventBus entry: an EvenDataBean switches book, sections and mode; a List goes to
     * the error-word overload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenBusModth(Object eventBean) {
        if (eventBean instanceof EvenDataBean) {
            boolean laf = false;
            EvenDataBean dataBean = (EvenDataBean) eventBean;
            bid = dataBean.getBid();
            type = dataBean.getType();
            ArrayList<String> nids = dataBean.getNids();
            ArrayList<String> wordsNids = dataBean.getWordsNid();
            // Lists are compared by toString, so the same ids in another order count as a change;
            // wordsNid changes count only in Chinese dictation.
            if (TextUtils.equals("chinese", Constants.DictationType) && !TextUtils.equals(wordsNids.toString(), wordsNid.toString())) {
                laf = true;
                wordsNid = wordsNids;
            }
            if (!TextUtils.equals(nids.toString(), this.nids.toString())) {
                laf = true;
                this.nids = nids;
            }
            // A phone-mode request is dropped while DictationPhoneActivity.isFinish is set.
            if (type == 1 && DictationPhoneActivity.isFinish) {
                type = 0;
            }
            // Changed sections update the title and reload; phone mode starts before the load with
            // isGetData false, while modes 2 and 3 start from setData afterwards. Unchanged
            // sections only start the requested mode.
            if (laf) {
                String title = dataBean.getTitle();
                tvTitle.setText(title);
                if (type == 1) {
                    isGetData = false;
                    setStatus();
                }
                initData();
            } else {
                setStatus();
            }
        }
        if (eventBean instanceof List) {
            onEvenBusModth((List<SdataBean>) eventBean);
        }
    }

    /**
     * A non-empty list enters error mode: the grid shows exactly these words, the section menu
     * button is hidden and the count updated. An empty list leaves error mode and reloads the
     * book; null is ignored.
     */
    public void onEvenBusModth(List<SdataBean> eventBean) {
        // 显示错误单词
        if (eventBean != null) {
            if (eventBean.size() > 0) {
                isError = true;
                findViewById(R.id.iv_open_list).setVisibility(View.GONE);
                adapter.getListData().clear();
                listWords.clear();
                listWords.addAll(eventBean);
                adapter.setData(listWords);
                adapter.setCheckPosition(-1);
                tvSubmit.setText(adapter.getListData().size() + "个词汇");
            } else {
                isError = false;
                findViewById(R.id.iv_open_list).setVisibility(View.VISIBLE);
                adapter.setCheckPosition(-1);
                initData();
            }
        }
    }

    /**
     * Its messages are removed and the field set to null in onDestroy.
     */
    private OssHandler ossHandler = new OssHandler();

    /**
     * Handles the book-data load: what values from 1000 up carry progress, shown as what - 1000
     * while the loader is visible (1045 shows 45); 4 reads the data again with a new OssHandler
     * and applies it; 5 hides the loader without data.
     */
    class OssHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Thread.currentThread().isInterrupted()) {
                LogUtils.e("获取当前线程...." + msg.what);
                if (msg.what >= 1000) {
                    if (downLoadingView.getVisibility() == View.VISIBLE) {
                        downLoadingView.setProgress(msg.what - 1000);
                    }
                } else {
                    switch (msg.what) {
                        case 4:
                            String dataString = DataRequestUtil.getOssDictationData(bid, new OssHandler());
                            setData(dataString);
                            break;
                        case 5:
                            Log.d("test", "下载失败");
                            downLoadingView.setVisibility(View.GONE);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Starts a mode after showing its popup: case 0 begins paper dictation (paper title and
     * header, settings button visible), case 2 begins preview; both reset the position to -1 and
     * post message 0 so HandlerLoop moves to the first word. Case 1 does nothing.
     */
    public class SimpleHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // 听写
                    PopupWindowFunction.getInstance().showDictationPopupWindow();
                    tvType.setText("纸上听写");
                    ivHead.setImageResource(R.drawable.tx_home_title_paper);
                    adapter.setCheckPosition(-1);
                    findViewById(R.id.iv_setting).setVisibility(View.VISIBLE);
                    if (handlerLoop != null) {
                        handlerLoop.removeCallbacksAndMessages(null);
                    }
                    handlerLoop = new HandlerLoop();
                    handlerLoop.sendEmptyMessage(0);
                    break;
                case 1:

                    break;
                case 2:
                    // 预习
                    PopupWindowFunction.getInstance().showPreViewPopupWindow();
                    tvType.setText("预习");
                    ivHead.setImageResource(R.drawable.tx_head);
                    adapter.setCheckPosition(-1);
                    if (handlerLoop != null) {
                        handlerLoop.removeCallbacksAndMessages(null);
                    }
                    handlerLoop = new HandlerLoop();
                    handlerLoop.sendEmptyMessage(0);
                    break;
            }
        }
    }

    /**
     * Drives the word sequence; every message first cancels and drops the gap countdown and zeroes
     * the seek bar. -2 posts an empty list to leave error mode; -1 ends a run, opening
     * DictationCompleteActivity when a paper run (OnlyShowNumber with shutEarly) finishes, then
     * restores the idle screen and control popup; 1 plays the current word, from index 0 if none
     * is selected; any other value moves on one word or ends after the last.
     */
    private class HandlerLoop extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // handlerProgress becomes null here, so the media and TimeHandler callbacks recreate
            // it before posting.
            if (handlerProgress != null) {
                handlerProgress.removeCallbacksAndMessages(null);
                handlerProgress = null;
                if (adapter.getSeekBar() != null) {
                    adapter.getSeekBar().setProgress(0);
                }
            }
            if (msg.what == -2) {
                List<SdataBean> list = new ArrayList<>();
                EventBus.getDefault().post(list);
                handlerLoop.removeCallbacksAndMessages(null);
                handlerLoop = new HandlerLoop();
            } else if (msg.what == -1) {
                if (adapter.getShowType().equals("OnlyShowNumber") && shutEarly) {
                    shutEarly = false;
                    Intent in = new Intent(DictationMainActivity.this, DictationCompleteActivity.class);
                    in.putExtra("title", tvTitle.getText().toString());
                    // Elapsed time since startTime, sent with the title, word list and error flag.
                    long time = System.currentTimeMillis() - startTime;
                    Date date = new Date(time);
                    in.putExtra("user_time", simpleDateFormat.format(date));
                    in.putParcelableArrayListExtra("words_01", (ArrayList<? extends Parcelable>) adapter.getListData());
                    in.putExtra("isError", isError);
                    // 关闭倒计时
                    closeHandler(true);
                    startActivity(in);
                    // In error mode, -2 half a second later leaves error mode and reloads the book
                    // once the completion screen is open.
                    if (isError) {
                        if (handlerLoop == null) {
                            handlerLoop = new HandlerLoop();
                        }
                        handlerLoop.sendEmptyMessageDelayed(-2, 500);
                    }
                }
                isPreview = false;
                PopupWindowFunction.getInstance().showCusViewPopupWindow();
                tvType.setText("听写");
            } else if (msg.what == 1) {
                if (adapter.getCheckPosition() < 0) {
                    adapter.setCheckPosition(0);
                }
                if (Constants.DictationType.equals("english")) {
                    fid = listWords.get(adapter.getCheckPosition()).getFid();
                    Log.d("test", "fid==" + fid + "  " + strEnCh);
                    // English words without a recording id, or with the Chinese setting, go to the
                    // synthesizer: outside preview the Chinese setting speaks the meaning,
                    // otherwise the English word. Words with a fid are downloaded and played
                    // through downLoadHandler case 4.
                    if (TextUtils.isEmpty(fid) || TextUtils.equals("中文", strEnCh)) {
                        if (TextUtils.equals("中文", strEnCh) && !isPreview) {
                            // 机器发音
                            speechSpeek(listWords.get(adapter.getCheckPosition()).getCh());
                        } else {
                            // 机器发音
                            speechSpeek(listWords.get(adapter.getCheckPosition()).getEn());
                        }
                    } else {
                        DataRequestUtil.downloadWordData(fid, downLoadHandler, handlerProgress, handlerLoop, true);
                    }
                } else {
                    // Chinese words play their recording when they have a voice URL and are spoken
                    // from kw otherwise.
                    if (Constants.DictationType.equals("chinese")) {
                        if (TextUtils.isEmpty(adapter.getListData().get(adapter.getCheckPosition()).getVoiceUrl())) {
                            speechSpeek(listWords.get(adapter.getCheckPosition()).getKw());
                        } else {
                            yuwenViocePlay();
                        }
                    }
                }
            } else {
                // From -1 this selects 0; from the last index it passes the list end and the else
                // branch below finishes the run.
                adapter.setCheckPosition(adapter.getCheckPosition() + 1);
                CustomViewUtils.recyclerViewGoneToVisible(DictationMainActivity.this, wordsGridView, adapter.getCheckPosition());
                if (adapter.getCheckPosition() < listWords.size()) {
                    if (Constants.DictationType.equals("english")) {
                        fid = listWords.get(adapter.getCheckPosition()).getFid();
                        Log.d("test", "fid==" + fid + "  " + strEnCh);
                        if (TextUtils.isEmpty(fid) || TextUtils.equals("中文", strEnCh)) {
                            if (TextUtils.equals("中文", strEnCh) && !isPreview) {
                                // 机器发音
                                speechSpeek(listWords.get(adapter.getCheckPosition()).getCh());
                            } else {
                                // 机器发音
                                speechSpeek(listWords.get(adapter.getCheckPosition()).getEn());
                            }
                        } else {
                            DataRequestUtil.downloadWordData(fid, downLoadHandler, handlerProgress, handlerLoop, true);
                        }
                    } else {
                        if (Constants.DictationType.equals("chinese")) {
                            if (TextUtils.isEmpty(adapter.getListData().get(adapter.getCheckPosition()).getVoiceUrl())) {
                                speechSpeek(listWords.get(adapter.getCheckPosition()).getKw());
                            } else {
                                yuwenViocePlay();
                            }
                        }
                    }
                } else {
                    // After the last word the mode popup closes, players stop, handlers are
                    // rebuilt and -1 follows 500 ms later.
                    if (adapter.getShowType().equals("ShowDetail")) {
                        PopupWindowFunction.getInstance().disPreViewPopupWindow();
                    } else if (adapter.getShowType().equals("OnlyShowNumber")) {
                        PopupWindowFunction.getInstance().disDictationPopupWindow();
                    }
                    MediaPlayUtils.getInstance().pause();
                    playerUtils.pauseSpeaking();
                    closeHandler(true);
                    handlerLoop.sendEmptyMessageDelayed(-1, 500);
                }
            }
        }
    }

    /**
     * Runs the gap between words as 100 seek-bar steps, each delayed by a hundredth of the gap:
     * tbfTime seconds in runs (tbfTime 8 gives 80 ms steps, 8 s total) and 3 s in English preview.
     * At 100, or at once in Chinese preview where the condition is false, the bar is hidden and
     * reset and message 0 moves on. count is reset each step so the next word repeats from zero;
     * with no seek bar nothing is posted.
     */
    private class HandlerProgress extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            count = 0;
            adapter.stopPlayingAnimation();
            if (adapter.getSeekBar() != null) {
                boolean bfBoolean = adapter.getSeekBar().getProgress() < 100 && !isPreview;
                if ((adapter.getSeekBar().getProgress() < 100 && TextUtils.equals("english", Constants.DictationType)) || bfBoolean) {
                    adapter.getSeekBar().setProgress(adapter.getSeekBar().getProgress() + 1);
                    if (isPreview) {
                        if (TextUtils.equals("chinese", Constants.DictationType)) {
                            Constants.dictationGap = 1000;
                        } else {
                            Constants.dictationGap = 3000;
                        }
                    } else {
                        Constants.dictationGap = tbfTime * 1000;
                    }
                    // Integer division: a 3000 ms gap gives 30 ms per step.
                    handlerProgress.sendEmptyMessageDelayed(0, Constants.dictationGap / 100);
                } else {
                    adapter.getSeekBar().setVisibility(View.INVISIBLE);
                    adapter.getSeekBar().setProgress(0);
                    if (handlerLoop != null) {
                        handlerLoop.sendEmptyMessage(0);
                    }
                }
            }
        }
    }

    /**
     * Polls every 100 ms and stops a Chinese recording at the current word's end: the next word's
     * time in seconds ("12.5" stops at 12500 ms of player progress) or, in error mode, the current
     * word's positive endtime. In preview or a run the play is counted and the word repeats via
     * yuwenViocePlay until bfNumber plays, only once in preview, then the gap starts; for a tapped
     * word the selection is cleared.
     */
    private class TimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The local isError shadows the field; the index checks come first, so an unselected
            // or out-of-range position yields false before any parse.
            boolean isError = DictationMainActivity.this.isError && adapter.getCheckPosition() > -1 && adapter.getCheckPosition() < adapter.getListData().size() && !TextUtils.isEmpty(adapter.getListData().get(adapter.getCheckPosition()).getEndtime()) && Float.parseFloat(adapter.getListData().get(adapter.getCheckPosition()).getEndtime()) > 0 && MediaPlayUtils.getInstance().getCurrentProgress() >= Float.parseFloat(adapter.getListData().get(adapter.getCheckPosition()).getEndtime()) * 1000;
            // The last word has no next start time, so outside error mode this stays false for it
            // and only the media status callback ends it.
            boolean test = adapter.getCheckPosition() > -1 && adapter.getCheckPosition() < adapter.getListData().size() - 1 && Float.parseFloat(adapter.getListData().get(adapter.getCheckPosition() + 1).getTime()) > 0 && MediaPlayUtils.getInstance().getCurrentProgress() >= Float.parseFloat(adapter.getListData().get(adapter.getCheckPosition() + 1).getTime()) * 1000;
            if (test || isError) {
                MediaPlayUtils.getInstance().pause();
                if (isPreview || shutEarly) {
                    // 听写发音多次播放
                    count++;
                    if (timehandler != null) {
                        timehandler.removeCallbacksAndMessages(null);
                        timehandler = new TimeHandler();
                    }
                    PopupWindowFunction.wordPlayed = true;
                    if (count < bfNumber && !isPreview) {
                        yuwenViocePlay();
                    } else {
                        adapter.stopPlayingAnimation();
                        if (handlerProgress == null) {
                            handlerProgress = new HandlerProgress();
                        }
                        handlerProgress.sendEmptyMessage(0);
                    }
                } else {
                    adapter.stopPlayingAnimation();
                    int position = adapter.getCheckPosition();
                    adapter.setCheckPosition(-1, false);
                    adapter.notifyItemChanged(position);
                    closeHandler(true);
                }
            } else {
                // Posts to the field rather than this instance, so the next poll runs on whichever
                // TimeHandler is current.
                timehandler.sendEmptyMessageDelayed(0, 100);
            }
        }
    }
}
