/*
 * Runs a timed dictation session over a list of DCbean words taken from the launching Intent, with
 * one ViewPager page per word and a per-word countdown during which the word is played up to
 * bfNumber times. Mode "手机" uses mPagerTow, with an EditText on each page whose text is collected
 * as the answer, and mode "纸上" uses mPagerOne, with no input fields. Control runs from initView to
 * startCountDown, whose ticks call bfMp3; bfMp3 either speaks the text or asks the presenter to
 * download audio, and that result comes back through downLoadHandler. When a countdown finishes it
 * moves the pager on, and the pager's idle callback starts the next word's countdown. The shared
 * fields isBfItem, isStart, indexTime, ingTime, number and isStartCh carry this state, and after
 * the last word startCheckActivity opens TingXieCheckActivity with the results.
 */
package com.example.yyfunction.oldv1.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.example.yyfunction.Interface.DialogTingXieSetListener;
import com.example.yyfunction.R;
import com.example.yyfunction.base.MvpBaseActivity;
import com.example.yyfunction.bean.DCbean;
import com.example.yyfunction.bean.DirectorItemBean;
import com.example.yyfunction.bean.Event;
import com.example.yyfunction.bean.StickyHeadEntity;
import com.example.yyfunction.mvpview.TingXieHomeView;
import com.example.yyfunction.oldv1.adpter.TingXiePagerAdapter;
import com.example.yyfunction.oldv1.widget.DialogTingXieSetView;
import com.example.yyfunction.presenter.TingXieHomePresenter;
import com.example.yyfunction.utils.AndroidBug5497Workaround;
import com.example.yyfunction.utils.CountDownTimerUtils;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.speechsynthesis.MediaPlayerUtils;
import com.pridero.library2019.utils.speechsynthesis.SpeechSynthesizerPlayerUtils;
import com.iflytek.cloud.SpeechError;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TingXieActivity extends MvpBaseActivity<TingXieHomeView, TingXieHomePresenter> implements TingXieHomeView, View.OnClickListener {
    /**
     * ivBf holds the play icon whose frame animation is running; startAnime and VoiceClick set it,
     * and the playback-complete callbacks stop its animation.
     */
    private ImageView ivNext, ivStop, ivOut, ivBf;
    private TextView tvPb, tvTime;
    private ProgressBar pb;
    private ViewPager mPagerOne, mPagerTow;
    private CountDownTimerUtils countDownTimer;
    private MediaPlayerUtils mediaPlayer;
    private TingXieHomePresenter mPresenrer;
    private String fid;
    /**
     * True while the countdown runs as a fresh or resumed cycle; the stop button and the settings
     * button set it false to pause, and startCountDown reads it to choose between restarting the
     * word and resuming from indexTime.
     */
    boolean isStart = true;
    /**
     * isBfItem is the index of the current word, both in dcData and in each of the view lists;
     * isCheckPosition comes from the Intent (-1 when absent) and is passed unchanged to the check
     * screen.
     */
    private int isBfItem = 0, isCheckPosition = 0;
    /**
     * Points to the most recently created instance; onCreate sets it.
     */
    public static TingXieActivity instance;
    String title = "";
    private boolean isVip;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDataSuccess(ArrayList<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> data) {


    }

    @Override
    public void onFailed() {

    }

    @Override
    public void onDanCiSuccess(List<DCbean> data) {

    }

    @Override
    public void onDanCiFailed() {

    }

    /**
     * The view lists below run parallel to dcData, so entry i of each list belongs to word i;
     * initView rebuilds them in that order.
     */
    private List<DCbean> dcData = new ArrayList<>();
    List<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> itemData;
    private List<View> viewList = new ArrayList<View>();
    private List<ImageView> viewImageList = new ArrayList<>();
    private List<TextView> viewTextList = new ArrayList<TextView>();
    private List<TextView> viewTimeList = new ArrayList<>();
    /**
     * Filled only in "手机" mode and empty in "纸上" mode, so startCheckActivity collects answers only
     * in "手机" mode.
     */
    private List<EditText> viewEditList = new ArrayList<>();
    /**
     * tbfTime is the number of seconds per word, bfNumber is how many plays each word gets, and
     * number counts the plays already completed for the current word; onCreate overwrites these
     * initial values from the Intent.
     */
    private int tbfTime = 10, bfNumber = 2, number = 0;
    /**
     * The value "中文" makes bfMp3 speak the Chinese text; any other value uses the English text or
     * downloaded audio.
     */
    private String strEnCh = "英文";
    /**
     * When true, initView shuffles dcData in place, so the check screen receives words in the
     * shuffled order.
     */
    private boolean strSun = false;
    private String strWeiZi = "纸上";
    /**
     * indexTime is the last second the timer displayed, and a resume continues from it; ingTime is
     * the second just above the one at which the next play is due.
     */
    private int indexTime = 1;
    private int ingTime = 1;
    String bid, nid;
    /**
     * Text used by the onWordFailed fallback. It is set when a page settles; bfMp3 reads the
     * English text into its own local variable, so this field is not updated there.
     */
    private String en = "";
    private SpeechSynthesizerPlayerUtils voicePlayer;
    /**
     * isNext lets a finished countdown move to the next page; it turns false when the user presses
     * next on the last word. isStartCh is true when no play is pending.
     */
    private boolean isNext = true, isStartCh = true;
    private LinearLayout llPr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomUtils.setPadMode(TingXieActivity.this, R.layout.activity_tingxie_view, R.layout.activity_tingxie_view_pad);
        AndroidBug5497Workaround.assistActivity(this);
        StatusBarUtil.setStatusBarColor(TingXieActivity.this, getResources().getColor(R.color.e6291dd));
        instance = this;
        Intent intent = getIntent();
        // The extra keys, including the spelling "postion", must match those the launching code
        // uses.
        isCheckPosition = intent.getIntExtra("postion", -1);
        itemData = (List<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>>) intent.getSerializableExtra("list");
        bid = intent.getStringExtra("bid");
        nid = intent.getStringExtra("nid");
        dcData = (List<DCbean>) intent.getSerializableExtra("content");
        tbfTime = intent.getIntExtra("time", 10);
        // Intent defaults replace the field initializers, so if the extra is absent the play count
        // is 1, not 2.
        bfNumber = intent.getIntExtra("number", 1);
        strEnCh = intent.getStringExtra("ench");
        strSun = intent.getBooleanExtra("sun", false);
        strWeiZi = intent.getStringExtra("wei");
        title = intent.getStringExtra("title");
        isVip = getIntent().getBooleanExtra("isVip", false);
        TextView tvTitle = (TextView) findViewById(R.id.tv_base_title);
        ImageView ivSet = (ImageView) findViewById(R.id.iv_base_ml);
        ImageView ivBack = (ImageView) findViewById(R.id.iv_base_fh);
        ivBack.setOnClickListener(this);
        Glide.with(this).load(R.drawable.txdc_sz).into(ivSet);
        ivSet.setOnClickListener(this);
        pb = (ProgressBar) findViewById(R.id.tx_pb);
        tvPb = (TextView) findViewById(R.id.tv_tx_pb);
        ivNext = (ImageView) findViewById(R.id.iv_tx_next);
        ivStop = (ImageView) findViewById(R.id.iv_tx_stop);
        ivOut = (ImageView) findViewById(R.id.iv_tx_out);
        ivNext.setOnClickListener(this);
        ivStop.setOnClickListener(this);
        ivOut.setOnClickListener(this);
        // Shows 1/N at once; initView sets the same text again once the pages are built.
        tvPb.setText((isBfItem + 1) + "/" + dcData.size());
        mPagerOne = (ViewPager) findViewById(R.id.vp_tingxie);
        mPagerTow = (ViewPager) findViewById(R.id.vp_tingxies);
        llPr = (LinearLayout) findViewById(R.id.ll_pr);
        mPagerOne.setPageMargin(60);
        mPagerTow.setPageMargin(60);
        // Only a first timer is obtained here; startCountDown cancels and replaces it every time
        // it runs.
        countDownTimer = CountDownTimerUtils.getCountDownTimer();
        mediaPlayer = new MediaPlayerUtils();
        voicePlayer = SpeechSynthesizerPlayerUtils.getInstance(this);
        mPresenrer = new TingXieHomePresenter(this);
        // Attaching the view lets presenter callbacks such as downloadWordSuccess and onWordFailed
        // reach this activity.
        mPresenrer.attachView(this);
        LogUtils.e("获取屏幕高度==" + this.getResources().getDisplayMetrics().heightPixels);
        // Builds the pages for the current mode and starts the countdown for the first word.
        initView();
        tvTitle.setText(title);
        listTener();
    }

    /**
     * "纸上" gets the drawable variants ending in 2 and any other mode gets the plain ones; the
     * stop-button updates elsewhere test for "手机" instead, which gives the same result for the two
     * modes in use.
     */
    private void setBackGround(String strWeiZi) {
        if (TextUtils.equals(strWeiZi, "纸上")) {
            ivOut.setImageDrawable(getResources().getDrawable(R.drawable.txdc_syc_selelt2));
            ivStop.setImageDrawable(getResources().getDrawable(R.drawable.txdc_zt_selelt2));
            ivNext.setImageDrawable(getResources().getDrawable(R.drawable.txdc_xyc_selelt2));
        } else {
            ivOut.setImageDrawable(getResources().getDrawable(R.drawable.txdc_syc_selelt));
            ivStop.setImageDrawable(getResources().getDrawable(R.drawable.txdc_zt_selelt));
            ivNext.setImageDrawable(getResources().getDrawable(R.drawable.txdc_xyc_selelt));
        }
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // Event code 5592405 reloads the session with the word list carried in the event and
        // starts again at the first word.
        if (event.getCode() == 5592405) {
            isNext = true;
            // The view lists are cleared here so that initView rebuilds them in step with the new
            // dcData; initView clears viewList itself.
            dcData.clear();
            viewEditList.clear();
            viewTimeList.clear();
            viewTextList.clear();
            viewImageList.clear();
            dcData = (List<DCbean>) event.getData();
            isBfItem = 0;
            // Both resets remove both adapters before initView sets one, so only the pager for the
            // current mode has an adapter.
            mPagerOne.setAdapter(null);
            mPagerTow.setAdapter(null);
            initView();
        }
    }

    private void initView() {
        // Button drawables are set first so that they match the mode before the pages appear.
        setBackGround(strWeiZi);
        //是否顺序
        if (strSun) {
            //随机
            Collections.shuffle(dcData);//打乱集合
        }
        // Marking a fresh start makes the startCountDown call at the end run the full tbfTime and
        // reset the play count.
        isStart = true;
        viewList.clear();
        // Each word gets its own inflated page, chosen by the pad or phone layout, and its views
        // are added to the parallel lists in dcData order.
        if (TextUtils.equals(strWeiZi, "手机")) {


            for (int i = 0; i < dcData.size(); i++) {

                View v;
                if (CustomUtils.isPad(this)) {
                    v = View.inflate(this, R.layout.tingxie_pager_items_pad, null);
                } else {
                    v = View.inflate(this, R.layout.tingxie_pager_items, null);
                }

                String ch = dcData.get(i).getCh();
                TextView chText = (TextView) v.findViewById(R.id.tv_tx_item_enchs);
                ImageView ivBf = (ImageView) v.findViewById(R.id.iv_tx_item_bfs);
                TextView tvTime = (TextView) v.findViewById(R.id.tv_tx_item_times);
                EditText editText = (EditText) v.findViewById(R.id.et_tx_item);
                viewEditList.add(editText);
                viewTimeList.add(tvTime);
                ivBf.setBackground(getResources().getDrawable(R.drawable.imv_anims_shape));
                viewTextList.add(chText);
                viewImageList.add(ivBf);
                // Tapping a page's play icon replays the current word through VoiceClick.
                ivBf.setOnClickListener(new VoiceClick());
                chText.setText(ch);
                viewList.add(v);
            }
            //手机
            mPagerTow.setVisibility(View.VISIBLE);
            mPagerOne.setVisibility(View.GONE);
            TingXiePagerAdapter adapter = new TingXiePagerAdapter(viewList);
            // Setting the offscreen limit to the word count keeps every page attached, so each
            // EditText stays alive while the user pages back and forth.
            mPagerTow.setOffscreenPageLimit(dcData.size());
            mPagerTow.setAdapter(adapter);

            //提示词设置
            if (!viewEditList.isEmpty()) {
            EditText editText = viewEditList.get(0);
            // The keyboard is shown for the first word's field after a 500 ms delay.
            editText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSoftInputFromWindow(editText);
                    //获取当前界面可视部分
                    editText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            Rect r = new Rect();
                            TingXieActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                            //获取屏幕的高度
                            int screenHeight = TingXieActivity.this.getWindow().getDecorView().getRootView().getHeight();

                            //计算软键盘的高度
                            int heightDifference = screenHeight - r.bottom;
                            // The 0.01 terms keep the division defined when the height is zero.
                            // For example, with screenHeight 2000 and r.bottom 1000, f is about
                            // 0.5, so the hint row llPr is hidden; with r.bottom 1400, f is about
                            // 0.3 and llPr stays visible.
                            double f = (heightDifference + 0.01) / (screenHeight + 0.01);
                            if (f >= 0.47) {
                                //提示词
                                llPr.setVisibility(View.GONE);
                            } else {
                                // Both inner branches show llPr, so below the 0.47 fraction the
                                // hint row is always visible.
                                if (heightDifference < 100) {
                                    llPr.setVisibility(View.VISIBLE);
                                } else {
                                    //提示词 这里可以通过高度动态调整
                                    llPr.setVisibility(View.VISIBLE);
                                }
                            }
                            LogUtils.e("键盘高度==" + heightDifference);
                            LogUtils.e("高度==" + f);
                        }
                    });

                }
            }, 500);
            }


        } else if (TextUtils.equals(strWeiZi, "纸上")) {
            // Builds the same parallel lists except viewEditList, using the paper-mode layouts and
            // their view ids.
            for (int i = 0; i < dcData.size(); i++) {
                String ch = dcData.get(i).getCh();
                View v;
                if (CustomUtils.isPad(this)) {
                    v = View.inflate(this, R.layout.tingxie_pager_item_pad, null);
                } else {
                    v = View.inflate(this, R.layout.tingxie_pager_item, null);
                }
                TextView chText = (TextView) v.findViewById(R.id.tv_tx_item_ench);
                ImageView ivBf = (ImageView) v.findViewById(R.id.iv_tx_item_bf);
                TextView tvTime = (TextView) v.findViewById(R.id.tv_tx_item_time);
                viewTimeList.add(tvTime);
                ivBf.setBackground(getResources().getDrawable(R.drawable.imv_anims_shape));
                viewTextList.add(chText);
                viewImageList.add(ivBf);
                ivBf.setOnClickListener(new VoiceClick());
                chText.setText(ch);
                viewList.add(v);
            }
            mPagerTow.setVisibility(View.GONE);
            mPagerOne.setVisibility(View.VISIBLE);
            TingXiePagerAdapter adapter = new TingXiePagerAdapter(viewList);
            mPagerOne.setOffscreenPageLimit(dcData.size());
            mPagerOne.setAdapter(adapter);
        }
        // With an empty word list no countdown starts and the progress bar keeps its old values.
        if (dcData.size() != 0) {
            pb.setMax(dcData.size());
            pb.setProgress(isBfItem + 1);
            tvPb.setText((isBfItem + 1) + "/" + dcData.size());
            startCountDown();
        }
    }

    private void listTener() {
        // The settings dialog reports through a listener registered on DialogTingXieSetView itself
        // rather than through an instance.
        DialogTingXieSetView.setListener(new DialogTingXieSetListener() {
            @Override
            public void setTingXie(int time, int number, String enCh, boolean sun, String weiZi, boolean isRegister) {
                tbfTime = time;
                bfNumber = number;
                strEnCh = enCh;
                if (isRegister) {//为true时顺序或位置改变，需要重新开始
                    strSun = sun;
                    strWeiZi = weiZi;
                    isNext = true;
                    viewEditList.clear();
                    viewTimeList.clear();
                    viewTextList.clear();
                    viewImageList.clear();
                    isBfItem = 0;
                    mPagerOne.setAdapter(null);
                    mPagerTow.setAdapter(null);
                    initView();
                } else {//需要直接开启倒计时
                    startCountDown();
                    if (TextUtils.equals(strWeiZi, "手机")) {
                        ivStop.setImageDrawable(getResources().getDrawable(R.drawable.txdc_zt_selelt));
                    } else {
                        ivStop.setImageDrawable(getResources().getDrawable(R.drawable.txdc_zt_selelt2));
                    }
                    isStart = true;
                }
            }

            @Override
            public void sunXuWeiZiListener() {
                // Shows the confirmation dialog before an order or mode change restarts the
                // session.
                showTiShi();
            }

            @Override
            public void changeOkListener() {
                // Resumes in the same way as a settings change that needs no rebuild.
                startCountDown();
                if (TextUtils.equals(strWeiZi, "手机")) {
                    ivStop.setImageDrawable(getResources().getDrawable(R.drawable.txdc_zt_selelt));
                } else {
                    ivStop.setImageDrawable(getResources().getDrawable(R.drawable.txdc_zt_selelt2));
                }
                isStart = true;
            }
        });

        // Only the listener for status 4 does any work; those for 1 and 9 are empty.
        mediaPlayer
                .setStatusChangedListener(1, new MediaPlayerUtils.OnStatusChangedListener() {
                    @Override
                    public void onStatusChanged(MediaPlayerUtils mp, int status, Object extra) {
                    }
                })
                .setStatusChangedListener(4, new MediaPlayerUtils.OnStatusChangedListener() {
                    @Override
                    public void onStatusChanged(MediaPlayerUtils mp, int status, Object extra) {
                        // Counts the play, allows the next one and sets ingTime to the second last
                        // shown. For example, with tbfTime 10 and bfNumber 2, the first play
                        // starts at 10; if it ends while 8 is shown, ingTime becomes 8 and the
                        // second play fires on the tick showing 7.
                        number = number + 1;
                        isStartCh = true;
                        ingTime = indexTime;
                        ((AnimationDrawable) ivBf.getBackground()).stop();
                    }
                })
                .setStatusChangedListener(9, new MediaPlayerUtils.OnStatusChangedListener() {
                    @Override
                    public void onStatusChanged(MediaPlayerUtils mp, int status, Object extra) {
                    }
                });
        voicePlayer.setVoiceInterface(new SpeechSynthesizerPlayerUtils.VoiceCompleteInterface() {
            @Override
            public void Complete(SpeechError error) {
                // Does the same bookkeeping for speech synthesis. The error argument is not
                // checked, so a failed utterance still counts as one play.
                number = number + 1;
                isStartCh = true;
                ingTime = indexTime;
                ((AnimationDrawable) ivBf.getBackground()).stop();
            }

            @Override
            public void spokenBegrn() {
                // Animates the current page's play icon once speech begins.
                startAnime();
            }

            @Override
            public void progress(int progress, int beginPos, int endPos) {

            }

            @Override
            public void paused(View v) {

            }
        });
        mPagerOne.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // Only the index is recorded here; the countdown restarts when the scroll settles.
                isBfItem = position;
            }

            //滑动，中间，滑动完成
            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    // State 0 is the idle state. It also fires when a drag returns to the same
                    // page, so that word's countdown restarts from the top.
                    case 0:
                        //滑动完成
                        if (TextUtils.equals(strWeiZi, "手机")) {
                            ivStop.setImageDrawable(getResources().getDrawable(R.drawable.txdc_zt_selelt));
                        } else {
                            ivStop.setImageDrawable(getResources().getDrawable(R.drawable.txdc_zt_selelt2));
                        }
                        isStart = true;
                        // isStart is set true before startCountDown so that the countdown starts
                        // fresh for the settled page; both branches of the fid test start it the
                        // same way.
                        indexTime = 1;
                        pb.setProgress(isBfItem + 1);
                        tvPb.setText((isBfItem + 1) + "/" + dcData.size());
                        // fid and en are refreshed for the settled word so that the download
                        // handler and the fallback speech use it.
                        fid = dcData.get(isBfItem).getFid();
                        if (TextUtils.equals(strEnCh, "中文")) {
                            en = dcData.get(isBfItem).getCh();
                            startCountDown();
                        } else {
                            en = dcData.get(isBfItem).getEn();
                            if (TextUtils.isEmpty(fid)) {
                                startCountDown();
                            } else {
                                startCountDown();
                            }
                        }
                        break;
                }
            }

        });
        mPagerTow.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                isBfItem = position;
                LogUtils.e("postion=111=" + position);
                // Focuses the selected page's field. This pager is used only in "手机" mode, where
                // viewEditList has an entry for every page.
                EditText et = viewEditList.get(position);
                et.requestFocus();
            }

            //滑动，中间，滑动完成
            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtils.e("isBfItem=333=" + isBfItem);
                switch (state) {
                    // Same restart logic as mPagerOne's idle state, for the input-mode pager.
                    case 0:
                        //滑动完成
                        if (TextUtils.equals(strWeiZi, "手机")) {
                            ivStop.setImageDrawable(getResources().getDrawable(R.drawable.txdc_zt_selelt));
                        } else {
                            ivStop.setImageDrawable(getResources().getDrawable(R.drawable.txdc_zt_selelt2));
                        }
                        isStart = true;
                        indexTime = 1;
                        pb.setProgress(isBfItem + 1);
                        tvPb.setText((isBfItem + 1) + "/" + dcData.size());
                        fid = dcData.get(isBfItem).getFid();
                        if (TextUtils.equals(strEnCh, "中文")) {
                            en = dcData.get(isBfItem).getCh();
                            startCountDown();
                        } else {
                            en = dcData.get(isBfItem).getEn();
                            if (TextUtils.isEmpty(fid)) {
                                startCountDown();
                            } else {
                                startCountDown();
                            }
                        }
                        break;
                }
            }

        });
    }

    //开始倒计时
    private void startCountDown() {
        // A fresh start begins a new playback cycle for the current word, and a resume keeps the
        // count. number counts completed plays against bfNumber, and isStartCh allows one play to
        // be pending at a time.
        if (isStart) {
            // Resumes do not reset number, so a paused word does not replay what it has already
            // played.
            number = 0;
        }
        isStartCh = true;
        // ingTime is one above the first displayed second, so the next play fires on the first
        // tick. For example, with tbfTime = 10 a fresh start plays on the tick showing 10.
        ingTime = (isStart ? tbfTime : indexTime) + 1;
        // The running timer is cancelled so that two timers never tick at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Binds the countdown label to the current page, so the view lists must already hold an
        // entry for isBfItem.
        tvTime = viewTimeList.get(isBfItem);
        countDownTimer = CountDownTimerUtils.getCountDownTimer();
        if (isStart) {
            // One extra second is added so the first tick shows the full count; for example,
            // tbfTime 10 gives 11000 ms.
            countDownTimer.setMillisInFuture((tbfTime + 1) * 1000);
        } else {
            countDownTimer.setMillisInFuture((indexTime + 1) * 1000);
        }
        countDownTimer.setCountDownInterval(1000)
                .setTickDelegate(new CountDownTimerUtils.TickDelegate() {
                    @Override
                    public void onTick(long l) {
                        // Converts the remaining milliseconds to whole seconds for display and for
                        // resuming.
                        long i = l / 1000;
                        LogUtils.e("====" + i);
                        tvTime.setText(String.valueOf(i));
                        indexTime = (int) i;
                        // A play fires only when fewer than bfNumber plays are done, none is
                        // pending, and the current second is one below ingTime.
                        if (bfNumber > number && isStartCh) {
                            if (ingTime - 1 == indexTime) {
                                bfMp3();
                                isStartCh = false;
                            }
                        }
                    }

                })
                .setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {
                    @Override
                    public void onFinish() {
                        // On each finish, startCheckActivity saves the answers (and opens the
                        // check screen after the last word), and then both pagers move forward.
                        // Only the pager with an adapter reacts, and ViewPager clamps an index
                        // past the end to the last page.
                        if (isNext) {
                            startCheckActivity();
                            mPagerOne.setCurrentItem(isBfItem + 1);
                            mPagerTow.setCurrentItem(isBfItem + 1);
                        }
                        LogUtils.e("==结束了==" + isBfItem);
                    }
                })
                .start();
    }

    private void startCheckActivity() {
        // Copies each EditText's trimmed text into its matching DCbean, storing "-1" for a blank
        // field, and tags the bean with the mode. In "纸上" mode the list is empty, so this loop
        // does nothing.
        for (int i = 0; i < viewEditList.size(); i++) {
            EditText et = viewEditList.get(i);
            DCbean dCbean = dcData.get(i);
            if (TextUtils.equals(strWeiZi, "手机")) {
                String s = et.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    dCbean.setEncheck("-1");
                } else {
                    dCbean.setEncheck(s);
                }
            }
            dCbean.setIsAre(strWeiZi);
        }
        // Outside "手机" mode both fields are cleared on every bean, so the check screen receives no
        // typed answers.
        if (!TextUtils.equals(strWeiZi, "手机")) {
            for (int i = 0; i < dcData.size(); i++) {
                DCbean dCbean = dcData.get(i);
                dCbean.setIsAre(null);
                dCbean.setEncheck(null);

            }
        }
        // The check screen opens only on the last word, and this activity is left running behind
        // it.
        if (isBfItem == (dcData.size() - 1)) {
            Intent intent = new Intent(TingXieActivity.this, TingXieCheckActivity.class);
            intent.putExtra("content", (Serializable) dcData);
            intent.putExtra("weizi", strWeiZi);
            intent.putExtra("tag", "tingxie");
            intent.putExtra("postion", isCheckPosition);
            intent.putExtra("bid", bid);
            intent.putExtra("list", (Serializable) itemData);
            intent.putExtra("title", title);
            intent.putExtra("isVip", isVip);
            startActivity(intent);
        }
    }

    private void bfMp3() {
        // fid is stored in the field because downLoadHandler builds the audio file path from it.
        fid = dcData.get(isBfItem).getFid();
        String en = dcData.get(isBfItem).getEn();
        // Any file audio still playing is paused so that it does not overlap the new play.
        if (mediaPlayer != null && mediaPlayer.getIsPlaying()) {
            mediaPlayer.Pause();
        }
        if (TextUtils.equals(strEnCh, "中文")) {
            String ch = dcData.get(isBfItem).getCh();
            voicePlayer.play(true, ch, 0, isBfItem, bid, nid, "wordch_" + Constants.XX_ZX);
        } else {
            // English words without a fid are spoken by the synthesizer; the others are
            // downloaded, and downLoadHandler then plays the file or falls back to speech.
            if (TextUtils.isEmpty(fid)) {
                voicePlayer.play(true, en, 0, isBfItem, bid, nid, "word_" + Constants.XX_ZX);
            } else {
                mPresenrer.dowlondWord(fid, downLoadHandler);
            }
        }
    }

    /**
     * An alternative countdown schedule that plays at fixed seconds: at tbfTime, then every two
     * seconds after, for bfNumber from 1 to 5; other counts give no plays. For example, tbfTime 10
     * with bfNumber 3 plays at indexTime 10, 8 and 6. The label shows one above indexTime, and the
     * finish always advances without checking isNext.
     */
    private void startCountDowns() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        tvTime = viewTimeList.get(isBfItem);
        countDownTimer = CountDownTimerUtils.getCountDownTimer();
        countDownTimer.setMillisInFuture((indexTime)).setCountDownInterval(1000)
                .setTickDelegate(new CountDownTimerUtils.TickDelegate() {
                    @Override
                    public void onTick(long l) {
                        tvTime.setText(String.valueOf(l / 1000 + 1));
                        indexTime = (int) (l / 1000);
                        if (bfNumber == 1) {
                            if (indexTime == tbfTime) {
                                bfMp3();
                            }
                        } else if (bfNumber == 2) {
                            if (indexTime == tbfTime) {
                                bfMp3();
                            }
                            if ((tbfTime - 2) == indexTime) {
                                bfMp3();
                            }
                        } else if (bfNumber == 3) {
                            if (indexTime == tbfTime) {
                                bfMp3();
                            }
                            if ((tbfTime - 2) == indexTime) {
                                bfMp3();
                            }
                            if ((tbfTime - 4) == indexTime) {
                                bfMp3();
                            }
                        } else if (bfNumber == 4) {
                            if (indexTime == tbfTime) {
                                bfMp3();
                            }
                            if ((tbfTime - 2) == indexTime) {
                                bfMp3();
                            }
                            if ((tbfTime - 4) == indexTime) {
                                bfMp3();
                            }
                            if ((tbfTime - 6) == indexTime) {
                                bfMp3();
                            }
                        } else if (bfNumber == 5) {
                            if (indexTime == tbfTime) {
                                bfMp3();
                            }
                            if ((tbfTime - 2) == indexTime) {
                                bfMp3();
                            }
                            if ((tbfTime - 4) == indexTime) {
                                bfMp3();
                            }
                            if ((tbfTime - 6) == indexTime) {
                                bfMp3();
                            }
                            if ((tbfTime - 8) == indexTime) {
                                bfMp3();
                            }
                        }
                    }

                })
                .setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {
                    @Override
                    public void onFinish() {
                        startCheckActivity();
                        LogUtils.e("==结束了==");
                        mPagerOne.setCurrentItem(isBfItem + 1);
                        mPagerTow.setCurrentItem(isBfItem + 1);
                    }
                })
                .start();
    }

    private void startAnime() {
        // ivBf is set to the current page's icon, so the completion callbacks stop the same
        // animation that was started here.
        ivBf = viewImageList.get(isBfItem);
        ((AnimationDrawable) ivBf.getBackground()).start();
    }

    /**
     * Replays the current word on demand. bfMp3 plays the word at isBfItem, and its completion
     * callback also counts toward bfNumber.
     */
    class VoiceClick implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            ivBf = (ImageView) v;
            bfMp3();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_tx_next) {
            // The timer is cancelled first so that its finish does not also advance the page.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if (isBfItem == dcData.size() - 1) {
                // Setting isNext false stops later finishes from auto-advancing past the last
                // word, and then the results screen opens.
                isNext = false;
                startCheckActivity();
            } else {
                if (TextUtils.equals(strWeiZi, "手机")) {
                    // The stop button gets its running-state image because the page change
                    // restarts the countdown when the scroll settles.
                    ivStop.setImageDrawable(getResources().getDrawable(R.drawable.txdc_zt_selelt));
                } else {
                    ivStop.setImageDrawable(getResources().getDrawable(R.drawable.txdc_zt_selelt2));
                }
                isBfItem = isBfItem + 1;
                mPagerOne.setCurrentItem(isBfItem);
                mPagerTow.setCurrentItem(isBfItem);
            }
        } else if (id == R.id.iv_tx_stop) {
            // Toggles pause and resume. Pausing keeps indexTime and number, so a resume continues
            // from the shown second without repeating plays already made.
            if (isStart) {
                countDownTimer.cancel();
                if (TextUtils.equals(strWeiZi, "手机")) {
                    ivStop.setImageDrawable(getResources().getDrawable(R.drawable.txdc_bf_selelt));
                } else {
                    ivStop.setImageDrawable(getResources().getDrawable(R.drawable.txdc_bf_selelt2));
                }
                isStart = false;
            } else {
                startCountDown();
                if (TextUtils.equals(strWeiZi, "手机")) {
                    ivStop.setImageDrawable(getResources().getDrawable(R.drawable.txdc_zt_selelt));
                } else {
                    ivStop.setImageDrawable(getResources().getDrawable(R.drawable.txdc_zt_selelt2));
                }
                isStart = true;
            }
        } else if (id == R.id.iv_tx_out) {
            // Nothing happens on the first word, since there is no previous page.
            if (isBfItem == 0) {
                return;
            }
            countDownTimer.cancel();
            if (TextUtils.equals(strWeiZi, "手机")) {
                ivStop.setImageDrawable(getResources().getDrawable(R.drawable.txdc_zt_selelt));
            } else {
                ivStop.setImageDrawable(getResources().getDrawable(R.drawable.txdc_zt_selelt2));
            }
            isBfItem = isBfItem - 1;
            mPagerOne.setCurrentItem(isBfItem);
            mPagerTow.setCurrentItem(isBfItem);
        } else if (id == R.id.iv_base_ml) {

            // A running countdown is paused before the settings dialog opens, so the dialog's
            // callbacks later resume it through startCountDown.
            if (isStart) {
                voicePlayer.pauseSpeaking();
                voicePlayer.resumeSpeaking();
                countDownTimer.cancel();
                if (TextUtils.equals(strWeiZi, "手机")) {
                    ivStop.setImageDrawable(getResources().getDrawable(R.drawable.txdc_zt_selelt));
                } else {
                    ivStop.setImageDrawable(getResources().getDrawable(R.drawable.txdc_zt_selelt2));
                }
                isStart = false;
            }
            // The dialog is opened with the current values so that it can compare them with the
            // user's changes.
            DialogTingXieSetView.showDialog(TingXieActivity.this, tbfTime, bfNumber, strEnCh, strSun, strWeiZi);
            DialogTingXieSetView.checkState(false);
        } else if (id == R.id.iv_base_fh) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            finish();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void downloadWordSuccess(String filePath) {
        startAnime();
        if (voicePlayer != null) {
            voicePlayer.stopSpeaking();
        }
        mediaPlayer.Play(filePath);
    }

    @Override
    public void onWordFailed() {
        voicePlayer.play(true, en, 0, isBfItem, bid, nid, "word_" + Constants.XX_ZX);
    }

    /**
     * Built while the activity is being created, so messages are handled on that thread's looper.
     * The presenter uses what 4 to trigger playback and what 5 to trigger the speech fallback.
     */
    private Handler downLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (Thread.currentThread().isInterrupted())
                return;
            switch (msg.what) {
                case 4:
                    // Looks up the file named after fid under /resources/ on the SD cards that
                    // SdCardInfo lists.
                    String filePath = FileUtils.checkFilePath("/resources/" + fid + ".mp3", SdCardInfo.getInstance().getSdCardsList());
                    downloadWordSuccess(filePath);
                    break;
                case 5:
                    onWordFailed();
                    break;
            }
        }
    };

    @Override
    protected void onPause() {
        // The timer and speech are stopped when the screen leaves the foreground; nothing here
        // restarts them.
        super.onPause();
        countDownTimer.cancel();
        voicePlayer.stopSpeaking();
        voicePlayer.resumeSpeaking();
    }

    private void showTiShi() {
        // A dialog that cannot be dismissed without choosing. "继续设置" lets the dialog apply the
        // order or mode change, and "取消" has DialogTingXieSetView roll back those choices.
        final AlertDialog isExit = new AlertDialog.Builder(this).create();
        isExit.setTitle("设置提示");
        isExit.setMessage("改变听写顺序或听写位置会重新开始学习");
        // 设置确定按钮
        isExit.setButton("继续设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DialogTingXieSetView.checkState(true);
            }
        });
        isExit.setButton2("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DialogTingXieSetView.checkSunWeiZi();
                isExit.dismiss();
            }
        });
        isExit.setCancelable(false);
        isExit.show();
    }

    /**
     * The field is made focusable and focused first, because the input method shows the keyboard
     * only for the focused view.
     */
    public void showSoftInputFromWindow(EditText editText) {
        //设置可获得焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        //请求获得焦点
        editText.requestFocus();
        //调用系统输入法
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // These keys stop the timer and close the activity. false is returned without calling
        // super, so the key is not consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_MENU) {
            //back 按下
            countDownTimer.cancel();
            finish();

        }
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        //home 按下
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_MENU) {
            countDownTimer.cancel();
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops presenter callbacks from reaching the destroyed activity before the
        // timer and speech engine are released.
        mPresenrer.dettachView();
        countDownTimer.cancel();
        voicePlayer.stopSpeaking();
        voicePlayer.resumeSpeaking();
        voicePlayer.releaseSpeaking();
    }
}
