/*
 * Shows the result of a spoken-practice round: an animated score and label, a list of sentences
 * with their per-sentence scores, and replay of each sentence's recording. The sentence list, a
 * map from sentence index to score and a colour map arrive packed in one SerializableMap built by
 * startActivity. onCreate unpacks them, initView builds the header and adapter, and nanJuReset
 * collects the sentences to retry. Row taps come back through onPlay and onPuse, which drive the
 * shared MediaPlayerUtils, a row timer that animates the row's speaker icon, and nextPlay, which
 * moves on to the next recorded sentence one second after a clip ends. The position field ties
 * these together as the index of the row last played.
 */
package com.example.yyfunction.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yyfunction.R;
import com.example.yyfunction.adapter.LanguageNewFinishAdapter;
import com.example.yyfunction.base.MvpBaseActivity;
import com.example.yyfunction.bean.SerializableMap;
import com.example.yyfunction.bean.TextContentBean;
import com.example.yyfunction.utils.CountDownTimerUtils;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.speechsynthesis.MediaPlayerUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *
 * 口语新界面结束界面
 */

public class LanguageNewFinishActivity extends MvpBaseActivity implements View.OnClickListener, LanguageNewFinishAdapter.ClicPalyListener {

    private RecyclerView lgfinish_recycler;
    private LanguageNewFinishAdapter mAdapter;
    private TextView greate_new_finish,tv_spoken_title,finish_newfinish,tryagain_newfinish;
    private String title;
    private String bid;
    private String nid;
    private int uPotion,cPotion;
    private Context mContext;
    private boolean isPad = false;
    private TextView finishnewscore;
    private ArrayList<TextContentBean> data;
    /**
     * Score per sentence index into data; an index with no entry is treated by nanJuReset as
     * needing a retry.
     */
    private HashMap<Integer, Integer> fenshuMap;
    /**
     * Only handed on to the adapter; this class never reads it.
     */
    private HashMap<String, Object> hscolorMap;
    MediaPlayerUtils mediaPlayer;
    /**
     * Set when playback is paused by a tap or by onPuse. While set, the end of a clip does not
     * chain to the next one, and tapping the same row again resumes instead of restarting.
     */
    private boolean isPuse=false;
    /**
     * allScore is the round's score from the intent; count is the value the header counter has
     * climbed to so far.
     */
    private int allScore=0,count=0;
    /**
     * Sentences scoring under 70 or unscored, rebuilt by nanJuReset and sent on by the retry
     * button.
     */
    List<TextContentBean> diffSens=new ArrayList<>();
    /**
     * Speaker icon of the row being animated, looked up by the row timer's ticks and put back to
     * its still image by clearData.
     */
    ImageView itemnewFinishIv;
    private int position=0;
    /**
     * Only the row timer started by startCountDown(int) is kept here; the header counter timer is
     * not.
     */
    private CountDownTimerUtils countDownTimer;
    private long lastTime=0;
    private long currentTime=0;
    /**
     * Main-thread handler that holds the delayed next-clip runnable; onPlay, nextPlay and onStop
     * clear it.
     */
    private Handler nextHandler=new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flags are set before super.onCreate, ahead of the content view that
        // setPadMode installs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        mContext = this;
        CustomUtils.setPadMode(this, R.layout.activity_language_new_finish, R.layout.activity_language_new_finish_pad);
        if (CustomUtils.isPad(mContext)) isPad = true;
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        SerializableMap serializable = (SerializableMap) getIntent().getSerializableExtra("servicemsg");
        // With no extra, empty collections stand in so the adapter and the loop in nanJuReset run
        // over zero items.
        if(serializable==null){
            data=new ArrayList<>();
            fenshuMap=new HashMap<>();
            hscolorMap=new HashMap<>();
        }else {
            data = serializable.getData();
            fenshuMap= serializable.getFenshuMap();
            hscolorMap= serializable.getHscolorMap();
        }
        // initView must run first, because nanJuReset toggles the two buttons that initView looks
        // up.
        initView();
        nanJuReset();

        initMediaPlay();
    }

    /**
     * 难句
     */
    private void nanJuReset() {
        // A sentence goes on the retry list when its score is under 70 or it has no score at all;
        // e.g. three sentences with scores {0:85, 1:64} pick sentences 1 and 2.
        diffSens.clear();
        if(fenshuMap !=null){
            for (int i=0;i<data.size();i++){
                Integer j = fenshuMap.get(i);
                if(j!=null){
                    if(j<70){
                        diffSens.add(data.get(i));
                    }
                }else {
                    diffSens.add(data.get(i));
                }
            }
        }
        // Any sentence to retry swaps the finish button for the retry button.
        if(diffSens.size()>0){
            finish_newfinish.setVisibility(View.GONE);
            tryagain_newfinish.setVisibility(View.VISIBLE);
        }else {
            finish_newfinish.setVisibility(View.VISIBLE);
            tryagain_newfinish.setVisibility(View.GONE);
        }
        Log.d("test","难句："+diffSens.size());
    }

    private void initView() {
        title = getIntent().getStringExtra("title");
        bid = getIntent().getStringExtra("bid");
        nid = getIntent().getStringExtra("nid");
        uPotion = getIntent().getIntExtra("uPotion", 0);
        cPotion = getIntent().getIntExtra("cPotion", 0);
        RelativeLayout topLnf = findViewById(R.id.topLnf);
        topLnf.setPadding(0, StatusBarUtil.getStatusBarHeight(mContext), 0, 0);
        tv_spoken_title = findViewById(R.id.tv_spoken_title);
        if (!TextUtils.isEmpty(title))tv_spoken_title.setText(title);
        greate_new_finish = findViewById(R.id.greate_new_finish);
        String score = getIntent().getStringExtra("score");
        finishnewscore =findViewById(R.id.finishnewscore);

        // An empty or non-numeric score becomes 0 and falls into the FIGHTING branch.
        if (TextUtils.isEmpty(score)) score="0";
        try {
            allScore=Integer.parseInt(score);
        }catch (Exception e){
            allScore=0;
        }
        // Scores of 80 and up, or 60 to 79, count up from zero; the text set right after is count,
        // which startCountDown has just reset to 0. Below 60 the raw score is shown at once.
        if(allScore>=80){
            greate_new_finish.setText(" CREATE ");
            startCountDown();
            finishnewscore.setText(""+count);
        }else if(allScore>=60){
            greate_new_finish.setText(" GOOD ");
            startCountDown();
            finishnewscore.setText(""+count);
        }else {
            greate_new_finish.setText(" FIGHTING ");
            finishnewscore.setText(score);
        }
        // One animation instance is started on both the score and the label.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.language_finish_in);
        finishnewscore.startAnimation(animation);
        greate_new_finish.startAnimation(animation);

        findViewById(R.id.newfinishBack).setOnClickListener(this);
        tryagain_newfinish=findViewById(R.id.tryagain_newfinish);
        tryagain_newfinish.setOnClickListener(this);
        finish_newfinish=findViewById(R.id.finish_newfinish);
        finish_newfinish.setOnClickListener(this);

        lgfinish_recycler = (RecyclerView) findViewById(R.id.lgfinish_recycler);
        // The pad row layout differs; the data and listeners are the same.
        if (isPad) {
            mAdapter = new LanguageNewFinishAdapter(R.layout.language_new_finish_item_pad, data, this,fenshuMap,hscolorMap);
        } else {
            mAdapter = new LanguageNewFinishAdapter(R.layout.language_new_finish_item,data, this,fenshuMap,hscolorMap);
        }
        mAdapter.setOnClicPalyListener(this);
        lgfinish_recycler.setLayoutManager(new LinearLayoutManager(this));
        lgfinish_recycler.setAdapter(mAdapter);
    }


    /**
     * Packs the three collections into a SerializableMap under "servicemsg", the key onCreate
     * reads back; the ids and score travel as plain extras.
     */
    public static void startActivity(Context context, String title, String bid, String nid, int uPotion, int cPotion, String scoring, ArrayList<TextContentBean> data, HashMap<Integer, Integer> fenshuMap, HashMap<String, Object> hscolorMap) {
        Intent intent = new Intent(context, LanguageNewFinishActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("bid", bid);
        intent.putExtra("nid", nid);
        intent.putExtra("uPotion", uPotion);
        intent.putExtra("cPotion", cPotion);
        intent.putExtra("score", scoring);

        Bundle bundle=new Bundle();
        SerializableMap serializableMap=new SerializableMap();
        serializableMap.setHscolorMap(hscolorMap);
        serializableMap.setFenshuMap(fenshuMap);
        serializableMap.setData(data);
        bundle.putSerializable("servicemsg",serializableMap);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The back arrow and the finish button both just close the screen.
        if (id == R.id.newfinishBack || id == R.id.finish_newfinish) {
            finish();
        } else if (id == R.id.tryagain_newfinish) {
            Intent intent=new Intent(this,SpokenLanguageNewActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("bid", bid);
            intent.putExtra("nid", nid);
            intent.putExtra("uPotion", uPotion);
            intent.putExtra("cPotion", cPotion);
            // The retry screen gets the same ids plus the hard sentences as Gson JSON under
            // "diffSen"; this screen then closes so the retry takes its place.
            String s = new Gson().toJson(diffSens);
            Log.d("test","句子:"+s);
            intent.putExtra("diffSen",s);
            startActivity(intent);
            finish();
        }
    }
    /**
     * Header counter: it runs for allScore × 30 ms with 30 ms ticks, adding one to the shown
     * number on each tick. For a score of 85 that is 2550 ms.
     */
    private void startCountDown(){
        count=0;

        CountDownTimerUtils.getCountDownTimer()
                .setMillisInFuture(allScore*30)
                .setCountDownInterval(30)
                .setTickDelegate(new CountDownTimerUtils.TickDelegate() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        count++;
                        finishnewscore.setText(""+count);
                    }
                })
                .setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {
                    @Override
                    public void onFinish() {
                        // The end writes allScore itself, so the final figure does not depend on
                        // how many ticks fired.
                        finishnewscore.setText(""+allScore);
                    }
                })
                .start();
    }




    /**
     * Registers listeners on a fresh player by status code; the chained calls return the player,
     * so all four attach to the same instance.
     */
    private void initMediaPlay() {
        mediaPlayer=new MediaPlayerUtils();
        mediaPlayer.setStatusChangedListener(1, new MediaPlayerUtils.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(MediaPlayerUtils mediaPlayer, int status, Object data) {
                // Reads the outer field rather than the callback argument to get the clip length
                // in ms, then starts the row timer for that span.
                int playSize = LanguageNewFinishActivity.this.mediaPlayer.getPlaySize();
                startCountDown(playSize);
            }
        }).setStatusChangedListener(4, new MediaPlayerUtils.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(MediaPlayerUtils mediaPlayer, int status, Object data) {
                // This status also asks for the next clip unless the user paused; nextPlay's
                // pending-post handling keeps this and the timer's end from both starting one.
                if(!isPuse){
                    nextPlay();
                }

            }
        }).setStatusChangedListener(9, new MediaPlayerUtils.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(MediaPlayerUtils mediaPlayer, int status, Object data) {
            }
        }).setStatusChangedListener(2, new MediaPlayerUtils.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(MediaPlayerUtils mediaPlayer, int status, Object data) {
            }
        });
    }

    /**
     * A row tap: pauses if anything is playing, resumes if the same row is paused, otherwise stops
     * any icon animation and plays path as the new current row.
     */
    @Override
    public void onPlay(String path,int position) {
        // A tap takes the place of a next clip still waiting its second.
        nextHandler.removeCallbacksAndMessages(null);
        if(mediaPlayer!=null){
            // A tap while audio plays pauses it whichever row was tapped, freezes the icon, and
            // returns without starting anything.
            if(mediaPlayer.getIsPlaying()){
                isPuse=true;
                mediaPlayer.Pause();
                if (itemnewFinishIv!=null){
                    if (itemnewFinishIv.getDrawable() instanceof AnimationDrawable) {
                        ((AnimationDrawable) itemnewFinishIv.getDrawable()).stop();
                    }
                }
                return;

            }else {
                // An idle, unpaused player is released and rebuilt by the next line, so each new
                // clip starts on a fresh player.
                if(!isPuse){
                   mediaPlayer.release();
                   mediaPlayer=null;
                }
            }
        }
        if(mediaPlayer==null)initMediaPlay();

        File file=new File(path);
        // A missing recording plays nothing and leaves the pause state as it was.
        if(!file.exists())return;
            if (isPuse) {
                isPuse = false;
                // The same paused row resumes, and the row timer runs only for what is left,
                // getPlaySize minus getPlayCurrentSize. A different row clears the pause and falls
                // through to a fresh play.
                if (this.position == position) {
                    mediaPlayer.Resume();
                    startCountDown(mediaPlayer.getPlaySize() - mediaPlayer.getPlayCurrentSize());
                    if (itemnewFinishIv != null) {
                        if (itemnewFinishIv.getDrawable() instanceof AnimationDrawable) {
                            ((AnimationDrawable) itemnewFinishIv.getDrawable()).start();
                        }
                    }
                    return;
                }
            }
        clearData();

            // position is set before Play so the status callback's timer animates this row.
            this.position = position;
            mediaPlayer.Play(path);
        }

    /**
     * Row timer: it runs for playSize ms in 100 ms ticks, keeping the current row's icon animated,
     * and its end asks for the next clip.
     */
    private void startCountDown(int playSize) {
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        countDownTimer=CountDownTimerUtils.getCountDownTimer();
        countDownTimer
                .setMillisInFuture(playSize)
                .setCountDownInterval(100)
                .setTickDelegate(new CountDownTimerUtils.TickDelegate() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) lgfinish_recycler.getLayoutManager();
                        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                                ;
                         // getChildAt counts only attached children, so position is offset by the
                         // first visible row. When the row is scrolled off screen, childAt is null
                         // and no icon changes.
                         View childAt = lgfinish_recycler.getChildAt(position - firstVisiblePosition);

                         if(childAt!=null){

                             itemnewFinishIv= childAt.findViewById(R.id.itemnewFinishIv);
                             // Only the first tick on a row swaps in the tinted animation; later
                             // ticks see an AnimationDrawable already there.
                             if (!(itemnewFinishIv.getDrawable() instanceof AnimationDrawable)) {
                                 itemnewFinishIv.setColorFilter(getResources().getColor(R.color.a0c9aff));
                                 itemnewFinishIv.setImageResource(R.drawable.fd_ly_anim_lists);
                                 ((AnimationDrawable) itemnewFinishIv.getDrawable()).start();
                             }
                         }
                    }
                })
                .setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {
                    @Override
                    public void onFinish() {
                        // A paused clip ends its timer without moving on.
                        if(!isPuse){
                            nextPlay();
                        }
                        LogUtils.e("倒计时结束=="+playSize);
                    }
                })
                .start();
    }
    /**
     * Advances to the next recorded sentence after a one-second wait.
     */
    private void nextPlay() {
        currentTime= System.currentTimeMillis();
        // Returns when under 1000 ms have passed since lastTime.
        if(currentTime-lastTime<1000){
            return;
        }
        // The next clip starts one second later; the wait is posted, so the screen stays live. The
        // row timer and the player's end both ask for it: the later ask takes the earlier's place.
        nextHandler.removeCallbacksAndMessages(null);
        nextHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
        // Runs on the main thread once the second is up; it first stops the current row's icon.
        clearData();
        // Already on the last row: nothing further plays.
        if(position>=data.size()-1)return;
        String path;
        for (int i=position+1;i<data.size();i++){
             // Recordings are looked up by index as wav/<i>.wav under the path FileUtils builds
             // from the SD card list. Rows with no file are skipped; e.g. at position 2 with wav/3
             // missing and wav/4 present, row 4 plays.
             path = FileUtils.checkFilePath("/", SdCardInfo.getInstance().getSdCardsList()) + "wav/" + i + ".wav";
            boolean exists = new File(path).exists();
            if(exists){
                TopSmoothScroller topSmoothScroller1=new TopSmoothScroller(mContext);
                // The target is set before position moves to i, so the row that just finished is
                // scrolled to the top.
                topSmoothScroller1.setTargetPosition(position);
                lgfinish_recycler.getLayoutManager().startSmoothScroll(topSmoothScroller1);
                mediaPlayer.Play(path);

                position=i;
                return;
            }
        }
            }
        }, 1000);



    }

    @Override
    public void onPuse() {
        isPuse=true;
        if(mediaPlayer!=null&&mediaPlayer.getIsPlaying()){
            mediaPlayer.Pause();
            clearData();
        }
    }
    /**
     * Cancels the row timer and puts an animating icon back to the still image with the grey tint.
     */
    private void clearData() {
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        if (itemnewFinishIv!=null){
            if (itemnewFinishIv.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) itemnewFinishIv.getDrawable()).stop();
                itemnewFinishIv.setImageResource(R.drawable.fd_zfy);
                itemnewFinishIv.setColorFilter(getResources().getColor(R.color.cacacac));
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen pauses playback, stops the icon timer and drops a next clip still
        // waiting its second, but keeps the player so it can be used again.
        if (mediaPlayer!= null && mediaPlayer.getIsPlaying()) {
            mediaPlayer.Pause();
        }
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        nextHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released on destroy; onStop only pauses it.
        if (mediaPlayer!=null){
            mediaPlayer.release();
        }
    }
    /**
     * Smooth scroller that lines the target row up with the list's start edge instead of scrolling
     * it just into view.
     */
    public class TopSmoothScroller extends LinearSmoothScroller {


        TopSmoothScroller(Context context) {
            super(context);

        }

        @Override
        protected int getVerticalSnapPreference() {

            return SNAP_TO_START;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }
    }
}
