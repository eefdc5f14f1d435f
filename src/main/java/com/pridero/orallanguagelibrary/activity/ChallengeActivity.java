/*
 * Runs a challenge over one page's sentences. onCreate decodes the rows from the data extra, marks
 * the first one selected and shows them, and the record button toggles between startRecord and
 * stopRecord. The field index is the shared cursor: startRecord records rows.get(index), and
 * stopRecord advances it and moves the selection and scroll. After the last row, stopRecord passes
 * the rows and all incoming extras on to ChallengeFinishActivity. onPause stops an ongoing
 * recording without advancing index.
 */
package com.pridero.orallanguagelibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.base.BaseActivity;
import com.pridero.orallanguagelibrary.R;
import com.pridero.orallanguagelibrary.adapter.ChallengeAdapter;
import com.pridero.orallanguagelibrary.bean.CourseShowDataBean;
import com.pridero.orallanguagelibrary.utils.AudioRecoderUtils.SkEgnUtils;

import java.io.File;
import java.util.List;

/**
 * The challenge of a practice page (the page's "challenge" button): its sentences are read one
 * after another, each recorded under challenge_audio/&lt;page&gt;/ and scored as type "2"; after
 * the last one the result screen opens. Extras as the practice screen sets them: title (the
 * page's score key), data (the page's sentences as JSON), name, stuIndex (the page), cid, unitId.
 */
public class ChallengeActivity extends BaseActivity {
    private List<CourseShowDataBean> rows;
    private ChallengeAdapter adapter;
    private RecyclerView list;
    private ImageView ivRecord;
    private TextView tvCount;
    private SkEgnUtils egnUtils;
    private String title;
    private int stuIndex;
    /**
     * Cursor into rows. It only grows, by one per finished recording, and reaching rows.size()
     * ends the activity.
     */
    private int index = 0;
    /**
     * Tells the record button whether to start or stop; onPause also clears it.
     */
    private boolean recording;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge);
        title = getIntent().getStringExtra("title");
        stuIndex = getIntent().getIntExtra("stuIndex", 0);
        rows = new Gson().fromJson(getIntent().getStringExtra("data"), new TypeToken<List<CourseShowDataBean>>() {
        }.getType());
        // Every row's vPath becomes challenge_audio/, which startRecord uses to build the file
        // path; only row 0 starts selected.
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).setvPath("challenge_audio/");
            rows.get(i).setSel(i == 0);
        }
        findViewById(R.id.iv_challenge_back).setOnClickListener(v -> finish());
        tvCount = findViewById(R.id.tv_challenge_count);
        ivRecord = findViewById(R.id.iv_challenge_record);
        ivRecord.setOnClickListener(v -> {
            if (recording) {
                stopRecord();
            } else {
                startRecord();
            }
        });
        list = findViewById(R.id.rv_challenge);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChallengeAdapter();
        adapter.addAll(rows);
        list.setAdapter(adapter);
        egnUtils = SkEgnUtils.newIntence(this);
        egnUtils.initCloudEngine();
        showCount();
    }

    private void showCount() {
        // Shown one-based: with 5 rows and index 0 it reads 1/5.
        tvCount.setText((index + 1) + "/" + rows.size());
    }

    private void startRecord() {
        // When askPermissions returns true, nothing is recorded and recording stays false.
        if (MyApplication.askPermissions()) return;
        CourseShowDataBean row = rows.get(index);
        String m = row.getDataBean().getM();
        // The file name is the row's m followed by index, or the index alone when m is empty: m
        // "s" with index 2 gives s2.wav, and an empty m with index 2 gives 2.wav.
        m = TextUtils.isEmpty(m) ? "" + index : m + index;
        // The folder is address + vPath + page number, for example address + challenge_audio/3 for
        // stuIndex 3. mkdirs creates any missing parents, and an old file of the same name is
        // deleted before recording.
        File folder = new File(row.getAddress() + row.getvPath() + stuIndex);
        folder.mkdirs();
        File audio = new File(folder, m + ".wav");
        audio.delete();
        recording = true;
        ivRecord.setImageResource(R.mipmap.yy_p);
        egnUtils.startRecord("para.eval", row.getDataBean().getE(), audio.getAbsolutePath(), null,
                row.getDataBean().getC(), title, "2", row.getFileName());
    }

    /**
     * Ends the sentence's recording and moves on to the next one, or to the result after the last.
     */
    private void stopRecord() {
        recording = false;
        ivRecord.setImageResource(R.mipmap.yy3);
        egnUtils.stopRecord();
        rows.get(index).setSel(false);
        index++;
        if (index < rows.size()) {
            rows.get(index).setSel(true);
            adapter.notifyDataSetChanged();
            list.smoothScrollToPosition(index);
            showCount();
        } else {
            Intent intent = new Intent(this, ChallengeFinishActivity.class);
            // putExtras carries title, name, stuIndex, cid and unitId forward; the data extra is
            // then replaced by the rows as they are now.
            intent.putExtras(getIntent());
            intent.putExtra("data", new Gson().toJson(rows));
            startActivity(intent);
            // The challenge closes itself, so back from the result does not return to it.
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (recording) {
            recording = false;
            ivRecord.setImageResource(R.mipmap.yy3);
            egnUtils.stopRecord();
        }
    }
}
