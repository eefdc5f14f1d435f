/*
 * Runs one video segment and then turns it into a single-choice question. setProgress moves a
 * progress bar relative to the segment. Once the segment is finished, it pauses the video and
 * fades in a card over a blurred still of the current frame. The correct index is drawn at random
 * once; the sound button plays that choice's first mp3 while a Handler loop cycles the button
 * icon. Checking compares every checked cell with chooseIndex and shows either the wrong or the
 * right panel. Continuing stores 0 or 1 in defen, runs a wave fill and bubbles, fades the card
 * out, and then calls pageCallBack.next(false).
 */
package com.pridero.videolearn.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.videolearn.R;
import com.pridero.videolearn.R2;
import com.pridero.videolearn.adapter.ChoiceSingleGvAdapter;
import com.pridero.videolearn.model.ItemDataSingleChoice;
import com.pridero.videolearn.utils.SoundControl;
import com.library.xiti_base.utils.UIUtils;
import com.pridero.videolearn.utils.VoicePlayer;
import com.pridero.videolearn.utils.singleclick.SingleClick;
import com.pridero.videolearn.widget.ShangfuQipaoView;
import com.pridero.videolearn.widget.WaveView;
import com.iflytek.cloud.SpeechError;

import java.util.List;
import java.util.Random;

/**
 * 单选题
 */
public class ChoiceSingleFragment extends BaseVideoPageFragment {

    @BindView(R2.id.cl_progress)
    ConstraintLayout clProgress;
    @BindView(R2.id.pb_page_progress)
    ProgressBar pbProgress;
    @BindView(R2.id.iv_page_playvideo)
    ImageView ivPlayVideo;
    @BindView(R2.id.tv_page_skip)
    TextView tvSkip;
    //选择题部分
    @BindView(R2.id.cl_choice_bg)
    ConstraintLayout clChoiceBg;//高斯模糊的背景
    @BindView(R2.id.cl_choice)
    ConstraintLayout clChoice;//实际显示的布局
    @BindView(R2.id.iv_choicebg_gaosi)
    ImageView ivBgGaosi;
    @BindView(R2.id.tv_choicepage_title)
    TextView tvTitle;
    @BindView(R2.id.gv_choicepage_content)
    GridView gvContent;
    @BindView(R2.id.sfqp)
    ShangfuQipaoView shangfuQipaoView;

    @BindView(R2.id.tv_choice_checkresult)
    TextView tvCheckResult;
    @BindView(R2.id.cl_choice_cotinue_cuo)
    ConstraintLayout clCuoBtn;//点击错时的布局声音大小情况
    @BindView(R2.id.v_choice_cuo_redo)
    View vRedo;
    @BindView(R2.id.wv_choice_cuo)
    WaveView wvCuo;
    @BindView(R2.id.tv_choice_continue_cuo)
    TextView tvCuoContinue;
    @BindView(R2.id.cl_choice_cotinue_dui)
    ConstraintLayout clDuiBtn;//点击对时的布局声音大小情况
    @BindView(R2.id.wv_choice_dui)
    WaveView wvDui;
    @BindView(R2.id.iv_choice_playsound)
    ImageView playIcon;

    private static final int WHAT_CHANGE_MP3_ICON = 1;
    private static final int changeIconDelay = 150;

    /**
     * Each setProgress call replaces this with a fresh 100 ms animator toward the new value.
     */
    private ValueAnimator progressAnimator;

    /**
     * Also makes resume and pause do nothing once the question is on screen, so the video stays
     * paused while the user answers.
     */
    private boolean showRL = false;//判断是否已经展示了选择题界面
    private ChoiceSingleGvAdapter choiceGvAdapter;

    /**
     * -1 means no answer has been drawn yet. Because setViewsValue only draws when it is -1, a
     * redo keeps the same answer.
     */
    private int chooseIndex = -1;

    /**
     * While true, playSound stops any current playback and returns without starting new audio.
     * Only the sound button clears it, and stopSound sets it again.
     */
    private boolean stopSound = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choice;
    }

    @Override
    protected void setViewsValue() {
        // The bar's range is the segment length, because setProgress subtracts startTime. For
        // example, startTime 10000 and endTime 25000 give max 15000, and a video position of 12000
        // fills the bar to 2000.
        pbProgress.setMax(endTime - startTime);
        if (data instanceof ItemDataSingleChoice) {//防止数据异常
            ItemDataSingleChoice item = (ItemDataSingleChoice) data;
            tvTitle.setText(item.getTitle());
            List<ItemDataSingleChoice.ChoiceItem> choiceItems = item.getChoiceItems();
            // Each call builds a new adapter from the same items, but the random draw happens only
            // on the first call. An empty choice list makes nextInt throw
            // IllegalArgumentException.
            if (chooseIndex == -1) {
                Random random = new Random();
                chooseIndex = random.nextInt(choiceItems.size());//只有一次设置选择题目的答案
            }
            choiceGvAdapter = new ChoiceSingleGvAdapter(mContext, choiceItems, chooseIndex);
            // With 10 or fewer choices the grid keeps the height from the layout; with more it is
            // fixed at 315 dp.
            if (choiceItems.size() > 10) {//选项较多时固定列表高度
                ViewGroup.LayoutParams lp = gvContent.getLayoutParams();
                lp.height = UIUtils.dp2px(mContext, 315);
            }
            gvContent.setAdapter(choiceGvAdapter);
            gvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Selection state lives in the adapter; onClickCheckResult later reads it back
                    // through getChecked.
                    choiceGvAdapter.setSelect(position);
                }
            });
        }
    }

    /**
     * Always stops current audio and cancels the icon loop first, so a second tap restarts
     * playback instead of overlapping it. The path is pathFront plus the correct choice's first
     * mp3 name. Any exception, such as an empty mp3 list, is only printed, and the icon loop is
     * posted after the try block.
     */
    private void playSound() {
        if (voicePlayer.getPlayer().isPlaying()) {
            voicePlayer.getPlayer().stop();
        }
        // The handler re-posts itself, so removing the pending message before the sendEmptyMessage
        // below keeps a single icon loop running.
        if (playIconHandler.hasMessages(WHAT_CHANGE_MP3_ICON)) {
            resetMp3Icon();
            playIconHandler.removeMessages(WHAT_CHANGE_MP3_ICON);
        }
        if (stopSound) {
            voicePlayer.clearCompleteInterface();
            return;
        }
        try {
            ItemDataSingleChoice.ChoiceItem choiceItem = choiceGvAdapter.getItem(chooseIndex);
            String mp3 = choiceItem.getMp3s().get(0);
            String path = pathFront + mp3;
            voicePlayer.setmInterface(playMp3CompleteInterface);
            voicePlayer.playLocal(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        playIconHandler.sendEmptyMessage(WHAT_CHANGE_MP3_ICON);
    }

    /**
     * Clears the completion callback before stopping, so Complete does not fire for a stop that
     * was asked for here.
     */
    private void stopSound() {
        stopSound = true;
        if (voicePlayer.getPlayer().isPlaying()) {
            voicePlayer.clearCompleteInterface();
            voicePlayer.getPlayer().stop();
        }
        if (playIconHandler.hasMessages(WHAT_CHANGE_MP3_ICON)) {
            resetMp3Icon();
            playIconHandler.removeMessages(WHAT_CHANGE_MP3_ICON);
        }
    }

    /**
     * Restarting the frame counter at 0 makes the next loop begin at the first icon frame. The
     * null check covers calls after unbind has cleared playIcon.
     */
    private void resetMp3Icon() {
        mp3IconIndex = 0;
        if (playIcon != null) {
            playIcon.setImageDrawable(getChoiceTopPlayDrawable());
        }
    }

    /**
     * Only Complete does work: it ends the icon loop, restores the still icon and detaches itself
     * from the player.
     */
    private VoicePlayer.VoiceCompleteInterface playMp3CompleteInterface = new VoicePlayer.VoiceCompleteInterface() {
        @Override
        public void paused(View view) {

        }

        @Override
        public void progress(int i, int i1, int i2) {

        }

        @Override
        public void Complete(SpeechError speechError) {
            playIconHandler.removeMessages(WHAT_CHANGE_MP3_ICON);
            resetMp3Icon();
            voicePlayer.clearCompleteInterface();
        }
    };

    /**
     * Frame counter for the icon loop. The modulo in handleMessage keeps it inside
     * singleChoicePlayIcons; with three frames it shows 0, 1, 2, 0, 1, and so on.
     */
    private int mp3IconIndex = 0;
    /**
     * Each message shows the next frame and schedules another in 150 ms, so the loop runs until
     * something removes WHAT_CHANGE_MP3_ICON.
     */
    private Handler playIconHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_CHANGE_MP3_ICON) {
                playIcon.setImageDrawable(BitMapUtils.getDrawable(mContext, singleChoicePlayIcons[mp3IconIndex++ % singleChoicePlayIcons.length]));
                playIconHandler.sendEmptyMessageDelayed(WHAT_CHANGE_MP3_ICON, changeIconDelay);
            }
        }
    };

    private double defen = 0;//0答错，1答对

    @Override
    public void startPlay(boolean first) {
        if (ivPlayVideo == null) {
            return;
        }
        if (first) {
            ivPlayVideo.setSelected(true);
            pageCallBack.resumeVideo();
        }
    }

    @Override
    public void setProgress(int progress) {
        startAnim(progress - startTime);
        // The showRL flag makes the pause-and-show sequence run once, even though setProgress
        // keeps being called after the segment end.
        if (isThisPartFinish(progress) && !showRL) {
            showRL = true;
            //展示意群题库界面，暂停视频
            clProgress.setVisibility(View.GONE);
            pageCallBack.pauseVideo();

            clChoice.setVisibility(View.VISIBLE);
            AnimatorSet firstAS = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.alpha_in);
            firstAS.setTarget(clChoiceBg);
            firstAS.start();
            AnimatorSet sencondAs = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.alpha_translationx_in_kanban);
            sencondAs.setTarget(clChoice);
            sencondAs.start();
            // Called with false while the card is shown; loadOverListener calls it with true when
            // the card leaves.
            pageCallBack.changeTitleColor(false);

            //第一步生成高斯模糊图片
            UIUtils.setGaosiImageview(getCurFrameCallBack.getCurFrame(), ivBgGaosi);

        }
    }

    @OnClick(R2.id.iv_page_playvideo)
    @SingleClick
    void onClickPlayVideo() {
        // The selected state of the button mirrors whether the video is playing, so each tap flips
        // both together.
        if (ivPlayVideo.isSelected()) {
            ivPlayVideo.setSelected(false);
            pageCallBack.pauseVideo();
        } else {
            ivPlayVideo.setSelected(true);
            pageCallBack.resumeVideo();
        }
    }

    @OnClick(R2.id.tv_page_skip)
    @SingleClick
    void onClickSkip() {
        // Jumps playback to endTime. The question then appears through setProgress once
        // isThisPartFinish accepts the new position.
        pageCallBack.seektoEnd(endTime);
    }

    private void startAnim(int progress) {
        // Animates from the bar's current value to the target over 100 ms. The float values are
        // truncated to int on each update.
        progressAnimator = ObjectAnimator.ofFloat(pbProgress.getProgress(), progress);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curValue = ((Float) animation.getAnimatedValue()).intValue();
                pbProgress.setProgress(curValue);
            }
        });
        progressAnimator.setDuration(100);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.start();
    }

    @Override
    public void resume() {
        // Both resume and pause are ignored after the question appears, and they need pageCallBack
        // to be set.
        if (showRL) {
            return;
        }
        if (pageCallBack != null) {
            ivPlayVideo.setSelected(true);
            pageCallBack.resumeVideo();
        }
    }

    @Override
    public void pause() {
        if (showRL) {
            return;
        }
        if (pageCallBack != null) {
            ivPlayVideo.setSelected(false);
            pageCallBack.pauseVideo();
        }
    }

    @Override
    public double getDefen() {
        return defen;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the icon loop so the handler does not keep updating playIcon after the fragment is
        // destroyed.
        if (playIconHandler.hasMessages(WHAT_CHANGE_MP3_ICON)) {
            playIconHandler.removeMessages(WHAT_CHANGE_MP3_ICON);
        }
    }


    /*----------------------------------------上半部分界面交互--------------------------------------------*/
    @OnClick(R2.id.iv_choice_playsound)
    @SingleClick
    void onClickPlaySound() {
        // Clears the block set by stopSound so that playSound really starts the audio.
        stopSound = false;
        playSound();
    }

    @OnClick(R2.id.tv_choice_checkresult)
    @SingleClick
    void onClickCheckResult() {
        // A pass requires the correct cell checked and every other cell unchecked. For example,
        // with four choices and chooseIndex 2: checking {1, 2} marks cell 1 as an error; checking
        // nothing marks cell 2; checking only {2} passes.
        boolean hasError = false;
        int count = choiceGvAdapter.getCount();
        for (int i = 0; i < count; i++) {
            if (i == chooseIndex) {//这是正确答案
                if (choiceGvAdapter.getChecked(i)) {
                    continue;
                } else {
                    hasError = true;
                    choiceGvAdapter.addError(i);
                }
            } else {//是干扰项
                if (choiceGvAdapter.getChecked(i)) {
                    hasError = true;
                    choiceGvAdapter.addError(i);
                }
            }
        }
        choiceGvAdapter.setCheckOver(true);
        // The check button is hidden until onClickRedo brings it back, so a result is judged once
        // per attempt.
        tvCheckResult.setVisibility(View.GONE);
        if (hasError) {
            SoundControl.getInstance().playSound(R.raw.answer_wrong);
            clCuoBtn.setVisibility(View.VISIBLE);
        } else {
            SoundControl.getInstance().playSound(R.raw.answer_right);
            clDuiBtn.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R2.id.tv_choice_continue_cuo)
    @SingleClick
    void onClickCuoContinue() {
        // Records a wrong answer and silences the audio. Redo is disabled so it cannot run while
        // the wave fills; loadOverListener then leaves the page.
        defen = 0;
        stopSound();
        vRedo.setClickable(false);
        wvCuo.setAlpha(1);
        tvCuoContinue.setVisibility(View.GONE);
        wvCuo.startIncrease();
        wvCuo.setLoadOverListener(loadOverListener);
    }

    @OnClick(R2.id.cl_choice_cotinue_dui)
    @SingleClick
    void onClickDuiContinue() {
        // Records a correct answer. The right panel is itself the click target, so making it
        // unclickable stops a second wave start.
        defen = 1;
        stopSound();
        clDuiBtn.setClickable(false);
        wvDui.setAlpha(1);
        wvDui.startIncrease();
        wvDui.setLoadOverListener(loadOverListener);
    }

    @OnClick(R2.id.v_choice_cuo_redo)
    @SingleClick
    void onClickRedo() {
        // Goes back to answering: the wrong panel is hidden, the check button returns, and
        // setViewsValue rebuilds the grid with the same chooseIndex. defen is not changed here.
        clCuoBtn.setVisibility(View.GONE);
        tvCheckResult.setVisibility(View.VISIBLE);
        setViewsValue();
    }

    /**
     * Starts the bubbles from the centre of the finished wave view, in window coordinates. After
     * 1100 ms it slides the card out and fades the background; leaving the page waits for the
     * background fade through outListener.
     */
    private WaveView.LoadOverListener loadOverListener = new WaveView.LoadOverListener() {
        @Override
        public void over(WaveView waveView) {
            int[] location = new int[2];
            waveView.getLocationInWindow(location);
            shangfuQipaoView.setStartPoint(location[0] + waveView.getWidth() / 2, location[1] + waveView.getHeight() / 2);
            shangfuQipaoView.start3Qipao();
            shangfuQipaoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AnimatorSet as1 = (AnimatorSet) AnimatorInflater
                            .loadAnimator(mContext, R.animator.alpha_translationx_out_kanban);
                    as1.setTarget(clChoice);
                    as1.start();
                    AnimatorSet as2 = (AnimatorSet) AnimatorInflater
                            .loadAnimator(mContext, R.animator.alpha_out);
                    as2.setTarget(clChoiceBg);
                    as2.addListener(outListener);
                    as2.start();
                    pageCallBack.changeTitleColor(true);
                }
            }, 1100);
        }
    };

    /**
     * Moves to the next page only after the background fade-out ends, passing false to next.
     */
    private Animator.AnimatorListener outListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            pageCallBack.next(false);
        }
    };
}
