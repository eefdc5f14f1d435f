/*
 * Runs a multiple-choice page attached to one part of the lesson video. While the video plays,
 * setProgress animates a progress bar; when the position reaches the end of the part, it pauses
 * the video once and fades in a grid of choices over a background made from the current frame. The
 * user ticks items, can play each item's audio in sequence, and checks the answer, which shows a
 * wrong or a right panel with a sound. Pressing continue sets defen to 0 or 1 and runs a wave
 * fill, a bubble effect and fade-outs, then asks the page callback for the next page.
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
import com.pridero.videolearn.adapter.ChoiceMultiGvAdapter;
import com.pridero.videolearn.model.ItemDataMultiChoice;
import com.pridero.videolearn.utils.SoundControl;
import com.library.xiti_base.utils.UIUtils;
import com.pridero.videolearn.utils.VoicePlayer;
import com.pridero.videolearn.utils.singleclick.SingleClick;
import com.pridero.videolearn.widget.ShangfuQipaoView;
import com.pridero.videolearn.widget.WaveView;
import com.iflytek.cloud.SpeechError;

import java.util.List;

public class ChoiceMultiFragment extends BaseVideoPageFragment {

    /**
     * Milliseconds between frames of the play-icon animation driven by playIconHandler.
     */
    private static final int changeIconDelay = 150;
    @BindView(R.id.cl_progress)
    ConstraintLayout clProgress;
    @BindView(R.id.pb_page_progress)
    ProgressBar pbProgress;
    @BindView(R.id.iv_page_playvideo)
    ImageView ivPlayVideo;
    @BindView(R.id.tv_page_skip)
    TextView tvSkip;
    @BindView(R.id.cl_choice_bg)
    ConstraintLayout clChoiceBg;
    @BindView(R.id.cl_choice)
    ConstraintLayout clChoice;
    @BindView(R.id.iv_choicebg_gaosi)
    ImageView ivBgGaosi;
    @BindView(R.id.tv_choicepage_title)
    TextView tvTitle;
    @BindView(R.id.gv_choicepage_content)
    GridView gvContent;
    @BindView(R.id.sfqp)
    ShangfuQipaoView shangfuQipaoView;
    @BindView(R.id.tv_choice_checkresult)
    TextView tvCheckResult;
    @BindView(R.id.cl_choice_cotinue_cuo)
    ConstraintLayout clCuoBtn;
    @BindView(R.id.v_choice_cuo_redo)
    View vRedo;
    @BindView(R.id.wv_choice_cuo)
    WaveView wvCuo;
    @BindView(R.id.tv_choice_continue_cuo)
    TextView tvCuoContinue;
    @BindView(R.id.cl_choice_cotinue_dui)
    ConstraintLayout clDuiBtn;
    @BindView(R.id.wv_choice_dui)
    WaveView wvDui;

    private ChoiceMultiGvAdapter choiceGvAdapter;
    /**
     * Set to true once the choice panel is shown; it keeps setProgress from showing the panel
     * again, and it makes pause and resume ignore later calls.
     */
    private boolean showRL = false;
    private ValueAnimator progressAnimator;

    /**
     * While true, playSound shows the static icon and returns without playing; only
     * onClickPlaySound clears it, and stopSound sets it again.
     */
    private boolean stopSound = true;
    /**
     * Adapter position of the item whose audio is playing, or -1 before any play.
     */
    private int curSoundIndex = -1;
    private VoicePlayer.VoiceCompleteInterface playMp3CompleteInterface = new VoicePlayer.VoiceCompleteInterface() {
        @Override
        public void Complete(SpeechError speechError) {
            // Ends the chain after the last item or on a negative index; with 3 items, playback
            // runs 0, 1, 2, and the completion after index 2 stops it.
            if (curSoundIndex < 0 || curSoundIndex >= choiceGvAdapter.getCount()-1) {
                playIconHandler.removeMessages(WHAT_CHANGE_MP3_ICON);
                resetMp3Icon();
                voicePlayer.clearCompleteInterface();
                return;
            }
            // Waits 600 ms before the next item; if stopSound runs during that wait, the delayed
            // playSound only resets the icon and returns.
            clChoice.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playSound(++curSoundIndex);
                }
            }, 600);
        }

        @Override
        public void progress(int i, int i1, int i2) {

        }

        @Override
        public void paused(View view) {

        }
    };
    private int mp3IconIndex = 0;
    private ImageView curPlayIcon;
    private static final int WHAT_CHANGE_MP3_ICON = 0x01;
    private Handler playIconHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_CHANGE_MP3_ICON) {
                // The running counter 0, 1, 2, 3 picks entries 0, 1, 2, 0, and the handler reposts
                // itself, so the animation repeats until the message is removed.
                curPlayIcon.setImageDrawable(BitMapUtils.getDrawable(mContext, mp3PlayIcons[ mp3IconIndex ++ % mp3PlayIcons.length]));
                playIconHandler.sendEmptyMessageDelayed(WHAT_CHANGE_MP3_ICON, changeIconDelay);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choice;
    }

    @Override
    protected void setViewsValue() {
        // The bar counts from the start of the part; startTime 10000 and endTime 25000 give a max
        // of 15000.
        pbProgress.setMax(endTime - startTime);
        if (this.data instanceof ItemDataMultiChoice) {
            ItemDataMultiChoice data = (ItemDataMultiChoice) this.data;
            tvTitle.setText(data.getTitle());
            List<ItemDataMultiChoice.ChoiceItem> choiceItems = data.getChoiceItems();
            choiceGvAdapter = new ChoiceMultiGvAdapter(mContext, choiceItems);
            // With more than 10 choices, the grid gets a fixed height of 315 dp instead of its
            // layout value.
            if (choiceItems.size() > 10) {
                gvContent.getLayoutParams().height = UIUtils.dp2px(mContext,315);
            }
            gvContent.setAdapter(choiceGvAdapter);
            gvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Only records the selection in the adapter; correctness is judged later in
                    // onClickCheckResult.
                    choiceGvAdapter.setSelect(i);
                }
            });
        }
    }

    /**
     * Shows the static icon on the item first, so a blocked chain still leaves a reset icon; audio
     * starts only when stopSound is false, and the icon animation starts only if no exception was
     * thrown.
     */
    private void playSound(int index) {
        curSoundIndex = index;
        // Any clip already playing is stopped before the new one starts.
        if (voicePlayer.getPlayer().isPlaying()) {
            voicePlayer.getPlayer().stop();
        }
        // A running icon animation belongs to the previous item, so that icon is cleared before
        // curPlayIcon is replaced.
        if (playIconHandler.hasMessages(WHAT_CHANGE_MP3_ICON)) {
            resetMp3Icon();
            playIconHandler.removeMessages(WHAT_CHANGE_MP3_ICON);
        }
        try {
            // Uses the grid's visible child for this adapter position, so the item must be laid
            // out. A missing child throws, the catch takes it, and the icon animation does not
            // start.
            curPlayIcon = gvContent.getChildAt(curSoundIndex - gvContent.getFirstVisiblePosition()).findViewById(R.id.iv_item_choice_playsound);
            curPlayIcon.setImageDrawable(BitMapUtils.getDrawable(mContext, R.mipmap.tsy_k));
            if (stopSound) {
                voicePlayer.clearCompleteInterface();
                return;
            }

            // Plays only the first entry of the item's mp3 list, resolved against pathFront.
            String mp3Path = choiceGvAdapter.getItem(index).getMp3s().get(0);
            String localPath = this.pathFront + mp3Path;
            voicePlayer.setmInterface(playMp3CompleteInterface);
            voicePlayer.playLocal(localPath);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        playIconHandler.sendEmptyMessage(WHAT_CHANGE_MP3_ICON);
    }

    /**
     * Used on continue and on destroy: it blocks any pending chained playSound, detaches the
     * completion callback before stopping the player, and ends the icon animation.
     */
    private void stopSound() {
        stopSound = true;
        if (voicePlayer != null && voicePlayer.getPlayer().isPlaying()) {
            voicePlayer.clearCompleteInterface();
            voicePlayer.getPlayer().stop();
        }
        if (playIconHandler.hasMessages(WHAT_CHANGE_MP3_ICON)) {
            resetMp3Icon();
            playIconHandler.removeMessages(WHAT_CHANGE_MP3_ICON);
        }
    }

    /**
     * Needs curPlayIcon set by an earlier playSound; the counter restarts so the next animation
     * begins at the first frame.
     */
    private void resetMp3Icon() {
        mp3IconIndex = 0;
        curPlayIcon.setImageDrawable(null);
    }

    @Override
    public void startPlay(boolean first) {
        // Returns while the views are not bound.
        if (ivPlayVideo == null) {
            return;
        }
        if (first) {// 标识 首次播放到此页面
            ivPlayVideo.setSelected(true);
            pageCallBack.resumeVideo();
        }
    }

    @Override
    public void setProgress(int current) {
        // Moves the bar to the offset within the part; current 12000 with startTime 10000 animates
        // it to 2000.
        startAnim(current- startTime);
        // Runs once per showing: the video pauses, the progress row hides, and the choice panel
        // and its background fade in.
        if (isThisPartFinish(current) && !showRL) {
            showRL = true;
            clProgress.setVisibility(View.GONE);
            pageCallBack.pauseVideo();
            clChoice.setVisibility(View.VISIBLE);
            AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.alpha_in);
            animatorSet.setTarget(clChoiceBg);
            animatorSet.start();
            animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.alpha_translationx_in_kanban);
            animatorSet.setTarget(clChoice);
            animatorSet.start();
            pageCallBack.changeTitleColor(false);
            // Passes the current video frame from getCurFrameCallBack to UIUtils.setGaosiImageview
            // for the background image.
            UIUtils.setGaosiImageview(getCurFrameCallBack.getCurFrame(), ivBgGaosi);
        }
    }

    private void startAnim(int time) {
        // Each call starts a new 100 ms linear animation from the bar's present value, so frequent
        // progress updates move the bar smoothly instead of in jumps.
        progressAnimator = ObjectAnimator.ofFloat((float) pbProgress.getProgress(), (float) time);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = ((Float) animation.getAnimatedValue()).intValue();
                pbProgress.setProgress(animatedValue);
            }
        });
        progressAnimator.setDuration(100);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.start();
    }

    @Override
    public void resume() {
        // Once the choice panel is up, the video stays paused, so both pause and resume do
        // nothing.
        if (showRL || pageCallBack == null) {
            return;
        }
        ivPlayVideo.setSelected(true);
        pageCallBack.resumeVideo();
    }

    @Override
    public void pause() {
        if (showRL || pageCallBack == null) {
            return;
        }
        ivPlayVideo.setSelected(false);
        pageCallBack.pauseVideo();
    }

    /**
     * 0 until a continue button is pressed; it is set to 1 on the right path and 0 on the wrong
     * one.
     */
    private double defen = 0D;
    @Override
    public double getDefen() {
        return defen;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends any audio and icon animation so they do not keep running after the fragment is
        // destroyed.
        stopSound();
    }

    @SingleClick
    @OnClick(R.id.iv_page_playvideo)
    void onClickPlayVideo() {
        // The button's selected state tracks whether this fragment last asked the video to play.
        if (ivPlayVideo.isSelected()) {
            ivPlayVideo.setSelected(false);
            pageCallBack.pauseVideo();
        } else {
            ivPlayVideo.setSelected(true);
            pageCallBack.resumeVideo();
        }
    }

    @SingleClick
    @OnClick(R.id.tv_page_skip)
    void onClickSkip() {
        // Asks the callback to seek to this part's endTime.
        pageCallBack.seektoEnd(endTime);
    }

    @SingleClick
    @OnClick(R.id.iv_choice_playsound)
    void onClickPlaySound() {
        // Clears the block and starts the chain at the first item; each completion then advances
        // it by one item.
        stopSound = false;
        playSound(0);
    }

    @SingleClick
    @OnClick(R.id.tv_choice_checkresult)
    void onClickCheckResult() {
        // Items whose text contains "[b]" must be checked and all others unchecked, and each
        // mismatch is marked; with A[b], B and C[b], and A and B ticked, B and C are marked and
        // the wrong panel shows.
        boolean haveError = false;
        int count = choiceGvAdapter.getCount();
        for (int i = 0; i < count; i++) {
            ItemDataMultiChoice.ChoiceItem item = choiceGvAdapter.getItem(i);
            if (item.getItem().contains("[b]")) {
                if (!choiceGvAdapter.getChecked(i)) {
                    haveError = true;
                    choiceGvAdapter.addError(i);

                }
            } else {
                if (choiceGvAdapter.getChecked(i)) {
                    haveError = true;
                    choiceGvAdapter.addError(i);

                }
            }
        }
        // Puts the adapter into its checked state and hides the check button, so the answer cannot
        // be checked again until redo shows the button.
        choiceGvAdapter.setCheckOver(true);
        tvCheckResult.setVisibility(View.GONE);
        if (haveError) {
            SoundControl.getInstance().playSound(R.raw.answer_wrong);
            clCuoBtn.setVisibility(View.VISIBLE);
        } else {
            SoundControl.getInstance().playSound(R.raw.answer_right);
            clDuiBtn.setVisibility(View.VISIBLE);
        }

    }

    @SingleClick
    @OnClick(R.id.tv_choice_continue_cuo)
    void onClickCuoContinue() {
        defen = 0D;
        stopSound();
        // The redo view is made unclickable so redo cannot run while the wave fills.
        vRedo.setClickable(false);
        wvCuo.setAlpha(1);
        tvCuoContinue.setVisibility(View.GONE);
        wvCuo.startIncrease();
        wvCuo.setLoadOverListener(loadOverListener);
    }

    @SingleClick
    @OnClick(R.id.cl_choice_cotinue_dui)
    void onClickDuiContinue() {
        // Right path: defen becomes 1, and the right panel's own click is disabled so continue
        // cannot run twice.
        defen = 1D;
        stopSound();
        clDuiBtn.setClickable(false);
        wvDui.setAlpha(1);
        wvDui.startIncrease();
        wvDui.setLoadOverListener(loadOverListener);
    }

    private WaveView.LoadOverListener loadOverListener = new WaveView.LoadOverListener() {
        @Override
        public void over(WaveView waveView) {
            int[] loc = new int[2];
            waveView.getLocationInWindow(loc);
            // Starts the bubbles at the centre of the wave view in window coordinates; loc (100,
            // 400) with a size of 80 by 40 gives (140, 420).
            shangfuQipaoView.setStartPoint(loc[0] + waveView.getWidth()/2, loc[1] + waveView.getHeight()/2);
            shangfuQipaoView.start3Qipao();
            // After 1100 ms both panels fade out; only the background animation carries
            // outListener, so next is called once.
            shangfuQipaoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AnimatorSet animation = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.alpha_translationx_out_kanban);
                    animation.setTarget(clChoice);
                    animation.start();
                    animation = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.alpha_out);
                    animation.setTarget(clChoiceBg);
                    animation.addListener(outListener);
                    animation.start();
                    pageCallBack.changeTitleColor(true);
                }
            }, 1100);
        }
    };
    private Animator.AnimatorListener outListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            // Leaves this page by asking the callback for the next page, passing false.
            pageCallBack.next(false);
        }
    };

    @SingleClick
    @OnClick(R.id.v_choice_cuo_redo)
    void onClickRedo() {
        // Hides the wrong panel, shows the check button again, and rebuilds the title and grid
        // with a new adapter over the same items.
        clCuoBtn.setVisibility(View.GONE);
        tvCheckResult.setVisibility(View.VISIBLE);
        setViewsValue();
    }

}
