/*
 * Runs a vocabulary quiz: for each word in the list passed in the intent it shows the Chinese text
 * and up to four English options, made up of the correct word plus distinct random others. Tapping
 * an option selects it and plays its pronunciation, either as an mp3 downloaded through the
 * presenter and downLoadHandler or by speech synthesis. Tapping the button then submits the
 * choice, plays a right or wrong sound and records missed words in orrData. isCheck moves from 0
 * (nothing chosen) to 1 (chosen) to 2 (submitted), and from 2 either the button or a countdown
 * calls nextDanCi, which builds the next options or, after the last word, opens EndActivity with
 * the missed words. An event with a specific code swaps in a new word list, keeps the old words as
 * extra distractors, and rebuilds the first question.
 */
package com.example.yyfunction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yyfunction.R;
import com.example.yyfunction.adapter.BeiDanCiAdapter;
import com.example.yyfunction.base.MvpBaseActivity;
import com.example.yyfunction.bean.DCbean;
import com.example.yyfunction.bean.DirectorItemBean;
import com.example.yyfunction.bean.Event;
import com.example.yyfunction.bean.StickyHeadEntity;
import com.example.yyfunction.mvpview.TingXieHomeView;
import com.example.yyfunction.presenter.TingXieHomePresenter;
import com.example.yyfunction.selfview.BeiDanCiView;
import com.example.yyfunction.utils.CountDownTimerUtils;
import com.example.yyfunction.utils.SoundPoolUtils;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.speechsynthesis.MediaPlayerUtils;
import com.pridero.library2019.utils.speechsynthesis.SpeechSynthesizerPlayerUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class BeidanciActivity extends MvpBaseActivity<TingXieHomeView, TingXieHomePresenter> implements TingXieHomeView, View.OnClickListener {

    /**
     * Words quizzed in order; indext points at the current one, and initView stamps each word with
     * its position via setIndex.
     */
    private List<DCbean> lst_dcbean = new ArrayList<>();
    /**
     * Options for the current question; the adapter is built on this same list, so it is cleared
     * and refilled in place and then refreshed rather than replaced.
     */
    private List<DCbean> dcData = new ArrayList<>();
    /**
     * Words answered wrongly, in the order they were missed; sent to EndActivity together with
     * their count.
     */
    private List<DCbean> orrData = new ArrayList<>();
    private List<Map<Integer, String>> lst_map = new ArrayList<>();//打乱所有答案
    private List<Integer> lst_random = new ArrayList<>();//随机数的List集合
    private RecyclerView rv;
    private TextView tvNext;
    private TextView tvCh;
    private BeiDanCiAdapter mAdapter;
    private int flag = 0;
    private BeiDanCiView mBeiDanCiView;
    private TextView tvTiltle;
    private ProgressBar pb;
    String title = "";
    /**
     * Position in lst_dcbean of the word being asked; reset to 0 when a new list arrives.
     */
    private int indext = 0;
    private int isCheck = 0; // 0-未点击  1-点击选中  2-提交后
    private TextView tvPb;
    private MediaPlayerUtils mediaPlayer;
    private SpeechSynthesizerPlayerUtils speechPlayer;
    private String en;
    private TingXieHomePresenter mPresenrer;
    /**
     * Adapter position of the last tapped option, used by onWordFailed to find which word to
     * speak.
     */
    private int psotion = 0;
    /**
     * Extra distractor pool filled from the previous word list when an event replaces it; while it
     * is non-empty, options are drawn from it and lst_dcbean together.
     */
    private List<DCbean> orData = new ArrayList<>();
    private SoundPoolUtils mSoundPoolUtils;
    /**
     * Index into itemData of the current unit; it supplies the title and is passed on to
     * EndActivity.
     */
    int isCheakPostion;
    List<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> itemData;
    String bid;
    String nid;
    private int isvideo;
    public static BeidanciActivity instance;
    private boolean isVip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 宽度和高度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // 机身密度
        float density = dm.density;
        // 机身密度
        int densityDPI = dm.densityDpi;
        Intent intent = getIntent();
        lst_dcbean = (List<DCbean>) intent.getSerializableExtra("content");
        isCheakPostion = intent.getIntExtra("postion", -1);
        itemData = (List<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>>) intent.getSerializableExtra("list");
        bid = getIntent().getStringExtra("bid");
        nid = getIntent().getStringExtra("nid");
        isvideo = getIntent().getIntExtra("isvideo", 0);

        if (itemData.get(isCheakPostion).getData().getTitlename() != null) {
            title = itemData.get(isCheakPostion).getData().getTitlename();
        }
        CustomUtils.setPadMode(this, R.layout.activity_beidanci_view, R.layout.activity_beidanci_view_pad);
        instance = this;
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.f4be34));

        mediaPlayer = new MediaPlayerUtils();
        speechPlayer = SpeechSynthesizerPlayerUtils.getInstance(this);
        isVip = getIntent().getBooleanExtra("isVip", false);
        // Attached before initView so the presenter is ready when option taps request word
        // downloads.
        mPresenrer = new TingXieHomePresenter(this);
        mPresenrer.attachView(this);
        initView();
        mSoundPoolUtils = new SoundPoolUtils(this);
        // Must follow initView, because dataProcess caps its slot count by dcData.size(), which
        // initView has just filled.
        dataProcess();
    }

    /**
     * Builds the first question from lst_dcbean; receiveEvent reruns it after swapping the list,
     * and each run creates a fresh adapter.
     */
    private void initView() {
        rv = findViewById(R.id.rv_bdc);
        tvNext = findViewById(R.id.tv_bdc_next);
        ImageView ivFinsh = findViewById(R.id.iv_bdc_finsh);
        pb = findViewById(R.id.tx_bdc_pb);
        tvPb = findViewById(R.id.tv_bdc_pb);
        ivFinsh.setOnClickListener(this);
        tvCh = findViewById(R.id.tv_bdc_ch);
        tvTiltle = findViewById(R.id.tv_bdc_title);

        tvNext.setOnClickListener(this);
        tvTiltle.setText(title);
        // With an empty list no question is built and the adapter gets an empty dcData.
        if (lst_dcbean.size() != 0) {
            for (int i = 0; i < lst_dcbean.size(); i++) {
                lst_dcbean.get(i).setIndex(i);
            }
            DCbean dcbean = lst_dcbean.get(indext);
            tvCh.setText(dcbean.getCh());
            dcData.add(dcbean);
            pb.setMax(lst_dcbean.size());
            pb.setProgress(indext + 1);
            tvPb.setText((indext + 1) + "/" + lst_dcbean.size());
            // Option count is the word count capped at four: 3 words give 3 options, 10 give 4.
            int size = lst_dcbean.size() < 4 ? lst_dcbean.size() : 4;
            // Keeps drawing random candidates and adds only those not already present
            // (List.contains, so DCbean.equals decides), stopping once size distinct options
            // exist.
            while (dcData.size() < size) {
                Random random = new Random();
                //1.去重新的orData中取值
                if (orData != null && orData.size() > 0) {
                    // One index spans both lists: with 6 words in orData and 10 in lst_dcbean, i
                    // ranges over 0-15, i=4 takes orData.get(4) and i=7 takes lst_dcbean.get(1).
                    int i = random.nextInt(orData.size() + lst_dcbean.size());
                    DCbean cbean = i < orData.size() ? orData.get(i) : lst_dcbean.get(i - orData.size());
                    String ch = cbean.getCh();
                    if (!dcData.contains(cbean)) {
                        dcData.add(cbean);
                    }
                } else {
                    DCbean cbean = lst_dcbean.get(random.nextInt(lst_dcbean.size()));
                    String ch = cbean.getCh();
                    if (!dcData.contains(cbean)) {
                        dcData.add(cbean);
                    }
                    if (TextUtils.equals(ch, lst_dcbean.get(indext).getCh())) {

                    }

                }
            }
            // The correct word was added first; shuffling moves it to a random row.
            Collections.shuffle(dcData);
        }

        if (CustomUtils.isPad(this)) {
            mAdapter = new BeiDanCiAdapter(R.layout.bdc_item_view_pad, dcData, this);
        } else {
            mAdapter = new BeiDanCiAdapter(R.layout.bdc_item_view, dcData, this);
        }
        mAdapter.openLoadAnimation(4);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //如果没点击下一词之前不能再点击
                if (isCheck == 2) {
                    return;
                }
                // Selecting (state 1) turns the button into a submit button; tapping another
                // option before submitting just moves the selection.
                psotion = position;
                isCheck = 1;
                tvNext.setBackgroundResource(R.drawable.bdc_tijiao_selset);
                tvNext.setText("提交");
                en = dcData.get(position).getEn();
                //点击完passOrDone中打钩
                mAdapter.changeState(position, true, false, en);
                //播放单词
                fid = dcData.get(position).getFid();
                // Options without an fid are spoken by speech synthesis; others are downloaded,
                // and the handler then plays the file or falls back to speech.
                if (TextUtils.isEmpty(fid)) {
                    speechPlayer.play(true, en, 0, dcData.get(position).getIndex(), bid, nid, "word_" + Constants.XX_ZX);
                } else {
                    mPresenrer.dowlondWord(dcData.get(position).getFid(), downLoadHandler);
                }


            }
        });

    }


    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        //每次传入各册练习的list集合
        if (event.getCode() == 5592662) {
            ArrayList<DCbean> dataList = (ArrayList<DCbean>) event.getData();
            // Before the list is replaced, its words are copied into orData so they stay available
            // as distractors for the new list.
            orData.addAll(lst_dcbean);
            //增加正确的
            for (int i = 0; i < lst_dcbean.size(); i++) {
                if (orData.size() < 6) {
                    DCbean dcbean = lst_dcbean.get(i);
                    if (!orData.contains(dcbean)) {
                        orData.add(dcbean);
                    }
                }
            }
            // Clears the old options, wrong answers and list, then restarts at index 0 with the
            // new words; initView rebuilds the options from them.
            dcData.clear();
            orrData.clear();
            lst_dcbean.clear();
            lst_dcbean.addAll(dataList);
            indext = 0;
            initView();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_bdc_finsh) {
            finish();
        } else if (id == R.id.tv_bdc_next) {
            // State 1: grade the selection against the current word's English text.
            if (isCheck == 1) {
                tvNext.setBackgroundResource(R.drawable.bdc_tijiao_selset); //bdc_tijiao_selset-选中  bdc_tijiao-未选中
                tvNext.setText("下一词");
                // Guards against reading past the end of the list.
                if (indext >= lst_dcbean.size()) {
                    return;
                }
                String xzAn = lst_dcbean.get(indext).getEn();
                if (TextUtils.equals(xzAn, en)) {
                    mSoundPoolUtils.playAnswer_right();
                    //给TextView设置背景
                    mAdapter.changeState(psotion, false, true, en);

                } else {
                    mSoundPoolUtils.playAnswer_wrong();
                    //增加不正确的list集合
                    orrData.add(lst_dcbean.get(indext));
                    // On a wrong answer the adapter receives the correct English, xzAn, instead of
                    // the chosen one.
                    mAdapter.changeState(psotion, false, false, xzAn);

                }
                // State 2 blocks further option taps until nextDanCi resets the state to 0.
                isCheck = 2;
                startCountDown();
            } else if (isCheck == 2) {
                // The pending countdown is cancelled first so its tick cannot call nextDanCi a
                // second time.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                nextDanCi();
            }
        }
    }

    private void nextDanCi() {
        indext++;
        // After the last word, opens EndActivity with the missed words and their count as a
        // string; for example, 2 misses send "2".
        if (indext > lst_dcbean.size() - 1) {
            tvNext.setText("完成");

            //点击提交后或者点击完成，将不正确的单词传过去
            Intent intent = new Intent(this, EndActivity.class);
            intent.putExtra("postion", isCheakPostion);
            intent.putExtra("bid", bid);
            intent.putExtra("list", (Serializable) itemData);
            intent.putExtra("content", (Serializable) orrData);
            intent.putExtra("tag", "beidanci");
            intent.putExtra("number", "" + orrData.size());
            intent.putExtra("isvideo", isvideo);
            intent.putExtra("isVip", isVip);
            startActivity(intent);

            isCheck = 0;
            return;
        }

        // Shifts the list up by 2000 pixels over 400 ms as the new options load.
        TranslateAnimation moveLeftAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -2000.0F);
        moveLeftAnimation.setDuration(400);
        rv.startAnimation(moveLeftAnimation);
        isCheck = 0;
        // Back to state 0, with the unselected button look and no label until an option is picked.
        tvNext.setBackgroundResource(R.drawable.xzt_tj1);
        tvNext.setText("");
        dcData.clear();
        pb.setProgress(indext + 1);
        tvPb.setText((indext + 1) + "/" + lst_dcbean.size());
        DCbean dcbean = lst_dcbean.get(indext);
        tvCh.setText(dcbean.getCh());
        // Adding the current word first makes sure it is always one of the options.
        dcData.add(dcbean);
        //正确答案在0位置
        int size = lst_dcbean.size() < 4 ? lst_dcbean.size() : 4;
        while (dcData.size() < size) {
            Random random = new Random();
            //1.去重新的orData中取值
            if (orData != null && orData.size() > 0) {
                int i = random.nextInt(orData.size() + lst_dcbean.size());
                DCbean cbean = i < orData.size() ? orData.get(i) : lst_dcbean.get(i - orData.size());
                String ch = cbean.getCh();
                if (!dcData.contains(cbean)) {
                    dcData.add(cbean);
                }
            } else {
                DCbean cbean = lst_dcbean.get(random.nextInt(lst_dcbean.size()));
                String ch = cbean.getCh();
                if (!dcData.contains(cbean)) {
                    dcData.add(cbean);
                }
            }
        }
        Collections.shuffle(dcData);
        //刷新recyclerview,passOrDone状态置为正常
        mAdapter.changeState(-1, false, false, en);
    }

    private CountDownTimerUtils countDownTimer;

    /**
     * Replaces any running countdown with a 4000 ms one that ticks every 100 ms.
     */
    private void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = CountDownTimerUtils.getCountDownTimer();
        countDownTimer.setMillisInFuture(4000).setCountDownInterval(100).setTickDelegate(new CountDownTimerUtils.TickDelegate() {
            @Override
            public void onTick(long t) {
                // Integer division gives whole seconds; for example, t=2950 shows 2.
                long sec = t / 1000;
                LogUtils.e("下一词=11=" + sec);
                tvNext.setText("下一词(" + sec + ")");
                // Advancing happens here once the shown seconds reach 0; cancelling first keeps
                // later ticks from advancing again, and onFinish only logs.
                if (sec == 0) {
                    countDownTimer.cancel();
                    nextDanCi();
                }

            }
        }).setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {
            @Override
            public void onFinish() {
                LogUtils.e("结束了=");
            }
        }).start();

    }

    /**
     * Set on each option tap so downLoadHandler can build the mp3 path of the tapped word.
     */
    private String fid;


    /**
     * For each word, builds a map with key 0 holding its Chinese, key 1 its English, and keys 2
     * and up the English of option words, with the word itself inserted at a random slot among up
     * to three random other indexes.
     */
    void dataProcess() {
        for (int i = 0; i < lst_dcbean.size(); i++) {
            lst_random.clear();
            DCbean dcbean = lst_dcbean.get(i);
            Map<Integer, String> map = new HashMap<>();
            map.put(0, dcbean.getCh());
            map.put(1, dcbean.getEn());
            // Slot count is dcData.size()-1 capped at 3, so it relies on dcData already holding
            // the first question's options.
            int size = (dcData.size() - 1) < 3 ? (dcData.size() - 1) : 3;
            while (lst_random.size() < size) {
                int randomint = getRandom(i, lst_dcbean);
                if (!lst_random.contains(randomint)) {
                    lst_random.add(randomint);
                }
            }
            //随机正确答案应该在的位置
            Random random = new Random();
            int rand = random.nextInt(size + 1);
            // Example: for word 2 with lst_random [3,1,4] and rand 1, the list becomes [3,2,1,4],
            // so keys 2-5 hold the English of words 3, 2, 1 and 4.
            lst_random.add(rand, i);
            //随机不同位置的答案
            for (int j = 0; j < lst_random.size(); j++) {
                map.put(j + 2, lst_dcbean.get(lst_random.get(j)).getEn());
            }
            lst_map.add(map);
        }
    }


    /**
     * Returns a random index below dcbeans.size(); a draw equal to i is returned as 0, so i=2 and
     * r=2 give 0.
     */
    int getRandom(int i, List<DCbean> dcbeans) {
        Random rand = new Random();
        int r = rand.nextInt(dcbeans.size());
        if (r == i) {
            return 0;
        }
        return r;
    }

    @Override
    public void onFailed() {

    }

    @Override
    public void onDanCiSuccess(List<DCbean> beans) {

    }

    @Override
    public void onDanCiFailed() {

    }

    /**
     * Uses isCheakPostion to pick the unit from the returned list, shows its name and requests
     * that unit's content.
     */
    @Override
    public void onDataSuccess(ArrayList<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> nameData) {
        if (nameData.size() != 0) {
            String nid = nameData.get(isCheakPostion).getData().getNid();
            String name = nameData.get(isCheakPostion).getData().getName();
            //单元名字
            tvTiltle.setText(name);
            mPresenrer.getContentData(bid, nid);
        }


    }

    @Override
    public void downloadWordSuccess(String saveFile) {
        mediaPlayer.Play(saveFile);
    }

    /**
     * Speech fallback for the option at psotion when the download fails.
     */
    @Override
    public void onWordFailed() {
        //播放单词
        speechPlayer.play(true, en, 0, dcData.get(psotion).getIndex(), bid, nid, "word_" + Constants.XX_ZX);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private Handler downLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 4:// 文件下载成功
                        Log.e("tian_word", "下载下来的内容为" + msg.obj);
                        // The downloaded file is looked up as /resources/<fid>.mp3 across the SD
                        // card list.
                        String saveFile = FileUtils.checkFilePath("/resources/" + fid + ".mp3", SdCardInfo.getInstance().getSdCardsList());
                        downloadWordSuccess(saveFile);
                        break;
                    case 5:// 文件下载失败
                        onWordFailed();
                        break;
                }
            }
        }
    };

    /**
     * Returning true makes this activity receive events in receiveEvent.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancelling the countdown stops a pending tick from calling nextDanCi after destruction;
        // the speech player is then released and the presenter detached.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (speechPlayer != null) {
            speechPlayer.releaseSpeaking();
        }
        mPresenrer.dettachView();
    }


}
