/*
 * Lists one page's stored word scores that fall below 60, and lets the learner hear each word,
 * read it again and replay their own reading. onCreate filters every EvaSenBean in the local
 * database by the word type derived from kind, by page title and by score. It wraps each match in
 * a WordSenBean and hands the rows to a WordAdapter, which calls back into this screen. Each
 * action first runs stopAll, which clears every row's play, record and animation flags and halts
 * speech, playback and recording. It then sets the flags of the one row it acts on and redraws
 * that row.
 */
package com.pridero.orallanguagelibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridero.library2019.MyApplication;
import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.speechsynthesis.SpeechSynthesizerPlayerUtils;
import com.iflytek.cloud.SpeechError;
import com.pridero.orallanguagelibrary.R;
import com.pridero.orallanguagelibrary.adapter.WordAdapter;
import com.pridero.orallanguagelibrary.base.PlayEven;
import com.pridero.orallanguagelibrary.bean.EvaSenBean;
import com.pridero.orallanguagelibrary.bean.WordSenBean;
import com.pridero.orallanguagelibrary.listener.KyWordListener;
import com.pridero.orallanguagelibrary.utils.AudioRecoderUtils.SkEgnUtils;
import com.pridero.orallanguagelibrary.utils.AudioUtils;
import com.pridero.orallanguagelibrary.utils.ConStuUtils;
import com.pridero.orallanguagelibrary.utils.afinaldb.DButils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The weak words of a page (scored below 60): each can be heard, read again (scored as a word,
 * its stored score replaced) and the own reading played back.
 */
public class WeakWordActivity extends BaseActivity implements KyWordListener {
    /**
     * A stored overall score below this marks a word as weak: 59 is listed, 60 is not.
     */
    private static final int WEAK = 60;
    private final List<WordSenBean> rows = new ArrayList<>();
    private WordAdapter adapter;
    private SkEgnUtils egnUtils;
    private SpeechSynthesizerPlayerUtils speech;
    private String cid;
    private int uid;

    /**
     * kind 1 lists the words of the page's challenge, any other the words of its practice.
     */
    public static void startWeakWordActivity(Activity activity, String title, int uid, String cid, int kind) {
        Intent intent = new Intent(activity, WeakWordActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("uid", uid);
        intent.putExtra("cid", cid);
        intent.putExtra("kind", kind);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weak_word);
        String title = getIntent().getStringExtra("title");
        cid = getIntent().getStringExtra("cid");
        uid = getIntent().getIntExtra("uid", 1);
        // kind 1 maps to sentence type "2" and any other kind maps to "1". wordType appends "0",
        // so kind 1 selects records of type "20" and kind 0 selects records of type "10".
        String type = ConStuUtils.wordType(getIntent().getIntExtra("kind", 1) == 1 ? "2" : "1", "0");
        String address = FileUtils.getFilePath(SdCardInfo.getInstance().getSdCardsList(), "/" + cid + "/" + uid + "/");
        for (EvaSenBean word : DButils.initFinalDb(this).findAllByWhere(EvaSenBean.class, null)) {
            if (type.equals(word.getType()) && title.equals(word.getTitle()) && word.getOverall() < WEAK) {
                // rows.isEmpty() is true only while the first match is added, so only that row
                // gets true as its second argument.
                rows.add(new WordSenBean(address, rows.isEmpty(), word));
            }
        }
        // With no weak word, one row built by WordSenBean(true) is shown, so the list always holds
        // at least one row.
        if (rows.isEmpty()) {
            rows.add(new WordSenBean(true));
        }
        findViewById(R.id.iv_weak_word_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_weak_word);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WordAdapter();
        adapter.setAllIndex(rows.size());
        adapter.setSize(rows.size());
        adapter.setWeakWordKyListener(this);
        adapter.addAll(rows);
        list.setAdapter(adapter);
        egnUtils = SkEgnUtils.newIntence(this);
        egnUtils.initCloudEngine();
        speech = SpeechSynthesizerPlayerUtils.getInstance(this);
        EventBus.getDefault().register(this);
    }

    /**
     * Keeps only one thing playing or recording at a time by clearing all four flags on every row
     * and stopping the player, the speech and the recorder. It does not redraw, so each caller
     * notifies the adapter afterwards.
     */
    private void stopAll() {
        for (WordSenBean row : rows) {
            row.setPlay(false);
            row.setPlayRecord(false);
            row.setPlayAnim(false);
            row.setRecording(false);
        }
        AudioUtils.newIntence().stopPlay();
        speech.stopSpeaking();
        egnUtils.stopRecord();
    }

    @Override
    public void OnStudKyClick(WordSenBean bean, View view, int index) {
        if (bean.isSel()) {
            return;
        }
        stopAll();
        // Exactly one row ends up selected and every row's result display (gook) is cleared, so
        // the whole list is redrawn.
        for (WordSenBean row : rows) {
            row.setSel(row == bean);
            row.setGook(false);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void playAndPuse(WordSenBean bean, int index) {
        // stopAll runs in both branches, so a second tap on the playing row only stops it. The
        // flags of a row being started must be set after stopAll, which would clear them.
        if (bean.isPlay()) {
            stopAll();
        } else {
            stopAll();
            bean.setPlay(true);
            bean.setPlayAnim(true);
            // The listener is replaced on each play and holds this row and index, so completion
            // clears only the row that started last.
            speech.setVoiceInterface(new SpeechSynthesizerPlayerUtils.VoiceCompleteInterface() {
                @Override
                public void paused(View view) {
                }

                @Override
                public void spokenBegrn() {
                }

                @Override
                public void Complete(SpeechError speechError) {
                    bean.setPlay(false);
                    bean.setPlayAnim(false);
                    adapter.notifyItemChanged(index);
                }

                @Override
                public void progress(int i, int i1, int i2) {
                }
            });
            speech.play(true, bean.getSenBean().getEnglish_title(), Constants.yy_xueke, index, cid, String.valueOf(uid), "word_" + Constants.XX_ZX);
        }
        adapter.notifyItemChanged(index);
    }

    @Override
    public void playAndPuseRecord(WordSenBean bean, int index) {
        // This is read before stopAll clears the flag; otherwise every tap would look like a
        // start.
        boolean playing = bean.isPlayRecord();
        stopAll();
        if (!playing) {
            bean.setPlayRecord(true);
            bean.setPlayAnim(true);
            // The row stays marked as playing until onPlayEnd receives a PlayEven for its
            // position.
            AudioUtils.newIntence().playRecord(bean.getSenBean().getPlayPath(), index, false);
        }
        adapter.notifyItemChanged(index);
    }

    @Override
    public void statAndStopRecord(WordSenBean bean, int index) {
        if (bean.isRecording()) {
            bean.setRecording(false);
            egnUtils.stopRecord();
        } else {
            if (MyApplication.askPermissions()) return;
            stopAll();
            bean.setGook(false);
            bean.setRecording(true);
            // The file is named after the score record's uid, so a new reading of the same word
            // overwrites the old one; uid 42, for example, records to 42.wav in this folder.
            File folder = new File(bean.getAddress() + bean.getvPath());
            folder.mkdirs();
            String path = new File(folder, bean.getSenBean().getUid() + ".wav").getAbsolutePath();
            egnUtils.startRecord("word.eval", bean.getSenBean().getEnglish_title(), path, () -> {
                // the new score replaces the stored one: show it with its result
                for (EvaSenBean word : DButils.initFinalDb(this).findAllByWhere(EvaSenBean.class, null)) {
                    // Every stored record with the same uid is checked, and the last one found
                    // wins.
                    if (word.getUid() == bean.getSenBean().getUid()) {
                        bean.setSenBean(word);
                    }
                }
                bean.setRecording(false);
                bean.setGook(true);
                adapter.notifyItemChanged(index);
            }, bean.getSenBean().getChina_title(), String.valueOf(bean.getSenBean().getUid()));
        }
        adapter.notifyItemChanged(index);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayEnd(PlayEven even) {
        // Positions past the end of the list are ignored.
        if (even.postion < rows.size()) {
            rows.get(even.postion).setPlayRecord(false);
            rows.get(even.postion).setPlayAnim(false);
            adapter.notifyItemChanged(even.postion);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops all sound and recording and redraws every row without active
        // flags.
        stopAll();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and clearing the speech listener stop the event bus and the player from
        // calling back into this closed screen.
        EventBus.getDefault().unregister(this);
        speech.clearCompleteInterface();
    }
}
