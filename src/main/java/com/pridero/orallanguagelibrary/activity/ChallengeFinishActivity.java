/*
 * Shows a finished challenge on three ViewPager pages (score, playback and words), each a fragment
 * built from the challenge's extras. Tabs and pager stay in step: a tab tap sets the page, and a
 * page change stops any audio and reselects the tab. Playback goes through the AudioUtils
 * singleton. Its end event arrives over EventBus, which this activity joins in onCreate and leaves
 * in onDestroy. While the activity is resumed, that event is routed to the fragment of the current
 * page.
 */
package com.pridero.orallanguagelibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvovik.xxyw.adapter.VPFragmentAdapter;
import com.pridero.library2019.base.BaseActivity;
import com.pridero.orallanguagelibrary.R;
import com.pridero.orallanguagelibrary.base.PlayEven;
import com.pridero.orallanguagelibrary.bean.CourseShowDataBean;
import com.pridero.orallanguagelibrary.fragment.FragmentPlayback;
import com.pridero.orallanguagelibrary.fragment.FragmentScore;
import com.pridero.orallanguagelibrary.fragment.FragmentWord;
import com.pridero.orallanguagelibrary.utils.AudioUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The result of a challenge, with the challenge's extras: the sentences with their scores and
 * the original and own audio (score), the own recordings one after another (playback), the weak
 * words (words); "again" starts the challenge anew.
 */
public class ChallengeFinishActivity extends BaseActivity {
    /**
     * Pager positions; they must match the order in which the fragments are added below.
     */
    private static final int PAGE_SCORE = 0;
    private static final int PAGE_PLAYBACK = 1;
    private ViewPager pager;
    private FragmentScore score;
    private FragmentPlayback playback;
    private TextView[] tabs;
    /**
     * True between onResume and onPause; end events that arrive while this screen is not in front
     * are ignored.
     */
    private boolean resumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_finish);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // The same decoded list is passed to both the score and the playback fragment.
        List<CourseShowDataBean> rows = new Gson().fromJson(intent.getStringExtra("data"), new TypeToken<List<CourseShowDataBean>>() {
        }.getType());
        int stuIndex = intent.getIntExtra("stuIndex", 0);
        score = FragmentScore.newInstance(title, rows, intent.getStringExtra("name"), stuIndex);
        playback = FragmentPlayback.newInstance(title, rows, stuIndex);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(score);
        fragments.add(playback);
        // unitId falls back to 1 and cid to null when the extras lack them.
        fragments.add(FragmentWord.newInstance(title, intent.getIntExtra("unitId", 1), intent.getStringExtra("cid")));
        pager = findViewById(R.id.vp_challenge_finish);
        pager.setAdapter(new VPFragmentAdapter(getSupportFragmentManager(), fragments));
        tabs = new TextView[]{findViewById(R.id.tv_finish_score), findViewById(R.id.tv_finish_playback), findViewById(R.id.tv_finish_word)};
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local so each listener keeps its own number. Tab i opens page i,
            // so the tab array must follow the fragment order.
            final int page = i;
            tabs[i].setOnClickListener(v -> pager.setCurrentItem(page));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Audio from the page being left is stopped before the new tab is marked.
                stopFragmentPlay();
                selectTab(position);
            }
        });
        selectTab(PAGE_SCORE);
        findViewById(R.id.iv_finish_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_finish_again).setOnClickListener(v -> {
            Intent again = new Intent(this, ChallengeActivity.class);
            // The extras are the same, including the data extra, so the new challenge decodes the
            // same sentences, resets their selection and starts again at index 0.
            again.putExtras(getIntent());
            startActivity(again);
            finish();
        });
        EventBus.getDefault().register(this);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
    }

    public void playRecord(String path, int position, boolean flag) {
        AudioUtils.newIntence().playRecord(path, position, flag);
    }

    public void playRecord(String path, int position, boolean flag, String btime, String etime) {
        AudioUtils.newIntence().playRecord(path, position, flag, btime, etime);
    }

    public void stopFragmentPlay() {
        AudioUtils.newIntence().stopPlay();
    }

    public void pauesFragmentPlay() {
        AudioUtils.newIntence().pausePlay();
    }

    /**
     * A clip has ended: the playback page goes on with the next recording, the score page stops
     * showing the row as playing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayEnd(PlayEven even) {
        if (!resumed) {
            return;
        }
        if (pager.getCurrentItem() == PAGE_PLAYBACK) {
            playback.setUpdatePlayBack(even.postion);
        } else if (pager.getCurrentItem() == PAGE_SCORE) {
            score.setUpdate(even.postion, even.flag);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        // Playback stops when the screen is left, so audio does not go on behind another screen.
        stopFragmentPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
