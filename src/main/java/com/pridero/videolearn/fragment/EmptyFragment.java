/*
 * Runs a video segment that has no question. A progress bar follows playback, and a play button
 * toggles pause and resume. The segment can end on its own or through the skip button; either way
 * onClickSkip pauses the video, slides the bar down, slides the continue label up, and starts a
 * wave fill. When the wave finishes, bubbles play and pageCallBack.next is called 1100 ms later.
 * The skip argument tells next whether the user left before the segment ended.
 */
package com.pridero.videolearn.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridero.videolearn.R;
import com.pridero.videolearn.R2;
import com.pridero.videolearn.widget.ShangfuQipaoView;
import com.pridero.videolearn.widget.WaveView;

public class EmptyFragment extends BaseVideoPageFragment {

    @BindView(R2.id.pb_page_progress)
    ProgressBar pbProgress;
    @BindView(R2.id.cl_progress)
    ConstraintLayout clProgress;
    @BindView(R2.id.iv_page_playvideo)
    ImageView ivPlayVideo;
    @BindView(R2.id.tv_emptypage_continue)
    TextView tvContinue;
    @BindView(R2.id.wv_empty)
    WaveView waveView;
    @BindView(R2.id.sfqp)
    ShangfuQipaoView qipaoView;

    private ValueAnimator animator;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_empty;
    }

    @Override
    protected void setViewsValue() {
        // The bar's range is the segment length; setProgress subtracts startTime to match.
        pbProgress.setMax(endTime - startTime);
    }

    @OnClick(R2.id.iv_page_playvideo)
    void onClickPlayIcon() {
        if (ivPlayVideo.isSelected()) {
            ivPlayVideo.setSelected(false);
            pageCallBack.pauseVideo();
        } else {
            ivPlayVideo.setSelected(true);
            pageCallBack.resumeVideo();
        }
    }

    /**
     * skip is passed to next, and ending keeps the closing sequence from starting twice.
     */
    private boolean skip = false;
    private boolean ending = false;

    @OnClick(R2.id.tv_page_skip)
    void onClickSkip() {
        // The skip button and the natural end both lead here, so this guard makes only the first
        // one count.
        if (ending) {
            return;
        }
        ending = true;
        pause();
        // setProgress sets over before calling this method, so a natural end leaves skip false and
        // only a tap before the end sets it true.
        if (!over) {
            skip = true;
        }
        // Moving from 0 to the bar's own height slides it down by its full height in 100 ms.
        // Adding the listener after start still catches the end, because the animation finishes
        // later.
        ObjectAnimator animator = ObjectAnimator.ofFloat(clProgress, "TranslationY", 0, clProgress.getHeight());
        animator.setDuration(100);
        animator.start();
        animator.addListener(progressDownListener);
    }

    private Animator.AnimatorListener progressDownListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            // The label starts one label-height below its place and rises to 0, then
            // continueUpListener starts the wave.
            ObjectAnimator animator = ObjectAnimator.ofFloat(tvContinue, "TranslationY", tvContinue.getHeight(), 0);
            animator.setDuration(100);
            animator.start();
            animator.addListener(continueUpListener);
        }
    };

    /**
     * Reached from continueUpListener; the label is hidden as the wave starts to fill.
     */
    void onClickContinue() {
        waveView.setAlpha(1);
        tvContinue.setVisibility(View.GONE);
        waveView.startIncrease();
        waveView.setLoadOverListener(loadOverListener);
    }

    private Animator.AnimatorListener continueUpListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            onClickContinue();
        }
    };

    private WaveView.LoadOverListener loadOverListener = new WaveView.LoadOverListener() {
        @Override
        public void over(WaveView waveView) {
            // Bubbles start first; the move to the next page follows 1100 ms later.
            qipaoView.start3Qipao();
            qipaoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageCallBack.next(skip);
                }
            }, 1100);
        }
    };

    @Override
    public void startPlay(boolean first) {
        // Only the first call starts the video.
        if (first) {
            ivPlayVideo.setSelected(true);
            pageCallBack.resumeVideo();
        }
    }

    private boolean over = false;

    @Override
    public void setProgress(int progress) {
        startAnim(progress - startTime);
        // over makes the natural end trigger onClickSkip once, and it also keeps skip false for
        // that path.
        if (isThisPartFinish(progress) && !over) {
            over = true;
            onClickSkip();
        }
    }

    private void startAnim(int progress) {
        // Animates from the current bar value to the new relative position over 100 ms, truncating
        // each float step to int.
        animator = ObjectAnimator.ofFloat(pbProgress.getProgress(), progress);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curValue = ((Float) animation.getAnimatedValue()).intValue();
                pbProgress.setProgress(curValue);
            }
        });
        animator.setDuration(100);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    @Override
    public void resume() {
        // Both resume and pause do nothing until pageCallBack is set; otherwise they keep the play
        // button state in step with the video.
        if (pageCallBack != null) {
            ivPlayVideo.setSelected(true);
            pageCallBack.resumeVideo();
        }
    }

    @Override
    public void pause() {
        if (pageCallBack != null) {
            ivPlayVideo.setSelected(false);
            pageCallBack.pauseVideo();
        }
    }
}
