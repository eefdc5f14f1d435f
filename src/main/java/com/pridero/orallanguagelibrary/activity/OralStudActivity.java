/*
 * Builds a lesson's practice screen from the course JSON that DataManager returns, either at once
 * or later through unitHandler. show turns each part into a list of sentence rows, a tab, a
 * fragment and a catalogue entry, all at the same index, so they line up with pager positions.
 * Scores come from the local database as EvaSenBean records with type "1" and the page key from
 * pageTitle. Those records drive each page's progress fraction and, through refreshProgress, the
 * tabs' finished marks and each part's mean score. refreshProgress runs again when the event
 * "更新单词及进度" arrives. Playback and its end events go through the AudioUtils singleton and EventBus.
 */
package com.pridero.orallanguagelibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.obvovik.xxyw.adapter.VPFragmentAdapter;
import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.tools.DataManager;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.orallanguagelibrary.R;
import com.pridero.orallanguagelibrary.adapter.OralMuluAdapter;
import com.pridero.orallanguagelibrary.adapter.OralStudTabAdapter;
import com.pridero.orallanguagelibrary.base.PlayEven;
import com.pridero.orallanguagelibrary.bean.CourseShowDataBean;
import com.pridero.orallanguagelibrary.bean.CourseTabBean;
import com.pridero.orallanguagelibrary.bean.EvaSenBean;
import com.pridero.orallanguagelibrary.bean.KyCourseDataBean;
import com.pridero.orallanguagelibrary.fragment.FragmentOralStud;
import com.pridero.orallanguagelibrary.utils.AudioRecoderUtils.SkEgnUtils;
import com.pridero.orallanguagelibrary.utils.AudioUtils;
import com.pridero.orallanguagelibrary.utils.afinaldb.DButils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Practice of one spoken-English lesson (cid, unitId; title from the catalogue): one page per
 * part of the lesson, its sentences to listen to, record (scored and stored as type "1") and play
 * back; tabs and a list of the parts, the parts' progress, reading all sentences in a row, and
 * the challenge of the page.
 */
public class OralStudActivity extends BaseActivity {
    /**
     * True while the page plays its sentences one after another.
     */
    public boolean isGoPlay = false;
    private String cid;
    private int unitId;
    private KyCourseDataBean course;
    /**
     * pages, tabs and fragments are parallel lists filled together in show: index i of each
     * belongs to part i and to pager position i.
     */
    private final List<FragmentOralStud> fragments = new ArrayList<>();
    private final List<List<CourseShowDataBean>> pages = new ArrayList<>();
    private final List<CourseTabBean> tabs = new ArrayList<>();
    private OralStudTabAdapter tabAdapter;
    private OralMuluAdapter muluAdapter;
    private ViewPager pager;
    private RecyclerView muluList;
    private TextView tvSerial;
    /**
     * True between onResume and onPause; end events are ignored otherwise.
     */
    private boolean resumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oral_stud);
        cid = getIntent().getStringExtra("cid");
        // Defaults to 1 when the extra is missing.
        unitId = getIntent().getIntExtra("unitId", 1);
        ((TextView) findViewById(R.id.tv_oral_stud_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_oral_stud_back).setOnClickListener(v -> finish());
        muluList = findViewById(R.id.rv_oral_stud_mulu);
        muluList.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.iv_oral_stud_menu).setOnClickListener(v ->
                muluList.setVisibility(muluList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        tvSerial = findViewById(R.id.tv_oral_stud_serial);
        // Toggles reading all sentences in a row, and the label follows isGoPlay. Nothing starts
        // before show has built the fragments.
        tvSerial.setOnClickListener(v -> {
            if (isGoPlay) {
                current().setStopAudio();
                stopSerialPlay();
            } else if (!fragments.isEmpty()) {
                isGoPlay = true;
                tvSerial.setText(R.string.oral_serial_stop);
                current().setSerialPlay(true);
            }
        });
        RecyclerView tabList = findViewById(R.id.rv_oral_stud_tab);
        tabList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tabAdapter = new OralStudTabAdapter();
        tabAdapter.setOnItemClickListener((item, view, pos) -> pager.setCurrentItem(pos));
        tabList.setAdapter(tabAdapter);
        pager = findViewById(R.id.vp_oral_stud);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Leaving a page stops its audio and any serial reading, then moves the tab
                // selection and the catalogue's highlighted index to the new position.
                stopFragmentPlay();
                stopSerialPlay();
                for (int i = 0; i < tabs.size(); i++) {
                    tabs.get(i).setSel(i == position);
                }
                tabAdapter.notifyDataSetChanged();
                // muluAdapter is created in show; this check covers a page change that comes
                // before it exists.
                if (muluAdapter != null) {
                    muluAdapter.setIndex(position);
                    muluAdapter.notifyDataSetChanged();
                }
            }
        });
        EventBus.getDefault().register(this);
        SkEgnUtils.newIntence(this).initCloudEngine();
        // Passing unitHandler lets DataManager report a later download; an empty result here
        // leaves the screen waiting for that message.
        show(DataManager.getInstance().getUnitData(1, cid, unitId, unitHandler));
    }

    /**
     * The lesson's file arrives from the store when it is not on the card yet (4); 5 means the
     * download failed.
     */
    private final Handler unitHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Once a course is shown, later messages are dropped, so the parallel lists are never
            // filled a second time.
            if (course != null) {
                return;
            }
            if (msg.what == 4) {
                show(DataManager.getInstance().getUnitData(1, cid, unitId, null));
            } else if (msg.what == 5) {
                ToastUtils.showShort(OralStudActivity.this, "下载unit失败");
            }
        }
    };

    private void show(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        KyCourseDataBean bean = new Gson().fromJson(data, KyCourseDataBean.class);
        if (bean == null || bean.getData() == null || bean.getData().isEmpty()) {
            ToastUtils.showShort(this, "暂无数据");
            return;
        }
        // course is assigned only after the data check, so an empty result still lets the handler
        // accept a later download.
        course = bean;
        String address = course.getAddress();
        // All stored scores are loaded once, unfiltered, and done and refreshProgress filter them
        // per page.
        List<EvaSenBean> records = DButils.initFinalDb(this).findAllByWhere(EvaSenBean.class, null);
        for (int page = 0; page < course.getData().size(); page++) {
            KyCourseDataBean.DataBean part = course.getData().get(page);
            List<CourseShowDataBean> rows = new ArrayList<>();
            for (int i = 0; i < part.getN().size(); i++) {
                // Each row gets its position within the page as text, and only the first row of
                // each page starts selected.
                CourseShowDataBean row = new CourseShowDataBean(part.getN().get(i), address, String.valueOf(i), i == 0);
                row.setHeadPath(address);
                row.setIsdh(part.getIsdh());
                rows.add(row);
            }
            pages.add(rows);
            CourseTabBean tab = new CourseTabBean(part.getT(), page == 0);
            tab.setIsdh(part.getIsdh());
            tabs.add(tab);
            // The progress fraction is scored sentences over the page's rows: 3 of 4 scored gives
            // 0.75.
            fragments.add(FragmentOralStud.newInstance(pageTitle(page), rows, String.valueOf(page + 1),
                    done(records, page) / (float) rows.size(), page));
        }
        muluAdapter = new OralMuluAdapter(0);
        muluAdapter.setAddress(address);
        muluAdapter.addAll(course.getData());
        muluAdapter.setOnItemClickListener((item, view, pos) -> {
            // The item's own index, not the tapped list position, picks the page.
            pager.setCurrentItem(item.getIndex());
            muluList.setVisibility(View.GONE);
        });
        muluList.setAdapter(muluAdapter);
        // Must run after muluAdapter exists, because refreshProgress notifies it.
        refreshProgress(records);
        tabAdapter.addAll(tabs);
        tabAdapter.notifyDataSetChanged();
        // The pager gets its adapter last, after every fragment exists.
        pager.setAdapter(new VPFragmentAdapter(getSupportFragmentManager(), fragments));
    }

    /**
     * The key under which a page's scores are stored.
     */
    private String pageTitle(int page) {
        // For example cid "7", unitId 3 and page 0 give 7_3_0. jumpActivity passes the same key to
        // the challenge as its title.
        return cid + "_" + unitId + "_" + page;
    }

    /**
     * How many sentences of the page have a stored study score.
     */
    private int done(List<EvaSenBean> records, int page) {
        // A set, so several records of one sentence count once: two records with mindex 0 and one
        // with mindex 1 give 2.
        Set<String> scored = new HashSet<>();
        for (EvaSenBean record : records) {
            if ("1".equals(record.getType()) && pageTitle(page).equals(record.getTitle())) {
                scored.add(record.getMindex());
            }
        }
        return scored.size();
    }

    /**
     * Marks the parts whose sentences all have a score and gives each part the mean of its scores.
     */
    private void refreshProgress(List<EvaSenBean> records) {
        for (int page = 0; page < pages.size(); page++) {
            // A part counts as finished when its distinct scored sentences reach its sentence
            // count, so a part with no sentences is finished at once.
            tabs.get(page).setFinish(done(records, page) >= pages.get(page).size());
            int sum = 0;
            int count = 0;
            for (EvaSenBean record : records) {
                if ("1".equals(record.getType()) && pageTitle(page).equals(record.getTitle())) {
                    // Unlike done, every matching record counts here, repeats included. Integer
                    // division truncates, so scores 80 and 85 give 82.
                    sum += record.getOverall();
                    count++;
                }
            }
            // A mean of 0 stands for no scores yet.
            course.getData().get(page).setScore(count == 0 ? 0 : sum / count);
        }
        tabAdapter.notifyDataSetChanged();
        muluAdapter.notifyDataSetChanged();
    }

    private FragmentOralStud current() {
        // Callers make sure fragments is not empty before they call this.
        return fragments.get(pager.getCurrentItem());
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

    public void stopSerialPlay() {
        // Resets only the flag and the label; callers stop the fragment's audio separately.
        isGoPlay = false;
        tvSerial.setText(R.string.oral_serial_play);
    }

    /**
     * The page's challenge: its sentences read one after another and scored.
     */
    public void jumpActivity() {
        // Serial reading is stopped first. The page's rows go along as JSON, together with the
        // page key, the page numbers and the ids that ChallengeActivity and its result screen
        // read.
        stopSerialPlay();
        int page = pager.getCurrentItem();
        Intent intent = new Intent(this, ChallengeActivity.class);
        intent.putExtra("title", pageTitle(page));
        intent.putExtra("data", new Gson().toJson(pages.get(page)));
        // name is the page number counted from 1, and stuIndex the same page counted from 0.
        intent.putExtra("name", String.valueOf(page + 1));
        intent.putExtra("stuIndex", page);
        intent.putExtra("cid", cid);
        intent.putExtra("unitId", unitId);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayEnd(PlayEven even) {
        if (resumed && !fragments.isEmpty()) {
            // End events go to the fragment of the visible page.
            current().setUpdateOeal(even.postion, even.flag);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScored(String event) {
        if ("更新单词及进度".equals(event) && course != null) {
            // Scores are reread from the database in full, so progress includes new records; the
            // event is ignored before a course is shown.
            refreshProgress(DButils.initFinalDb(this).findAllByWhere(EvaSenBean.class, null));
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
        // Leaving the screen silences the page and ends serial reading.
        if (!fragments.isEmpty()) {
            current().setStopAudio();
        }
        stopSerialPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The bus registration is undone and any playing clip is stopped when the activity is
        // destroyed.
        AudioUtils.newIntence().stopPlay();
    }
}
