/*
 * Runs one video segment and then overlays a read-aloud panel where the learner records each
 * listed sentence and gets a score. The host feeds playback positions into setProgress, which
 * moves the segment progress bar. Once the segment is finished, setProgress pauses the video,
 * fades the panel in and plays the first row's reference audio. Holding a record button starts
 * voiceUtils with one of two listeners, chosen by Constants.SCORE: one parses an XML result, the
 * other a JSON result, and both end in setRecordResult. That method stores the score, plays a
 * right or wrong cue and then replays the learner's recording, while one Handler animates the play
 * icons of the row last selected through the adapter callback.
 */
package com.pridero.videolearn.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.pridero.library2019.MyApplication;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.VoiceUtils;
import com.pridero.videolearn.R;
import com.pridero.videolearn.adapter.RecordLvAdapter;
import com.pridero.videolearn.model.BeanRecord;
import com.example.yyfunction.bean.BeanSKEngResult;
import com.pridero.videolearn.model.BeanSpeechResult;
import com.pridero.videolearn.model.ItemDataRecord;
import com.pridero.videolearn.utils.SoundControl;
import com.library.xiti_base_old.utils.SpeechYBConvert;
import com.library.xiti_base.utils.UIUtils;
import com.pridero.videolearn.utils.VoicePlayer;
import com.pridero.videolearn.utils.YinbiaoUtils;
import com.pridero.videolearn.utils.singleclick.SingleClick;
import com.pridero.videolearn.widget.ShangfuQipaoView;
import com.pridero.videolearn.widget.VolumeView;
import com.pridero.videolearn.widget.WaveView;
import com.google.gson.Gson;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.stkouyu.listener.OnRecordListener;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.XmlFriendlyReplacer;
import com.thoughtworks.xstream.io.xml.XppDriver;

import java.util.ArrayList;
import java.util.List;

/**
 * Panel state is tracked by showRL, recorder setup by needInitVoice, and short presses by
 * recordtimeShort; the record, result and icon callbacks below all read these flags.
 */
@SuppressLint("NonConstantResourceId")
public class RecordFragment extends BaseVideoPageFragment {

    @BindView(R.id.iv_video_play)
    ImageView ivPlayVideo; //播放视频

    /**
     * The selected state mirrors playback: selected means the video is running, so a click on a
     * selected icon pauses and a click on an unselected one resumes.
     */
    @OnClick(R.id.iv_video_play) @SingleClick
    void onClickPlayVideo(){
        if(ivPlayVideo.isSelected()){
            ivPlayVideo.setSelected(false);
            pageCallBack.pauseVideo();
        }else{
            ivPlayVideo.setSelected(true);
            pageCallBack.resumeVideo();
        }
    }

    @BindView(R.id.tv_skip)
    TextView tvSkip;
    /**
     * Jumps the host video to this segment's endTime instead of waiting for playback to reach it.
     */
    @OnClick(R.id.tv_skip) @SingleClick
    void onClickSkip(){
        pageCallBack.seektoEnd(this.endTime);
    }

    @BindView(R.id.pb)
    ProgressBar pbProgress;
    @BindView(R.id.cl_progress)
    ConstraintLayout clProgress;
    @BindView(R.id.cl_record_bg)
    ConstraintLayout clRecordBg;
    @BindView(R.id.iv_bg_gaosi)
    ImageView ivBgGaosi;
    @BindView(R.id.cl_record)
    ConstraintLayout clRecord;
    @BindView(R.id.cl_bottom_btn2)
    ConstraintLayout clBottomBtn2;
    /**
     * Row callbacks from the adapter: one plays back the learner's own recording, the other
     * records which row's views the icon animation and volume meter should drive.
     */
    private RecordLvAdapter.CallBack callBack = new RecordLvAdapter.CallBack() {
        @Override
        public void playRecord(String path) {
            // Any current playback is stopped and both icon animations are cancelled first, so
            // only one sound plays and only one icon animates at a time.
            if(voicePlayer.getPlayer().isPlaying()){
                voicePlayer.getPlayer().stop();
            }
            if(playIconHandler.hasMessages(WHAT_CHANGE_MP3_ICON)){
                // Clearing the flag as well as removing the queued frame puts the icon back to its
                // idle image instead of leaving it on a mid-animation frame.
                mp3Playing = false;
                resetMp3Icon();
                playIconHandler.removeMessages(WHAT_CHANGE_MP3_ICON);
            }
            if(playIconHandler.hasMessages(WHAT_CHANGE_RECORD_ICON)){
                recordPlaying = false;
                resetRecordIcon();
                playIconHandler.removeMessages(WHAT_CHANGE_RECORD_ICON);
            }
            recordPlaying = true;
            voicePlayer.setmInterface(playRecordCompleteInterface);
            // path is a row index as text, so row 2 gives pathFront + "record/2.wav", the same
            // file startRecord writes for that row.
            String localUrl = pathFront + "record/" + path + ".wav";
            voicePlayer.playLocal(localUrl);
            // The first frame is drawn at once; the handler then reposts itself every
            // changeIconDelay ms while recordPlaying stays true.
            playIconHandler.sendEmptyMessage(WHAT_CHANGE_RECORD_ICON);
        }

        @Override
        public void setSelectView(View view) {
            // These views belong to the row passed in and stay cached until another row is
            // selected; the handler and both volume listeners use them.
            curPlayMp3Icon = view.findViewById(R.id.iv_item_record_playmp3_icon);
            curPlayRecordIcon = view.findViewById(R.id.iv_item_record_playrecord_icon);
            curVolumeView = view.findViewById(R.id.vv_item_record);
        }
    };
    @BindView(R.id.lv_content)
    ListView lvContent;
    private RecordLvAdapter adapter;

    @BindView(R.id.iat_wave)
    WaveView waveView;
    @BindView(R.id.shangfu_qipao)
    ShangfuQipaoView shangfuQipaoView;
    @BindView(R.id.tv_record_1)
    TextView tvRecord1;
    @BindView(R.id.tv_record_2)
    TextView tvRecord2;

    /**
     * True once the record panel is shown; after that, host resume and pause calls leave the video
     * alone, so it stays paused behind the panel.
     */
    private boolean showRL = false;
    @Override
    public void resume() {
        if(!showRL && pageCallBack != null){
            ivPlayVideo.setSelected(true);
            pageCallBack.resumeVideo();
        }
    }

    @Override
    public void pause() {
        if(!showRL && pageCallBack != null){
            ivPlayVideo.setSelected(false);
            pageCallBack.pauseVideo();
        }
    }

    @Override
    public double getDefen() {
        // Average score as computed by the adapter; 0 while no adapter exists, which includes data
        // that is not an ItemDataRecord or has no items.
        return adapter == null ? 0 : adapter.getPingjunFen();
    }

    /**
     * Set when any item is phonetic-only; it lowers the base list height from 170dp to 140dp.
     */
    private boolean hasYinbiao = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    protected void initData() {
        super.initData();
        gson = new Gson();
    }

    @Override
    protected void setViewsValue() {
        voiceUtils = VoiceUtils.getInstance();
        // The bar spans only this segment, from 0 to endTime - startTime; setProgress subtracts
        // startTime to match.
        pbProgress.setMax(endTime - startTime);

        // Without a usable ItemDataRecord the method returns before the adapter and list are set
        // up.
        if(!(data instanceof ItemDataRecord)){return;}
        List<ItemDataRecord.RecordItem> recordItems = ((ItemDataRecord) data).getMores();
        if(recordItems == null || recordItems.size() == 0){
            return;
        }

        List<BeanRecord> beanRecords = new ArrayList<>();
        for(ItemDataRecord.RecordItem item : recordItems){
            String recordContent = item.getEn();
            boolean isYB = false;
            // An item with neither English nor Chinese text counts as a phonetic-symbol item. When
            // SCORE is "1" its reference text becomes a [content]/[vocabulary] block holding the
            // raw symbols and their converted form; otherwise it is the yinbiao2 output.
            if(TextUtils.isEmpty(recordContent) && TextUtils.isEmpty(item.getCh())){
                isYB = true;
                hasYinbiao = true;
                recordContent = YinbiaoUtils.yinbiao2(item.getYb());
                if("1".equals(Constants.SCORE)) {
                    String yb = SpeechYBConvert.getInstance().convert(YinbiaoUtils.yinbiao(item.getYb()));
                    recordContent = "[content]\n"+item.getYb()+"\n[vocabulary]\n"+item.getYb()+"/"+yb+"/";
                }
            }
            // -1 is passed as the initial score for every row.
            beanRecords.add(new BeanRecord(item, -1, recordContent, isYB));
        }
        adapter = new RecordLvAdapter(mContext, beanRecords, callBack);
        lvContent.setAdapter(adapter);
        lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row selects it in its initial state and plays its first reference mp3
                // relative to pathFront, so each item needs at least one mp3 entry. It uses the
                // same stop-and-cancel sequence as playRecord.
                adapter.setSelect(position, RecordLvAdapter.SelectStateEnum.init);
                List<String> mp3 = adapter.getItem(position).getItem().getMp3s();
                String localUrl = pathFront + mp3.get(0);
                if(voicePlayer.getPlayer().isPlaying()){
                    voicePlayer.getPlayer().stop();
                }
                if(playIconHandler.hasMessages(WHAT_CHANGE_MP3_ICON)){
                    mp3Playing = false;
                    resetMp3Icon();
                    playIconHandler.removeMessages(WHAT_CHANGE_MP3_ICON);
                }
                if(playIconHandler.hasMessages(WHAT_CHANGE_RECORD_ICON)){
                    recordPlaying = false;
                    resetRecordIcon();
                    playIconHandler.removeMessages(WHAT_CHANGE_RECORD_ICON);
                }
                mp3Playing = true;
                voicePlayer.setmInterface(playMp3CompleteInterface);
                voicePlayer.playLocal(localUrl);
                playIconHandler.sendEmptyMessage(WHAT_CHANGE_MP3_ICON);
            }
        });
        // Height is worked out by hand so the list wraps its content. The base value stands in for
        // the first row, and each further row is measured with unspecified specs, since
        // measure(0,0) passes UNSPECIFIED for both.
        int height = hasYinbiao ? UIUtils.dp2px(mContext,140) : UIUtils.dp2px(mContext,170);
        if(adapter.getCount() > 1){
            for(int i=1,j=adapter.getCount();i<j;i++){
                View itemView = adapter.getView(i, null, lvContent);
                itemView.measure(0,0);
                height += itemView.getMeasuredHeight();
            }
        }

        String speakCn = beanRecords.get(0).getRecordContent();
        if(speakCn.contains("[content]") && speakCn.contains("[vocabulary]")){
            // The section markers are removed so they do not count toward the first row's text
            // length.
            speakCn = speakCn.replace("[content]", "").replace("[vocabulary]", "");
        }
        // Lines are estimated at 26 characters each. For example, 60 characters gives 60/26 = 2
        // with remainder 8, so 3 lines and two extra lines of 28dp; an empty text gives 0 lines
        // and takes one line height off.
        int line = speakCn.length()/26;
        if(speakCn.length()%26 > 0){
            line += 1;
        }
        height += (line-1)* UIUtils.dp2px(mContext, 28);

        // Adds the list's vertical padding plus one divider between each pair of rows.
        height += (lvContent.getPaddingTop() + lvContent.getPaddingBottom() + lvContent.getDividerHeight() * (adapter.getCount()-1));

        // Capped at 500dp; beyond that the ListView scrolls.
        if(height > UIUtils.dp2px(mContext, 500)){
            height = UIUtils.dp2px(mContext, 500);
        }
        ViewGroup.LayoutParams params = lvContent.getLayoutParams();
        params.height = height;
        lvContent.setLayoutParams(params);
    }

    /**
     * All three views are null until the adapter first calls setSelectView, and the handler skips
     * drawing while they are null.
     */
    private ImageView curPlayMp3Icon;
    private ImageView curPlayRecordIcon;
    private VolumeView curVolumeView;
    private static final int WHAT_CHANGE_MP3_ICON = 1;
    private static final int WHAT_CHANGE_RECORD_ICON = 2;
    /**
     * Milliseconds between icon animation frames.
     */
    private static final int changeIconDelay = 150;
    private int mp3IconIndex = 0;
    private int recordIconIndex = 0;
    private boolean mp3Playing = false;
    private boolean recordPlaying = false;
    /**
     * Each message draws the next frame and queues the same message again while its playing flag
     * is true. Once a completion listener clears the flag, the next message draws the idle icon
     * and queues nothing more, which ends the loop. The index wraps with modulo, so with a 3-frame
     * array index 4 shows frame 1.
     */
    @SuppressLint("HandlerLeak")
    private Handler playIconHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case WHAT_CHANGE_MP3_ICON:
                    if(mp3Playing && curPlayMp3Icon != null){
                        curPlayMp3Icon.setImageDrawable(BitMapUtils.getDrawable(mContext, mp3PlayIcons[mp3IconIndex++ % mp3PlayIcons.length]));
                        playIconHandler.sendEmptyMessageDelayed(WHAT_CHANGE_MP3_ICON, changeIconDelay);
                    }else{
                        resetMp3Icon();
                    }
                case WHAT_CHANGE_RECORD_ICON:
                    if(recordPlaying && curPlayRecordIcon != null){
                        curPlayRecordIcon.setImageDrawable(BitMapUtils.getDrawable(mContext, recordPlayIcons[recordIconIndex++ % recordPlayIcons.length]));
                        playIconHandler.sendEmptyMessageDelayed(WHAT_CHANGE_RECORD_ICON, changeIconDelay);
                    }else{
                        resetRecordIcon();
                    }
                    break;
            }
        }
    };

    /**
     * Restores the idle speaker image and resets the frame index, so the next playback starts from
     * the first frame.
     */
    private void resetMp3Icon(){
        mp3IconIndex = 0;
        if(curPlayMp3Icon != null){
            curPlayMp3Icon.setImageDrawable(BitMapUtils.getDrawable(mContext, R.mipmap.tsy_k));
        }
    }

    private void resetRecordIcon(){
        recordIconIndex = 0;
        if(curPlayRecordIcon != null){
            // The idle image for the recording icon comes from getRecordStateDrawable rather than
            // a fixed resource.
            curPlayRecordIcon.setImageDrawable(getRecordStateDrawable());
        }
    }

    /**
     * On completion only the flag is cleared; the handler sees it on its next tick and resets the
     * icon. The interface is also unregistered so later plays do not report here.
     */
    private VoicePlayer.VoiceCompleteInterface playMp3CompleteInterface = new VoicePlayer.VoiceCompleteInterface() {
        @Override
        public void Complete(SpeechError speechError) {
            mp3Playing = false;
            voicePlayer.clearCompleteInterface();
        }

        @Override
        public void progress(int i, int i1, int i2) {

        }

        @Override
        public void paused(View view) {

        }
    };

    /**
     * Same pattern as the mp3 listener, but for playback of the learner's recording and its icon.
     */
    private VoicePlayer.VoiceCompleteInterface playRecordCompleteInterface = new VoicePlayer.VoiceCompleteInterface() {
        @Override
        public void Complete(SpeechError speechError) {
            recordPlaying = false;
            voicePlayer.clearCompleteInterface();
        }

        @Override
        public void progress(int i, int i1, int i2) {

        }

        @Override
        public void paused(View view) {

        }
    };

    /**
     * Hides the record panel; if the views are not bound yet, clRecord is null and nothing
     * happens.
     */
    @Override
    public void startPlay(boolean play) {
        if(clRecord == null){return;}
        clRecordBg.setVisibility(View.GONE);
        clRecord.setVisibility(View.GONE);
        if(play){
            ivPlayVideo.setSelected(true);
            pageCallBack.resumeVideo();
        }
    }

    /**
     * progress is the absolute video position. On the first update where this part counts as
     * finished, the panel is shown exactly once and showRL blocks repeats.
     */
    @Override
    public void setProgress(int progress) {
        startAnim(progress - startTime);
        if (isThisPartFinish(progress) && !showRL) {
            showRL = true;
            pageCallBack.pauseVideo(); //暂停video
            clProgress.setVisibility(View.GONE);
            clRecordBg.setVisibility(View.VISIBLE); //显示录音页面
            clRecord.setVisibility(View.VISIBLE); //显示录音页面
            AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.alpha_in);
            set.setTarget(clRecordBg);
            set.start();
            set = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.alpha_translationx_in_kanban);
            set.setTarget(clRecord);
            set.start();
            pageCallBack.changeTitleColor(false);
            // The background is a blurred image of the current video frame.
            UIUtils.setGaosiImageview(getCurFrameCallBack.getCurFrame(), ivBgGaosi);
            // A simulated click on row 0 selects the first item and plays its reference audio
            // through the onItemClick listener.
            lvContent.performItemClick(lvContent.getChildAt(0), 0, lvContent.getItemIdAtPosition(0));
        }
    }

    private ValueAnimator animator_2;
    /**
     * Animates the bar from its current value to the new one over 100 ms at linear speed. A new
     * animator is created on every call.
     */
    private void startAnim(int progress){
        animator_2 = ObjectAnimator.ofFloat(pbProgress.getProgress(), progress);
        animator_2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                pbProgress.setProgress((int) value);
            }
        });
        animator_2.setDuration(100);
        animator_2.setInterpolator(new LinearInterpolator());
        animator_2.start();
    }

    private Gson gson;
    private VoiceUtils voiceUtils;

    @BindView(R.id.tv_continue)
    TextView tvContinue;
    /**
     * Resets the recorder so the next page initialises it again, then locks the record and
     * continue buttons. The wave fill that follows ends in wvLoadOverListener.
     */
    @OnClick(R.id.tv_continue) @SingleClick
    void onClickContinue(){
        needInitVoice = true;
        if(voiceUtils != null){
            voiceUtils.destroy();
        }
        tvRecord2.setEnabled(false);
        tvContinue.setClickable(false);
        tvContinue.setVisibility(View.GONE);
        waveView.setAlpha(1);
        waveView.setLoadOverListener(wvLoadOverListener);
        waveView.startIncrease();
    }

    /**
     * Bubbles start at the top-centre of the wave view in window coordinates. After 1100 ms the
     * panel and background fade out, and the end of the background fade asks the host for the next
     * page.
     */
    private WaveView.LoadOverListener wvLoadOverListener = new WaveView.LoadOverListener() {
        @Override
        public void over(WaveView waveView) {
            int[] loc = new int[2];
            waveView.getLocationInWindow(loc);
            shangfuQipaoView.setStartPoint(loc[0] + waveView.getWidth()/2, loc[1]);
            shangfuQipaoView.start3Qipao();
            shangfuQipaoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.alpha_translationx_out_kanban);
                    set.setTarget(clRecord);
                    set.start();
                    set = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.alpha_out);
                    set.setTarget(clRecordBg);
                    set.addListener(outListener);
                    set.start();
                    pageCallBack.changeTitleColor(true);
                }
            }, 1100);
        }
    };

    private Animator.AnimatorListener outListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            pageCallBack.next(false);
        }
    };

    private boolean recordtimeShort = false;
    /**
     * Press to record, release to stop. The method always returns true so the view keeps getting
     * the matching ACTION_UP.
     */
    @OnTouch({R.id.tv_record_1, R.id.tv_record_2})
    boolean onTouchRecord(View v, MotionEvent event){
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // When askPermissions returns true, the touch is used up without recording.
                if(MyApplication.askPermissions()){
                    return true;
                }
                startRecordTime = System.currentTimeMillis();
                adapter.setSelect(adapter.getSelect(), RecordLvAdapter.SelectStateEnum.record);
                startRecord();
                tvRecord1.setBackground(getResources().getDrawable(R.drawable.border_c27_so_2261c3));
                tvRecord2.setBackground(getResources().getDrawable(R.drawable.border_c27_so_2261c3));
                break;
            case MotionEvent.ACTION_UP:
                // A press shorter than 300 ms is flagged as short: the user gets a toast and the
                // row goes back to its previous state. The result callbacks check the flag and
                // drop the score.
                if(System.currentTimeMillis() - startRecordTime < 300){
                    recordtimeShort = true;
                    toast("录音时间太短");
                    adapter.setSelectOldState();
                }else{
                    recordtimeShort = false;
                }
                // The recorder is stopped whether or not the press was short.
                voiceUtils.stop();
                tvRecord1.setBackground(getResources().getDrawable(R.drawable.border_c27_so_2b7bf8));
                tvRecord2.setBackground(getResources().getDrawable(R.drawable.border_c27_so_2b7bf8));
                break;
        }
        return true;
    }

    private boolean needInitVoice = true;
    /**
     * Outside SCORE "1" the recorder is initialised only once until continue or onDestroy sets
     * needInitVoice again.
     */
    private void startRecord(){
        if(needInitVoice && !Constants.SCORE.equals("1")){
            voiceUtils.init();
            needInitVoice = false;
        }
        String refText = adapter.getItem(adapter.getSelect()).getRecordContent();
        LogUtils.e("startRecord:" + refText);
        // The evaluation type follows SCORE: "read_sentence" when it is "1", otherwise
        // "sent.eval".
        String coreType = "1".equals(Constants.SCORE) ? "read_sentence" : "sent.eval";
        // The file is named after the row index, for example record/2.wav for row 2, and
        // playRecord reads it back by that index.
        String savePath = pathFront + "record/" + adapter.getSelect() + ".wav";
        // Phonetic-only rows send "yb" as the reference text, and setRecordResult gives them 100
        // anyway.
        refText = adapter.getItem(adapter.getSelect()).isYB() ? "yb" : refText;
        voiceUtils.start(refText, coreType, savePath, evaluatorListener, onRecordListener, "wav");
    }

    private long startRecordTime = 0; //录音起始时间
    private EvaluatorListener evaluatorListener = new EvaluatorListener() {
        @Override
        public void onVolumeChanged(int i, byte[] bytes) { //录音音量变化
            LogUtils.e("evaluatorListener onVolumeChanged volume:" + i + ", data:" + bytes);
            //最大一般是30
            int volume = (int) (i/30F * 100);
            curVolumeView.setVolume(volume);
        }

        @Override
        public void onBeginOfSpeech() {
            LogUtils.e("evaluatorListener onBeginOfSpeech");
        }

        @Override
        public void onEndOfSpeech() {
            LogUtils.e("evaluatorListener onEndOfSpeech");
        }

        @Override
        public void onResult(EvaluatorResult evaluatorResult, boolean b) {
            LogUtils.e("evaluatorListener onResult:" + evaluatorResult.getResultString() + ", b:" + b);
            // Only the final result, where b is true, is parsed. XStream starts from its default
            // security setup and allows just the listed result classes. The "_" underscore
            // replacement keeps names such as read_sentence matching field names.
            if(b) {
                XStream x = new XStream(new XppDriver(new XmlFriendlyReplacer("_-", "_")));
                Class[] resultTypes = new Class[]{BeanSpeechResult.class,
                        BeanSpeechResult.ReadSentenceBean.class,
                        BeanSpeechResult.RecPaperBean.class,
                        BeanSpeechResult.ReadChapterBean.class,
                        BeanSpeechResult.SentenceBean.class,
                        BeanSpeechResult.WordBean.class,
                        BeanSpeechResult.SyllBean.class,
                        BeanSpeechResult.PhoneBean.class};
                XStream.setupDefaultSecurity(x);
                x.allowTypes(resultTypes);
                x.processAnnotations(resultTypes);
                BeanSpeechResult beanResult = (BeanSpeechResult) x.fromXML(evaluatorResult.getResultString());
                setCompareResult(beanResult);
            }
        }

        // Uses the sentence's word list, or one synthesised word built from the chapter's content
        // and total score when there is no sentence. Only words whose index matches a running
        // counter "0", "1", ... are added up, but the sum is divided by the full list size. Scores
        // are treated as out of 5, so 4.2 becomes 84. The word average is used when the chapter is
        // rejected, otherwise the chapter total.
        private void setCompareResult(BeanSpeechResult beanSpeechResult) {
            BeanSpeechResult.SentenceBean sentenceBean = beanSpeechResult.getRead_sentence().getRec_paper().getRead_chapter().getSentence();
            List<BeanSpeechResult.WordBean> wordBeans;
            if (sentenceBean != null) {
                wordBeans = sentenceBean.getWord();
            } else {
                wordBeans = new ArrayList<>();
                BeanSpeechResult.ReadChapterBean readChapterBean = beanSpeechResult.getRead_sentence().getRec_paper().getRead_chapter();
                wordBeans.add(new BeanSpeechResult.WordBean(readChapterBean.getContent(), "0", readChapterBean.getTotal_score()));
            }
            double sum = 0;
            int i = 0;
            for(BeanSpeechResult.WordBean wb : wordBeans){
                if(!String.valueOf(i).equals(wb.getIndex())){
                    continue;
                }
                sum += wb.getTotal_score();
                i++;
            }
            double score = sum/wordBeans.size();
            int score2 = (int) ((beanSpeechResult.getRead_sentence().getRec_paper().getRead_chapter().isIs_rejected() ? score : beanSpeechResult.getRead_sentence().getRec_paper().getRead_chapter().getTotal_score()) * 100 / 5);
            setRecordResult(score2);
        }

        @Override
        public void onError(SpeechError speechError) {
            LogUtils.e("evaluatorListener onError:" + speechError.getErrorCode() + ", " + speechError.getErrorDescription());
            // After a short press the error is ignored, because the touch handler has already
            // shown a toast and restored the row.
            if(!recordtimeShort){
                toast(speechError.getErrorDescription());
                adapter.setSelectOldState();
            }
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
            LogUtils.e("evaluatorListener onEvent i:" + i + ", i1:" + i1 + ", i2:" + i2);
        }
    };

    private OnRecordListener onRecordListener = new OnRecordListener() {
        @Override
        public void onRecordStart() {
            LogUtils.e("onRecordListener onRecordStart");
        }

        @Override
        public void onRecording(int vad_status, int sound_intensity) {
            LogUtils.e("onRecordListener onRecording vad_status:" + vad_status + ", sound_intensity:" + sound_intensity);
            // Only a vad_status of 1 updates the meter, and the intensity is passed through
            // without scaling.
            if(vad_status == 1){
                curVolumeView.setVolume(sound_intensity);
            }
        }

        @Override
        public void onRecordEnd(String s) {
            LogUtils.e("onRecordListener onRecordEnd s:" + s);
            // A short recording or an errId of 0 goes on to scoring, which still ignores short
            // recordings; any other errId shows its code and message.
            BeanSKEngResult result = gson.fromJson(s, BeanSKEngResult.class);
            if(recordtimeShort || result.getErrId() == 0){
                setCompareResult(result);
            }else{
                toast(result.getErrId() + " " + result.getError());
                return;
            }
        }

        private void setCompareResult(BeanSKEngResult result) {
            if(!recordtimeShort){
                setRecordResult(result.getResult().getOverall());
            }
        }
    };

    /**
     * Both result paths end here. Phonetic-only rows always score 100, and a pending short-press
     * flag is cleared here, dropping this result. From 60 up the right cue plays, otherwise the
     * wrong one, and playListener replays the recording afterwards.
     */
    private void setRecordResult(int score){
        if(adapter.getItem(adapter.getSelect()).isYB()){
            score = 100;
        }
        if(recordtimeShort){
            recordtimeShort = false;
            return;
        }

        if(score >= 60){
            SoundControl.getInstance().playSound(R.raw.answer_right, playListener);
        }else{
            SoundControl.getInstance().playSound(R.raw.answer_wrong, playListener);
        }

        // Saves the score on the row and switches it to score state. The first scored attempt
        // replaces the single record button with the bottom button group.
        adapter.getItem(adapter.getSelect()).setScore(score);
        adapter.setSelect(adapter.getSelect(), RecordLvAdapter.SelectStateEnum.score);
        if(tvRecord1.getVisibility() == View.VISIBLE){
            tvRecord1.setVisibility(View.GONE);
            clBottomBtn2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After the cue, replays the learner's recording of the selected row through the same callback
     * the list uses, so row 1 is passed as "1".
     */
    private SoundControl.PlayListener playListener = new SoundControl.PlayListener() {
        @Override
        public void playAfter() {
            callBack.playRecord(adapter.getSelect()+"");
        }
    };

    /**
     * Removes pending icon frames so the handler does not touch the views after destroy. Outside
     * SCORE "1" it also releases the recorder and marks it to be initialised again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(playIconHandler.hasMessages(WHAT_CHANGE_MP3_ICON)){
            playIconHandler.removeMessages(WHAT_CHANGE_MP3_ICON);
        }
        if(playIconHandler.hasMessages(WHAT_CHANGE_RECORD_ICON)){
            playIconHandler.removeMessages(WHAT_CHANGE_RECORD_ICON);
        }
        if(!Constants.SCORE.equals("1")){
            needInitVoice = true;
            if(voiceUtils != null){
                voiceUtils.destroy();
            }
        }
    }
}
