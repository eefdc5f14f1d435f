package com.obvovik.xxyw.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.obvovik.xxyw.R;
import com.obvovik.xxyw.adapter.ReadTextNewAdapter;
import com.obvovik.xxyw.base.BaseActivity;
import com.obvovik.xxyw.bean.BeanRespCatalogue;
import com.obvovik.xxyw.bean.BeanRespContentmaterial;
import com.obvovik.xxyw.contract.ReadTextContract;
import com.obvovik.xxyw.presenter.ReadTextPresenter;
import com.obvovik.xxyw.utils.MediaRecorderUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 读课文: the text is read aloud one paragraph at a time, each paragraph recorded to a file of its
 * own. When the last one is done, the files are listed ('|'-separated) in wav/<bid>/read<nid>.txt,
 * where the catalogue and the text screen find an earlier reading, and ReadTextGradeActivity plays
 * them back. ext bid, nid, outFilePath (the list file; built from bid and nid when absent),
 * switchvideo (visibility of the button back to listening).
 */
public class ReadTextRecordActivity extends BaseActivity implements ReadTextContract.IView, View.OnClickListener {

    /**
     * A paragraph's recording stops by itself after two minutes.
     */
    private static final int MAX_PARAGRAPH_MILLIS = 120000;

    private String bid;
    private String nid;
    private String outFilePath;
    private ReadTextContract.IPresenter mPresenter;
    private ReadTextNewAdapter adapter;
    private RecyclerView recyclerView;
    private TextView tvTitle;
    private TextView tvProgress;
    private TextView tvRecord;
    private ImageView ivRecord;
    /**
     * One entry per finished paragraph, in reading order; entry i is paragraphPath(i). Its size
     * always equals recordPosition.
     */
    private final ArrayList<String> outPaths = new ArrayList<>();
    /**
     * Index of the paragraph being read, or the next one to read.
     */
    private int recordPosition = 0;
    private boolean recording;

    @Override
    protected int getContentView() {
        return R.layout.activity_read_text_record;
    }

    @Override
    protected void initWidget() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        Typeface typeface = ResourcesCompat.getFont(this, R.font.kaiti_gb2312);
        tvTitle.setTypeface(typeface);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReadTextNewAdapter(this);
        recyclerView.setAdapter(adapter);
        tvProgress = (TextView) findViewById(R.id.tv_progress);
        tvRecord = (TextView) findViewById(R.id.tv_record);
        ivRecord = (ImageView) findViewById(R.id.iv_record);
        ivRecord.setOnClickListener(this);
        View switchVideo = findViewById(R.id.iv_switch_video);
        switchVideo.setOnClickListener(this);
        // The extra is a View visibility constant; without it the button shows.
        switchVideo.setVisibility(getIntent().getIntExtra("switchvideo", View.VISIBLE));
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        bid = bundle.getString("bid");
        nid = bundle.getString("nid");
        outFilePath = bundle.getString("outFilePath");
        if (TextUtils.isEmpty(outFilePath)) {
            // Each paragraph file is put in the folder of this list file (see paragraphPath).
            outFilePath = FileUtils.checkFilePath("/", SdCardInfo.getInstance().getSdCardsList()) + "wav/" + bid + "/read" + nid + ".txt";
        }
        // The title stored by an earlier load shows before the text arrives.
        tvTitle.setText(SharePreferenceUtils.getString(this, outFilePath + "title", ""));
        tvRecord.setText("加载中");
        new ReadTextPresenter(this, bid, nid);
    }

    @Override
    public void loadText(List<BeanRespContentmaterial.ContentSection> scsList, String mp3Url) {
        // Fewer than two sections means there is no paragraph after the title. The adapter stays
        // empty, so the record button does nothing.
        if (scsList == null || scsList.size() < 2) {
            ToastUtils.show(this, "数据获取失败", Toast.LENGTH_SHORT);
            tvRecord.setText("");
            return;
        }
        // As on the text screen, the first section is the title, not a paragraph to read.
        String title = scsList.remove(0).getKw();
        tvTitle.setText(title);
        // Kept under the list file's path, so the next opening of this text shows the title at
        // once.
        SharePreferenceUtils.setString(this, outFilePath + "title", title);
        adapter.setData(scsList);
        showState();
    }

    @Override
    public void initNavDialog(List<BeanRespCatalogue.Catalogue> list) {
        // Reading keeps to one text; the lesson list belongs to the text screen.
    }

    @Override
    public void showBuyVipDialog() {
        // The text screen that leads here holds the pay gate.
    }

    @Override
    public void setPresenter(ReadTextContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.iv_switch_video) {
            Intent intent = new Intent(this, ReadTextNewsActivity.class);
            intent.putExtra("bid", bid);
            intent.putExtra("nid", nid);
            intent.putExtra("IS_READ", false);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.iv_record) {
            // Nothing loaded yet, or the load failed: the tap is ignored.
            if (adapter.getListData().isEmpty()) {
                return;
            }
            if (recording) {
                stopParagraph();
            } else {
                startParagraph();
            }
        }
    }

    private String paragraphPath(int position) {
        // For example, nid 5 and position 2 give <folder>/read5_2.amr. A new reading of the same
        // text writes over the earlier files.
        return new File(outFilePath).getParent() + "/read" + nid + "_" + position + ".amr";
    }

    private void startParagraph() {
        recording = true;
        MediaRecorderUtil.getInstance().startRecord(paragraphPath(recordPosition), MAX_PARAGRAPH_MILLIS, new MediaRecorderUtil.ResultInfoListener() {
            @Override
            public void result(String mtime) {
                // The time limit was reached: the paragraph ends as if the button were tapped.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Already stopped by a tap or by onPause. Stopping again would add a
                        // second path and skip a paragraph.
                        if (recording) {
                            stopParagraph();
                        }
                    }
                });
            }
        });
        showState();
    }

    private void stopParagraph() {
        // Cleared first, so a time-limit callback arriving now does nothing.
        recording = false;
        MediaRecorderUtil.getInstance().stopRecord();
        // The path is added before the position moves on, so entry i stays paragraph i.
        outPaths.add(paragraphPath(recordPosition));
        recordPosition++;
        // After the last paragraph no state is shown, because recordPosition would be past the end
        // of the list.
        if (recordPosition >= adapter.getListData().size()) {
            finishReading();
        } else {
            showState();
        }
    }

    /**
     * Highlights the paragraph to read and tells what the button does next.
     */
    private void showState() {
        int count = adapter.getListData().size();
        adapter.setCheckPosition(recordPosition);
        recyclerView.scrollToPosition(recordPosition);
        // For example, position 0 of 5 paragraphs shows 第1/5段.
        tvProgress.setText("第" + (recordPosition + 1) + "/" + count + "段");
        if (recording) {
            ivRecord.setImageResource(R.mipmap.new_stop);
            tvRecord.setText(recordPosition == count - 1 ? "读完了，点击完成" : "读完这段，点击下一段");
        } else {
            ivRecord.setImageResource(R.mipmap.new_play);
            tvRecord.setText("点击开始朗读");
        }
    }

    private void finishReading() {
        // mkdirs does nothing when the folder is already there.
        new File(outFilePath).getParentFile().mkdirs();
        // For example, two paragraphs of nid 5 give "<folder>/read5_0.amr|<folder>/read5_1.amr".
        FileUtils.writeToFile(TextUtils.join("|", outPaths), outFilePath);
        Intent intent = new Intent(this, ReadTextGradeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("outFilePath", outFilePath);
        bundle.putStringArrayList("outPaths", outPaths);
        intent.putExtras(bundle);
        intent.putExtra("bid", bid);
        intent.putExtra("nid", nid);
        startActivity(intent);
        // This screen is closed, so going back does not return to a finished reading.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A paragraph cut off by leaving the screen is read again from its start.
        if (recording) {
            // outPaths and recordPosition are left as they are, so the next tap records this
            // paragraph to the same file again.
            recording = false;
            MediaRecorderUtil.getInstance().finalizeData();
            showState();
        }
    }
}
