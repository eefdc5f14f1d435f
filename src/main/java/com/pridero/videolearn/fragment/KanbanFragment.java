/*
 * Runs one board card of a video lesson. setViewsValue builds one board view per item of the
 * card's ItemDataKanban, records each board's start time in boardTimes and hands the boards to a
 * ViewPager that starts hidden. setProgress is fed the video time: it shows the pager when the
 * first board's time is reached, keeps it on the latest board whose time has passed, and pauses
 * the video once at the card's end to offer continue. Continue fills the wave, then starts the
 * bubbles, then calls pageCallBack.next. The over flag, shared by setProgress and resume, keeps
 * the video stopped after the card ends.
 */
package com.pridero.videolearn.fragment;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.pridero.videolearn.R;
import com.pridero.videolearn.adapter.KanbanVpAdapter;
import com.pridero.videolearn.model.BeanKanbanItem;
import com.pridero.videolearn.model.ItemDataKanban;
import com.pridero.videolearn.utils.DateUtils;
import com.pridero.videolearn.widget.AppendIconTextView;
import com.pridero.videolearn.widget.ShadowProgress;
import com.pridero.videolearn.widget.ShangfuQipaoView;
import com.pridero.videolearn.widget.WaveView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 看板页: the boards of an ItemDataKanban come up over the video one after another, each at its
 * start time, and show their lines (text, emphasised text, pictures; see BeanKanbanItem). A board
 * with sound carries a speaker at its end and plays the sound when tapped, pausing the video. At
 * the end of the card's stretch of video the video stops and the bar offers continue, which fills
 * the wave, lets the bubbles rise and moves on to the next card.
 */
public class KanbanFragment extends BaseVideoPageFragment {
    private ShadowProgress spProgress;
    private View clKanban;
    private ViewPager vpKanban;
    private WaveView waveView;
    private ShangfuQipaoView qipaoView;
    /**
     * Start time of each board on the video, in board order.
     */
    private List<Integer> boardTimes = new ArrayList<>();
    /**
     * Set once when the card's end is reached. After that, setProgress no longer pauses and resume
     * does nothing.
     */
    private boolean over = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kanban;
    }

    @Override
    protected void setViewsValue() {
        spProgress = mView.findViewById(R.id.sp_kanban);
        clKanban = mView.findViewById(R.id.cl_kanban);
        vpKanban = mView.findViewById(R.id.vp_kanban);
        waveView = mView.findViewById(R.id.wv_kanban);
        qipaoView = mView.findViewById(R.id.sfqp);
        // The bar counts from the card's start, so its range is the card's length and setProgress
        // subtracts startTime. For example, a card from 10000 to 25000 gives a max of 15000, and
        // time 12000 shows as 2000.
        spProgress.setMax(endTime - startTime);
        spProgress.setHideContinue();
        spProgress.setClicklistener(clicklistener);

        // Cleared first so that a repeated call does not append a second set of times. boards and
        // boardTimes are filled in the same order, so pager position i starts at
        // boardTimes.get(i).
        boardTimes.clear();
        List<View> boards = new ArrayList<>();
        // Data that is not an ItemDataKanban, or has no items, gives an empty pager, and
        // setProgress then never shows it.
        if (data instanceof ItemDataKanban && ((ItemDataKanban) data).getMores() != null) {
            for (ItemDataKanban.KanbanItem item : ((ItemDataKanban) data).getMores()) {
                boardTimes.add(DateUtils.string8ToMS(item.getStartTime()));
                boards.add(makeBoard(item));
            }
        }
        vpKanban.setAdapter(new KanbanVpAdapter(boards));
        // INVISIBLE rather than GONE keeps the board's place in the layout until setProgress
        // slides it in.
        clKanban.setVisibility(View.INVISIBLE);
    }

    private View makeBoard(final ItemDataKanban.KanbanItem item) {
        View board = LayoutInflater.from(mContext).inflate(R.layout.item_kanban, vpKanban, false);
        LinearLayout lines = board.findViewById(R.id.ll_kanban_lines);
        // Keeps the last text line so the speaker icon can go after it. A board made only of
        // pictures gets no icon but still plays its sound on tap.
        AppendIconTextView lastText = null;
        // A null ch is parsed as "" instead of being passed on to BeanKanbanItem.
        String ch = item.getCh() == null ? "" : item.getCh();
        for (BeanKanbanItem.KanbanLine line : new BeanKanbanItem(ch).getList()) {
            if (line.getType() == BeanKanbanItem.KanbanContentType.img) {
                ImageView image = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.item_kanban_img, lines, false);
                // Picture names are relative to pathFront and load from local files.
                Glide.with(this).load(new File(pathFront + line.getContent())).into(image);
                lines.addView(image);
            } else {
                // zhuozhong lines use their own layout; every other non-picture line uses the
                // plain line layout.
                int layout = line.getType() == BeanKanbanItem.KanbanContentType.zhuozhong
                        ? R.layout.item_kanban_zhuozhong : R.layout.item_kanban_line;
                lastText = (AppendIconTextView) LayoutInflater.from(mContext).inflate(layout, lines, false);
                lastText.setText(line.getContent());
                lines.addView(lastText);
            }
        }
        if (item.getMp3s() != null && !item.getMp3s().isEmpty()) {
            if (lastText != null) {
                // the space is the speaker's place
                lastText.setText(lastText.getText() + " ", R.mipmap.tsy_k);
            }
            // A tap pauses the video, stops any sound still playing and clears the player's
            // completion callback before playing. Only the first entry of mp3s is ever played.
            board.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pause();
                    if (voicePlayer.getPlayer().isPlaying()) {
                        voicePlayer.getPlayer().stop();
                    }
                    voicePlayer.clearCompleteInterface();
                    voicePlayer.playLocal(pathFront + item.getMp3s().get(0));
                }
            });
        }
        return board;
    }

    private ShadowProgress.OnClicklistener clicklistener = new ShadowProgress.OnClicklistener() {
        @Override
        public void onClickResume() {
            resume();
        }

        @Override
        public void onClickContinue() {
            // Hides the continue button first, so it cannot be tapped again while the wave fills.
            spProgress.setHideContinue();
            waveView.setAlpha(1);
            waveView.setLoadOverListener(loadOverListener);
            waveView.startIncrease();
        }

        @Override
        public void onClickPause() {
            pause();
        }
    };

    private WaveView.LoadOverListener loadOverListener = new WaveView.LoadOverListener() {
        @Override
        public void over(WaveView waveView) {
            qipaoView.start3Qipao();
            // next(false) is posted on qipaoView, which gives the bubbles 1100 ms before the
            // lesson moves to the next card.
            qipaoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageCallBack.next(false);
                }
            }, 1100);
        }
    };

    @Override
    public void setProgress(int time) {
        // Progress that arrives before setViewsValue has found the views is ignored.
        if (spProgress == null) {
            return;
        }
        spProgress.setProgress(time - startTime);
        // The loop keeps the last board in list order whose start has passed. For example,
        // boardTimes 0, 5000, 9000 and time 7000 give board 1.
        int board = -1;
        for (int i = 0; i < boardTimes.size(); i++) {
            if (time >= boardTimes.get(i)) {
                board = i;
            }
        }
        // Before the first board's time, board stays -1 and the pager stays hidden. The slide-in
        // animation runs only on the change from hidden to shown.
        if (board >= 0) {
            if (clKanban.getVisibility() != View.VISIBLE) {
                clKanban.setVisibility(View.VISIBLE);
                AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.alpha_translationx_in_kanban);
                set.setTarget(clKanban);
                set.start();
            }
            // setCurrentItem is called only on a change, because this code runs on every progress
            // update.
            if (vpKanban.getCurrentItem() != board) {
                vpKanban.setCurrentItem(board);
            }
        }
        // once: the video stops at the card's end and waits for continue
        if (isThisPartFinish(time) && !over) {
            // over is set before pausing, so later updates past the end do not pause again or show
            // continue again.
            over = true;
            pause();
            spProgress.setShowContinue();
        }
    }

    @Override
    public void startPlay(boolean first) {
        if (spProgress == null) {
            return;
        }
        // Only the first start resumes the video; later calls leave playback as it is.
        if (first) {
            spProgress.setIvPlaySelect(true);
            pageCallBack.resumeVideo();
        }
    }

    @Override
    public void pause() {
        // Does nothing until both the page callback and the views exist.
        if (pageCallBack != null && spProgress != null) {
            spProgress.setIvPlaySelect(false);
            pageCallBack.pauseVideo();
        }
    }

    @Override
    public void resume() {
        // Once over is set, resume is ignored, so the video stays stopped at the card's end until
        // continue leaves the card.
        if (pageCallBack != null && spProgress != null && !over) {
            spProgress.setIvPlaySelect(true);
            pageCallBack.resumeVideo();
        }
    }
}
