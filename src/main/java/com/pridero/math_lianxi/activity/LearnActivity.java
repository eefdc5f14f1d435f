/*
 * Runs one timed round of mental-arithmetic questions passed in by intent. The question list and
 * the rows list share the same bean objects, rows adding one footer, so marking a bean in list and
 * notifying the adapter at the same index updates its row. A position index walks list: each
 * keyboard submission goes through answer to next, which moves the selection, scroll, progress
 * text and keyboard. After the last question, finishStudy times the round, stores and broadcasts
 * the new count, and opens ResultActivity. The started flag gates all input, so nothing counts
 * during the ready/go intro or after the finish.
 */
package com.pridero.math_lianxi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.math_lianxi.R;
import com.pridero.math_lianxi.R2;
import com.pridero.math_lianxi.adapter.StudyAdapter;
import com.pridero.math_lianxi.bean.EventCountBean;
import com.pridero.math_lianxi.bean.MentalArithmeticBean;
import com.pridero.math_lianxi.utils.Constant;
import com.pridero.math_lianxi.utils.SoundPoolControl;
import com.pridero.math_lianxi.utils.TopSmoothScroller;
import com.pridero.math_lianxi.widget.CompareKeybord;
import com.pridero.math_lianxi.widget.MyRecyclerView;
import com.pridero.math_lianxi.widget.NumberKeybord;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 口算练习界面: after a "ready, go" the questions are answered one by one with the number keyboard
 * (calculations) or the compare keyboard (>, =, <) while the chronometer runs; each answer is marked
 * right or wrong, and after the last one the practice count is saved and the result screen opens.
 */
public class LearnActivity extends AppCompatActivity {
    @BindView(R2.id.iv_learn_fh)
    ImageView ivLearnFh;
    @BindView(R2.id.tv_learn_progress)
    TextView tvLearnProgress;
    @BindView(R2.id.tv_learn_jump)
    TextView tvLearnJump;
    @BindView(R2.id.chronometer_study)
    Chronometer chronometerLearn;
    @BindView(R2.id.recyclerView_study)
    MyRecyclerView recyclerViewStudy;
    @BindView(R2.id.image)
    ImageView image;
    @BindView(R2.id.cl_study)
    ConstraintLayout clStudy;
    @BindView(R2.id.learntopLayout)
    ConstraintLayout learntopLayout;
    @BindView(R2.id.view_study)
    View viewStudy;
    @BindView(R2.id.iv_study_go)
    ImageView ivStudyGo;
    @BindView(R2.id.iv_study_ready)
    ImageView ivStudyReady;
    @BindView(R2.id.number_keybord)
    NumberKeybord numberKeybord;
    @BindView(R2.id.compare_keybord)
    CompareKeybord compareKeybord;

    /**
     * These three answers mark a comparison question; showKeybord checks each question's answer
     * against them.
     */
    private static final String COMPARE_SIGNS = "><=";
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The questions of this round; the adapter shows them plus one blank footer row.
     */
    private ArrayList<MentalArithmeticBean> list = new ArrayList<>();
    /**
     * Holds the same beans as list plus a trailing footer, so indices 0 to list.size()-1 line up
     * in both lists.
     */
    private ArrayList<MentalArithmeticBean> rows = new ArrayList<>();
    private StudyAdapter studyAdapter;
    private String title;
    /**
     * number and title are only passed through to ResultActivity.
     */
    private int number;
    /**
     * count is the practice count before this round; finishStudy saves count+1 under count_tag.
     */
    private int count;
    private int count_tag;
    /**
     * Index of the current question in list; it only grows, one step per answer or skip.
     */
    private int position;
    private int rightNumber;
    /**
     * Answers are taken only between "go" and the last question.
     */
    private boolean started;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        learntopLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);

        Intent intent = getIntent();
        title = intent.getStringExtra(Constant.INTENT_STRING_TITLE);
        // Missing extras fall back to -1 or 0; a count of 0 makes this round's saved count 1.
        number = intent.getIntExtra(Constant.INTENT_INT_NUMBERS, -1);
        count = intent.getIntExtra(Constant.INTENT_INT_COUNT, 0);
        count_tag = intent.getIntExtra(Constant.INTENT_INT_TAG, -1);
        // A functionId extra overwrites the shared static Constant.FUNCTION_ID for any later
        // reader.
        if (intent.hasExtra("functionId")) {
            Constant.FUNCTION_ID = intent.getStringExtra("functionId");
        }
        ArrayList<MentalArithmeticBean> received = (ArrayList<MentalArithmeticBean>) intent.getSerializableExtra(Constant.INTENT_LIST_RESULT);
        if (received != null) {
            list.addAll(received);
        }
        // Whatever state the received beans carry, each question starts unanswered (showing "?"),
        // unmarked and unselected.
        for (MentalArithmeticBean bean : list) {
            bean.setMyAnswer("?");
            bean.setShowAnser(false);
            bean.setRight(false);
            bean.setSelect(false);
        }
        rows.addAll(list);
        MentalArithmeticBean foot = new MentalArithmeticBean();
        foot.setItemType(Constant.TYPE_FOOT);
        rows.add(foot);

        studyAdapter = new StudyAdapter(this, rows);
        recyclerViewStudy.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewStudy.setAdapter(studyAdapter);

        // isAdd reports typing: the partial text is echoed into the current row, or "?" when
        // cleared. A non-add event submits the text, and an empty submission is ignored.
        numberKeybord.addInputCompletedListener((result, isAdd) -> {
            if (!started) {
                return;
            }
            if (isAdd) {
                list.get(position).setMyAnswer(TextUtils.isEmpty(result) ? "?" : result);
                studyAdapter.notifyItemChanged(position);
            } else if (!TextUtils.isEmpty(result)) {
                answer(result);
            }
        });
        compareKeybord.addInputCompletedListener((result, isAdd) -> {
            if (started) {
                answer(result);
            }
        });

        // An empty round closes at once, since the steps below read list.get(position) and would
        // throw on an empty list.
        if (list.isEmpty()) {
            finish();
            return;
        }
        list.get(0).setSelect(true);
        showProgress();
        showKeybord();
        readyGo();
    }

    /**
     * "Ready" for a second, then "go" for a second, then the clock starts.
     */
    private void readyGo() {
        viewStudy.setVisibility(View.VISIBLE);
        ivStudyReady.setVisibility(View.VISIBLE);
        ivStudyGo.setVisibility(View.GONE);
        // The ready image shows from 0 to 1 s and go from 1 to 2 s; both runnables are posted at
        // once and timed from now.
        handler.postDelayed(() -> {
            ivStudyReady.setVisibility(View.GONE);
            ivStudyGo.setVisibility(View.VISIBLE);
        }, 1000);
        handler.postDelayed(() -> {
            ivStudyGo.setVisibility(View.GONE);
            viewStudy.setVisibility(View.GONE);
            // The base is set at go, so the two intro seconds are not counted in the round time.
            chronometerLearn.setBase(SystemClock.elapsedRealtime());
            chronometerLearn.start();
            started = true;
        }, 2000);
    }

    private void showProgress() {
        tvLearnProgress.setText((position + 1) + "/" + list.size());
    }

    /**
     * A comparison (answer >, = or <) takes the compare keyboard, a calculation the number keyboard.
     */
    private void showKeybord() {
        String answer = list.get(position).getAnswer();
        // An answer of ">", "=" or "<" selects the compare keyboard; a number such as "12", or an
        // empty answer, selects the number keyboard.
        boolean compare = !TextUtils.isEmpty(answer) && COMPARE_SIGNS.contains(answer);
        compareKeybord.setVisibility(compare ? View.VISIBLE : View.GONE);
        numberKeybord.setVisibility(compare ? View.GONE : View.VISIBLE);
    }

    private void answer(String result) {
        MentalArithmeticBean bean = list.get(position);
        bean.setMyAnswer(result);
        bean.setShowAnser(true);
        // Marking is an exact text match, so "05" against an answer of "5" counts as wrong.
        bean.setRight(TextUtils.equals(bean.getAnswer(), result));
        if (bean.isRight()) {
            rightNumber++;
        }
        SoundPoolControl.getInstance().playSound(bean.isRight() ? R.raw.answer_right : R.raw.answer_wrong);
        next();
    }

    private void next() {
        // The finished row is deselected and redrawn before position moves, also for the last
        // question.
        list.get(position).setSelect(false);
        studyAdapter.notifyItemChanged(position);
        if (position == list.size() - 1) {
            finishStudy();
            return;
        }
        position++;
        // Clears the digits typed for the previous question so they do not carry into the new one.
        numberKeybord.ResetText();
        list.get(position).setSelect(true);
        studyAdapter.notifyItemChanged(position);
        TopSmoothScroller.getInstance().moveToPosition(recyclerViewStudy.getLayoutManager(), position);
        showProgress();
        showKeybord();
    }

    /**
     * Saves the new practice count for the catalogue row, tells the catalogue, and shows the result.
     */
    private void finishStudy() {
        // Input stops here, so a late key press cannot mark the last question again and finish a
        // second time.
        started = false;
        chronometerLearn.stop();
        // The time is in whole seconds, truncated: 65,800 ms since go gives 65.
        int time = (int) ((SystemClock.elapsedRealtime() - chronometerLearn.getBase()) / 1000);
        int newCount = count + 1;
        // The key joins Constant.COUNT_TAG, Constant.BID and count_tag; the same count and tag go
        // out on EventBus.
        Constant.putInt(this, Constant.COUNT_TAG + Constant.BID + count_tag, newCount);
        EventBus.getDefault().post(new EventCountBean(count_tag, newCount));
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra(Constant.INTENT_INT_TIME, time);
        intent.putExtra(Constant.INTENT_INT_RIGHTNUMBER, rightNumber);
        // The marked questions, the right count and the seconds go to ResultActivity along with
        // the values this screen received, with count replaced by newCount.
        intent.putExtra(Constant.INTENT_LIST_RESULT, list);
        intent.putExtra(Constant.INTENT_STRING_TITLE, title);
        intent.putExtra(Constant.INTENT_INT_NUMBERS, number);
        intent.putExtra(Constant.INTENT_INT_COUNT, newCount);
        intent.putExtra(Constant.INTENT_INT_TAG, count_tag);
        startActivity(intent);
        // This screen closes after starting the result screen, so Back does not return to a
        // finished round.
        finish();
    }

    @OnClick({R2.id.iv_learn_fh, R2.id.tv_learn_jump})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_learn_fh) {
            finish();
        } else if (id == R.id.tv_learn_jump) {
            // 跳过: the question stays unanswered and counts as wrong.
            if (started) {
                next();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending ready/go runnables so they do not touch views or start the clock after
        // the screen is gone.
        handler.removeCallbacksAndMessages(null);
        chronometerLearn.stop();
        super.onDestroy();
    }
}
